/*
 * Hosts the song queue list as its only child and reports it to analytics at level 2 on each
 * resume while isPaused is false. The enter and exit animations are overridden with false: the
 * enter one before super.onCreate, and the exit one after each super.finish.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.views.lists.recycler.SyladexQueueListView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class QueueListActivity extends HAEngineSingleChildActivity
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
		// The queue view comes from createRequiredView, unlike the other list screens, which call
		// create.
		return SyladexQueueListView.createRequiredView();
	}

	@Override
	public void finish()
	{
		super.finish();
		playExitAnimation();
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		playEnterAnimation();
		super.onCreate( savedInstanceState );
	}

	@Override
	public void onResume()
	{
		super.onResume();

		if ( !isPaused )
		{
			AppImmersionTrackingHelper.setAtLevel( 2, getString( R.string.analytics_SongQueue ) );
			TrackingHelper.trackNavigation();
		}
	}

}
