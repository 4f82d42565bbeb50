/*
 * Holds one device record: name, address, friendly name, version, enabled flag, a
 * HandsetSource.HandsetStatus kind and a HandsetSource.HandsetEndpointType type, all public final
 * and fixed at construction. It implements Serializable, so Java serialization of an entry also
 * needs both HandsetSource types to be serializable.
 */
package app.api.model;

import java.io.Serializable;

public class DeviceEntry implements Serializable {
    public final String name;
    public final String address;
    public final String friendlyName;
    public final String version;
    public final boolean enabled;
    public final HandsetSource.HandsetStatus kind;
    public final HandsetSource.HandsetEndpointType type;

    /**
     * The argument order differs from the field order: type, enabled and kind come before address.
     * Positional callers must follow this signature. Kind has no getter, so read the public field.
     */
    public DeviceEntry(String name, HandsetSource.HandsetEndpointType type, boolean enabled, HandsetSource.HandsetStatus kind, String address, String friendlyName, String version) {
        this.name = name;
        this.type = type;
        this.enabled = enabled;
        this.kind = kind;
        this.address = address;
        this.friendlyName = friendlyName;
        this.version = version;
    }

    public String getAddress() {
        return address;
    }

    public HandsetSource.HandsetEndpointType getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }
}
