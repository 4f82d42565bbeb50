/*
 * Hosts the favourites list as its only child and reports it to analytics at level 2 on each
 * resume while isPaused is false. The enter animation is requested with false before
 * super.onCreate, and the exit animation with false after every super.finish.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.views.lists.recycler.SyladexFavouritesListView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class FavoritesListActivity extends HAEngineSingleChildActivity
{
	@Override
	public void playEnterAnimation()
	{
		overrideEnterAnimation( false );
	}

	@Override
	public void playExitAnimation()
	{
		overrideExitAnimation( false );
	}

	@Override
	public AbstractViewSingleChildLayout createChildLayout()
	{
		return SyladexFavouritesListView.create();
	}

	@Override
	public void finish()
	{
		super.finish();
		// Every close, including back, plays the overridden exit animation after super.finish.
		playExitAnimation();
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		// Requested before super.onCreate so it is in place before the base class sets the screen
		// up.
		playEnterAnimation();
		super.onCreate( savedInstanceState );
	}

	@Override
	public void onResume()
	{
		super.onResume();

		if ( !isPaused )
		{
			AppImmersionTrackingHelper.setAtLevel( 2, AppHolder.getString( R.string.analytics_Favourites ) );
			TrackingHelper.trackNavigation();
		}
	}
}
