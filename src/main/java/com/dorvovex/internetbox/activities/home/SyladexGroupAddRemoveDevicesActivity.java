/*
 * Selects speakers to group with the device from the DEVICE_ID extra, using the optional masterId
 * extra as the current master. loadSelection forces that device into both selection lists. Done
 * passes the current members, target members, master and preferred master to a
 * SyladexGroupController created in onCreate, then starts it. When the controller signals
 * completion through doneCallback, the widgets are notified and the screen closes; onDestroy stops
 * the controller.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.ui.grids.SpeakerSelectGridView;
import syladex.topology.SyladexGroupController;

public class SyladexGroupAddRemoveDevicesActivity extends AddRemoveDevicesActivity
{
	public String masterId;
	public String deviceId;
	public SyladexGroupController groupHelper;

	/**
	 * Given to the controller; the screen closes only when the controller calls this.
	 */
	public SyladexGroupController.Listener doneCallback = () ->
	{
		CustomAppWidgetProvider.notifyItemStateChanged();
		finish();
	};


	@Override
	public void onRightActionClicked()
	{
		TrackingHelper.trackAction( getString( R.string.analytics_Done ) );
		// An empty selection does nothing, and isRightActionGrey shows it greyed.
		if ( selectedDevices.size() > 0 )
		{
			groupHelper.setCurrentMembers( initialDevices );
			groupHelper.setTargetMembers( selectedDevices );
			groupHelper.setMaster( masterId );
			groupHelper.setPreferredMaster( deviceId );
			groupHelper.start();
		}
	}

	@Override
	public void playEnterAnimation()
	{
		overrideEnterAnimation( false );
	}

	@Override
	public AbstractViewSingleChildLayout createChildLayout()
	{
		return SpeakerSelectGridView.create();
	}

	@Override
	public int getLevel()
	{
		return 2;
	}

	@Override
	public String getAnalyticsName()
	{
		return getString( R.string.analytics_SyladexGrouping );
	}

	@Override
	public int getMode()
	{
		return 0;
	}

	@Override
	public String getSubtitle()
	{
		return "";
	}

	@Override
	public String getTitleText()
	{
		return getString( R.string.AddDevices );
	}

	@Override
	public String getPromptText()
	{
		return getString( R.string.WhichSpeakersToGroup );
	}

	@Override
	public void loadSelection()
	{
		super.loadSelection();
		Bundle bundle = AppHolder.getCurrentActivity().getIntent().getExtras();
		if ( bundle != null )
		{
			// Stays null when the extra is absent.
			masterId = bundle.getString( "masterId", null );
			deviceId = bundle.getString( "DEVICE_ID" );

			// Example: extras [B] with DEVICE_ID A give selected [B, A], and initial, copied as
			// [B], also gains A, so the device itself never counts as a change.
			if ( !selectedDevices.contains( deviceId ) )
				selectedDevices.add( deviceId );

			if ( !initialDevices.contains( deviceId ) )
				initialDevices.add( deviceId );
		}
	}

	@Override
	public void onBackPressed()
	{
		TrackingHelper.trackAction( getString( R.string.analytics_Cancel ) );
		super.onBackPressed();
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		playEnterAnimation();
		// The null check in onDestroy covers a destroy that happens before this line runs.
		groupHelper = new SyladexGroupController( doneCallback );
	}

	@Override
	public void onDestroy()
	{
		if ( groupHelper != null )
			groupHelper.stop();
		super.onDestroy();
	}

	@Override
	public boolean isRightActionGrey()
	{
		// Unlike the base rule, the action is grey whenever nothing is selected, whether or not
		// the screen is confirmed.
		return selectedDevices.isEmpty();
	}
}
