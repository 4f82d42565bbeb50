/*
 * Builds the Epoxy row list for a connection test screen from one TopologyNodeItem and the current
 * LoadState. reloadData stores the state and hands the node to setData, and buildModels then adds
 * a test result section followed, depending on state, by a topology section. On success the
 * topology section lists the node's child nodes from top to bottom and ends with the node itself
 * as this device's row. The drawables and strings for each row come from the small mapping helpers
 * at the bottom. Taps on the link and button go to the injected listeners, and device taps go
 * through OnDeviceClickListener.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import app.devicedetails.TopologyNodeItem;
import app.devicedetails.TopologyNodeItem.DeviceType2;
import app.devicedetails.TopologyNodeItem.LinkType;
import app.devicedetails.TopologyNodeItem.BriviVikSignalQuality;
import app.devicelist2.FullDeviceListHeaderModel;
import app.ui.text.DeviceInfo2;
import app.brivivik.BriviVikSpacerModel2;
import app.brivivik.BriviVikTestModel;
import app.brivivik.BriviVikTopologyItemModel;
import app.brivivik.BriviVikViewModel;
import app.brivivik.BriviVikViewModel.LoadState;

public class BriviVikEpoxyController extends TypedEpoxyController<TopologyNodeItem> {

    public final Context context;
    public final BriviVikViewModel briviVikPresenter;
    /**
     * Read by every build. It stays null until reloadData runs, and a build with a null state adds
     * only the first header row.
     */
    public LoadState state;
    public final View.OnClickListener linkClickListener;
    public final View.OnClickListener buttonClickListener;
    public final OnDeviceClickListener onDeviceClickListener;

    public BriviVikEpoxyController(Context context, BriviVikViewModel briviVikViewModel, View.OnClickListener linkClickListener, View.OnClickListener buttonClickListener, OnDeviceClickListener onDeviceClickListener){
        super();
        this.context = context;
        this.linkClickListener = linkClickListener;
        this.buttonClickListener = buttonClickListener;
        this.onDeviceClickListener = onDeviceClickListener;
        this.briviVikPresenter = briviVikViewModel;
    }

    /**
     * Always adds the header, then at most one test row chosen by state. Only the END_SUCCESS
     * branch reads node, so node may be null for IN_PROGRESS and END_ERROR builds.
     */
    private void setTestResults(TopologyNodeItem node){
        new FullDeviceListHeaderModel().setTitle("headerBriviVik").setHeaderTitle("").addTo(this);
        if(state == LoadState.IN_PROGRESS) {
            // While the test runs, the button is disabled and gets no click listener. The wifi
            // image is hidden, so its resource is never set.
            new BriviVikTestModel().idSequence("test_row").setSignalImageResourceId(R.drawable.ic_connection_no_connection).setWifiImageVisible(false).setProgressVisible(true)
                    .setLinkVisible(false).setTitleResourceId(R.string.briviVikDetailsProgress)
                    .setButtonTitleResourceId(R.string.SpeedTestTesting).setButtonEnabled(false).addTo(this);
        }else if(state == LoadState.END_ERROR){
            // On error the button becomes a repeat action wired to buttonClickListener, and the
            // link stays hidden.
            new BriviVikTestModel().idSequence("test_row").setSignalImageResourceId(R.drawable.ic_connection_no_connection).setWifiImageResourceId(R.drawable.ic_wifi_off).setWifiImageVisible(true).setProgressVisible(false)
                    .setLinkVisible(false).setTitleResourceId(R.string.briviVikDetailsNoConnection)
                    .setButtonTitleResourceId(R.string.SpeedTestRepeatTest).setClickOnButtonListener(buttonClickListener).setButtonEnabled(true).addTo(this);
        }else if(state == LoadState.END_SUCCESS){
            // On success the link shows for any link type other than ethernet. The signal image
            // and the title both follow the node's link type and signal quality.
            new BriviVikTestModel().idSequence("test_row").setSignalImageResourceId(getSignalImageResourceId(node)).setWifiImageResourceId(R.drawable.ic_wifi_on).setWifiImageVisible(true).setProgressVisible(false)
                    .setLinkVisible(node.getLinkType() != LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET).setClickOnLink(linkClickListener).setTitleResourceId(getTitleResourceId(node))
                    .setButtonTitleResourceId(R.string.SpeedTestRepeatTest).setClickOnButtonListener(buttonClickListener).setButtonEnabled(true).addTo(this);
        }
    }

    /**
     * IN_PROGRESS adds no topology rows at all. Only END_SUCCESS needs a non-null node with a
     * non-null child list.
     */
    private void setTopology(TopologyNodeItem node){
        if(state == LoadState.END_SUCCESS) {
            new FullDeviceListHeaderModel().setTitle("headerConnectionOverview").setHeaderTitle(context.getResources().getString(R.string.briviVikConnectionOverviewHeaderTitle)).addTo(this);
            //Loop through the nodes, create for each node an element and close them with the current node.
            for(int i = 0; i < node.getChildNodes().size(); i++) {
                // Each child row's bottom line is styled by the row below it, and the last child's
                // successor is node itself. For children [A, B] under C: A pairs with B, B pairs
                // with C, and setCurrentNode then adds C. With no children the loop is skipped and
                // only C is shown.
                TopologyNodeItem nextNode = i + 1 == node.getChildNodes().size() ? node : node.getChildNodes().get(i + 1);
                setParentTopologyNode(node.getChildNodes().get(i), nextNode);
            }
            // The current node always comes last, so the connecting lines run down from the
            // children to this device.
            setCurrentNode(node);
            new BriviVikSpacerModel2().id("end_header").addTo(this);
        }else if(state == LoadState.END_ERROR){
            new FullDeviceListHeaderModel().setTitle("headerConnectionOverview").setHeaderTitle(context.getResources().getString(R.string.briviVikConnectionOverviewHeaderTitle)).addTo(this);
            // Without topology data a single row for this phone or tablet is shown, with the
            // zero-bar signal icon and both lines hidden.
            new BriviVikTopologyItemModel().setTitleText("node").setBottomLineVisibility(View.INVISIBLE).setTopLineVisibility(View.INVISIBLE)
                    .setConnectionSignalVisibility(View.VISIBLE).setSignalImageResourceId(R.drawable.ic_strenght_0).setTitle(DeviceInfo2.getDeviceModel())
                    .setSubTitleResourceId(AndroidUtils.isTablet() ? R.string.briviVikYourTabletPlaceholder : R.string.briviVikYourSmartphonePlaceholder)
                    .setDeviceImageResourceId(AndroidUtils.isTablet() ? R.drawable.ic_tablet_type : R.drawable.ic_smartphone_type).setChevronEnabled(true).setClickListener(view -> {  onDeviceClickListener.onDeviceClick(null);  }).addTo(this);
            new BriviVikSpacerModel2().id("end_header").addTo(this);
        }else if(state == LoadState.IN_PROGRESS){

        }
    }

    /**
     * The bottom line's image and margin come from nextNode's link type, and the top line's from
     * node's own. Ethernet gives a solid line with the margin turned off, and any other type gives
     * a dotted line with the margin on. The top line is visible only when node has children of its
     * own, and the signal indicator shows only for WLAN links.
     */
    private void setParentTopologyNode(TopologyNodeItem node, TopologyNodeItem nextNode){
        new BriviVikTopologyItemModel().setTitleText(node.getName())
                .setBottomLineImageResourceId(nextNode.getLinkType() == LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ? R.drawable.device_details_line : R.drawable.device_details_dot_line)
                .setBottomLineBottomMargin(nextNode.getLinkType() != LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET).setTopLineImageResourceId(node.getLinkType() != LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ? R.drawable.device_details_dot_line : R.drawable.device_details_line)
                .setTopLineTopMargin(node.getLinkType() != LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET).setTopLineVisibility(node.getChildNodes().size() > 0 ? View.VISIBLE : View.INVISIBLE)
                .setConnectionSignalVisibility(node.getLinkType() != LinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN ? View.GONE : View.VISIBLE)
                .setSignalImageResourceId(getConnectionIconResourceId(node)).setTitle(node.getName()).setSubTitleResourceId(briviVikPresenter.getTitleResource(node))
                .setDeviceImageResourceId(node.getDeviceType() == DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX ? R.drawable.ic_internetbox_type : R.drawable.ic_wlanbox_type).setChevronEnabled(isChevronEnabled(node)).setClickListener(view -> {
                    // The listener is set on every row but forwards a tap only where the chevron
                    // is enabled, that is, on weak WLAN links.
                    if(isChevronEnabled(node)){   onDeviceClickListener.onDeviceClick(node);   }
                }).addTo(this);
    }

    /**
     * Styled like a parent row, except that the bottom line is always invisible because nothing
     * follows the last row. The subtitle and device image describe the local phone or tablet
     * rather than the node's device type.
     */
    private void setCurrentNode(TopologyNodeItem node){
        new BriviVikTopologyItemModel().setTitleText(node.getName()).setBottomLineVisibility(View.INVISIBLE).setTopLineImageResourceId(node.getLinkType() == LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ? R.drawable.device_details_line : R.drawable.device_details_dot_line)
                .setTopLineTopMargin(node.getLinkType() != LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET).setConnectionSignalVisibility(node.getLinkType() != LinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN ? View.GONE : View.VISIBLE)
                .setSignalImageResourceId(getConnectionIconResourceId(node)).setTitle(node.getName()).setSubTitleResourceId(AndroidUtils.isTablet() ? R.string.briviVikYourTabletPlaceholder : R.string.briviVikYourSmartphonePlaceholder)
                .setDeviceImageResourceId(AndroidUtils.isTablet() ? R.drawable.ic_tablet_type : R.drawable.ic_smartphone_type).setChevronEnabled(isChevronEnabled(node)).setClickListener(view -> {
                    if(isChevronEnabled(node)){ onDeviceClickListener.onDeviceClick(node);    }
        }).addTo(this);
    }

    /**
     * Maps signal quality to a bar icon: weak gives 1 bar, good gives 2, and excellent or unknown
     * give 3. Any other value keeps the 0-bar default, and a null quality makes the switch throw
     * NullPointerException.
     */
    private int getConnectionIconResourceId(TopologyNodeItem node){
        int signal = R.drawable.ic_strenght_0;
        switch (node.getBriviVikSignalQuality()){
            case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK:{   signal = R.drawable.ic_strenght_1;   break; }
            case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD:{   signal = R.drawable.ic_strenght_2;   break; }
            case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT:
            case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN:{   signal = R.drawable.ic_strenght_3;   break; }
        }
        return signal;
    }

    private int getSignalImageResourceId(TopologyNodeItem node){
        // Ethernet links skip the quality lookup and always get the best connection image.
        if(node.getLinkType() == LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) return R.drawable.ic_connection_very_good;

        switch (node.getBriviVikSignalQuality()){
            case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK:{   return R.drawable.ic_connection_poor;  }
            case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD:{   return R.drawable.ic_connection_good;  }
            case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT:
            case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN:{   return R.drawable.ic_connection_very_good;   }
            // Any quality outside the four listed cases shows the no connection image.
            default:   return R.drawable.ic_connection_no_connection;
        }
    }

    /**
     * True only for WLAN links whose quality is WEAK. It decides both whether the chevron shows
     * and whether a row tap is forwarded.
     */
    private boolean isChevronEnabled(TopologyNodeItem node){
         return node.getLinkType() == LinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN && node.getBriviVikSignalQuality() == BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK;
    }

    private int getTitleResourceId(TopologyNodeItem node){
        // Uses the same branching as getSignalImageResourceId, so the success row's title and
        // image always agree.
        if(node.getLinkType() == LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) return R.string.briviVikDetailsConnectionExcellent;

        switch (node.getBriviVikSignalQuality()){
            case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK:{ return R.string.briviVikDetailsConnectionWeak;   }
            case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD:{ return R.string.briviVikDetailsConnectionGood;}
            case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT:
            case TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN:{ return R.string.briviVikDetailsConnectionExcellent;   }
            default: return R.string.briviVikDetailsNoConnection;
        }
    }

    /**
     * state must be assigned before setData, because the model build that setData triggers reads
     * it to choose the rows.
     */
    public void reloadData(LoadState loadState, TopologyNodeItem node){
        state = loadState;
        setData(node);
    }

    @Override
    public void buildModels(TopologyNodeItem node) {
        setTestResults(node);
        setTopology(node);
    }


    /**
     * Receives the tapped node, or null from the error state's device row.
     */
    public interface OnDeviceClickListener {
        void onDeviceClick(TopologyNodeItem node);
    }
}
