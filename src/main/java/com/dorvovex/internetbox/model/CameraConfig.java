/*
 * Holds a camera's motion-detection object count, motion-detection sensitivity and privacy
 * setting. It is Serializable, so it can be passed as a whole. The raw sensitivity is stored as
 * the camera's own number, and the UI getter and setter convert it to and from a three-step level.
 * Equality and hashing cover all three fields.
 */
package com.dorvovex.internetbox.model;

import java.io.Serializable;

public class CameraConfig implements Serializable {
    public static final String TAG = "CameraConfig";
    /**
     * Field names use underscores; any serializer working from field names will use these exact
     * keys.
     */
    public int motion_detection_objs;
    public int motion_detection_sens;
    public String privacy;

    public CameraConfig(int motion_detection_objs, int motion_detection_sens, String privacy) {
        this.motion_detection_objs = motion_detection_objs;
        this.motion_detection_sens = motion_detection_sens;
        this.privacy = privacy;
    }

    public boolean canEqual(final Object other) {
        return other instanceof CameraConfig;
    }

    public int getMotion_detection_objs() {
        return this.motion_detection_objs;
    }

    public int getMotion_detection_sens() {
        return this.motion_detection_sens;
    }

    public String getPrivacy() {
        return this.privacy;
    }

    // Maps the camera's sensitivity values (65, 80, 88) to the UI levels 0..2
    public int getSensivityForUi() {
        switch (motion_detection_sens) {
            case 65:
                return 0;
            case 80:
                return 1;
            case 88:
                return 2;
            default:
                return 0;
        }
    }

    public boolean isPrivacyOn() {
        // Matches "ON" in any letter case; null or any other text counts as privacy off.
        return "ON".equalsIgnoreCase(this.privacy);
    }

    public void setMotion_detection_objs(final int motion_detection_objs) {
        this.motion_detection_objs = motion_detection_objs;
    }

    public void setMotion_detection_sens(final int motion_detection_sens) {
        this.motion_detection_sens = motion_detection_sens;
    }

    public void setPrivacy(final String privacy) {
        this.privacy = privacy;
    }

    /**
     * A level outside 0..2 matches no case and leaves the stored sensitivity unchanged.
     */
    public void setSensivityForUi(int sens) {
        switch (sens) {
            case 0:
                motion_detection_sens = 65;
                break;
            case 1:
                motion_detection_sens = 80;
                break;
            case 2:
                motion_detection_sens = 88;
                break;
        }
    }

    public String toString() {
        return "CameraConfig(motion_detection_objs=" + this.getMotion_detection_objs() + ", motion_detection_sens=" + this.getMotion_detection_sens() + ", privacy=" + this.getPrivacy() + ")";
    }


    /**
     * Compares the two ints directly and privacy null-safely; because privacy is compared exactly,
     * "on" and "ON" differ here even though isPrivacyOn treats them alike.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CameraConfig)) return false;
        final CameraConfig other = (CameraConfig) o;
        if (!other.canEqual((Object)this)) return false;
        if (this.getMotion_detection_objs() != other.getMotion_detection_objs()) return false;
        if (this.getMotion_detection_sens() != other.getMotion_detection_sens()) return false;
        final Object this$privacy = this.getPrivacy(), other$privacy = other.getPrivacy();
        if (this$privacy == null ? other$privacy != null : !this$privacy.equals(other$privacy)) return false;
        return true;
    }

    /**
     * Adds the two ints unchanged at each step with multiplier 59, using 43 when privacy is null,
     * which keeps hashing consistent with equals.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getMotion_detection_objs();
        result = result * PRIME + this.getMotion_detection_sens();
        final Object $privacy = this.getPrivacy();
        result = result * PRIME + ($privacy == null ? 43 : $privacy.hashCode());
        return result;
    }
}
