/*
 * Turns the phone endpoint list of a JSON response into DeviceEntry objects. getHandsets walks the
 * status list, hands each map element to parseHandset, and keeps only enabled FXS and DECT
 * endpoints, so SIP and unknown ones are dropped. parseHandset maps the raw endpointType, enable
 * and status strings onto the HandsetSource enums and copies the number and line fields as plain
 * strings.
 */
package app.api.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HandsetReader extends JsonMap implements HandsetSource{

    @Override
    public List<DeviceEntry> getHandsets() {
        List<DeviceEntry> result= new ArrayList<>();
        Object status=get("status");
        // Anything other than a list under status yields an empty result, and non-map elements are
        // skipped.
        if (status instanceof List) {
            for (Object l : (List)status) {
                if (l instanceof Map) {
                    JsonMap map=new JsonMap((Map)l);
                    DeviceEntry p=parseHandset(map);
                    if ((p.getType() == HandsetEndpointType.NHHandsetEndpointTypeFXS) || (p.getType() == HandsetEndpointType.NHHandsetEndpointTypeDECT)) {
                        if (p.isEnabled()) {
                            result.add(p);
                        }
                    }
                }
            }
        }
        return result;
    }

    public final DeviceEntry parseHandset(JsonMap map ) {
        String name=map.getStringOrEmpty("name");
        String typeStr=map.getStringOrEmpty("endpointType");
        HandsetEndpointType endpointType=HandsetEndpointType.NHHandsetEndpointTypeUnknown;
        // FXS and SIP need an exact match, but any type text containing DECT counts as DECT; every
        // other text stays Unknown.
        if (typeStr.isEmpty()){
            endpointType=HandsetEndpointType.NHHandsetEndpointTypeUnknown;
        } else if (typeStr.equals("FXS")) {
            endpointType=HandsetEndpointType.NHHandsetEndpointTypeFXS;
        } else if (typeStr.contains("DECT")) {
            endpointType=HandsetEndpointType.NHHandsetEndpointTypeDECT;
        } else if (typeStr.equals("SIP")) {
            endpointType=HandsetEndpointType.NHHandsetEndpointTypeSIP;
        }

        String enableStr=map.getStringOrEmpty("enable");
        boolean enable=false;
        // Only the exact text Enabled switches the endpoint on; a missing field or any other value
        // leaves it disabled.
        if (!enableStr.isEmpty() && enableStr.equals("Enabled")) {
            enable=true;
        }

        String statusStr=map.getStringOrEmpty("status");
        HandsetStatus status=HandsetStatus.NHHandsetStatusUnknown;
        if (statusStr.isEmpty()){
            status=HandsetStatus.NHHandsetStatusUnknown;
        } else if (statusStr.equals("Up")) {
            status=HandsetStatus.NHHandsetStatusUp;
        } else if (statusStr.equals("Disabled")) {
            status=HandsetStatus.NHHandsetStatusDisabled;
        }

        // Missing fields come through as empty strings rather than null.
        String dirNumber=map.getStringOrEmpty("directoryNumber");
        String outTrunk=map.getStringOrEmpty("outgoingTrunkLine");
        String linez=map.getStringOrEmpty("line");

        return new DeviceEntry(name, endpointType, enable, status, dirNumber, outTrunk, linez);

    }

}
