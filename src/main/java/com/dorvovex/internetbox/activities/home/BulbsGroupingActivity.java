/*
 * Lets the user choose which bulbs share a group with the bulb passed in the "Initiator" extra.
 * createChildLayout puts that bulb, and every bulb whose group equals its group, into both
 * initialDevices and selectedDevices, so the two lists start equal. On Done, the size of each list
 * decides whether the bulb creates a group, destroys its group, or adds new members and then
 * removes dropped ones. Each of these paths updates the app widgets and then finishes.
 */
package com.dorvovex.internetbox.activities.home;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import app.ui.grids.BulbDevicesGridView;
import app.ui.AppAccessor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class BulbsGroupingActivity extends AddRemoveDevicesActivity
{
	/**
	 * The initiator bulb; it is set only in createChildLayout, and the click handler and prompt
	 * both use it.
	 */
	public DeviceBulb bulb;

	@Override
	public void onRightActionClicked()
	{
		// An unchanged selection (same size, and initial contains every selected id) does nothing;
		// this matches isRightActionGrey.
		if ( initialDevices.size() == selectedDevices.size() && initialDevices.containsAll( selectedDevices ) )
			return;
		try
		{
			// At most one bulb matched at the start, so the whole selection goes to createGroup;
			// for example, initial [A] and selected [A, B] create a group of A and B.
			if ( initialDevices.size() <= 1 )
			{
				bulb.createGroup( selectedDevices );
				AndroidUtils.triggerAppWidgetUpdate( CustomAppWidgetProvider.class );
				finish();
			}
			else if ( selectedDevices.size() <= 1 )
			{
				bulb.destroyGroup();
				AndroidUtils.triggerAppWidgetUpdate( CustomAppWidgetProvider.class );
				finish();
			}
			else
			{
				// Only the differences are sent: with initial [A, B, C] and selected [A, B, D], D
				// is added now and C is removed after the 100 ms timer on the main thread.
				List<String> newDevices = new ArrayList<>();
				for ( String id : selectedDevices )
				{
					if ( !initialDevices.contains( id ) )
					{
						newDevices.add( id );
					}
				}
				bulb.addToGroup( newDevices );
				// removals are sent shortly after the additions
				disposables.add( Observable.timer( 100, TimeUnit.MILLISECONDS, Schedulers.computation() )
						.observeOn( AndroidSchedulers.mainThread() )
						.subscribe( t ->
						{
							List<String> removedDevices = new ArrayList<>();
							for ( String id : initialDevices )
							{
								if ( !selectedDevices.contains( id ) )
								{
									removedDevices.add( id );
								}
							}
							bulb.removeFromGroup( removedDevices );
							AndroidUtils.triggerAppWidgetUpdate( CustomAppWidgetProvider.class );
							finish();
						}, e ->
						{
							// A failed timer also closes the screen, so the removals are then
							// never sent.
							Log.d( this, "<ENCODED>PMlaBWBjZu0JntKi5BoTrCUoPEpxG45CZnN3DdCzcuepi4bjgbz6+lDwHCLAzzRAERmD7lLtQfR0G0PvcyufTQ==</ENCODED>" + e.getMessage() );
							finish();
						} ) );
			}
		}
		catch ( JSONException e )
		{
			// A JSONException from createGroup, destroyGroup or addToGroup is logged and the
			// screen closes without updating the widgets.
			Log.d( this, "<ENCODED>cyzBK3zjwA5JUCLFKYTIifiJ+FCh40AolVbu9qHZKmV4T/5Shhi7rbpKmSPg+jEF</ENCODED>" + e.getMessage() );
			finish();
		}
	}

	@Override
	public AbstractViewSingleChildLayout createChildLayout()
	{
		// With no Initiator extra there is no child layout and bulb stays null.
		Serializable initiator = getIntent().getSerializableExtra( "Initiator" );
		if ( initiator != null )
		{
			bulb = ( DeviceBulb ) initiator;
			for ( Device device : AppAccessor.getApp().getDeviceManager().getDevices().values() )
			{
				if ( device instanceof DeviceBulb )
				{
					boolean sameGroup = false;
					DeviceBulb targetBulb = ( DeviceBulb ) device;
					String initiatorId = bulb.getId();
					String initiatorGroup = bulb.getGroup();
					// Bulbs whose groups are null never count as the same group, so an ungrouped
					// initiator starts with only itself selected.
					if ( initiatorGroup != null && targetBulb.getGroup() != null && initiatorGroup.equals( targetBulb.getGroup() ) )
						sameGroup = true;
					if ( initiatorId.equals( device.getId() ) || sameGroup )
					{
						initialDevices.add( device.getId() );
						selectedDevices.add( device.getId() );
					}
				}
			}
			return BulbDevicesGridView.create( bulb );
		}
		return null;
	}

	@Override
	public String getTitleText()
	{
		return getString( R.string.AddDevices );
	}

	@Override
	public String getPromptText()
	{
		return getString( R.string.WhichBulbsToGroup, bulb.getName() );
	}

	@Override
	public String getRightActionTitle()
	{
		return getString( R.string.txtDone );
	}

	@Override
	public boolean isRightActionGrey()
	{
		// Grey until the selection differs from the starting set; the right action click applies
		// the same test.
		return initialDevices.size() == selectedDevices.size() && initialDevices.containsAll( selectedDevices );
	}

	@Override
	public int getLevel()
	{
		return 0;
	}

	@Override
	public String getAnalyticsName()
	{
		// Null makes trackCurrentLevel skip analytics for this screen.
		return null;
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
}
