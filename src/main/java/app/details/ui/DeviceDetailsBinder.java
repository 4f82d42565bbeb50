/*
 * Turns one DeviceSelection into the ordered rows of the device details list, adding each row
 * model to the shared FullDetailsListEpoxyController. bindDetails resets the section counter and
 * adds the information header. It then takes at most one branch, chosen by the first non-null part
 * of the selection, checked in the order device, Wi-Fi details, card details, USB details, booster
 * details. Each add helper builds one row, takes its id from sectionIndex and advances it, so ids
 * follow the order in which rows are added. The LED switch and brightness listeners given to the
 * constructor are attached to the rows that show those controls.
 */
package app.details.ui;

import android.content.res.Resources;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.LedBrightnessModel;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListEpoxyController;

import app.api.model.HandsetSource;
import app.devicedetails.TopologyNodeItem;
import app.devicedetails.rows.LedBrightnessRow;
import app.devicelist2.DeviceListItem2;
import app.devicelist2.FullDeviceListHeaderModel;
import app.devicelist2.FullDeviceListUsbStorageModel;
import app.devicelist2.LedStatusItem;
import app.devicelist2.UsbStorageItem;

public class DeviceDetailsBinder {
    public final FullDetailsListEpoxyController controller;
    public final Resources resources;
    public final NHClient client;
    public final CompoundButton.OnCheckedChangeListener ledCheckedListener;
    public final LedBrightnessModel.BrightnessListener ledBrightnessCallback;
    /**
     * Position of the next row; sectionId turns it into the row id, so the header gets
     * infoSection0, the next row infoSection1, and so on.
     */
    public int sectionIndex = 0;

    public DeviceDetailsBinder(FullDetailsListEpoxyController controller, Resources resources, NHClient client,
                               CompoundButton.OnCheckedChangeListener ledCheckedListener,
                               LedBrightnessModel.BrightnessListener ledBrightnessCallback) {
        this.controller = controller;
        this.resources = resources;
        this.client = client;
        this.ledCheckedListener = ledCheckedListener;
        this.ledBrightnessCallback = ledBrightnessCallback;
    }

    public void bindDetails(DeviceSelection selection) {
        // Reset first so that each rebuild reuses the same ids starting from zero, which lets the
        // controller match rows from the previous build.
        sectionIndex = 0;
        addTitleRow(R.string.DeviceInformation);
        if (selection.getDevice() != null) {
            // Active devices get address and connection rows; inactive devices get a last-seen row
            // instead.
            if (selection.getDevice().isActive()) {
                addNodeSections(selection);
            } else {
                addTopologySections(selection);
            }
        } else if (selection.getWifiDetails() != null) {
            addUsernameRow(selection.getWifiDetails().getUsername());
            addIpRow(selection.getWifiDetails().getIpAddress());
        } else if (selection.getCardDetails() != null) {
            addPrimaryDeviceInfo(selection);
        } else if (selection.getUsbDetails() != null) {
            addHandsetSection(selection);
        } else if (selection.getBoosterDetails() != null) {
            addGatewayIcon();
            addIpRow(selection.getBoosterDetails().getNodeName());
            addExternalIpRow(selection.getBoosterDetails());
            // The LED switch appears only when the client supports LED status and the booster icon
            // isn't the unsupported marker; the brightness row depends on client support alone.
            if (client.internetBoxLEDStatusSupported() && selection.getBoosterDetails().getIcon() != LedStatusItem.LedIcon.INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED) {
                addLedStatusRow(selection.getBoosterDetails().getIcon());
            }
            if (client.internetBoxLEDBrightnessSupported()) {
                addBrightnessRow(selection.getBoosterDetails().getCount());
            }
        }
    }

    /**
     * Rows depend on the handset's endpoint type: FXS adds only a telephone type row, DECT adds a
     * name row and a DECT type row, and any other type adds neither. Both number rows are always
     * added.
     */
    public final void addHandsetSection(DeviceSelection selection) {
        DeviceListItem2 item = selection.getUsbDetails();

        if (item.getDeviceType() == HandsetSource.HandsetEndpointType.NHHandsetEndpointTypeFXS) {
            addDeviceTypeRow(resources.getString(R.string.telephone));
        } else if (item.getDeviceType() == HandsetSource.HandsetEndpointType.NHHandsetEndpointTypeDECT) {
            addNameRow(item.getDisplayName(resources));
            addDeviceTypeRow(resources.getString(R.string.dectDevice));
        }

        addRow(resources.getString(R.string.ExternalNumber), item.getLabel());
        addRow(resources.getString(R.string.InternalNumber), item.getSubtitle());
    }

