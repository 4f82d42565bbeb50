package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.retrofit.CircleDayBriefSummary;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * The day briefs (summaries) a camera has, in the order the cloud lists them.
 */
@Data
public class LogitechSummariesListResponse {

	@SerializedName("summaries")
	public List<CircleDayBriefSummary> summaries;
}
