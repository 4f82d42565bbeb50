/*
 * Turns a loading state and a topology item into the rows of the test screen. reloadData stores
 * the state and then hands the item to setData, whose build runs buildModels. buildModels first
 * adds a result section and then, on success or error, a connection overview. The state is kept in
 * a field rather than in the data, so every build reads the last stored value. Row clicks go back
 * through the three listeners given to the constructor. The presenter supplies the subtitles of
 * topology rows.
 */
package nl.symevan.homengti.internal.brivivik;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;
import nl.symevan.homengti.internal.util.DeviceUtils;

public class BriviVikEpoxyController extends TypedEpoxyController<TopologyNodeViewItem> {
  private final Context context;
  private final View.OnClickListener linkClickListener;
  private final View.OnClickListener buttonClickListener;
  private final OnDeviceClickListener onDeviceClickListener;
  /**
   * Stays null until the first reloadData. When it is null or IDLE, a build adds only the untitled
   * header, with no test row and no topology.
   */
  private BriviVikPresenter.LoadingState state;
  private final BriviVikPresenter briviVikPresenter;

  BriviVikEpoxyController(Context context, BriviVikPresenter briviVikPresenter, View.OnClickListener linkClickListener,
                          View.OnClickListener buttonClickListener, OnDeviceClickListener onDeviceClickListener) {
    this.context = context;
    this.linkClickListener = linkClickListener;
    this.buttonClickListener = buttonClickListener;
    this.onDeviceClickListener = onDeviceClickListener;
    this.briviVikPresenter = briviVikPresenter;
  }

  /**
   * The state must be assigned before setData, because the build that setData triggers reads this
   * field. Swapping the two lines would render the new item with the previous state.
   */
  void reloadData(BriviVikPresenter.LoadingState state, TopologyNodeViewItem topologyNodeViewItem) {
    this.state = state;
    setData(topologyNodeViewItem);
  }

  /**
   * Results come before topology, so the test row always sits above the connection overview.
   */
  @Override
  protected void buildModels(TopologyNodeViewItem topologyNodeViewItem) {
    setTestResults(topologyNodeViewItem);
    setTopology(topologyNodeViewItem);
  }

  /**
   * The header is added in every state. The test row keeps the id "test_row" in all three states,
   * so a change of state updates one row instead of adding a second.
   */
  private void setTestResults(TopologyNodeViewItem topologyNodeViewItem) {
    new FullDeviceListHeaderEpoxyModel_()
        .withStringId("headerBriviVik")
        .setHeaderTitle("")
        .addTo(this);

    // While running, the button is disabled and gets no click listener, so a second test cannot be
    // started from this row.
    if (state == BriviVikPresenter.LoadingState.IN_PROGRESS) {
      new BriviVikTestEpoxyModel_()
          .id("test_row")
          .setSignalImageResourceId(R.drawable.ic_connection_no_connection)
          .setWifiImageVisible(false)
          .setProgressVisible(true)
          .setLinkVisible(false)
          .setTitleResourceId(R.string.wlan_test_progress)
          .setButtonTitleResourceId(R.string.wlan_test_button_progress)
          .setButtonEnabled(false)
          .addTo(this);
    } else if (state == BriviVikPresenter.LoadingState.END_ERROR) {
      // On error the row shows the no-connection and wifi-off images and a working repeat button.
      // The link stays hidden.
      new BriviVikTestEpoxyModel_()
          .id("test_row")
          .setSignalImageResourceId(R.drawable.ic_connection_no_connection)
          .setWifiImageResourceId(R.drawable.ic_wifi_off)
          .setWifiImageVisible(true)
          .setProgressVisible(false)
          .setLinkVisible(false)
          .setTitleResourceId(R.string.wlan_test_no_connection)
          .setButtonTitleResourceId(R.string.wlan_test_button_repeat)
          .setClickOnButtonListener(buttonClickListener)
          .setButtonEnabled(true)
          .addTo(this);
    } else if (state == BriviVikPresenter.LoadingState.END_SUCCESS) {
      // On success the link is shown only when the link type is not Ethernet. The signal image and
      // title come from getSignalImageResourceId and getTitleResourceId.
      new BriviVikTestEpoxyModel_()
          .id("test_row")
          .setSignalImageResourceId(getSignalImageResourceId(topologyNodeViewItem))
          .setWifiImageResourceId(R.drawable.ic_wifi_on)
          .setWifiImageVisible(true)
          .setProgressVisible(false)
          .setLinkVisible(topologyNodeViewItem.getLinkType() != TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET)
          .setClickOnLink(linkClickListener)
          .setTitleResourceId(getTitleResourceId(topologyNodeViewItem))
          .setButtonTitleResourceId(R.string.wlan_test_button_repeat)
          .setClickOnButtonListener(buttonClickListener)
          .setButtonEnabled(true)
          .addTo(this);
    }
  }

