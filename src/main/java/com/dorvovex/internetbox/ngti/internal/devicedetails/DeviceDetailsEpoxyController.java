package com.dorvovex.internetbox.ngti.internal.devicedetails;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.ArrayList;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.CableInfoModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.CurrentNodeModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.DeviceInfoModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.HeaderModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.LedBrightnessModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.NameModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.NoConnectedDevicesModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.RootNodeModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.SpacerModel_;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.UnpairModel_;

/**
 * Builds the details list from one TopologyNodeViewItem. The section order is fixed:
 * configuration, info, connection, Ethernet neighbours, WLAN neighbours, then unpair.
 */
public class DeviceDetailsEpoxyController extends TypedEpoxyController<TopologyNodeViewItem> {

  private final Context context;
  private final DeviceDetailsPresenter deviceDetailsPresenter;
  private final View.OnClickListener onNodeClickListener;
  private final View.OnClickListener onUnpairClickListener;
  private final View.OnClickListener onNameClickListener;
  private int modelId;
  SeekBar.OnSeekBarChangeListener ledSeekbarListener;

  DeviceDetailsEpoxyController(Context context, DeviceDetailsPresenter deviceDetailsPresenter,
      View.OnClickListener onNodeClickListener, View.OnClickListener onNameClickListener,
      View.OnClickListener onUnpairClickListener,
      SeekBar.OnSeekBarChangeListener ledSeekbarListener) {
    this.context = context;
    this.deviceDetailsPresenter = deviceDetailsPresenter;
    this.onNodeClickListener = onNodeClickListener;
    this.onNameClickListener = onNameClickListener;
    this.onUnpairClickListener = onUnpairClickListener;
    this.ledSeekbarListener = ledSeekbarListener;
  }

  @Override
  protected void buildModels(TopologyNodeViewItem data) {
    // Ids restart from zero on every build, so the same data always gives the same ids and Epoxy
    // can match models between builds. Inserting or reordering a model shifts the ids of every
    // model after it.
    modelId = 0;
    // Without data the list stays empty.
    if (data == null) {
      return;
    }

    addHeader(R.string.device_details_config_header);
    addName(data);
    // The brightness row appears only for a WLAN box, and not when the node id is
    // Integer.MAX_VALUE. That id is also the value handed to the brightness row.
    if (deviceDetailsPresenter.isWlanBox() && data.getId() != Integer.MAX_VALUE) {
      addLedBrightness(data);
    }
    addHeader(R.string.device_details_info_header);
    addDeviceInfo(data);
    addHeader(R.string.device_details_connection_header);
    addConnection(data);
    addHeader(R.string.device_details_via_eth_header);
    addConnectedVia(data.getEthernetNeighbors());
    addHeader(R.string.device_details_via_wlan_header);
    addConnectedVia(data.getWlanNeighbors());
    addUnpair();
  }

  private void addUnpair() {
    new UnpairModel_()
        .id(++modelId)
        .setClickListener(onUnpairClickListener)
        .addTo(this);
  }

  private void addConnectedVia(ArrayList<TopologyNodeViewItem> neighbors) {
    // An empty neighbour list still adds one placeholder row, so every "via" header has at least
    // one entry below it.
    if (neighbors.isEmpty()) {
      new NoConnectedDevicesModel_()
          .id(++modelId)
          .addTo(this);
    } else {
      for (int i = 0; i < neighbors.size(); i++) {
        TopologyNodeViewItem currentNode = neighbors.get(i);
        new CableInfoModel_().id(++modelId)
            .setCurrentNode(currentNode)
            .setContext(context)
            .setDeviceDetailsPresenter(deviceDetailsPresenter)
            .addTo(this);
      }
    }
  }

