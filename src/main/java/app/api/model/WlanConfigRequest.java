/*
 * Builds a request body for the wl0 WLAN settings. It writes the SSID, passphrase, WEP key and
 * security mode from the configuration data into a JSON string, turns on SSID advertisement, then
 * parses the string back into nested maps under "parameters". Each value goes through escapeJson
 * first, so quotes or backslashes in it cannot break the literal. equals and hashCode look only at
 * that parsed map, so two requests built from the same values compare equal.
 */
package app.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.ngti.internal.network.NHWLANConfigurationData;

import java.util.Map;

public class WlanConfigRequest {
    @SerializedName("parameters")
    public final Map parameters;

    public WlanConfigRequest(NHWLANConfigurationData configurationData) {
        final Gson gson = new Gson();
        final StringBuilder map = new StringBuilder();
        // Each value sits between literal quotes in the template, which is why escapeJson returns
        // the escaped text without its own quotes.
        map.append("{\"mibs\":{\"wlanvap\":{\"wl0\":{\"SSID\":\"").append(escapeJson(gson, configurationData.getSsid()))
                .append("\",\"SSIDAdvertisementEnabled\":true,").append("\"Security\":{\"KeyPassPhrase\":\"")
                .append(escapeJson(gson, configurationData.getKeyPassphrase())).append("\",\"WEPKey\":\"")
                .append(escapeJson(gson, configurationData.getWepKey())).append("\",\"ModeEnabled\":\"")
                .append(escapeJson(gson, configurationData.getModeEnabled())).append("\"}}}}}");
        // Parsing the built string gives nested maps; Gson reads the JSON true as a Boolean and
        // the other values as Strings.
        parameters = gson.fromJson(map.toString(), Map.class);
    }

    // Escapes a value for use inside a JSON string literal, without the surrounding quotes
    private static String escapeJson(Gson gson, Object value) {
        // String.valueOf turns a null value into the text "null" before Gson quotes it; for
        // example, a"b becomes "a\"b", and the substring leaves a\"b.
        final String quoted = gson.toJson(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WlanConfigRequest that = (WlanConfigRequest) o;
        // Compares the parsed maps entry by entry, so key order in the built string does not
        // matter.
        return parameters.equals(that.parameters);
    }

    @Override
    public int hashCode() {
        return parameters.hashCode();
    }
}
