/*
 * Holds the paging parameters for fetching activities. The operator, the scan direction and the
 * page size of 30 are fixed, so successive requests differ only by startActivityId, which has its
 * own setter.
 */
package com.dorvovex.internetbox.http.params;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.Setter;

@Data
public class LogitechGetActivitiesParams
{
    public static final String RECORDINGS_OLDER = "<";
    public static final int CIRCLE_RECORDINGS_PER_PAGE = 30;

    @SerializedName("operator")
    public final String operator = RECORDINGS_OLDER;
    @SerializedName("scanDirectionNewer")
    public final boolean scanDirectionNewer = true;
    @SerializedName("limit")
    public final int limit = CIRCLE_RECORDINGS_PER_PAGE;
    @SerializedName("startActivityId")
    @Setter
    public String startActivityId;

    public LogitechGetActivitiesParams(String startActivityId)
    {
        this.startActivityId = startActivityId;
    }
}
