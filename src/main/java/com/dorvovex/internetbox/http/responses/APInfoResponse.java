/*
 * Wraps the network settings returned under "status": whether the IP is user-assigned, plus the
 * IP, netmask, gateway, DNS servers and NTP servers. The outer getters pass each value through
 * from the nested object. Every one of them returns null when status is absent instead of
 * throwing, so callers must handle null.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class APInfoResponse {

    private class APInfo {
        /**
         * The JSON keys are capitalized ("UserAssignedIP", "IP", and so on), so the SerializedName
         * values, not the field names, must match the payload.
         */
        @SerializedName("UserAssignedIP")
        public boolean userAssignedIP;
        @SerializedName("IP")
        public String ip;
        @SerializedName("Netmask")
        public String netmask;
        @SerializedName("Gateway")
        public String gateway;
        @SerializedName("DNSServers")
        public String dnsServers;
        @SerializedName("NTPServers")
        public String ntpServers;

        public boolean isUserAssignedIP() {
            return userAssignedIP;
        }

        public String getDnsServers() {
            return dnsServers;
        }

        public String getGateway() {
            return gateway;
        }

        public String getIp() {
            return ip;
        }

        public String getNetmask() {
            return netmask;
        }

        public String getNtpServers() {
            return ntpServers;
        }
    }

    @SerializedName("status")
    public APInfo status;

    /**
     * Returns a boxed Boolean so that a missing status can be reported as null, distinct from
     * false.
     */
    public Boolean isUserAssignedIP() {
        return status == null ? null : status.isUserAssignedIP();
    }

    public String getDNSServers() {
        return status == null ? null : status.getDnsServers();
    }

    public String getGateway() {
        return status == null ? null : status.getGateway();
    }

    public String getIP() {
        return status == null ? null : status.getIp();
    }

    public String getNTPServers() {
        return status == null ? null : status.getNtpServers();
    }

    public String getNetmask() {
        return status == null ? null : status.getNetmask();
    }
}
