/*
 * Builds the list of four improvement suggestions for one recommendation. The instance initializer
 * declares one header section holding the four suggestion keys. initView reads the
 * RecommendationCard from the hosting activity's intent, writes the long description with the
 * device name, creates a NavigationItem per key with its own SuggestionClickListener and picks the
 * labels by recommendation type. A click tracks the action and opens SingleSuggestionActivity with
 * the recommendation and the key's name.
 */
package com.dorvovex.internetbox.activities.liveRecommendations;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import app.home.listitem.NavigationItem;
import app.home.listitem.RecommendationCard;
import app.ui.list.sections.HeaderSection;
import app.home.sections.ItemKey;
import app.phones.decoration.PaddedDividerDecoration;
import app.ui.RecommendationStrings;
import app.ui.list.sections.Section;

public class RecyclerViewImprovementSuggestions extends BaseDynamicRecyclerListView
{
	{
		// initView calls createItem for exactly these four keys and casts each result to
		// NavigationItem, so the two lists must stay in step.
		final Section header = new HeaderSection(
			R.string.RecommendationListHeader,
			new ItemKey[]{ItemKey.IMPROVEMENT_SUGGESTION_1, ItemKey.IMPROVEMENT_SUGGESTION_2, ItemKey.IMPROVEMENT_SUGGESTION_3, ItemKey.IMPROVEMENT_SUGGESTION_4}, true);
		// One section only, so the list is this header and its four rows.
		contentProviders = new Section[]{header};
	}

	/**
	 * Set by the view binding from recommendationDesc and filled in initView.
	 */
	public TextView description;

	@Override public int getLayoutId() { return R.layout.recyclerlist_improvement_suggestion; }

	@Override
	public RecyclerView.ItemDecoration getDivider()
	{
		return new PaddedDividerDecoration(getContext(), R.drawable.item_decoration_line, false);
	}

	@Override
	public void initView()
	{
		// Base setup runs before the items below are created and labelled.
		super.initView();

		// The extra is read here as a RecommendationCard, while the click listener passes the bare
		// Recommendation on under the same key to the next screen.
		Recommendation recommendation = ((RecommendationCard)getActivity().getIntent().getExtras().getSerializable("recommendationModel")).getRecommendation();

		Context context = getContext();
		// The device name is the format argument of the long description.
		description.setText(context.getString(R.string.RecommendationDescriptionLong, recommendation.getDeviceName()));

		// Each row gets its own listener holding its key, so a click reports that row's
		// suggestion.
		NavigationItem item1 = (NavigationItem)createItem(ItemKey.IMPROVEMENT_SUGGESTION_1);
		item1.setListener(new SuggestionClickListener(recommendation, ItemKey.IMPROVEMENT_SUGGESTION_1));

		NavigationItem item2 = (NavigationItem)createItem(ItemKey.IMPROVEMENT_SUGGESTION_2);
		item2.setListener(new SuggestionClickListener(recommendation, ItemKey.IMPROVEMENT_SUGGESTION_2));

		NavigationItem item3 = (NavigationItem)createItem(ItemKey.IMPROVEMENT_SUGGESTION_3);
		item3.setListener(new SuggestionClickListener(recommendation, ItemKey.IMPROVEMENT_SUGGESTION_3));

		NavigationItem item4 = (NavigationItem)createItem(ItemKey.IMPROVEMENT_SUGGESTION_4);
		item4.setListener(new SuggestionClickListener(recommendation, ItemKey.IMPROVEMENT_SUGGESTION_4));

		// Only labels depend on the type: rows 2 and 4 get the same labels for all three types,
		// rows 1 and 3 differ. A type not listed keeps whatever labels createItem gave.
		switch (recommendation.getType())
		{

			case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX:
				item1.getContent().setLabel(R.string.RecommendationWlanBoxSolutionCellCableConnection);
				item2.getContent().setLabel(R.string.RecommendationSolutionCellInstallWlanBox);
				item3.getContent().setLabel(R.string.RecommendationWlanBoxSolutionCellWlanBoxPositioning);
				item4.getContent().setLabel(R.string.RecommendationSolutionCellInternetBoxPositioning);
				break;
			case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
				item1.getContent().setLabel(R.string.RecommendationDeviceSolutionCellCableConnection);
				item2.getContent().setLabel(R.string.RecommendationSolutionCellInstallWlanBox);
				item3.getContent().setLabel(R.string.RecommendationTVBoxSolutionCellTVBoxPositioning);
				item4.getContent().setLabel(R.string.RecommendationSolutionCellInternetBoxPositioning);
				break;
			case WEAK_CONNECTION_TO_INTERNETBOX:
				item1.getContent().setLabel(R.string.RecommendationDeviceSolutionCellCableConnection);
				item2.getContent().setLabel(R.string.RecommendationSolutionCellInstallWlanBox);
				item3.getContent().setLabel(R.string.RecommendationDeviceSolutionCellDevicePositioning);
				item4.getContent().setLabel(R.string.RecommendationSolutionCellInternetBoxPositioning);
				break;
		}
	}


	/**
	 * Empty: the list does not react to category updates.
	 */
	@Override
	public void updateView(String category) {}

	/**
	 * Carries the recommendation and one row's key from initView to the click.
	 */
	private class SuggestionClickListener implements NavigationItem.NavigationListener
	{
		public Recommendation recommendation;
		public ItemKey suggestion;

		public SuggestionClickListener(Recommendation recommendation, ItemKey suggestion)
		{
			this.recommendation = recommendation;
			this.suggestion = suggestion;
		}

		@Override
		public void onItemClick(NavigationItem item)
		{
			// The last path step is the suggestion's string resource from RecommendationStrings,
			// so each row is tracked apart.
			TrackingHelper.trackAction(R.string.analytics_Live, R.string.analytics_Recommendation, recommendation.getAnalyticsPath(), R.string.analytics_SolveProblem,
				RecommendationStrings.getSuggestionResId(recommendation, suggestion));

			Bundle b = new Bundle();
			b.putSerializable("recommendationModel", recommendation);
			// Passed by enum name. SingleSuggestionActivity turns it back with ItemKey.valueOf,
			// so both sides depend on the constant names.
			b.putString("listItemID", suggestion.name());
			// SingleSuggestionActivity reads both extras in its onCreate.
			BaseNavigationUtils.changeActivity(SingleSuggestionActivity.class, b);
		}
	}
}
