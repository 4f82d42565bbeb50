/*
 * Models one call-log entry parsed by Gson: id, origin, destination, outcome, remote party, start
 * time, viewed flag and duration. Equality and hashing cover all ten fields. compareTo sorts
 * entries newest first by start time. Direction and outcome are derived from the origin,
 * destination and call type enums in the helper methods below.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Call implements Comparable<Call> {

    @SerializedName("callId")
    public String id;

    @SerializedName("callOrigin")
    public CallOriginDestination callOrigin;

    @SerializedName("callDestination")
    public CallOriginDestination callDestination;

    @SerializedName("callType")
    public CallType callType;

    @SerializedName("remoteName")
    public String remoteName;

    @SerializedName("remoteNumber")
    public String remoteNumber;

    @SerializedName("startTime")
    public Date startTime;

    /**
     * Has no SerializedName annotation, so Gson reads it from a JSON key spelled exactly
     * "contactType".
     */
    public String contactType;

    @SerializedName("viewed")
    public boolean viewed;

    /**
     * Defaults to 0 when the JSON has no "duration" key.
     */
    @SerializedName("duration")
    public long duration;

    public boolean canEqual(final Object other) {
        return other instanceof Call;
    }

    public String getId() {
        return this.id;
    }

    public CallOriginDestination getCallOrigin() {
        return this.callOrigin;
    }

    public CallOriginDestination getCallDestination() {
        return this.callDestination;
    }

    public CallType getCallType() {
        return this.callType;
    }

    public String getRemoteName() {
        return this.remoteName;
    }

    public String getRemoteNumber() {
        return this.remoteNumber;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public String getContactType() {
        return this.contactType;
    }

    public boolean isViewed() {
        return this.viewed;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setCallOrigin(final CallOriginDestination callOrigin) {
        this.callOrigin = callOrigin;
    }

    public void setCallDestination(final CallOriginDestination callDestination) {
        this.callDestination = callDestination;
    }

    public void setCallType(final CallType callType) {
        this.callType = callType;
    }

    public void setRemoteName(final String remoteName) {
        this.remoteName = remoteName;
    }

    public void setRemoteNumber(final String remoteNumber) {
        this.remoteNumber = remoteNumber;
    }

    public void setStartTime(final Date startTime) {
        this.startTime = startTime;
    }

    public void setContactType(final String contactType) {
        this.contactType = contactType;
    }

    public void setViewed(final boolean viewed) {
        this.viewed = viewed;
    }

    public void setDuration(final long duration) {
        this.duration = duration;
    }

    public String toString() {
        return "Call(id=" + this.getId() + ", callOrigin=" + this.getCallOrigin() + ", callDestination=" + this.getCallDestination()
                + ", callType=" + this.getCallType() + ", remoteName=" + this.getRemoteName() + ", remoteNumber=" + this.getRemoteNumber()
                + ", startTime=" + this.getStartTime() + ", contactType=" + this.getContactType() + ", viewed=" + this.isViewed()
                + ", duration=" + this.getDuration() + ")";
    }

    /**
     * canEqual is checked on the other object so that a subclass can decline equality; after that,
     * each reference field is compared null-safely, and viewed and duration by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Call)) return false;
        final Call other = (Call) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId(), other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$callOrigin = this.getCallOrigin(), other$callOrigin = other.getCallOrigin();
        if (this$callOrigin == null ? other$callOrigin != null : !this$callOrigin.equals(other$callOrigin)) return false;
        final Object this$callDestination = this.getCallDestination(), other$callDestination = other.getCallDestination();
        if (this$callDestination == null ? other$callDestination != null : !this$callDestination.equals(other$callDestination))
            return false;
        final Object this$callType = this.getCallType(), other$callType = other.getCallType();
        if (this$callType == null ? other$callType != null : !this$callType.equals(other$callType)) return false;
        final Object this$remoteName = this.getRemoteName(), other$remoteName = other.getRemoteName();
        if (this$remoteName == null ? other$remoteName != null : !this$remoteName.equals(other$remoteName)) return false;
        final Object this$remoteNumber = this.getRemoteNumber(), other$remoteNumber = other.getRemoteNumber();
        if (this$remoteNumber == null ? other$remoteNumber != null : !this$remoteNumber.equals(other$remoteNumber)) return false;
        final Object this$startTime = this.getStartTime(), other$startTime = other.getStartTime();
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
        final Object this$contactType = this.getContactType(), other$contactType = other.getContactType();
        if (this$contactType == null ? other$contactType != null : !this$contactType.equals(other$contactType)) return false;
        if (this.isViewed() != other.isViewed()) return false;
        if (this.getDuration() != other.getDuration()) return false;
        return true;
    }

    /**
     * Uses the same fields as equals, with 43 for null and 79 or 97 for booleans; the long
     * duration is folded by XOR of its high and low 32 bits, so a duration of 2^32 + 5 contributes
     * 1 ^ 5 = 4.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $callOrigin = this.getCallOrigin();
        result = result * PRIME + ($callOrigin == null ? 43 : $callOrigin.hashCode());
        final Object $callDestination = this.getCallDestination();
        result = result * PRIME + ($callDestination == null ? 43 : $callDestination.hashCode());
        final Object $callType = this.getCallType();
        result = result * PRIME + ($callType == null ? 43 : $callType.hashCode());
        final Object $remoteName = this.getRemoteName();
        result = result * PRIME + ($remoteName == null ? 43 : $remoteName.hashCode());
        final Object $remoteNumber = this.getRemoteNumber();
        result = result * PRIME + ($remoteNumber == null ? 43 : $remoteNumber.hashCode());
        final Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $contactType = this.getContactType();
        result = result * PRIME + ($contactType == null ? 43 : $contactType.hashCode());
        result = result * PRIME + (this.isViewed() ? 79 : 97);
        final long $duration = this.getDuration();
        result = result * PRIME + (int) ($duration >>> 32 ^ $duration);
        return result;
    }

    /**
     * Rule for comparing {@link Call} objects.
     *
     * @param call
     * The {@link Call} to compare.
     * @return Comparison result
     */
    @Override
    public int compareTo(Call call) {
        // Stays 0 when either start time is missing, so such entries count as equal to everything
        // and keep no defined place in a sort.
        int compare = 0;

        if(getStartTime()!=null&&call.getStartTime()!=null) {
            // The argument is compared to this, which reverses natural order: if this call started
            // at 10:00 and the other at 11:00, the result is positive and this call sorts after
            // the later one.
            compare = call.getStartTime().compareTo(getStartTime());
        }
        return compare;
    }

    public boolean isFailed() {
        return callType == CallType.FAILED;
    }

    public boolean isMissed() {
        return callType == CallType.MISSED;
    }

    /**
     * Indicates if the {@link Call} is incoming.
     */
    public boolean isIncoming() {
        // Either condition is enough, so a call from SIP to SIP makes both isIncoming and
        // isOutgoing true, and a call between PSTN and H323 makes both false.
        return (callOrigin == CallOriginDestination.SIP || callDestination == CallOriginDestination.LOCAL) ? true : false;
    }


    /**
     * Indicates if the {@link Call} is outgoing.
     */
    public boolean isOutgoing() {
        return (callOrigin == CallOriginDestination.LOCAL || callDestination == CallOriginDestination.SIP) ? true : false;
    }

    /**
     * The JSON uses lowercase "local"; the other three constants match their JSON names as
     * written.
     */
    enum CallOriginDestination {

        @SerializedName("SIP") SIP,
        @SerializedName("H323") H323,
        @SerializedName("PSTN") PSTN,
        @SerializedName("local") LOCAL
    }

    /**
     * Gson leaves the field null for a call type string not listed here, and then both isFailed
     * and isMissed return false.
     */
    enum CallType {
        @SerializedName("missed") MISSED,
        @SerializedName("failed") FAILED,
        @SerializedName("succeeded") SUCCEEDED
    }
}