  /**
   * Adds the connection overview. On success it draws the chain of nodes, and on error it draws a
   * single row for this device. Nothing is added in any other state.
   */
  private void setTopology(TopologyNodeViewItem topologyNodeViewItem) {
    if (state == BriviVikPresenter.LoadingState.END_SUCCESS) {
      new FullDeviceListHeaderEpoxyModel_()
          .withStringId("headerConnectionOverview")
          .setHeaderTitle(context.getResources().getString(R.string.wlan_test_connection_title))
          .addTo(this);

      // Each node is drawn together with the node that follows it; the last one links to the current node
      for (int i = 0; i < topologyNodeViewItem.getChildren().size(); i++) {
        // Example: with children [A, B] and current node C, A is paired with B and B is paired
        // with C. Each row's bottom line therefore follows the link type of the node below it.
        setParentTopologyNode(topologyNodeViewItem.getChildren().get(i),
            i + 1 < topologyNodeViewItem.getChildren().size() ? topologyNodeViewItem.getChildren().get(i + 1) : topologyNodeViewItem);
      }
      // The current node comes last because no node follows it, and its bottom line is hidden.
      setCurrentNode(topologyNodeViewItem);

      // Both branches use the id "end_header" for the spacer. Only one branch runs in a build, so
      // the id is never added twice.
      new BriviVikSpacerEpoxyModel_()
          .setIdText("end_header")
          .addTo(this);
    } else if (state == BriviVikPresenter.LoadingState.END_ERROR) {
      new FullDeviceListHeaderEpoxyModel_()
          .withStringId("headerConnectionOverview")
          .setHeaderTitle(context.getResources().getString(R.string.wlan_test_connection_title))
          .addTo(this);

      // Both connecting lines are hidden and the signal is fixed at strength 0. The chevron is
      // always on, and a tap passes null to the listener, so onDeviceClick must accept null.
      new BriviVikTopologyEpoxyModel_()
          .id("node")
          .setBottomLineVisibility(View.INVISIBLE)
          .setTopLineVisibility(View.INVISIBLE)
          .setConnectionSignalVisibility(View.VISIBLE)
          .setSignalImageResourceId(R.drawable.ic_strenght_0)
          .setTitle(DeviceUtils.getDeviceModel())
          .setSubTitleResourceId(DeviceUtils.isTablet(context) ? R.string.wlan_test_tablet : R.string.wlan_test_phone)
          .setDeviceImageResourceId(DeviceUtils.isTablet(context) ? R.drawable.ic_tablet_type : R.drawable.ic_smartphone_type)
          .setChevronEnabled(true)
          .setClickListener(v -> onDeviceClickListener.onDeviceClick(null))
          .addTo(this);

      new BriviVikSpacerEpoxyModel_()
          .setIdText("end_header")
          .addTo(this);
    } else if (state == BriviVikPresenter.LoadingState.IN_PROGRESS) {
      // No topology is shown while the test is running
    }
  }

  /**
   * Draws one node of the chain. The row id is the node's name. The bottom line is solid when the
   * next node links by Ethernet and dotted otherwise, and it gets a bottom margin when that link
   * is not Ethernet. The top line follows this node's own link type and is visible only if the
   * node has children. The signal icon is shown only for WLAN links.
   */
  private void setParentTopologyNode(TopologyNodeViewItem topologyNodeViewItem, TopologyNodeViewItem childTopologyNodeViewItem) {
    new BriviVikTopologyEpoxyModel_()
        .id(topologyNodeViewItem.getName())
        .setBottomLineImageResourceId(childTopologyNodeViewItem.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ? R.drawable.device_details_line : R.drawable.device_details_dot_line)
        .setBottomLineBottomMargin(childTopologyNodeViewItem.getLinkType() != TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET)
        .setTopLineImageResourceId(topologyNodeViewItem.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ? R.drawable.device_details_line : R.drawable.device_details_dot_line)
        .setTopLineTopMargin(topologyNodeViewItem.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET)
        .setTopLineVisibility(topologyNodeViewItem.getChildren().size() > 0 ? View.VISIBLE : View.INVISIBLE)
        .setConnectionSignalVisibility(topologyNodeViewItem.getLinkType() != TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN ? View.GONE : View.VISIBLE)
        .setSignalImageResourceId(getConnectionIconResourceId(topologyNodeViewItem))
        .setTitle(topologyNodeViewItem.getName())
        .setSubTitleResourceId(briviVikPresenter.getLabelResourceId(topologyNodeViewItem))
        .setDeviceImageResourceId(topologyNodeViewItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX ? R.drawable.ic_internetbox_type : R.drawable.ic_wlanbox_type)
        .setChevronEnabled(isChevronEnabled(topologyNodeViewItem))
        .setClickListener(v -> {
          // The condition is checked again on tap, so tapping a row without a chevron does
          // nothing.
          if (isChevronEnabled(topologyNodeViewItem)) {
            onDeviceClickListener.onDeviceClick(topologyNodeViewItem);
          }
        })
        .addTo(this);
  }

