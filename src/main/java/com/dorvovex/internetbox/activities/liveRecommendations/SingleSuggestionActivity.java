/*
 * Shows one suggestion in detail. onCreate binds the views, reads the Recommendation and the
 * suggestion key from the intent extras and hands both to showSuggestion, which fills title,
 * image, up to three text blocks and sometimes a button for that pair of type and key. onResume
 * tracks the screen with the suggestion's string resource. The list's click listener puts the
 * extras: the recommendation as a Serializable and the key as its enum name.
 */
package com.dorvovex.internetbox.activities.liveRecommendations;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

import app.home.sections.ItemKey;
import app.ui.NavigationUtils;
import app.ui.RecommendationStrings;
import app.ui.TextHelper;

public class SingleSuggestionActivity extends BaseActivity
{
	public ImageView image;
	public TextView description1;
	public TextView description2;
	/**
	 * description3 and btnBlue are only made visible by branches that use them; otherwise they
	 * keep the state the layout gives them.
	 */
	public TextView description3;
	/**
	 * Shown only for IMPROVEMENT_SUGGESTION_2, where a click tracks the action and opens the
	 * WLAN-Box discovery URL.
	 */
	public ExButton btnBlue;

	/**
	 * Kept as fields so onResume tracks the same pair that onCreate read.
	 */
	public Recommendation recommendation;
	public ItemKey suggestion;

