/*
 * Wraps the parsed answer to a WAN status query, where Gson fills the top-level status flag and a
 * nested record of string fields. Each public getter reaches into that nested record and returns
 * null when the "data" object was missing, so callers get null rather than an exception. The MAC
 * address getter also checks the link state before returning a value. The nested type is private,
 * so callers only read values through the outer getters.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class WANInfoResponse {

    /**
     * Stays null when the response has no "data" object; every getter except isStatus checks for
     * this.
     */
    @SerializedName("data")
    public WanInfo data;

    @SerializedName("status")
    public boolean status;

    public String getConnectionState() {
        return data == null ? null : data.getConnectionState();
    }

    public String getDNSServers() {
        return data == null ? null : data.getDnsServers();
    }

    public String getIPAddress() {
        return data == null ? null : data.getIpAddress();
    }

    public String getIPv6Address() {
        return data == null ? null : data.getIpV6Address();
    }

    public String getInfo() {
        return data == null ? null : data.getInfo();
    }

    public String getLastConnectionError() {
        return data == null ? null : data.getLastConnectionError();
    }

    public String getLinkState() {
        return data == null ? null : data.getLinkState();
    }

    public String getLinkType() {
        return data == null ? null : data.getLinkType();
    }

    public String getMacAddress() {
        // When the link state is exactly "down", this returns null even if the payload carried a
        // MAC address, so a disconnected link shows no address.
        return data == null || data.getLinkState().equals("down") ? null : data.getMacAddress();
    }

    public String getProtocol() {
        return data == null ? null : data.getProtocol();
    }

    public String getRemoteGateway() {
        return data == null ? null : data.getRemoteGateway();
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Gson fills this class by reflection from the capitalized keys below; it has no constructor
     * logic, and fields absent from the JSON stay null.
     */
    private class WanInfo {

        @SerializedName("ConnectionState")
        public String connectionState;

        @SerializedName("DNSServers")
        public String dnsServers;

        @SerializedName("Info")
        public String info;

        @SerializedName("IPAddress")
        public String ipAddress;

        @SerializedName("IPv6Address")
        public String ipV6Address;

        @SerializedName("LastConnectionError")
        public String lastConnectionError;

        @SerializedName("LinkState")
        public String linkState;

        @SerializedName("LinkType")
        public String linkType;

        @SerializedName("MACAddress")
        public String macAddress;

        @SerializedName("Protocol")
        public String protocol;

        @SerializedName("RemoteGateway")
        public String remoteGateway;

        public String getConnectionState() {
            return connectionState;
        }

        public String getDnsServers() {
            return dnsServers;
        }

        public String getInfo() {
            return info;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getIpV6Address() {
            return ipV6Address;
        }

        public String getLastConnectionError() {
            return lastConnectionError;
        }

        public String getLinkState() {
            return linkState;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getRemoteGateway() {
            return remoteGateway;
        }
    }
}
