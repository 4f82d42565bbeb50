/*
 * Builds the request body that sets the SSID, advertisement, passphrase, WEP key and security mode
 * on wl0. It splices escaped values from a configuration into a JSON template and parses the
 * result into a map. Equality and hash code come from that parsed map, so two bodies are equal
 * when they carry the same four values.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Configure24ghzRequestBody {
    @SerializedName("parameters")
    private final Map parameters;

    public Configure24ghzRequestBody(NHWLANConfigurationData configurationData) {
        // Each value passes through escape, so quotes or backslashes in user text cannot break the
        // template's JSON structure.
        parameters = new Gson().fromJson("{" +
                "\"mibs\":{" +
                "\"wlanvap\":{" +
                "\"wl0\":{" +
                "\"SSID\":\"" + escape(configurationData.getSsid()) + "\"," +
                "\"SSIDAdvertisementEnabled\":true," +
                "\"Security\":{" +
                "\"KeyPassPhrase\":\"" + escape(configurationData.getKeyPassphrase()) + "\"," +
                "\"WEPKey\":\"" + escape(configurationData.getWepKey()) + "\"," +
                "\"ModeEnabled\":\"" + escape(configurationData.getModeEnabled()) + "\"" +
                "}" +
                "}" +
                "}" +
                "}" +
                "}", Map.class);
    }

    // Escapes a value so it can be placed inside a JSON string literal
    private static String escape(String value) {
        if (value == null) {
            return "null";
        }
        // Gson emits a quoted, escaped JSON string, and dropping its first and last character
        // leaves only the escaped body. Example: the text a"b is output as "a\"b" and trimmed to
        // a\"b.
        String quoted = new Gson().toJson(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Configure24ghzRequestBody that = (Configure24ghzRequestBody) o;

        // The parsed maps are compared, not the template text, so equality does not depend on how
        // the JSON was spelled out.
        return parameters.equals(that.parameters);

    }

    @Override
    public int hashCode() {
        return parameters.hashCode();
    }
}
