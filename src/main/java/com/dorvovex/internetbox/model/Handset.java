/*
 * Holds one telephone line as read from and written to JSON by Gson, plus two app-side fields.
 * State changes do not mutate the object: clear and configure copy it through the Lombok builder
 * with the listed fields replaced. The enum constants carry the exact JSON strings, so Gson maps
 * them in both directions. The boolean helpers read as false whenever the matching field is absent
 * (null).
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@Builder(toBuilder = true)
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class Handset implements Device {
    public static final String NAME_FXS1 = "FXS1";
    public static final String NAME_FXS2 = "FXS2";

    @SerializedName("line")
    public String line;

    @SerializedName("name")
    public String name;

    @SerializedName("enable")
    public State enable;

    @SerializedName("status")
    public Status status;

    @SerializedName("endpointType")
    public EndpointType endpointType;

    @SerializedName("outgoingTrunkLine")
    public String outgoingTrunkLine;

    @SerializedName("sipExtensionIPAddress")
    public String sipExtensionIPAddress;

    @SerializedName("authUserName")
    public String authUserName;

    @SerializedName("authPassword")
    public String authPassword;

    @SerializedName("directoryNumber")
    public String directoryNumber;

    /**
     * This field and telephoneNumber have no explicit JSON name, so Gson uses the field names
     * themselves as keys.
     */
    public int iconID;

    public String telephoneNumber;

    @Override
    public DeviceType getType() {
        return DeviceType.TELEPHONE;
    }

    public boolean isDisabled() {
        return enable != null && enable == State.DISABLED;
    }

    public boolean isEnabled() {
        return enable != null && enable == State.ENABLED;
    }

    public boolean isSipType() {
        return endpointType != null && endpointType == EndpointType.SIP;
    }

    public boolean isUp() {
        return status != null && status == Status.UP;
    }

    /**
     * Returns a copy in which only enable becomes DISABLED; credentials and number stay as they
     * were.
     */
    public Handset clear() {
        return toBuilder()
                .enable(State.DISABLED)
                .build();
    }

    /**
     * Returns a copy with the four values applied and enable set to ENABLED. The receiver stays
     * unchanged, so the caller must use the returned object.
     */
    public Handset configure(final String name, final String userName, final String password, final String directoryNumber) {
        return toBuilder()
                .name(name)
                .authUserName(userName)
                .authPassword(password)
                .directoryNumber(directoryNumber)
                .enable(State.ENABLED)
                .build();
    }

    /**
     * Each constant maps to the capitalised string on the wire, e.g. JSON "Disabled" deserialises
     * to DISABLED.
     */
    public enum State {
        @SerializedName("Enabled")
        ENABLED,
        @SerializedName("Disabled")
        DISABLED,
        @SerializedName("Error")
        ERROR
    }

    public enum EndpointType {
        @SerializedName("SIP")
        SIP,
        @SerializedName("FXS")
        FXS
    }

    public enum Status {
        @SerializedName("Up")
        UP,
        @SerializedName("Disabled")
        DISABLED,
        @SerializedName("Error")
        ERROR
    }
}
