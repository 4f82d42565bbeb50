/*
 * Keeps an immutable, serializable record of a VPN client: its node key, username and public IP.
 * The key has no getter and appears only in toString.
 */
package app.api.model;

import java.io.Serializable;

public class VpnNode implements Serializable {

    public final String key;
    public final String vpnUsername;
    public final String vpnPublicIp;

    public VpnNode(String key, String vpnUsername, String vpnPublicIp) {
        this.key = key;
        this.vpnUsername = vpnUsername;
        this.vpnPublicIp = vpnPublicIp;
    }

    public String getVpnPublicIp() {
        return vpnPublicIp;
    }

    public String getVpnUsername() {
        return vpnUsername;
    }

    @Override
    public String toString() {
        return "NHVPNNode{" +
                "key='" + key + '\'' +
                ", vpnUsername='" + vpnUsername + '\'' +
                ", vpnPublicIP='" + vpnPublicIp + '\'' +
                '}';
    }
}
