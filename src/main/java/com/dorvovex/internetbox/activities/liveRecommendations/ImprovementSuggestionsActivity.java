/*
 * Hosts the suggestion list for one recommendation. onCreate sets the title and uses a
 * RecyclerViewImprovementSuggestions as the whole content view. onResume reads the
 * RecommendationCard from the recommendationModel extra and tracks the solve-problem state.
 * onBackPressed tracks the plain recommendation state, one step shorter.
 */
package com.dorvovex.internetbox.activities.liveRecommendations;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;

import app.home.listitem.RecommendationCard;

public class ImprovementSuggestionsActivity extends BaseActivity
{
	public Recommendation recommendation;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.d(this, "<ENCODED>mcbcwaqRZAI23fAy04sp31HXmiosB8lbIVgWysBE0lA=</ENCODED>");
		super.setTitle(R.string.RecommendationTitle);
		setContentView(new RecyclerViewImprovementSuggestions());
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Set on every resume; onBackPressed reads this field, so it relies on onResume having run
		// first.
		recommendation = ((RecommendationCard)getIntent().getExtras().getSerializable("recommendationModel")).getRecommendation();
		TrackingHelper.trackState(R.string.analytics_Live, R.string.analytics_Recommendation, recommendation.getAnalyticsPath(), R.string.analytics_SolveProblem);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		TrackingHelper.trackState(R.string.analytics_Live, R.string.analytics_Recommendation, recommendation.getAnalyticsPath());
	}
}
