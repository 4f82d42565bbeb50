/*
 * Base for screens where the user picks a set of device ids; subclasses supply the level,
 * analytics name, mode, texts and what the right action does. The current choice lives in
 * selectedDevices, and initialDevices is a snapshot taken the first time a selection is loaded;
 * the right-action title is chosen by comparing the two. Intent extras hold the persisted
 * selection: onSaveInstanceState copies them into the out state, and onRestoreInstanceState puts
 * them back on the intent and reloads. On each resume, trackCurrentLevel reloads the selection and
 * reports the subclass's analytics level.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.ui.CommandUtils;
import app.device.util.DeviceUtils;
import app.ui.AppAccessor;

import java.util.ArrayList;
import java.util.List;

public abstract class AddRemoveDevicesActivity extends HAEngineSingleChildActivity
{
	/**
	 * Ids chosen now; loadSelection replaces the whole list when the extras carry a result list,
	 * and filterSelection can replace it too.
	 */
	public List<String> selectedDevices = new ArrayList<>();
	/**
	 * Snapshot of the first loaded selection; loadSelection fills it only while it is empty, so it
	 * keeps the starting state for later comparisons.
	 */
	public List<String> initialDevices = new ArrayList<>();
	/**
	 * Backs isRightActionEnabled; change it through setEnabled so the options menu is rebuilt.
	 */
	public boolean enabled = true;
	/**
	 * When set, the right action reads Next, turns grey on an empty selection, and finish passes
	 * true to the exit animation.
	 */
	public boolean confirmed;

	@Override
	public boolean isRightActionEnabled()
	{
		return enabled;
	}

	@Override
	public AbstractViewSingleChildLayout createChildLayout()
	{
		// Gigaset devices can be added only while the Gigaset vendor is enabled and this hook
		// allows it; a subclass returns false from isGridGrouped to keep them out.
		return AddRemoveDevicesGridView.create( AppAccessor.getNetworkService().isVendorEnabled( Vendor.GIGASET ) && isGridGrouped() );
	}

	public boolean isGridGrouped()
	{
		return true;
	}

	public void onResumeTrack()
	{
		trackCurrentLevel();
	}

	@Override
	public void finish()
	{
		super.finish();
		overrideExitAnimation( confirmed == true );
	}

	public List<String> getSelectedDevices()
	{
		return selectedDevices;
	}

	public void trackCurrentLevel()
	{
		// Reloading and tracking happen only while isPaused is false.
		if ( !isPaused )
		{
			loadSelection();
			String name = getAnalyticsName();
			// A null analytics name makes a subclass skip tracking, although the selection is
			// still reloaded.
			if ( name != null )
			{
				AppImmersionTrackingHelper.setAtLevel( getLevel(), name );
				TrackingHelper.trackNavigation();
			}
		}
	}

	/**
	 * The automation being edited; every selection screen works on the shared current config.
	 */
	protected AutomationConfig getAutomationConfig()
	{
		return AutomationManipulationCoordinator.getCurrentConfig();
	}

	public abstract int getLevel();

	public abstract String getAnalyticsName();

	public void onSelectionChanged()
	{
		// override this where necessary
	}

	public boolean isDoneAllowed()
	{
		return false;
	}

	public void setEnabled( boolean enabled )
	{
		this.enabled = enabled;
		refreshOptionsMenu();
	}

	public void loadSelection()
	{
		// Reads the extras of the activity AppHolder reports as current, not this instance's
		// getIntent.
		Bundle bundle = AppHolder.getCurrentActivity().getIntent().getExtras();
		if ( bundle != null && bundle.containsKey( "SELECTED_DEVICE_RESULT_KEY" ) )
			selectedDevices = bundle.getStringArrayList( "SELECTED_DEVICE_RESULT_KEY" );

		// Example: a first load with extras [a, b] makes initialDevices a separate copy [a, b]; a
		// later load of [a] changes only selectedDevices, so the snapshot stays [a, b].
		initialDevices = initialDevices.isEmpty() ? new ArrayList<>( selectedDevices ) : initialDevices;
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// The onActivityReady hook runs only after super.onCreate has finished.
		onActivityReady();
	}

	public void onActivityReady()
	{
		// override this where necessary
	}

	@Override
	public void onRestoreInstanceState( Bundle savedInstanceState )
	{
		super.onRestoreInstanceState( savedInstanceState );
		// The saved bundle goes back into the intent extras because loadSelection reads only from
		// extras.
		getIntent().putExtras( savedInstanceState );
		loadSelection();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		onResumeTrack();
	}

	@Override
	public void onSaveInstanceState( Bundle outState )
	{
		super.onSaveInstanceState( outState );
		// The out state receives exactly the intent's extras, so the selection survives recreation
		// only in the form stored under the extras key.
		Bundle bundle = getIntent().getExtras();
		if ( bundle != null )
			outState.putAll( bundle );
	}

	public abstract int getMode();

	public abstract String getSubtitle();

	public abstract String getTitleText();

	public String getDescription()
	{
		return "";
	}

	public abstract String getPromptText();

	@Override
	public String getRightActionTitle()
	{
		// Order of checks: a confirmed screen always shows Next; otherwise isDoneAllowed forces
		// Done; otherwise Next appears when CommandUtils.hasItemNotIn reports a difference between
		// the initial and selected lists, and Done when it does not.
		if ( confirmed )
			return getString( R.string.Next );
		else if ( isDoneAllowed() )
			return getString( R.string.Done );
		else if ( CommandUtils.hasItemNotIn( initialDevices, selectedDevices ) )
			return getString( R.string.Next );
		return getString( R.string.Done );
	}

	public boolean filterSelection()
	{
		// The list is filtered only when it is non-empty and DeviceUtils reports a pending sync;
		// true tells the caller that selectedDevices was replaced by the ids
		// filterPresentDeviceIds kept.
		if ( !selectedDevices.isEmpty() && DeviceUtils.hasPendingSync() )
		{
			selectedDevices = DeviceUtils.filterPresentDeviceIds( selectedDevices );
			return true;
		}
		return false;
	}

	@Override
	public boolean isRightActionGrey()
	{
		// Grey only after confirmation with nothing selected; before confirmation an empty list
		// still shows normally.
		return confirmed && selectedDevices.isEmpty();
	}

	@Override
	public boolean hasRightAction()
	{
		return true;
	}

	public void onDataChanged()
	{
		// override this where necessary
	}
}