  /**
   * Draws the current node. Its subtitle and device image describe this phone or tablet instead of
   * the presenter's label, and no line is drawn below it.
   */
  private void setCurrentNode(TopologyNodeViewItem topologyNodeViewItem) {
    new BriviVikTopologyEpoxyModel_()
        .id(topologyNodeViewItem.getName())
        .setBottomLineVisibility(View.INVISIBLE)
        .setTopLineImageResourceId(topologyNodeViewItem.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ? R.drawable.device_details_line : R.drawable.device_details_dot_line)
        .setTopLineTopMargin(topologyNodeViewItem.getLinkType() != TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET)
        .setConnectionSignalVisibility(topologyNodeViewItem.getLinkType() != TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN ? View.GONE : View.VISIBLE)
        .setSignalImageResourceId(getConnectionIconResourceId(topologyNodeViewItem))
        .setTitle(topologyNodeViewItem.getName())
        .setSubTitleResourceId(DeviceUtils.isTablet(context) ? R.string.wlan_test_tablet : R.string.wlan_test_phone)
        .setDeviceImageResourceId(DeviceUtils.isTablet(context) ? R.drawable.ic_tablet_type : R.drawable.ic_smartphone_type)
        .setChevronEnabled(isChevronEnabled(topologyNodeViewItem))
        .setClickListener(v -> {
          if (isChevronEnabled(topologyNodeViewItem)) {
            onDeviceClickListener.onDeviceClick(topologyNodeViewItem);
          }
        })
        .addTo(this);
  }

  /**
   * UNKNOWN is shown as full strength, the same as EXCELLENT. Any quality not listed in the switch
   * falls through to strength 0.
   */
  private int getConnectionIconResourceId(TopologyNodeViewItem topologyNodeViewItem) {
    switch (topologyNodeViewItem.getBriviVikSignalQuality()) {
      case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN:
      case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT:
        return R.drawable.ic_strenght_3;
      case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK:
        return R.drawable.ic_strenght_1;
      case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD:
        return R.drawable.ic_strenght_2;
    }

    return R.drawable.ic_strenght_0;
  }

  /**
   * Ethernet always shows the best image, whatever the quality. For other links the mapping
   * matches getConnectionIconResourceId, except that an unlisted quality gives the no-connection
   * image.
   */
  private int getSignalImageResourceId(TopologyNodeViewItem topologyNodeViewItem) {
    if (topologyNodeViewItem.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
      return R.drawable.ic_connection_very_good;
    }

    switch (topologyNodeViewItem.getBriviVikSignalQuality()) {
      case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN:
      case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT:
        return R.drawable.ic_connection_very_good;
      case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD:
        return R.drawable.ic_connection_good;
      case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK:
        return R.drawable.ic_connection_poor;
    }

    return R.drawable.ic_connection_no_connection;
  }

  /**
   * Follows the same pattern as getSignalImageResourceId. Ethernet or UNKNOWN read as excellent,
   * and an unlisted quality gives the no-connection text.
   */
  private int getTitleResourceId(TopologyNodeViewItem topologyNodeViewItem) {
    if (topologyNodeViewItem.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
      return R.string.wlan_test_result_excellent;
    }

    switch (topologyNodeViewItem.getBriviVikSignalQuality()) {
      case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN:
      case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT:
        return R.string.wlan_test_result_excellent;
      case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD:
        return R.string.wlan_test_result_good;
      case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK:
        return R.string.wlan_test_result_weak;
    }

    return R.string.wlan_test_no_connection;
  }

  /**
   * True only for a WLAN link with WEAK quality. For example, WLAN with GOOD gives false, and
   * Ethernet with WEAK gives false.
   */
  private boolean isChevronEnabled(TopologyNodeViewItem topologyNodeViewItem) {
    return topologyNodeViewItem.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN &&
        topologyNodeViewItem.getBriviVikSignalQuality() == TopologyNodeViewItem.TopologyNodeBriviVikSignalQualityType.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK;
  }

  /**
   * Receives the tapped node, or null when the single device row of the error state is tapped.
   */
  public interface OnDeviceClickListener {
    void onDeviceClick(TopologyNodeViewItem topologyNodeViewItem);
  }
}
