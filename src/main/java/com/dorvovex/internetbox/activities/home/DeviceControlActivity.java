/*
 * Shows the control view for one device inside the bound container, picking the view by device
 * type. onCreate reads the device from the intent first, because that choice decides between the
 * camera layout and the standard layout passed to initActivity. The child view is built only once
 * isReady holds; for screens opened from home, that happens after the shared-element enter
 * transition ends. On resume, runEnterTransition either marks the transition done at once or
 * registers DeviceControlTransitionListener; finishTransition then wakes the activity so
 * initChildLayout builds the view.
 */
package com.dorvovex.internetbox.activities.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.transition.Transition;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.views.device_settings.DeviceNavBar;
import com.dorvovex.internetbox.views.home.BulbView;
import com.dorvovex.internetbox.views.home.ButtonView;
import com.dorvovex.internetbox.views.home.CameraView;
import com.dorvovex.internetbox.views.home.GigasetView;
import com.dorvovex.internetbox.views.home.DordatixView;
import com.dorvovex.internetbox.views.home.SyladexView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import app.home.views.listeners.SwitchControlView;
import app.voiceassistant.ui.VoiceAssistantView;
import app.home.views.listeners.NotAvailableDeviceView;
import ui.motionsensor.MotionSensorControlView;
import app.callbacks.WakeableCallback;
import app.transition.DeviceControlTransitionListener;
import app.core.DeviceNames;
import app.device.util.DeviceUtils;
import app.ui.AppAccessor;

public class DeviceControlActivity extends HAEngineSingleChildActivity implements WakeableCallback
{
	/**
	 * Null when the extras lack DEVICE_INFO or findDevice finds no match; createChildLayout then
	 * closes the screen.
	 */
	public Device device;
	public ViewGroup container;
	public DeviceNavBar deviceNavbar;
	/**
	 * Set once the enter transition has finished or been skipped; together with fromHome it
	 * decides whether the child may be built.
	 */
	public boolean transitionDone;
	/**
	 * Taken from the "ignoreTransition" extra; when true, resume marks the transition done and
	 * builds the child at once.
	 */
	public boolean ignoreTransition;
	/**
	 * Device name sent as the level-1 analytics entry on each resume.
	 */
	public String deviceTag;

	// lets the transition listener finish the enter transition
	public static void completeTransition( DeviceControlActivity activity )
	{
		activity.finishTransition();
	}

	public final int getLayoutResId()
	{
		return DeviceUtils.isCommonCamera( device ) ? R.layout.activity_device_control_camera : R.layout.activity_device_control;
	}

	@Override
	public AbstractViewSingleChildLayout createChildLayout()
	{
		if ( device != null )
		{
			String deviceId = device.getId();
			deviceTag = DeviceNames.getName( device );
			DeviceType type = device.getDeviceType();
			// Camera types get CameraView even when offline; any other offline device gets the
			// not-available view.
			if ( DeviceUtils.isCameraType( type ) )
				return CameraView.create( deviceId, this );
			else if ( !device.isOnline() )
				return NotAvailableDeviceView.create( deviceId, this );
			else
				switch ( type )
				{
					case SWITCH:
						return SwitchControlView.Companion.create( deviceId, this );
					case HUE_BULB:
						return BulbView.create( deviceId, this );
					case MYSTROM_BULB:
						return BulbView.create( deviceId, this );
					case IKEA_BULB:
						return BulbView.create( deviceId, this );
					case SYLADEX:
						return SyladexView.create( deviceId, this );
					case BUTTON:
						return ButtonView.create( deviceId, this );
					case DORDATIX:
						return DordatixView.create( deviceId, this );
					case GIGASET:
						return GigasetView.create( deviceId, this );
					case VOICE_ASSISTANT:
						return VoiceAssistantView.create( deviceId, this );
					case MOTION_SENSOR:
						return MotionSensorControlView.create( deviceId, this );
					// Types not listed reach the null return, so initChildLayout leaves the
					// container as it was.
					default:
						break;
				}
		}
		else
			finish();

		return null;
	}

	@Override
	public void initChildLayout()
	{
		// Before the screen is ready nothing is built; finishTransition calls this again through
		// wake.
		if ( isReady() )
		{
			childLayout = createChildLayout();
			if ( childLayout != null )
			{
				// Clearing first makes a repeated wake replace the old child instead of adding a
				// second one.
				container.removeAllViews();
				container.addView( childLayout );
			}
		}
	}

	@Override
	public void wake()
	{
		initChildLayout();
	}

	public final void runEnterTransition()
	{
		if ( ignoreTransition )
		{
			transitionDone = true;
			wake();
			return;
		}
		// When already ready, nothing happens here; otherwise the child waits for the
		// shared-element transition, or is built at once when the window has none.
		if ( !isReady() )
		{
			Transition transition = getWindow().getSharedElementEnterTransition();
			if ( transition != null )
			{
				transition.addListener( new DeviceControlTransitionListener( this, transition ) );
			}
			else finishTransition();
		}
	}

	public final boolean isReady()
	{
		// Screens not opened from home count as ready straight away.
		return !fromHome || transitionDone;
	}

	public final void finishTransition()
	{
		transitionDone = true;
		wake();
	}

	public final void readIntent()
	{
		Bundle extras = getIntent().getExtras();
		if ( extras != null )
		{
			if ( extras.containsKey( "DEVICE_INFO" ) )
			{
				String data = extras.getString( "DEVICE_INFO" );
				device = AppAccessor.getNetworkService().findDevice( data );
			}
			ignoreTransition = extras.getBoolean( "ignoreTransition", false );
		}

		if ( device != null )
			deviceTag = DeviceNames.getName( device );
	}

	public final void trackLevel( String tag )
	{
		AppImmersionTrackingHelper.setAtLevel( 1, tag );
		TrackingHelper.trackNavigation();
	}

	@Override
	public void onBackPressed()
	{
		// Back goes through the nav bar's done handling instead of the default finish.
		deviceNavbar.handleDone();
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		// Must come before initActivity, since getLayoutResId reads device.
		readIntent();
		super.initActivity( savedInstanceState, getLayoutResId() );
	}

	@Override
	public void onResume()
	{
		super.onResume();
		deviceNavbar.updateViews();
		if ( !isPaused )
		{
			trackLevel( deviceTag );
			runEnterTransition();
		}
	}
}
