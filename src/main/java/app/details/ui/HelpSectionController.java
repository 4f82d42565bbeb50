/*
 * Builds the help rows of the device details list into an Epoxy controller: a header, then
 * clickable rows. Their titles and link targets depend on the device type and, for the gateway, on
 * the gateway type the client reports. buildSections is the entry point. It resets sectionIndex,
 * then each add method takes the next index to form a row key and adds its model to the
 * controller. A tap either goes to the LED or reception click listener given at construction, or
 * reports a help URL string resource to the HelpActionListener.
 */
package app.details.ui;

import android.content.res.Resources;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListEpoxyController;

import app.devicedetails.TopologyNodeItem;
import app.devicedetails.TopologyNodeItem.DeviceType2;
import app.devicelist2.FullDeviceListHeaderModel;

public class HelpSectionController {
    public final Resources resources;
    public final FullDetailsListEpoxyController controller;
    public final HelpActionListener helpListener;
    public final NHClient client;
    public final View.OnClickListener ledClickListener;
    public final View.OnClickListener receptionClickListener;

    public interface HelpActionListener {
        /**
         * Receives the string resource id of a help URL, not the URL text.
         */
        void onSectionClick(int helpUrl);
    }

    /**
     * Counts rows added in the current build; each add method post-increments it, so keys run
     * helpSection0, helpSection1 and so on without gaps.
     */
    public int sectionIndex = 0;

    public HelpSectionController(FullDetailsListEpoxyController controller, Resources resources, NHClient client,
                                 View.OnClickListener ledClickListener, View.OnClickListener receptionClickListener, HelpActionListener helpListener) {
        this.controller = controller;
        this.resources = resources;
        this.client = client;
        this.ledClickListener = ledClickListener;
        this.receptionClickListener = receptionClickListener;
        this.helpListener = helpListener;
    }

    public final String sectionKey(int indexOfSection) {
        // For example, index 2 gives "helpSection2".
        return "helpSection" + indexOfSection;
    }

    public final int getHelpTextRes(TopologyNodeItem device) {
        // Wireless box, booster and TV box map to their own string. The Internet box defers to the
        // gateway type. Any other type, unknown included, falls back to the wireless box text.
        switch (device.getDeviceType()) {
            case TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX:
                return R.string.deviceDetailsHelpWlan;
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX:
                return getGatewayHelpTextRes();
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER:
                return R.string.deviceDetailsHelpBooster;
            case TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX:
                return R.string.deviceDetailsHelpТvBox;
            default:
                return R.string.deviceDetailsHelpWlan;
        }
    }

    public final int getHelpUrlRes(TopologyNodeItem device) {
        // Mirrors getHelpTextRes with URL resources, so each type's row title and link stay
        // paired.
        switch (device.getDeviceType()) {
            case TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX:
                return R.string.deviceDetailsHelpWlanUrl;
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX:
                return getGatewayHelpUrlRes();
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER:
                return R.string.deviceDetailsHelpBoosterUrl;
            case TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX:
                return R.string.deviceDetailsHelpТvBoxUrl;
            default:
                return R.string.deviceDetailsHelpWlanUrl;
        }
    }

    public final void addReceptionSection() {
        new ClickableMoreEpoxyModel()
                .setStringId(sectionKey(sectionIndex++))
                .setDetailsTitle(resources.getString(R.string.InternetBoosterDeviceReceptionRecommendation))
                .setDetailsText("")
                .setClickListener(receptionClickListener)
                .addTo(controller);
    }

    public final int getGatewayHelpTextRes() {
        // Reads the gateway type from the client on every call; types not listed fall back to
        // deviceDetailsHelpIb2.
        switch (client.getGatewayType()) {
            case NHGatewayTypeInternetBox3:
                return R.string.deviceDetailsHelpIb3;
            case NHGatewayTypeInternetBox2:
                return R.string.deviceDetailsHelpIb2;
            case NHGatewayTypeInternetBoxStandard:
                return R.string.deviceDetailsHelpStandard;
            case NHGatewayTypeInternetBoxLight:
                return R.string.deviceDetailsHelpLight;
            case NHGatewayTypeInternetBoxPlus:
                return R.string.deviceDetailsHelpIbP;
            default:
                return R.string.deviceDetailsHelpIb2;
        }
    }

    public final int getGatewayHelpUrlRes() {
        // Same type mapping as getGatewayHelpTextRes; unlisted types fall back to
        // deviceDetailsHelpIb2Url.
        switch (client.getGatewayType()) {
            case NHGatewayTypeInternetBox3:
                return R.string.deviceDetailsHelpIb3Url;
            case NHGatewayTypeInternetBox2:
                return R.string.deviceDetailsHelpIb2Url;
            case NHGatewayTypeInternetBoxStandard:
                return R.string.deviceDetailsHelpStandardUrl;
            case NHGatewayTypeInternetBoxLight:
                return R.string.deviceDetailsHelpLightUrl;
            case NHGatewayTypeInternetBoxPlus:
                return R.string.deviceDetailsHelpIbPUrl;
            default:
                return R.string.deviceDetailsHelpIb2Url;
        }
    }

    public void buildSections(DeviceSelection deviceSelection) {
        // Resetting keeps keys stable across rebuilds: without it, a second build would continue
        // from the previous count and every row would get a new key.
        sectionIndex = 0;
        if (deviceSelection.getDevice() != null) {
            // An unknown device type adds no rows at all, not even the header.
            if (deviceSelection.getDevice().getDeviceType() != DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN) {
                addHeaderSection();

                // LED and reception rows appear only for wireless boxes and boosters. For a
                // wireless box the keys are header helpSection0, LED helpSection1, reception
                // helpSection2 and type row helpSection3. For an Internet box there is only the
                // header, helpSection0, and the type row, helpSection1.
                if (deviceSelection.getDevice().getDeviceType() == DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX
                        || deviceSelection.getDevice().getDeviceType() == DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
                    addLedSection();
                    addReceptionSection();
                }

                addDeviceTypeSection(deviceSelection.getDevice());
            }
        } else if (deviceSelection.getBoosterDetails() != null) {
            addHeaderSection();
            addGatewaySection();
        }
    }

    public final void addGatewaySection() {
        new ClickableMoreEpoxyModel()
                .setStringId(sectionKey(sectionIndex++))
                .setDetailsTitle(resources.getString(getGatewayHelpTextRes()))
                .setDetailsText("")
                .setClickListener(view -> helpListener.onSectionClick(getGatewayHelpUrlRes()))
                .addTo(controller);
    }

    public final void addLedSection() {
        new ClickableMoreEpoxyModel()
                .setStringId(sectionKey(sectionIndex++))
                .setDetailsTitle(resources.getString(R.string.deviceDetailsHelpLed))
                .setDetailsText("")
                .setClickListener(ledClickListener)
                .addTo(controller);
    }

    public final void addHeaderSection() {
        new FullDeviceListHeaderModel()
                .setTitle(sectionKey(sectionIndex++))
                .setHeaderTitle(resources.getString(R.string.deviceDetailsHelpHeader))
                .addTo(controller);
    }

    public final void addDeviceTypeSection(TopologyNodeItem device) {
        new ClickableMoreEpoxyModel()
                .setStringId(sectionKey(sectionIndex++))
                .setDetailsTitle(resources.getString(getHelpTextRes(device)))
                .setDetailsText("")
                .setClickListener(view -> helpListener.onSectionClick(getHelpUrlRes(device)))
                .addTo(controller);
    }
}
