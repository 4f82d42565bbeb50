/*
 * Turns a subclass's raw UTC date string into cached local display strings and carries them
 * through a Parcel. getDateStr calls prepareDate, which parses getDateToFormat with the initial
 * pattern and formats the result with and without seconds. getDate then parses the chosen string
 * back. All these steps share one dateFormat whose pattern and time zone change on each call.
 */
package com.dorvovex.internetbox.model.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldenor.commonutilityandroid.log.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import lombok.Data;

@Data
public abstract class BaseCameraEvent implements Parcelable
{
	/**
	 * dateFormat is not written to the Parcel; after unparcelling, this initializer makes a fresh
	 * one.
	 */
	public SimpleDateFormat dateFormat = new SimpleDateFormat();
	public String formattedDate;
	public String formattedDateWithSec;
	public String dateEvent;
	public transient String initialDateFormat = "yyyy-MM-dd HH:mm:ss";
	public transient String returnDateFormat = "dd MMMM yyyy - HH:mm ";
	public transient String returnDateFormatWithSec = "dd MMMM yyyy - HH:mm:ss";

	public abstract String getEventThumbUrl();


	public BaseCameraEvent()
	{
	}

	public BaseCameraEvent(Parcel parcel)
	{
		this.formattedDate = parcel.readString();
		this.formattedDateWithSec = parcel.readString();
		this.dateEvent = parcel.readString();
		this.initialDateFormat = parcel.readString();
		this.returnDateFormat = parcel.readString();
		this.returnDateFormatWithSec = parcel.readString();
	}

	public String getDateToFormat()
	{
		return dateEvent;
	}

	protected boolean canEqual(Object o)
	{
		return o instanceof BaseCameraEvent;
	}

	// Parses the raw UTC date once and caches it formatted in the local time zone
	private void prepareDate()
	{
		// Skipped once formattedDate is set; if parsing fails it stays null, so each later call
		// tries again.
		if (formattedDate == null && getDateToFormat() != null)
		{
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = null;

			try
			{
				dateFormat.applyPattern(getInitialDateFormat());
				date = dateFormat.parse(getDateToFormat());
			}
			catch (ParseException e)
			{
			}

			if (date != null)
			{
				dateFormat.setTimeZone(TimeZone.getDefault());
				dateFormat.applyPattern(returnDateFormatWithSec);
				formattedDateWithSec = dateFormat.format(date);
				dateFormat.applyPattern(returnDateFormat);
				formattedDate = dateFormat.format(date);
			}
		}
	}

	public Date getDate()
	{
		return getDate(false);
	}

	public Date getDate(boolean withSec)
	{
		try
		{
			// Parses with the display pattern that getDateStr just applied; when getDateStr
			// returned the raw string instead, this parse can fail, which logs and returns null.
			return dateFormat.parse(getDateStr(withSec));
		}
		catch (ParseException e)
		{
			Log.d(this, e);
			return null;
		}
	}

	public String getDateStr(boolean withSec)
	{
		prepareDate();
		dateFormat.applyPattern(withSec ? returnDateFormatWithSec : returnDateFormat);
		// For either choice, the raw getDateToFormat string is returned when formatting has not
		// succeeded.
		return withSec && formattedDateWithSec != null ? formattedDateWithSec : !withSec && formattedDate != null ? formattedDate : getDateToFormat();
	}

	public abstract boolean isVideo();

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The write order must match the read order in the Parcel constructor.
		dest.writeString(this.formattedDate);
		dest.writeString(this.formattedDateWithSec);
		dest.writeString(this.dateEvent);
		dest.writeString(this.initialDateFormat);
		dest.writeString(this.returnDateFormat);
		dest.writeString(this.returnDateFormatWithSec);
	}
}
