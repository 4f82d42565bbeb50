/*
 * Holds the internet box node, its label and its LED status for the list row, and maps the network
 * LED status onto the view's own enum. The update and setLedStatus methods change fields in place,
 * so one object can be refreshed without building a new one.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import java.io.Serializable;

import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.NHTopologyNode;

public class InternetBoxViewItem implements Serializable {

    private NHTopologyNode node;
    private String label;
    private GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus ledStatus;

    public InternetBoxViewItem(NHTopologyNode node, String label, GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus ledStatus) {
        this.node = node;
        this.label = label;
        this.ledStatus = ledStatus;
    }

    public void update(NHTopologyNode node, String label, GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus ledStatus) {
        this.node = node;
        this.label = label;
        this.ledStatus = ledStatus;
    }

    public void setLedStatus(GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus ledStatus) {
        this.ledStatus = ledStatus;
    }

    public String getName() {
        // A missing node gives an empty name instead of throwing.
        return node != null ? node.getName() : "";
    }

    public String getLabel() {
        return label;
    }

    public InternetBoxViewItemLEDStatus getLedStatusItem() {
        // ledStatus must be non-null, because switching on a null enum throws
        // NullPointerException. The four known statuses map one to one, and any other value falls
        // back to UNSUPPORTED.
        switch (ledStatus) {
            case LED_STATUS_ON:
                return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON;
            case LED_STATUS_OFF:
                return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_OFF;
            case LED_STATUS_ERROR:
                return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_ERROR;
            case LED_STATUS_UNSUPPORTED:
                return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED;
            default:
                return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED;
        }
    }

    /**
     * View-side LED states, one for each network status handled above.
     */
    public enum InternetBoxViewItemLEDStatus {
        INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON,
        INTERNET_BOX_VIEW_ITEM_LED_STATUS_OFF,
        INTERNET_BOX_VIEW_ITEM_LED_STATUS_ERROR,
        INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED
    }
}
