/*
 * Builds a Gson-serialized request body asking for a summary that covers one calendar day. The
 * constructor turns a date into a single segment running from that day's start to its end, via
 * CalendarUtils, and wraps it in a summary description. The playback limit and the filler flag are
 * fixed constants, so the segment list is the only part that varies between requests.
 */
package com.dorvovex.internetbox.http.params;

import com.google.gson.annotations.SerializedName;

import app.common.base.ui.CalendarUtils;

import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Data
public class LogitechDayBriefCreationRequest
{
    /**
     * Sent unchanged as maxPlaybackDuration in every summary description.
     */
    public static final int MAX_PLAYBACK_DURATION = 30000;

    @Data
    private class TimeSegment {
        @SerializedName("startTime")
        public Date startTime;
        @SerializedName("endTime")
        public Date endTime;

        public TimeSegment(Date startTime, Date endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    @Data
    class SummaryDescription
    {
        @SerializedName("maxPlaybackDuration")
        public final int maxPlaybackDuration = MAX_PLAYBACK_DURATION;
        @SerializedName("showOnlyFiller")
        public final boolean showOnlyFiller = false;
        @SerializedName("timeSegments")
        public List<TimeSegment> timeSegments;

        public SummaryDescription(List<TimeSegment> timeSegments)
        {
            this.timeSegments = timeSegments;
        }
    }

    @SerializedName("summaryDescription")
    public SummaryDescription summaryDescription;

    /**
     * Any time within the day gives the same segment, because both bounds are snapped to that
     * day's start and end.
     */
    public LogitechDayBriefCreationRequest(Date day)
    {
        Date startOfDay = CalendarUtils.startOfDay(day);
        Date endOfDay = CalendarUtils.endOfDay(day);
        TimeSegment timeSegment = new TimeSegment(startOfDay, endOfDay);

        List<TimeSegment> timeSegments = new ArrayList<>();
        timeSegments.add(timeSegment);
        this.summaryDescription = new SummaryDescription(timeSegments);
    }
}