    /**
     * For inactive devices: an optional device header, then last-seen and MAC rows.
     */
    public final void addTopologySections(DeviceSelection selection) {
        // Only WLAN box, booster and TV box nodes get a device header; other types go straight to
        // the detail rows.
        if (selection.getDevice().getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX ||
            selection.getDevice().getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER ||
            selection.getDevice().getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            addDeviceIconSection(selection.getDevice());
        }

        addLastSeenRow(selection.getDevice());
        addMacRow(selection.getDevice());
    }

    /**
     * For active devices: the same optional header, then address, IPv6 and MAC rows, then where
     * the node is connected and how.
     */
    public final void addNodeSections(DeviceSelection selection) {
        if (selection.getDevice().getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX ||
            selection.getDevice().getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER ||
            selection.getDevice().getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            addDeviceIconSection(selection.getDevice());
        }

        addIpRow(selection.getDevice().getMacAddress());
        addIPv6Row(selection.getDevice());
        addMacRow(selection.getDevice());

        addConnectedToRow(selection.getDevice());
        addConnectionTypeInfo(selection.getDevice());
    }

    /**
     * Shows the gateway photo with its title when a drawable is known. Otherwise it falls back to
     * a plain device-type row with the same title. Either way, one id is used.
     */
    public final void addGatewayIcon() {
        int gatewayIcon = getGatewayDrawableRes();
        if (gatewayIcon != 0) {
            new DeviceTypeHeaderModel().setId(sectionId(sectionIndex++))
                    .setDetailsImage(gatewayIcon)
                    .setDetailsText(resources.getString(getGatewayTitleRes()))
                    .addTo(controller);
        } else {
            addDeviceTypeRow(resources.getString(getGatewayTitleRes()));
        }
    }

    public final void addMacRow(TopologyNodeItem node) {
        addRow(resources.getString(R.string.deviceDetailsInformationLabelMacAddress), node.getDescription());
    }

    public final void addIPv6Row(TopologyNodeItem node) {
        addRow(resources.getString(R.string.device_details_IPv6), node.getIpAddress());
    }

    /**
     * Uses the truncating model, so long text stays on one line and ends in an ellipsis; the id is
     * set through setStringId.
     */
    public final void addConnectedToRow(TopologyNodeItem node) {
        new TruncatedInfoEpoxyModel().setStringId(sectionId(sectionIndex++))
                .setDetailsTitle(resources.getString(R.string.deviceDetailsInformationLabelConnectedTo))
                .setDetailsText(node.getSoftwareVersion())
                .addTo(controller);
    }

    public final void addLastSeenRow(TopologyNodeItem node) {
        addRow(resources.getString(R.string.deviceDetailsInformationLabelLastSeen), node.getLastSeenRelativeTime());
    }

    /**
     * The section id is passed through setTitle, and the text from resId through setHeaderTitle.
     */
    public final void addTitleRow(int resId) {
        new FullDeviceListHeaderModel().setTitle(sectionId(sectionIndex++))
                .setHeaderTitle(resources.getString(resId))
                .addTo(controller);
    }

    /**
     * A row id is the prefix plus the counter, so 3 gives infoSection3. Ids stay unique within one
     * build because the counter only grows until bindDetails resets it.
     */
    public final String sectionId(int counter) {
        return "infoSection" + counter;
    }

    public final void addDeviceTypeRow(String type) {
        addRow(resources.getString(R.string.deviceDetailsInformationDeviceType), type);
    }

    /**
     * A known drawable gives an image header; otherwise the title becomes a type row. A TV box,
     * for example, has no drawable here, so getDeviceDrawable returns 0 and the node gets a
     * device-type row reading the TV box title.
     */
    public final void addDeviceIconSection(TopologyNodeItem node) {
        int icon = getDeviceDrawable(node);
        if (icon != 0) {
            new DeviceTypeHeaderModel().setId(sectionId(sectionIndex++))
                    .setDetailsImage(icon)
                    .setDetailsText(resources.getString(getDeviceTitleRes(node)))
                    .addTo(controller);
        } else {
            addDeviceTypeRow(resources.getString(getDeviceTitleRes(node)));
        }
    }

