/*
 * Decodes a response whose status field carries a second JSON document describing where services
 * run. getServiceInfo parses that string with a fresh Gson into APService, which walks the nested
 * speedtest and gdclient sections. The location checks accept only the home host or the NAS host
 * from InternetBoxConfig; they return true for the NAS host and throw an Exception prefixed
 * "Invalid" for anything else. The LAN test location and port are read from the UDP or the TCP
 * block, chosen by the LAN test type, which must be exactly "udp" or "tcp".
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.api.InternetBoxConfig;

public class APServiceInfoResponse
{
    private class Location
    {
        @SerializedName("location")
        public String location;

        public String getLocation() {
            return location;
        }
    }

    private class LocationPort
    {
        @SerializedName("location")
        public String location;
        @SerializedName("port")
        public String port;

        public String getLocation() {
            return location;
        }

        public String getPort() {
            return port;
        }
    }

    /**
     * Adds an enabled flag to the shared location and port fields, so the WAN test reads all three
     * values from one object.
     */
    private class WanTestExt extends LocationPort
    {
        @SerializedName("enabled")
        public Boolean enabled;

        public Boolean getEnabled() {
            return enabled;
        }
    }

    /**
     * Holds separate TCP and UDP endpoints; the type field decides which of them applies.
     */
    private class LanTestExt
    {
        @SerializedName("enabled")
        public Boolean enabled;
        @SerializedName("type")
        public String type;
        @SerializedName("tcpTest")
        public LocationPort tcpTest;
        @SerializedName("udpTest")
        public LocationPort udpTest;

        public Boolean getEnabled() {
            return enabled;
        }

        public LocationPort getTcpTest() {
            return tcpTest;
        }

        public String getType() {
            return type;
        }

        public LocationPort getUdpTest() {
            return udpTest;
        }
    }

    private class SpeedTest
    {
        @SerializedName("lanTestExt")
        public LanTestExt lanTestExt;
        @SerializedName("wanTestExt")
        public WanTestExt wanTestExt;

        public LanTestExt getLanTestExt() {
            return lanTestExt;
        }

        public WanTestExt getWanTestExt() {
            return wanTestExt;
        }
    }

    public class APService
    {
        public static final String EXCEPTION_PREFIX = "Invalid";
        public static final String GD_CLIENT_EXCEPTION = "GDClientLocation";
        public static final String SPEED_TEST_LAN_EXCEPTION = "speedTestLanLocation";
        public static final String SPEED_TEST_WAN_EXCEPTION = "speedTestWanLocation";
        public static final String SPEED_TEST_LAN_TYPE_EXCEPTION = "speedTestLanType";
        public static final String LAN_TYPE_UDP = "udp";
        public static final String LAN_TYPE_TCP = "tcp";

        /**
         * Builds messages from the prefix, the tag and the offending value; for example, type
         * "ftp" gives "Invalid speedTestLanType ftp".
         */
        private Exception generateException(String tag, String text) {
            return new Exception(String.format("%s %s %s", APService.EXCEPTION_PREFIX, tag, text));
        }

        // The location must be one of the two known hosts; true when it is the access point
        private boolean isSpeedTestLocatedOnAP(String location, String tag) throws Exception {
            if (!location.equals(InternetBoxConfig.getHomeHost()) && !location.equals(InternetBoxConfig.getNasHost())) {
                throw generateException(tag, location);
            }
            // The home host yields false and the NAS host yields true; the check above guarantees
            // the location is one of the two.
            return location.equals(InternetBoxConfig.getNasHost());
        }

        @SerializedName("status")
        public String status;
        @SerializedName("AP")
        public Location AP;
        @SerializedName("speedtest")
        public SpeedTest  speedtest;
        @SerializedName("gdclient")
        public Location gdclient;

        /**
         * Uses the same two-host check as the speed tests, with GDClientLocation as the tag in the
         * error message.
         */
        public boolean isGDClientLocatedOnAP() throws Exception {
            return isSpeedTestLocatedOnAP(gdclient.getLocation(), GD_CLIENT_EXCEPTION);
        }

        private String getLanTestLocation() throws Exception {
            // This call also validates the type, so an unknown type throws before any location is
            // read.
            if (isUDPLanTestType())
                return speedtest.getLanTestExt().getUdpTest().getLocation();
            return speedtest.getLanTestExt().getTcpTest().getLocation();
        }

        /**
         * Uses the same type test as getLanTestLocation, so the port and the location come from
         * the same UDP or TCP block.
         */
        public String getLanTestPort() throws Exception {
            if (isUDPLanTestType())
                return  speedtest.getLanTestExt().getUdpTest().getPort();
            return  speedtest.getLanTestExt().getTcpTest().getPort();
        }

        public Boolean getLanTestEnabled() {
            return speedtest.getLanTestExt().getEnabled();
        }

        private String getWanTestLocation() {
            return speedtest.getWanTestExt().getLocation();
        }

        public String getWanTestPort() {
            return speedtest.getWanTestExt().getPort();
        }

        public Boolean getWanTestEnabled() {
            return speedtest.getWanTestExt().getEnabled();
        }

        /**
         * Any type other than exactly "tcp" or "udp" throws; the match is case-sensitive, so "UDP"
         * fails. The result is true for "udp" and false for "tcp".
         */
        public Boolean isUDPLanTestType() throws  Exception {
            String type = speedtest.getLanTestExt().getType();
            if (!type.equals(LAN_TYPE_TCP) && !type.equals(LAN_TYPE_UDP))
                throw generateException(SPEED_TEST_LAN_TYPE_EXCEPTION, type);
            return type.equals(LAN_TYPE_UDP);
        }

        public boolean isSpeedTestLanLocatedOnAP() throws Exception {
            return isSpeedTestLocatedOnAP(getLanTestLocation(), SPEED_TEST_LAN_EXCEPTION);
        }

        public boolean isSpeedTestWanLocatedOnAP() throws Exception {
            return isSpeedTestLocatedOnAP(getWanTestLocation(), SPEED_TEST_WAN_EXCEPTION);
        }
    }

    /**
     * Holds raw JSON text, not an object; it is decoded only when getServiceInfo is called.
     */
    @SerializedName("status")
    public String status;

    public APService getServiceInfo() {
        // A new Gson is created on each call, so each call parses status again and returns a
        // separate APService, or null when status is null.
        Gson g = new Gson();
        return g.fromJson(status, APService.class);
    }

}
