/*
 * Wraps a handset together with a display name and formats the handset's fields for the list row.
 * update replaces both values in place.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.content.res.Resources;

import java.io.Serializable;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.network.HandsetsResponse;
import nl.symevan.homengti.internal.network.NHHandset;

public class HandsetViewItem implements Serializable {

    private NHHandset handset;
    private String displayName;

    public HandsetViewItem(NHHandset handset, String displayName) {
        this.handset = handset;
        this.displayName = displayName;
    }

    public void update(NHHandset handset, String displayName) {
        this.handset = handset;
        this.displayName = displayName;
    }

    /**
     * FXS ports get a numbered name: "FXS2" becomes "2", parses to 2 and is formatted into
     * full_device_list_telephone_port_name. A remainder that is not an integer, such as "FXSa", or
     * one that parses to -1, falls back to the raw name, as does every non-FXS handset.
     */
    public String getPortName(Resources resources) {
        if (handset.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeFXS) {
            String substring = handset.getName().replace("FXS", "");
            int portNumber = -1;
            try {
                portNumber = Integer.parseInt(substring);
            } catch (NumberFormatException ignored) {
            }
            if (portNumber != -1) {
                return String.format(resources.getString(R.string.full_device_list_telephone_port_name), portNumber);
            }
        }
        return handset.getName();
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getModelName() {
        // A null model is shown as "-".
        return (handset.getModel() == null) ? "-" : handset.getModel();
    }

    public HandsetsResponse.NHHandsetEndpointType getEndpointType() {
        return handset.getEndpointType();
    }

    public String getIpAddress() {
        return handset.getIpAddress();
    }
}
