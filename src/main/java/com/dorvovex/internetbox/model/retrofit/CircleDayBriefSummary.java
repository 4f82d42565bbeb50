/*
 * Day-brief summary status record; getState maps the raw state string to a CircleSummaryState on
 * first call and caches it.
 */
package com.dorvovex.internetbox.model.retrofit;

public class CircleDayBriefSummary
{

	public String state;

	public boolean summaryResult;

	public String summaryId;

	public String summaryError;

	public CircleSummaryState summaryState;

	public String accessoryId;

	public String startTime;

	public CircleSummaryState endTime;

	public String created;

	private void setState(String summaryState)
	{
		// processable and processing both mean PROCESSING; an unknown string leaves summaryState
		// null, so getState retries the mapping next time.
		switch (summaryState)
		{
			case "created":
				this.summaryState = CircleSummaryState.CREATED;
				break;
			case "processable":
			case "processing":
				this.summaryState = CircleSummaryState.PROCESSING;
				break;
			case "processed":
				this.summaryState = CircleSummaryState.PROCESSED;
				break;
		}
	}

	public CircleSummaryState getState()
	{
		if (summaryState == null && state != null)
		{
			setState(state);
		}
		return summaryState;
	}

}