    /**
     * Maps the client's gateway type to its photo. A result of 0 means no photo, which
     * addGatewayIcon treats as the signal to fall back.
     */
    public final int getGatewayDrawableRes() {
        switch (client.getGatewayType()) {
            case NHGatewayTypeInternetBox3:
                return R.drawable.photo_internet_box_3;

            case NHGatewayTypeInternetBox2:
                return R.drawable.photo_internet_box_2;

            case NHGatewayTypeInternetBoxPlus:
                return R.drawable.photo_internet_box_plus;

            case NHGatewayTypeInternetBoxStandard:
                return R.drawable.photo_internet_box_standard;

            default:
                return 0;
        }
    }

    public final int getGatewayTitleRes() {
        return client.getGatewayType().getResourceId();
    }

    /**
     * Photos exist only for the WLAN box and the booster; every other type returns 0.
     */
    public final int getDeviceDrawable(TopologyNodeItem node) {
        if (node.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return R.drawable.photo_wlan_box;
        } else if (node.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return R.drawable.photo_internet_booster;
        }

        return 0;
    }

    /**
     * Types that match none of the cases fall back to the gateway's own title.
     */
    public final int getDeviceTitleRes(TopologyNodeItem node) {
        if (node.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return R.string.briviVikWLANBox;
        } else if (node.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
            return R.string.internetBooster;
        } else if (node.getDeviceType() == TopologyNodeItem.DeviceType2.TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX) {
            return R.string.tvBox;
        }

        return getGatewayTitleRes();
    }

    public final void addIpRow(String ip) {
        addRow(resources.getString(R.string.deviceDetailsInformationLabelIPAddress), ip);
    }

    public final void addExternalIpRow(LedStatusItem item) {
        addRow(resources.getString(R.string.deviceDetailsInformationExtIPv4Address), item.getLabel());
    }

    public final void addUsernameRow(String username) {
        addRow(resources.getString(R.string.Username), username);
    }

    public final void addNameRow(String displayName) {
        addRow(resources.getString(R.string.Name), displayName);
    }

    /**
     * The row title is Ethernet for Ethernet links and WLAN for every other link type; the text is
     * the band description.
     */
    public final void addConnectionTypeInfo(TopologyNodeItem node) {
        addRow(node.getLinkType() == TopologyNodeItem.LinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ?
                resources.getString(R.string.deviceDetailsInformationLabelEthernet) : resources.getString(R.string.deviceDetailsInformationLabelWlan),
                node.getBandDescription(resources));
    }

    /**
     * Name and type rows are always added. The usage row, with total, used and available amounts
     * and a progress value, is added only when the storage is usable.
     */
    public final void addPrimaryDeviceInfo(DeviceSelection selection) {
        UsbStorageItem storage = selection.getCardDetails();

        addNameRow(storage.getLabel());
        addRow(resources.getString(R.string.deviceDetailsInformationDeviceType), storage.getTypeLabel(resources));
        if (storage.isUsable()) {
            new FullDeviceListUsbStorageModel().setId(sectionId(sectionIndex++))
                    .setTotal(storage.getTotal(resources))
                    .setUsed(storage.getUsed(resources))
                    .setAvailable(storage.getAvailable(resources))
                    .setProgress((int) storage.getSizeKb())
                    .addTo(controller);
        }
    }

    public final void addLedStatusRow(LedStatusItem.LedIcon status) {
        // The switch is checked only for the ON icon; every other icon value shows it off.
        // Toggling it goes to ledCheckedListener.
        new FullDetailsSwitchModel().setTitle(sectionId(sectionIndex++))
                .setTitleText(resources.getString(R.string.deviceDetailsInformationLabelStatusLED))
                .setCheckedState(status == LedStatusItem.LedIcon.INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON)
                .setCheckedChangeListener(ledCheckedListener)
                .addTo(controller);
    }

    /**
     * Brightness row wired to ledBrightnessCallback, starting at the given value.
     */
    public final void addBrightnessRow(int brightness) {
        new LedBrightnessRow().withIdText(sectionId(sectionIndex++))
                .setTitle(resources.getString(R.string.deviceDetailsInformationLEDsBrightness))
                .setIbBrightness(true)
                .setBrightness(brightness)
                .setSeekbarListener(ledBrightnessCallback)
                .addTo(controller);
    }

    /**
     * Every plain title/text row goes through here and uses up one section id.
     */
    public final void addRow(String title, String text) {
        new InfoModel().setId(sectionId(sectionIndex++))
                .setDetailsTitle(title)
                .setDetailsText(text)
                .addTo(controller);
    }
}
