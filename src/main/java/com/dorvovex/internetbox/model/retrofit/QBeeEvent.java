/*
 * Describes one camera event so it can be passed between Android components in a Parcel and
 * sorted. Writing puts the base class fields first, then this class's own fields in a fixed order,
 * and the CREATOR rebuilds a QBeeEvent by reading them back in that same order. Equality and hash
 * code look only at eventId, while compareTo orders events by date, newest first.
 */
package com.dorvovex.internetbox.model.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.InternetBoxApi2;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Model class to represent a view of an event in the InternetBoxAPI
 */
@Data
@EqualsAndHashCode(callSuper = false, of = "eventId")
@ToString
public class QBeeEvent extends BaseCameraEvent implements Comparable<QBeeEvent> {

    public static final String TAG = QBeeEvent.class.getSimpleName();

    /**
     * Declared with the base type so it can act as the parcel creator for BaseCameraEvent values,
     * but it always builds QBeeEvent instances.
     */
    public static final Creator<BaseCameraEvent> CREATOR = new Creator<BaseCameraEvent>() {

        @Override
        public BaseCameraEvent createFromParcel(final Parcel source) {
            return new QBeeEvent(source);
        }

        @Override
        public BaseCameraEvent[] newArray(final int size) {
            return new QBeeEvent[size];
        }
    };

    public enum EventTrigger {
        MOTION,
        MANUAL,
        AUDIO
    }

    public String cameraName;

    // size default = 0
    public long imageFileSize;
    // size default = 0

    public long videoFileSize;

    // default duration = 0, not null
    public int duration;

    public boolean isPrepared;

    public int eventId;

    // not written to the parcel
    public EventTrigger eventTrigger;

    public QBeeEvent() {}

    @Override
    public boolean isVideo() {
        // Needs both a positive video size and a positive duration, so an event with videoFileSize
        // 2048 and duration 0 reports false.
        return videoFileSize > 0 && duration > 0;
    }

    public boolean isImageFileAvailable() {
        return imageFileSize > 0;
    }

    @Override
    public String getEventThumbUrl() {
        return InternetBoxApi2.getEventUrl(getEventId(), true);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order here must match the read order in the Parcel constructor exactly,
        // starting with the base class fields. Because eventTrigger is not part of that sequence,
        // it comes back null after unparceling.
        super.writeToParcel(dest, flags);
        dest.writeString(this.cameraName);
        dest.writeLong(this.imageFileSize);
        dest.writeLong(this.videoFileSize);
        dest.writeInt(this.duration);
        // The flag is stored as byte 1 or 0 and is read back as true only when the byte is 1.
        dest.writeByte(this.isPrepared ? (byte)1 : (byte)0);
        dest.writeInt(this.eventId);
    }

    public QBeeEvent(final Parcel in) {
        super(in);
        this.cameraName = in.readString();
        this.imageFileSize = in.readLong();
        this.videoFileSize = in.readLong();
        this.duration = in.readInt();
        this.isPrepared = in.readByte() == 1;
        this.eventId = in.readInt();
    }

    @Override
    public int compareTo(final QBeeEvent instance) {
        // Negating the date comparison sorts in descending order, so in a sorted list a later
        // event comes before an earlier one.
        return -this.getDateEvent().compareTo(instance.getDateEvent());
    }
}
