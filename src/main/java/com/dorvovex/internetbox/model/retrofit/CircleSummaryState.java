/*
 * Stages a day-brief summary passes through, from creation to completion.
 */
package com.dorvovex.internetbox.model.retrofit;

public enum CircleSummaryState
{

	CREATED, PROCESSING, PROCESSED;

}
