/*
 * Day-brief variant of CircleEvent that carries an explicit summary date instead of parsing one.
 * With no activity id, its thumbnail falls back to the accessory's live image. The date goes
 * through a Parcel as epoch milliseconds after the CircleEvent fields.
 */
package com.dorvovex.internetbox.model.retrofit;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.api.LogitechApi;

import lombok.Setter;

import java.util.Date;

public class DayBriefEvent extends CircleEvent {

    public static final Parcelable.Creator<BaseCameraEvent> CREATOR = new Parcelable.Creator<BaseCameraEvent>() {

        @Override
        public BaseCameraEvent createFromParcel(Parcel in) {
            return new DayBriefEvent(in);
        }

        @Override
        public BaseCameraEvent[] newArray(int size) {
            return new DayBriefEvent[size];
        }
    };

    public static final String THUMB_URL_FORMAT = "%sapi/accessories/%s/live/image";

    /**
     * Timestamp of the daybrief(summary) date.
     */
    @Setter
    public Date dayBriefDate;

    public DayBriefEvent() {
    }

    /**
     * Copies the identity, time and duration fields plus the source's getDate result.
     */
    public static DayBriefEvent create(CircleEvent circleEvent) {
        DayBriefEvent dayBriefEvent = new DayBriefEvent();
        dayBriefEvent.setDayBriefDate(circleEvent.getDate());
        dayBriefEvent.setAccessoryId(circleEvent.getAccessoryId());
        dayBriefEvent.setActivityId(circleEvent.getActivityId());
        dayBriefEvent.setStartTime(circleEvent.getStartTime());
        dayBriefEvent.setEndTime(circleEvent.getEndTime());
        dayBriefEvent.setPlaybackDuration(circleEvent.getPlaybackDuration());
        return dayBriefEvent;
    }

    @Override
    public String getEventThumbUrl() {
        // With an activity id the activity thumbnail is used; a null or empty id gives the live
        // image URL for the accessory.
        if (!TextUtils.isEmpty(getActivityId())) {
            return super.getEventThumbUrl();
        }
        return String.format(THUMB_URL_FORMAT, LogitechApi.getInstance().getBaseUrl(), accessoryId);
    }

    @Override
    public Date getDate() {
        // Returns the stored date rather than parsing startTime.
        return dayBriefDate;
    }

    @Override
    public boolean isVideo() {
        return true;
    }


    // region Parcel

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // A null date is written as 0.
        out.writeLong(dayBriefDate != null ? dayBriefDate.getTime() : 0);
    }

    public DayBriefEvent(Parcel in) {
        super(in);
        long date = in.readLong();
        // Any non-positive value, including the 0 written for null, reads back as null.
        dayBriefDate = (date > 0) ? new Date(date) : null;
    }

    // endregion
}
