/*
 * Holds one network device as Gson fills it from JSON keys named in the @SerializedName
 * annotations, with Lombok's @Data generating the outer class's accessors. The nested Address and
 * DeviceResponseType entries fill the IPv4, IPv6 and device-type lists. The address getters reduce
 * those entries to plain strings, either just the first one or all of them in list order. The icon
 * name comes from deviceType(), which prefers the DeviceType text and falls back to the first
 * DeviceTypes entry. The connection kind is read from the tags text.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;

import app.home.icons.DeviceIcons;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class EthernetDevice implements Device {
    @SerializedName("Name")
    public String name;

    @SerializedName("IPv4Address")
    public List<Address> ipAddresses = new ArrayList<>();

    @SerializedName("IPv6Address")
    public List<Address> ipv6Addresses = new ArrayList<>();

    @SerializedName("PhysAddress")
    public String macAddress;

    @SerializedName("Active")
    public boolean active;

    @SerializedName("Key")
    public String key;

    @SerializedName("Alternative")
    public List<Object> alternative = new ArrayList<>();

    @SerializedName("LastConnection")
    public Date lastConnection;

    @SerializedName("Tags")
    public String tags;

    @SerializedName("DeviceType")
    public String deviceType;

    @SerializedName("DeviceTypes")
    public List<DeviceResponseType> deviceTypes = new ArrayList<>();

    @Override
    public DeviceType getType() {
        return DeviceType.ETHERNET;
    }

    @Override
    public int getIconID() {
        // The name passed in is an empty string when neither the DeviceType text nor the
        // DeviceTypes list supplies one.
        return DeviceIcons.iconResourceByName(deviceType());
    }

    public String getIpv6Address() {
        // Only the first IPv6 entry is returned, and "" when there is none; getIPv6Addresses
        // returns all of them.
        return !ipv6Addresses.isEmpty() ? ipv6Addresses.get(0).getAddress() : "";
    }

    public String getIpAddress() {
        return !ipAddresses.isEmpty() ? ipAddresses.get(0).getAddress() : "";
    }

    /**
     * Entries keep list order, so entries holding "a" and "b" give ["a", "b"], and an entry with
     * no address text adds a null.
     */
    public List<String> getIpAddresses() {
        List<String> strings = new ArrayList<>();
        for (Address address : ipAddresses) {
            strings.add(address.address);
        }
        return strings;
    }

    public List<String> getIPv6Addresses() {
        List<String> strings = new ArrayList<>();
        for (Address address : ipv6Addresses) {
            strings.add(address.address);
        }
        return strings;
    }


    /**
     * True only when both lists are empty, so a device with just one IPv6 entry counts as having
     * addresses.
     */
    public boolean areAddressesEmpty() {
        return ipAddresses.isEmpty() && ipv6Addresses.isEmpty();
    }

    /**
     * Example: deviceType "" and deviceTypes holding one entry with Type "X" gives "X"; deviceType
     * "Y" wins whatever the list holds.
     */
    private String deviceType() {
        if (deviceType != null && !deviceType.isEmpty()) {
            return deviceType;
        } else if (getDeviceTypes() != null && getDeviceTypes().size() > 0)
            return getDeviceTypes().get(0).getType();
        else return "";
    }

    public ConnectionType getConnectionType() {
        // Any tags containing the substring "eth" count as ethernet; every other tags value,
        // including "", falls to wifi.
        if (tags.contains("eth")) {
            return ConnectionType.ethernet;
        } else {
            return ConnectionType.wifi;
        }

    }

    public boolean isDeviceAlternative() {
        // Needs at least two entries and a first entry unequal to key, so ["k1", "k2"] with key
        // "k2" gives true, and a single entry always gives false.
        return alternative.size() > 1 && !alternative.get(0).equals(key);
    }


    /**
     * One address entry from the IPv4Address or IPv6Address arrays; equality and hashing use only
     * the address text.
     */
    public class Address {
        @SerializedName("Address")
        public String address;

        @Override
        public String toString() {
            return "EthernetDevice.Address(address=" + this.getAddress() + ")";
        }

        public boolean canEqual(Object other) {
            return other instanceof Address;
        }

        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Address)) return false;
            Address other = (Address) o;
            // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
            // canEqual.
            if (!other.canEqual(this)) return false;
            final Object this$address = this.getAddress();
            final Object other$address = other.getAddress();
            if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
            return true;
        }

        public String getAddress() {
            return this.address;
        }

        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $address = this.getAddress();
            // A single field gives 59 + the address hash, with 43 used when the address is null.
            result = result * PRIME + ($address == null ? 43 : $address.hashCode());
            return result;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One entry from DeviceTypes; deviceType() reads the Type of the first entry when the
     * DeviceType text is empty.
     */
    public class DeviceResponseType {
        @SerializedName("Type")
        public String type;

        @SerializedName("Source")
        public String source;

        @Override
        public String toString() {
            return "EthernetDevice.DeviceResponseType(type=" + this.getType() + ", source=" + this.getSource() + ")";
        }

        public boolean canEqual(Object other) {
            return other instanceof DeviceResponseType;
        }

        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DeviceResponseType)) return false;
            DeviceResponseType other = (DeviceResponseType) o;
            if (!other.canEqual(this)) return false;
            final Object this$type = this.getType();
            final Object other$type = other.getType();
            // Two entries are equal only when both type and source match, and two nulls count as
            // matching.
            if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
            final Object this$source = this.getSource();
            final Object other$source = other.getSource();
            if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
            return true;
        }

        public String getSource() {
            return this.source;
        }

        public String getType() {
            return this.type;
        }

        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $type = this.getType();
            result = result * PRIME + ($type == null ? 43 : $type.hashCode());
            final Object $source = this.getSource();
            result = result * PRIME + ($source == null ? 43 : $source.hashCode());
            return result;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
