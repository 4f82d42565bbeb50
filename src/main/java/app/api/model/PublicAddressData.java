/*
 * Reads the public IP from data/IPAddress only when the top-level status is true; otherwise it
 * returns null.
 */
package app.api.model;

public class PublicAddressData extends JsonMap implements PublicAddress {
    public PublicAddressData() {
    }

    @Override
    public String getIpAddress() {
        boolean status = getBoolean("status");
        return status ? getStringPath("data", "IPAddress") : null;
    }

}
