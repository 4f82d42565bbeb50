/*
 * Builds the help part of a device details list. bindDetails picks which rows to add from the
 * details item and adds header and row models to the shared controller, each with an id from a
 * counter that restarts at 0 on every bind. Help rows for a topology node or the gateway show a
 * text string and, on click, pass a matching title string resource id to the help listener. The
 * extra row for WLAN boxes and boosters passes clicks to the separate more listener instead. When
 * the node is the gateway itself, both strings depend on the gateway type the client reports.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.content.res.Resources;
import android.view.View;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;

public class FullDetailsListHelpSection {

    public interface OnHelpClickListener {

        void onHelpClick(int titleResId);
    }

    /**
     * Next index for sectionId; each added model takes one, so ids run helpSection0, helpSection1
     * and so on in the order rows are added.
     */
    private int sectionIndex = 0;

    private final FullDetailsListEpoxyController controller;
    private final Resources resources;
    private final NHClient client;
    private final View.OnClickListener moreClickListener;
    private final OnHelpClickListener helpClickListener;

    FullDetailsListHelpSection(FullDetailsListEpoxyController controller, Resources resources, NHClient client, View.OnClickListener moreClickListener, OnHelpClickListener helpClickListener) {
        this.controller = controller;
        this.resources = resources;
        this.client = client;
        this.moreClickListener = moreClickListener;
        this.helpClickListener = helpClickListener;
    }

    /**
     * The helpSection prefix keeps these ids apart from the infoSection ids that
     * FullDetailsListInfoSection adds to the same controller.
     */
    private String sectionId(int sectionIndex) {
        return "helpSection" + sectionIndex;
    }

    /**
     * Title resource reported to the help listener on click; it pairs case by case with textResId.
     * Unknown and unlisted types fall to the default, which is the same resource as the WLAN box
     * case.
     */
    private int titleResId(TopologyNodeViewItem viewItem) {
        switch (viewItem.getDeviceType()) {
            case TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX:
                return 2131888955;
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX:
                // The gateway's title follows the gateway type rather than the node type.
                return gatewayTitleResId();
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER:
                return 2131888939;
            case TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX:
                return 2131888953;
            default:
                return 2131888955;
        }
    }

    /**
     * Gateway types other than the four listed fall back to the same resource as InternetBox2.
     */
    private int gatewayTitleResId() {
        switch (client.getGatewayType()) {
            case NHGatewayTypeInternetBox2:
                return 2131888942;
            case NHGatewayTypeInternetBoxStandard:
                return 2131888951;
            case NHGatewayTypeInternetBoxLight:
                return 2131888949;
            case NHGatewayTypeInternetBoxPlus:
                return 2131888946;
            default:
                return 2131888942;
        }
    }

    /**
     * Row text for the device help row. It is read at bind time, while titleResId is only looked
     * up when the row is clicked.
     */
    private int textResId(TopologyNodeViewItem viewItem) {
        switch (viewItem.getDeviceType()) {
            case TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX:
                return 2131888954;
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX:
                return gatewayTextResId();
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER:
                return 2131888938;
            case TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX:
                return 2131888952;
            default:
                return 2131888954;
        }
    }

    private int gatewayTextResId() {
        switch (client.getGatewayType()) {
            case NHGatewayTypeInternetBox2:
                return 2131888941;
            case NHGatewayTypeInternetBoxStandard:
                return 2131888950;
            case NHGatewayTypeInternetBoxLight:
                return 2131888948;
            case NHGatewayTypeInternetBoxPlus:
                return 2131888945;
            default:
                return 2131888941;
        }
    }

    void bindDetails(FullDetailsItem details) {

        // Reset so that a rebuild gives the same ids to the same rows, letting the controller
        // match them with the previous build.
        sectionIndex = 0;

        // A topology node takes precedence; the gateway item is only checked when no node is set,
        // and if neither is set no rows are added.
        if (details.getTopologyNodeItem() != null) {

            // Nodes of unknown type get no help section at all, not even the header.
            if (details.getTopologyNodeItem().getDeviceType() != TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN) {

                addHeader();

                // Example: a WLAN box or booster gets header, more row and help row with ids
                // helpSection0, 1 and 2; a TV box gets only header and help row, ids 0 and 1.
                if (details.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX ||
                        details.getTopologyNodeItem().getDeviceType() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
                    addMoreItem();
                }

                addDeviceHelp(details.getTopologyNodeItem());
            }
        } else if (details.getInternetBoxItem() != null) {

            addHeader();
            addGatewayHelp();
        }

    }

    private void addHeader() {

        new FullDeviceListHeaderEpoxyModel_()
                .setIdText(sectionId(sectionIndex++))
                .setTitle(resources.getString(2131888940))
                .addTo(controller);
    }

    private void addMoreItem() {
        new FullDetailsListMoreEpoxyModel_()
                .setIdText(sectionId(sectionIndex++))
                .setTitle(resources.getString(2131888947))
                .setSubtitle("")
                .setClickListener(moreClickListener)
                .addTo(controller);
    }

    private void addDeviceHelp(TopologyNodeViewItem viewItem) {

        new FullDetailsListMoreEpoxyModel_()
                .setIdText(sectionId(sectionIndex++))
                .setTitle(resources.getString(textResId(viewItem)))
                .setSubtitle("")
                .setClickListener(view -> handleDeviceHelpClick(viewItem, view))
                .addTo(controller);
    }

    /**
     * The clicked view is not used; only the node's type decides which resource is reported.
     */
    private void handleDeviceHelpClick(TopologyNodeViewItem viewItem, View view) {
        helpClickListener.onHelpClick(titleResId(viewItem));
    }

    private void addGatewayHelp() {

        new FullDetailsListMoreEpoxyModel_()
                .setIdText(sectionId(sectionIndex++))
                .setTitle(resources.getString(gatewayTextResId()))
                .setSubtitle("")
                .setClickListener(view -> handleGatewayHelpClick(view))
                .addTo(controller);
    }

    /**
     * Reads the gateway type when the row is clicked, so it reflects the client's value at that
     * moment, not at bind time.
     */
    private void handleGatewayHelpClick(View view) {
        helpClickListener.onHelpClick(gatewayTitleResId());
    }
}
