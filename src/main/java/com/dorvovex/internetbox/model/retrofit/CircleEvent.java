/*
 * Camera activity event read from the remote API and passed between Android components as a
 * Parcelable. Its timestamp is parsed from startTime as a UTC string. Its thumbnail URL is built
 * from the API base URL, accessory id and activity id. Two events are equal exactly when their
 * activity ids match.
 */
package com.dorvovex.internetbox.model.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldenor.commonutilityandroid.log.Log;

import app.api.LogitechApi;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@Data
@EqualsAndHashCode(callSuper = false)
public class CircleEvent extends BaseCameraEvent
{

	/**
	 * Recreates CircleEvent objects from a Parcel through the Parcel constructor.
	 */
	public static final Parcelable.Creator<BaseCameraEvent> CREATOR = new Parcelable.Creator<BaseCameraEvent>()
	{

		@Override
		public BaseCameraEvent createFromParcel(Parcel in)
		{
			return new CircleEvent(in);
		}

		@Override
		public BaseCameraEvent[] newArray(int size)
		{
			return new CircleEvent[size];
		}
	};

	/**
	 * Filled with base URL, accessory id and activity id; the base URL is joined to "api/" with no
	 * separator added.
	 */
	public static final String THUMB_URL_FORMAT = "%sapi/accessories/%s/activities/%s/image";

	public String accessoryId;

	public String activityId;

	public String startTime;

	public String endTime;

	public int playbackDuration;

	public int relevanceLevel;

	public CircleEvent()
	{
		// The trailing Z is a quoted literal, so the time zone comes from the UTC setting applied
		// in getDate.
		returnDateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	}

	@Override
	public boolean isVideo()
	{
		return true;
	}

	@Override
	public String getDateToFormat()
	{
		return startTime;
	}

	@Override
	public String getEventThumbUrl()
	{

		return String.format(THUMB_URL_FORMAT, LogitechApi.getInstance().getBaseUrl(), accessoryId, activityId);
	}

	@Override
	public String getInitialDateFormat()
	{
		return returnDateFormat;
	}

	@Override
	public Date getDate(boolean isRefresh)
	{
		// The formatter is set to UTC and this class's pattern before parsing. On refresh the
		// string comes from getDateStr, otherwise from startTime. A parse failure is logged and
		// null is returned.
		SimpleDateFormat formatter = getDateFormat();
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		formatter.applyPattern(returnDateFormat);
		Date stateData = null;
		try
		{
			stateData = getDateFormat().parse(isRefresh ? getDateStr(isRefresh) : startTime);
		}
		catch (ParseException e)
		{
			Log.d(this, e);
		}
		return stateData;
	}

	@Override
	public boolean canEqual(Object other)
	{
		return (other instanceof CircleEvent);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		if (!(o instanceof CircleEvent))
		{
			return false;
		}
		final CircleEvent other = (CircleEvent) o;
		if (!other.canEqual((Object) this))
		{
			return false;
		}
		// Only activityId is compared, so two events with the same activity id are equal whatever
		// their times or accessory.
		final Object this$activityId = this.getActivityId();
		final Object other$activityId = other.getActivityId();
		if (this$activityId == null ? other$activityId != null : !this$activityId.equals(other$activityId))
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		// Hashes only activityId, consistent with equals; a null id contributes 43.
		final int PRIME = 59;
		int result = 1;
		final Object $activityId = this.getActivityId();
		result = result * PRIME + ($activityId == null ? 43 : $activityId.hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		return "CircleEvent(accessoryId=" + this.getAccessoryId() + ", activityId=" + this.getActivityId() + ", startTime=" + this.getStartTime() + ", endTime="
				+ this.getEndTime() + ", playbackDuration=" + this.getPlaybackDuration() + ", relevanceLevel=" + this.getRelevanceLevel() + ")";
	}

	// Parcelable
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The four string fields follow the superclass data, in the exact order the Parcel
		// constructor reads them back.
		super.writeToParcel(out, flags);
		out.writeString(accessoryId);
		out.writeString(activityId);
		out.writeString(startTime);
		out.writeString(endTime);
	}

	public CircleEvent(Parcel in)
	{
		super(in);
		// The pattern is set again because this constructor does not run the no-argument one.
		returnDateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'";
		accessoryId = in.readString();
		activityId = in.readString();
		startTime = in.readString();
		endTime = in.readString();

	}
}
