/*
 * Feeds HandsetReader a status list of four endpoints and a bare string. It expects two handsets:
 * the enabled FXS endpoint and the enabled DECT endpoint. The disabled FXS endpoint, the SIP
 * endpoint and the string are left out.
 */
package app.api.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;

public class HandsetReaderTest {

    @Test
    public void onlyEnabledAnalogAndDectPhonesAreListed() {
        String json = "{\"status\":[" 
                + "{\"name\":\"FXS1\",\"endpointType\":\"FXS\",\"enable\":\"Enabled\",\"status\":\"Up\",\"directoryNumber\":\"+4131\",\"outgoingTrunkLine\":\"LINE1\",\"line\":\"1\"},"
                + "{\"name\":\"DECT2\",\"endpointType\":\"CAT-iq DECT\",\"enable\":\"Enabled\",\"status\":\"Disabled\"},"
                + "{\"name\":\"FXS2\",\"endpointType\":\"FXS\",\"enable\":\"Disabled\"},"
                + "{\"name\":\"SIP1\",\"endpointType\":\"SIP\",\"enable\":\"Enabled\"},\"noise\"]}";
        // The directory number goes to address, the outgoing trunk line to friendly name, line to
        // version and the status text to kind.
        List<DeviceEntry> handsets = new Gson().fromJson(json, HandsetReader.class).getHandsets();

        assertEquals(2, handsets.size());
        DeviceEntry fxs = handsets.get(0);
        assertEquals("FXS1", fxs.getName());
        assertEquals(HandsetSource.HandsetEndpointType.NHHandsetEndpointTypeFXS, fxs.getType());
        assertEquals(HandsetSource.HandsetStatus.NHHandsetStatusUp, fxs.kind);
        assertEquals("+4131", fxs.getAddress());
        assertEquals("LINE1", fxs.getFriendlyName());
        assertEquals("1", fxs.getVersion());
        // The "CAT-iq DECT" endpoint type maps to DECT. Its status "Disabled" is kept as kind even
        // though enable is "Enabled", so listing follows enable and status is carried separately.
        assertEquals(HandsetSource.HandsetEndpointType.NHHandsetEndpointTypeDECT, handsets.get(1).getType());
        assertEquals(HandsetSource.HandsetStatus.NHHandsetStatusDisabled, handsets.get(1).kind);
    }
}
