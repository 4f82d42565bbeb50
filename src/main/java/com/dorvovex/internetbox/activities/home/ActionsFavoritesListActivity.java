/*
 * Shows the favourites layout as a plain activity and records a navigation event for it. onCreate
 * does not call super.onCreate; it passes the saved state and layout to initActivity, then adds a
 * favourites level to the immersion path before tracking.
 */
package com.dorvovex.internetbox.activities.home;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class ActionsFavoritesListActivity extends BaseActivity
{
	@Override
	@SuppressLint("MissingSuperCall")
	public void onCreate( Bundle savedInstanceState )
	{
		// initActivity stands in for super.onCreate here, which is why the missing-super-call lint
		// warning is suppressed.
		super.initActivity( savedInstanceState, R.layout.view_actions_syladex_favorites );
		AppImmersionTrackingHelper.addLevel( AppHolder.getString( R.string.analytics_Favourites ) );
		TrackingHelper.trackNavigation();
	}
}