  /**
   * Adds five fixed rows. The last title depends on whether the node links over Ethernet or WLAN,
   * and its value is the port label.
   */
  private void addDeviceInfo(TopologyNodeViewItem data) {
    new DeviceInfoModel_()
        .id(++modelId)
        .setDetailsTitle(context.getResources().getString(R.string.full_details_list_information_label_ip_address))
        .setDetailsText(data.getFirmwareVersion())
        .addTo(this);
    new DeviceInfoModel_()
        .id(++modelId)
        .setDetailsTitle(context.getResources().getString(R.string.full_details_list_information_label_ipv6))
        .setDetailsText(data.getSerialNumber())
        .addTo(this);
    new DeviceInfoModel_()
        .id(++modelId)
        .setDetailsTitle(context.getResources().getString(R.string.full_details_list_information_label_mac_address))
        .setDetailsText(data.getProductName())
        .addTo(this);
    new DeviceInfoModel_()
        .id(++modelId)
        .setDetailsTitle(context.getResources().getString(R.string.full_details_list_information_label_connected_to))
        .setDetailsText(data.getParentAddress())
        .addTo(this);
    new DeviceInfoModel_()
        .id(++modelId)
        .setDetailsTitle(data.getLinkType() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ?
            context.getResources().getString(R.string.full_details_list_information_label_ethernet) :
            context.getResources().getString(R.string.full_details_list_information_label_wlan))
        .setDetailsText(data.getPortLabel(context.getResources()))
        .addTo(this);
  }

  /**
   * The first child is drawn as the root node and the remaining children as clickable nodes. The
   * node itself follows, then a spacer. With no children, only the node and the spacer are added.
   */
  private void addConnection(TopologyNodeViewItem data) {
    ArrayList<TopologyNodeViewItem> nodes = data.getChildren();
    for (int i = 0; i < nodes.size(); i++) {
      TopologyNodeViewItem currentNode = nodes.get(i);
      if (i == 0) {
        new RootNodeModel_()
            .id(++modelId)
            .setNode(currentNode)
            .setSubTitleRes(getSubtitleResourceId(currentNode))
            .addTo(this);
      } else {
        new CurrentNodeModel_()
            .id(++modelId)
            .setCurrentNode(currentNode)
            .setSubTitle(getSubtitleResourceId(currentNode))
            .setOnNodeClickListener(onNodeClickListener)
            .addTo(this);
      }
    }
    new CurrentNodeModel_()
        .id(++modelId)
        .setCurrentNode(data)
        .setSubTitle(getSubtitleResourceId(data))
        .setOnNodeClickListener(onNodeClickListener)
        .addTo(this);
    new SpacerModel_()
        .id(++modelId)
        .addTo(this);
  }

  private void addName(TopologyNodeViewItem data) {
    new NameModel_()
        .id(++modelId)
        .setName(data.getName())
        .setOnNameClickListener(onNameClickListener)
        .addTo(this);
  }

  private void addLedBrightness(TopologyNodeViewItem data) {
    new LedBrightnessModel_()
        .id(++modelId)
        .setBrightness(data.getId())
        .setSeekbarListener(ledSeekbarListener)
        .addTo(this);
  }

  private void addHeader(int title) {
    new HeaderModel_()
        .id(++modelId)
        .setTitle(title)
        .addTo(this);
  }

  /**
   * Picks the subtitle by device type. For an internet box the client's gateway type decides. Any
   * other gateway type or device type falls through to internetBox2.
   */
  private int getSubtitleResourceId(TopologyNodeViewItem topologyNodeViewItem) {
    if (topologyNodeViewItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
      return R.string.wlan_test_wlan_box;
    } else if (topologyNodeViewItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
      // startPolling returns the client, so this only reads the current gateway type.
      switch (deviceDetailsPresenter.startPolling().getGatewayType()) {
        case NHGatewayTypeInternetBox2:
          return R.string.internetBox2;
        case NHGatewayTypeInternetBoxPlus:
          return R.string.internetBoxPlus;
        case NHGatewayTypeInternetBoxLight:
          return R.string.internetBoxLight;
        case NHGatewayTypeInternetBoxStandard:
          return R.string.internetBoxStandard;
      }
    } else if (topologyNodeViewItem.getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
      return R.string.internetBooster;
    }
    return R.string.internetBox2;
  }
}
