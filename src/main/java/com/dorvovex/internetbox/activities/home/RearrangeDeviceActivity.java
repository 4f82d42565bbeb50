/*
 * Lets the user reorder home devices and rooms in a grid. Done calls the grid's onDoneClicked and
 * then finish, which hands the actual close to the grid's finishRearrange callback. Opening and
 * closing both use a zero transition, and the up arrow is tracked as a cancel action.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;
import android.view.MenuItem;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.grids.HomeRearrangeDevicesGridView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class RearrangeDeviceActivity extends HAEngineSingleChildActivity
{
	/**
	 * Inner grid taken from the wrapper in createChildLayout; the Done action and finish both call
	 * it, so it must be set first.
	 */
	public HomeRearrangeDevicesGridView gridView;

	@Override
	public void onRightActionClicked()
	{
		gridView.onDoneClicked();
		finish();
	}

	@Override
	public boolean isRightActionEnabled()
	{
		return true;
	}

	@Override
	public boolean hasRightAction()
	{
		return true;
	}

	@Override
	public AbstractViewSingleChildLayout createChildLayout()
	{
		BaseRequiredView view = HomeRearrangeDevicesGridView.create();
		// The wrapper is what gets shown; the cast assumes its child layout is the rearrange grid.
		gridView = ( HomeRearrangeDevicesGridView ) view.getChildLayout();
		return view;
	}

	@Override
	public void finish()
	{
		// Every close, including the up arrow, waits for the grid's finishRearrange. Only then do
		// super.finish and the no-animation transition run.
		gridView.finishRearrange( () ->
		{
			super.finish();
			overridePendingTransition( 0, 0 );
		} );
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Called after super.onCreate so that opening plays no transition animation.
		overridePendingTransition( 0, 0 );
		setTitle( getString( R.string.ArrangeDevicesTitle ) );
		AppImmersionTrackingHelper.setAtLevel( 1, getString( R.string.analytics_ArrangeDevicesAndRooms ) );
		TrackingHelper.trackNavigation();
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		// The result of super is ignored; every menu item is reported as handled.
		super.onOptionsItemSelected( item );
		if ( item.getItemId() == android.R.id.home )
		{
			TrackingHelper.trackAction( AppHolder.getString( R.string.analytics_Cancel ) );
		}
		return true;
	}

	@Override
	public String getRightActionTitle()
	{
		return getString( R.string.Done );
	}
}
