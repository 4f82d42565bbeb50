/*
 * Turns the reply's status list into handset objects. Each map element is wrapped as a
 * HashMapResponse, parsed field by field into an NHHandset, and kept only if it is an enabled FXS
 * or DECT endpoint. Non-map elements are ignored, and a missing or non-list status yields an empty
 * list.
 */
package nl.symevan.homengti.internal.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HandsetsResponseImpl extends HashMapResponse implements HandsetsResponse {

    /**
     * getText returns an empty string for missing keys, so every string read here is non-null and
     * the isEmpty checks take the place of null checks.
     */
    private NHHandset parseHandset(HashMapResponse response) {
        String name = response.getText("name");
        String endPointPropertiesStr = response.getText("endpointType");

        NHHandsetEndpointType endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeUnknown;
        // FXS and SIP must match exactly, while DECT matches any value containing that text.
        // Unrecognized text stays Unknown.
        if (endPointPropertiesStr.isEmpty()) {
            endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeUnknown;
        } else if (endPointPropertiesStr.equals("FXS")) {
            endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeFXS;
        } else if (endPointPropertiesStr.contains("DECT")) {
            endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeDECT;
        } else if (endPointPropertiesStr.equals("SIP")) {
            endpointType = NHHandsetEndpointType.NHHandsetEndpointTypeSIP;
        }


        String enableStr = response.getText("enable");
        // Only the exact text Enabled counts; any other value, including an empty one, gives
        // false.
        boolean enabled = !enableStr.isEmpty() && enableStr.equals("Enabled");

        String phonelineStatusStr = response.getText("status");

        NHHandsetStatus status = NHHandsetStatus.NHHandsetStatusUnknown;
        // Up and Disabled are matched exactly; anything else, such as an empty status, remains
        // Unknown.
        if (phonelineStatusStr.isEmpty()) {
            status = NHHandsetStatus.NHHandsetStatusUnknown;
        } else if (phonelineStatusStr.equals("Up")) {
            status = NHHandsetStatus.NHHandsetStatusUp;
        } else if (phonelineStatusStr.equals("Disabled")) {
            status = NHHandsetStatus.NHHandsetStatusDisabled;
        }

        String directoryNumber = response.getText("directoryNumber");

        String outgoingTrunkLine = response.getText("outgoingTrunkLine");

        String line = response.getText("line");

        return new NHHandset(name, endpointType, enabled, status, directoryNumber, outgoingTrunkLine, line);
    }

    /**
     * Returns a list of <code>NHHandset</code> objects.
     * A <code>NHHandset</code> for a phone line is returned if:
     * <ul>
     * <li>The endpoint type is FXS or DECT</li>
     * <li>The 'enabled' field is true</li>
     * </ul>
     *
     * @return the list of NHHandset
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<NHHandset> getHandsets() {
        List<NHHandset> nhHandsets = new ArrayList<>();

        Object statuses = get("status");

        if (statuses instanceof List) {
            List<?> statusList = (List<?>) statuses;

            for (Object result : statusList) {

                if (result instanceof Map) {
                    // Wrapping gives the element the getText helper, and the HashMap copy
                    // constructor copies its entries into a new map.
                    HashMapResponse resultResponse = new HashMapResponse((Map<?, ?>) result);
                    NHHandset handset = parseHandset(resultResponse);

                    // Example: an element with endpointType FXS and enable Disabled is parsed but
                    // dropped, and SIP or unknown handsets are dropped whatever their enable
                    // value.
                    if ((handset.getEndpointType() == NHHandsetEndpointType.NHHandsetEndpointTypeFXS
                            || handset.getEndpointType() == NHHandsetEndpointType.NHHandsetEndpointTypeDECT)
                            && handset.isEnabled()) {
                        nhHandsets.add(handset);
                    }
                }

            }
        }
        return nhHandsets;
    }
}