	/**
	 * Chooses content in two levels, first by recommendation type, then by key. Nothing is reset
	 * first, so a view untouched by a branch keeps its layout state, and a type or key not covered
	 * leaves the screen as inflated. Example: WEAK_CONNECTION_TO_INTERNETBOX with
	 * IMPROVEMENT_SUGGESTION_3 sets the device-positioning title and image, fills description1
	 * with the device name and hides description2.
	 */
	public final void showSuggestion(Recommendation recommendation, ItemKey keySuggestion)
	{
		switch (recommendation.getType())
		{
			// Suggestions 2 and 4 are filled the same way in all three types; suggestion 1 differs
			// only in its image, suggestion 3 in title, image and texts.
			case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX:
				switch (keySuggestion)
				{
					case IMPROVEMENT_SUGGESTION_1:
						setTitle(R.string.RecommendationSolutionCableConnectionTitle);
						image.setImageResource(R.drawable.suggestion_connect_wlan_box_via_cable);
						// The device name fills the format argument of the first description.
						description1.setText(getString(R.string.RecommendationSolutionCableConnectionDescription1, recommendation.getDeviceName()));
						description2.setText(R.string.RecommendationSolutionCableConnectionDescription2);
						break;
					case IMPROVEMENT_SUGGESTION_2:
						setTitle(R.string.RecommendationSolutionInstallWlanBoxTitle);
						image.setImageResource(R.drawable.suggestion_install_wlan_box);
						description1.setText(getString(R.string.RecommendationSolutionInstallWlanBoxDescription1, recommendation.getDeviceName()));
						description2.setText(R.string.RecommendationSolutionInstallWlanBoxDescription2);
						btnBlue.setVisibility(View.VISIBLE);
						btnBlue.setText(R.string.RecommendationSolutionButtonDiscoverWlanBox);
						// The lambda captures recommendation and keySuggestion, and tracks the
						// solve-problem path with a discover step added before opening the URL.
						btnBlue.setOnClickListener(v -> {
							TrackingHelper.trackAction(R.string.analytics_Live, R.string.analytics_Recommendation, recommendation.getAnalyticsPath(),
								R.string.analytics_SolveProblem, RecommendationStrings.getSuggestionResId(recommendation, keySuggestion), R.string.analytics_DiscoverWlanBox);
							NavigationUtils.openUrl(getString(R.string.RecommendationWlanBoxDiscoverWLANBoxUrl));
						});
						break;
					case IMPROVEMENT_SUGGESTION_3:
						setTitle(R.string.RecommendationWlanBoxSolutionWlanBoxPositioningTitle);
						image.setImageResource(R.drawable.suggestion_reposition_wlan_box);
						description1.setText(getString(R.string.RecommendationWlanTVBoxSolutionPositioningDescription1, recommendation.getDeviceName()));
						TextHelper.setBulletText(description2, R.string.RecommendationWlanBoxSolutionWlanBoxPositioningDescription2);
						// description3 appears only for positioning suggestions: suggestion 3 for
						// the WLAN-Box and TV-Box types, and suggestion 4 in every type.
						description3.setVisibility(View.VISIBLE);
						description3.setText(getString(R.string.RecommendationWlanTVBoxSolutionWlanBoxPositioningDescription3, recommendation.getDeviceName()));
						break;
					case IMPROVEMENT_SUGGESTION_4:
						setTitle(R.string.RecommendationSolutionInternetBoxPositioningTitle);
						image.setImageResource(R.drawable.suggestion_reposition_internet_box);
						description1.setText(R.string.RecommendationSolutionInternetBoxPositioningDescription1);
						TextHelper.setBulletText(description2, R.string.RecommendationSolutionInternetBoxPositioningDescription2);
						description3.setVisibility(View.VISIBLE);
						description3.setText(getString(R.string.RecommendationSolutionInternetBoxPositioningDescription3, recommendation.getDeviceName()));
						break;
				}
				break;
			// Same structure as the WLAN-Box branch; suggestion 1 uses the TV-Box cable image,
			// suggestion 3 the TV-Box title, image and bullet text.
			case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
				switch (keySuggestion)
				{
					case IMPROVEMENT_SUGGESTION_1:
						setTitle(R.string.RecommendationSolutionCableConnectionTitle);
						image.setImageResource(R.drawable.suggestion_connect_tv_box_via_cable);
						description1.setText(getString(R.string.RecommendationSolutionCableConnectionDescription1, recommendation.getDeviceName()));
						description2.setText(R.string.RecommendationSolutionCableConnectionDescription2);
						break;
					case IMPROVEMENT_SUGGESTION_2:
						setTitle(R.string.RecommendationSolutionInstallWlanBoxTitle);
						image.setImageResource(R.drawable.suggestion_install_wlan_box);
						description1.setText(getString(R.string.RecommendationSolutionInstallWlanBoxDescription1, recommendation.getDeviceName()));
						description2.setText(R.string.RecommendationSolutionInstallWlanBoxDescription2);
						btnBlue.setVisibility(View.VISIBLE);
						btnBlue.setText(R.string.RecommendationSolutionButtonDiscoverWlanBox);
						btnBlue.setOnClickListener(v -> {
							TrackingHelper.trackAction(R.string.analytics_Live, R.string.analytics_Recommendation, recommendation.getAnalyticsPath(),
								R.string.analytics_SolveProblem, RecommendationStrings.getSuggestionResId(recommendation, keySuggestion), R.string.analytics_DiscoverWlanBox);
							NavigationUtils.openUrl(getString(R.string.RecommendationWlanBoxDiscoverWLANBoxUrl));
						});
						break;
					case IMPROVEMENT_SUGGESTION_3:
						setTitle(R.string.RecommendationTVBoxSolutionTVBoxPositioningTitle);
						image.setImageResource(R.drawable.suggestion_reposition_tv_box);
						description1.setText(getString(R.string.RecommendationWlanTVBoxSolutionPositioningDescription1, recommendation.getDeviceName()));
						TextHelper.setBulletText(description2, R.string.RecommendationTVBoxSolutionTVBoxPositioningDescription2);
						description3.setVisibility(View.VISIBLE);
						description3.setText(getString(R.string.RecommendationWlanTVBoxSolutionWlanBoxPositioningDescription3, recommendation.getDeviceName()));
						break;
					case IMPROVEMENT_SUGGESTION_4:
						setTitle(R.string.RecommendationSolutionInternetBoxPositioningTitle);
						image.setImageResource(R.drawable.suggestion_reposition_internet_box);
						description1.setText(R.string.RecommendationSolutionInternetBoxPositioningDescription1);
						TextHelper.setBulletText(description2, R.string.RecommendationSolutionInternetBoxPositioningDescription2);
						description3.setVisibility(View.VISIBLE);
						description3.setText(getString(R.string.RecommendationSolutionInternetBoxPositioningDescription3, recommendation.getDeviceName()));
						break;
				}
				break;
			// For a device on the Internet-Box, suggestion 3 keeps only description1: description2
			// is hidden and description3 stays as the layout sets it.
			case WEAK_CONNECTION_TO_INTERNETBOX:
				switch (keySuggestion)
				{
					case IMPROVEMENT_SUGGESTION_1:
						setTitle(R.string.RecommendationSolutionCableConnectionTitle);
						image.setImageResource(R.drawable.suggestion_connect_device_via_cable);
						description1.setText(getString(R.string.RecommendationSolutionCableConnectionDescription1, recommendation.getDeviceName()));
						description2.setText(R.string.RecommendationSolutionCableConnectionDescription2);
						break;
					case IMPROVEMENT_SUGGESTION_2:
						setTitle(R.string.RecommendationSolutionInstallWlanBoxTitle);
						image.setImageResource(R.drawable.suggestion_install_wlan_box);
						description1.setText(getString(R.string.RecommendationSolutionInstallWlanBoxDescription1, recommendation.getDeviceName()));
						description2.setText(R.string.RecommendationSolutionInstallWlanBoxDescription2);
						btnBlue.setVisibility(View.VISIBLE);
						btnBlue.setText(R.string.RecommendationSolutionButtonDiscoverWlanBox);
						btnBlue.setOnClickListener(v -> {
							TrackingHelper.trackAction(R.string.analytics_Live, R.string.analytics_Recommendation, recommendation.getAnalyticsPath(),
								R.string.analytics_SolveProblem, RecommendationStrings.getSuggestionResId(recommendation, keySuggestion), R.string.analytics_DiscoverWlanBox);
							NavigationUtils.openUrl(getString(R.string.RecommendationWlanBoxDiscoverWLANBoxUrl));
						});
						break;
					case IMPROVEMENT_SUGGESTION_3:
						setTitle(R.string.RecommendationDeviceSolutionDevicePositioningTitle);
						image.setImageResource(R.drawable.suggestion_reposition_device);
						description1.setText(getString(R.string.RecommendationDeviceSolutionPositioningDescription, recommendation.getDeviceName()));
						description2.setVisibility(View.GONE);
						break;
					case IMPROVEMENT_SUGGESTION_4:
						setTitle(R.string.RecommendationSolutionInternetBoxPositioningTitle);
						image.setImageResource(R.drawable.suggestion_reposition_internet_box);
						description1.setText(R.string.RecommendationSolutionInternetBoxPositioningDescription1);
						TextHelper.setBulletText(description2, R.string.RecommendationSolutionInternetBoxPositioningDescription2);
						description3.setVisibility(View.VISIBLE);
						description3.setText(getString(R.string.RecommendationSolutionInternetBoxPositioningDescription3, recommendation.getDeviceName()));
						break;
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_suggestion);
		// Binding must follow setContentView so the views exist, and come before showSuggestion,
		// which writes to them.
		ButterKnife.bind(this);

		Bundle bundle = getIntent().getExtras();
		// The cast expects a Recommendation, which is what the suggestion list stores under this
		// key.
		recommendation = (Recommendation) bundle.getSerializable("recommendationModel");
		// valueOf throws IllegalArgumentException for a string that is no ItemKey constant and
		// NullPointerException if the extra is absent; the sender puts suggestion.name().
		suggestion = ItemKey.valueOf(bundle.getString("listItemID"));

		showSuggestion(recommendation, suggestion);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Tracks on every resume with the same path the list recorded as an action when the row
		// was clicked.
		TrackingHelper.trackState(R.string.analytics_Live, R.string.analytics_Recommendation, recommendation.getAnalyticsPath(),
			R.string.analytics_SolveProblem, RecommendationStrings.getSuggestionResId(recommendation, suggestion));
	}
}
