package app.devicelist2;

import app.api.model.VpnNode;

import java.io.Serializable;

/**
 * A VPN client of the box as the device list and the details show it: listed by its user name,
 * detailed with its user name and its public IP address.
 */
public class WifiDetailsItem implements Serializable {

  public final VpnNode node;

  public WifiDetailsItem(VpnNode node) {
    this.node = node;
  }

  public String getName() {
    return node.getVpnUsername();
  }

  public String getUsername() {
    return node.getVpnUsername();
  }

  public String getIpAddress() {
    return node.getVpnPublicIp();
  }
}
