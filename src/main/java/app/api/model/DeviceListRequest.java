/*
 * Builds a request map by parsing a fixed JSON text with Gson and copying its top-level service,
 * method and empty parameters entries into itself.
 */
package app.api.model;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DeviceListRequest extends HashMap {


    public DeviceListRequest() {
        Gson gson=new Gson();
        Map<String, ?> req= gson.fromJson("{\"service\": \"com.dorvovex.stargate/ws/nas/devices.com.dorvovex.stargate.nas.devices\" ,\"method\": \"list\", \"parameters\": {} }", Map.class);
        putAll(req);
    }
}
