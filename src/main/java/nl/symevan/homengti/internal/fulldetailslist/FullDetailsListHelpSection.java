/*
 * Adds the help rows at the end of the details list. It picks titles and help URLs from the device
 * type of the shown topology node or, for the gateway, from the client's gateway type. addModels
 * decides which rows exist and adds them to the shared controller in order, and each row takes the
 * next id from modelCount. Clicking a device or gateway row passes a URL string resource id to
 * OnHelpClickListener, while the LED row uses the plain click listener.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.content.res.Resources;
import android.view.View;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;

public class FullDetailsListHelpSection {

    /**
     * Receives the URL resource id chosen for the clicked device or gateway row.
     */
    private final OnHelpClickListener helpClickListener;

    /**
     * Attached unchanged to the LED row, and it receives the clicked View.
     */
    private final View.OnClickListener clickListener;

    private final FullDetailsListEpoxyController controller;

    private final Resources resources;

    private final NHClient client;

    private int modelCount = 0;

    FullDetailsListHelpSection(FullDetailsListEpoxyController controller, Resources resources, NHClient client, View.OnClickListener clickListener, OnHelpClickListener helpClickListener) {
        this.controller = controller;
        this.resources = resources;
        this.client = client;
        this.clickListener = clickListener;
        this.helpClickListener = helpClickListener;
    }

    private String buildId(int num) {
        return "helpSection" + num;
    }

    /**
     * UNKNOWN, and any constant not listed, falls back to the WLAN help URL. An internet box node
     * defers to the gateway type.
     */
    private int urlResIdFor(TopologyNodeViewItem node) {
        switch (node.getDeviceType()) {
            case TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX:
                return R.string.full_details_list_help_tvbox_url;
            case TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX:
                return R.string.full_details_list_help_wlan_url;
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER:
                return R.string.full_details_list_help_booster_url;
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX:
                return gatewayUrlResId();
            case TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN:
                return R.string.full_details_list_help_wlan_url;
        }
        return R.string.full_details_list_help_wlan_url;
    }

    /**
     * Reads the gateway type from the client each time it runs. Unlisted types fall back to the
     * ib2 URL.
     */
    private int gatewayUrlResId() {
        switch (client.getGatewayType()) {
            case NHGatewayTypeInternetBoxPlus:
                return R.string.full_details_list_help_ibp_url;
            case NHGatewayTypeInternetBoxLight:
                return R.string.full_details_list_help_light_url;
            case NHGatewayTypeInternetBoxStandard:
                return R.string.full_details_list_help_standard_url;
            case NHGatewayTypeInternetBox2:
                return R.string.full_details_list_help_ib2_url;
        }
        return R.string.full_details_list_help_ib2_url;
    }

    /**
     * Mirrors urlResIdFor for the row title, with the same fallbacks, so each type's title and URL
     * stay paired.
     */
    private int textResIdFor(TopologyNodeViewItem node) {
        switch (node.getDeviceType()) {
            case TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX:
                return R.string.full_details_list_help_tvbox;
            case TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX:
                return R.string.full_details_list_help_wlan;
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER:
                return R.string.full_details_list_help_booster;
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX:
                return gatewayTextResId();
            case TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN:
                return R.string.full_details_list_help_wlan;
        }
        return R.string.full_details_list_help_wlan;
    }

    private int gatewayTextResId() {
        switch (client.getGatewayType()) {
            case NHGatewayTypeInternetBoxPlus:
                return R.string.full_details_list_help_ibp;
            case NHGatewayTypeInternetBoxLight:
                return R.string.full_details_list_help_light;
            case NHGatewayTypeInternetBoxStandard:
                return R.string.full_details_list_help_standard;
            case NHGatewayTypeInternetBox2:
                return R.string.full_details_list_help_ib2;
        }
        return R.string.full_details_list_help_ib2;
    }

    void addModels(FullDetailsItem item) {

        // The reset makes ids restart at helpSection0 on every build. Without it, ids would keep
        // growing and each rebuild would look like a set of new rows.
        modelCount = 0;

        // A present node takes precedence: the internet box is then never checked, even when the
        // node is UNKNOWN and nothing is added.
        if (item.getTopologyNode() != null) {
            if (item.getTopologyNode().getDeviceType() != TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN) {
                addHeader();
                // Only WLAN boxes and boosters get the LED row, between the header and the device
                // row. A WLAN box yields helpSection0 header, helpSection1 LED and helpSection2
                // device help, while a TV box yields only helpSection0 and helpSection1.
                if(item.getTopologyNode().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX ||
                        item.getTopologyNode().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
                    addLedHelp();
                }
                addNodeHelp(item.getTopologyNode());
            }
        }

        else if (item.getInternetBox() != null){
            // Without a node, the gateway gets a header and one help row, with ids helpSection0
            // and helpSection1.
            addHeader();
            addGatewayHelp();
        }
    }

    private void addHeader() {
        new FullDeviceListHeaderEpoxyModel_()
                .withStringId(buildId(modelCount++))
                .setHeaderTitle(resources.getString(R.string.full_details_list_help_header))
                .addTo(controller);
    }

    private void addLedHelp() {
        new FullDetailsListMoreEpoxyModel_()
                .setIdCharSequence(buildId(modelCount++))
                .setDetailsTitle(resources.getString(R.string.full_details_list_help_led))
                .setDetailsText("")
                .setClickListener(clickListener)
                .addTo(controller);
    }

    /**
     * The title is resolved now, but the URL is looked up only on click, through the node captured
     * by the lambda.
     */
    private void addNodeHelp(TopologyNodeViewItem node) {
        new FullDetailsListMoreEpoxyModel_()
                .setIdCharSequence(buildId(modelCount++))
                .setDetailsTitle(resources.getString(textResIdFor(node)))
                .setDetailsText("")
                .setClickListener(view -> onNodeHelpClick(node, view))
                .addTo(controller);
    }

    private void onNodeHelpClick(TopologyNodeViewItem node, View view) {
        helpClickListener.onHelpClick(urlResIdFor(node));
    }

    private void addGatewayHelp() {
        new FullDetailsListMoreEpoxyModel_()
                .setIdCharSequence(buildId(modelCount++))
                .setDetailsTitle(resources.getString(gatewayTextResId()))
                .setDetailsText("")
                .setClickListener(view -> onGatewayHelpClick(view))
                .addTo(controller);
    }

    /**
     * Reads the gateway type again at click time rather than reusing the value used for the title.
     */
    private void onGatewayHelpClick(View view) {
        helpClickListener.onHelpClick(gatewayUrlResId());
    }

    /**
     * The argument is a string resource id, not resolved text.
     */
    public interface OnHelpClickListener {

        void onHelpClick(int resId);
    }
}
