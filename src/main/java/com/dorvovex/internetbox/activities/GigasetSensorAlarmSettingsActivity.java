/*
 * Lets the user choose whether one sensor event, under one intrusion mode, is ignored or raises an
 * alarm. onCreate reads the mode name, the event name and the device id from the intent, and
 * finishes early when a name is not a valid constant or no sensor is returned. It then shows the
 * event label and marks the action currently stored for that event and mode. Tapping either option
 * marks it through highlightAction, sends the change to the sensor and stores it for that event
 * and mode. An analytics level is added at the end of onCreate and removed again in finish.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;

import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;

public class GigasetSensorAlarmSettingsActivity extends BaseActivity
{
    public TextView tvEventType;
    public TextView tvOff;
    public TextView tvAlarm;
    public ImageView ivOffCheckmark;
    public ImageView ivAlarmCheckmark;

    public DeviceGigasetSensor sensor;
    public DeviceGigaset.IntrusionMode intrusionMode;
    public DeviceGigasetSensor.SensorEvent sensorEvent;
    /**
     * Obtained once when the activity object is constructed; onCreate uses it to look the sensor
     * up by id.
     */
    public RedisDeviceSync deviceStore = AppAccessor.getNetworkService();

    @Override
    public void finish()
    {
        super.finish();
        // Pops the level that onCreate added, matched against the same string resource, so a level
        // pushed by another screen is left in place.
        AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_GigasetSensorAlarmSettings);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The view fields are assigned by GigasetSensorAlarmSettingsActivity_ViewBinding and must
        // be set before the switch below writes to tvEventType.
        setContentView(R.layout.activity_sensor_alarm_settings);

        final String intrusionMode = getIntent().getStringExtra("gigasetModeType");
        final String sensorEventString = getIntent().getStringExtra("gigasetSensorEvent");
        try
        {
            // Both names must match a constant exactly, for example CUSTOM and OPEN; any other
            // name throws IllegalArgumentException and ends the screen in the catch block.
            this.intrusionMode = DeviceGigaset.IntrusionMode.valueOf(intrusionMode);
            sensorEvent = DeviceGigasetSensor.SensorEvent.valueOf(sensorEventString);
        }
        catch (IllegalArgumentException e)
        {
            Log.e(this, "<ENCODED>hsSINxelVNsT1CJFZobjBAVk95kSddp/Fvzsz6v7fmk=</ENCODED>", intrusionMode, "<ENCODED>eF42MHwTqmyHzvECs+mE7lOTJ8sbx+Q3/tREZGxCJNU=</ENCODED>", sensorEventString, "<ENCODED>4tR9jIHl2TFntjD6C7sSbPAatRVbjQGaRDfWoIbmf7SypPXRAEORMKTTv9X4QU6Sdm4s2HvYVmdsuygi+THM0A==</ENCODED>");
            // Returning here keeps the rest of onCreate from running with an unset mode or event.
            finish();
            return;
        }

        final String sensorId = getIntent().getStringExtra("DEVICE_ID");
        // The result is cast to DeviceGigasetSensor, so the id has to name a sensor of that type;
        // a null result ends the screen below.
        sensor = (DeviceGigasetSensor) deviceStore.findDeviceOrNew(sensorId);
        if (sensor == null)
        {
            Log.e(this, "<ENCODED>ZxMZouCZ3cJ42RpMR9cLLvhxpbZblG1TMlpGj0mfo22OErPZTyioxIqBERP48SM/1AHljavGr7DFWK4ryep15A==</ENCODED>");
            finish();
            return;
        }

        setTitle(sensor.getName());

        // Each event chooses its label and reads the stored action from the custom-mode getter
        // when the mode is CUSTOM, and from the night-mode getter for any other mode. An event
        // outside these four sets neither label nor highlight.
        switch (sensorEvent)
        {
            case OPEN:
                tvEventType.setText(R.string.GigasetSensorEventOpen);
                if (this.intrusionMode == DeviceGigaset.IntrusionMode.CUSTOM)
                {
                    highlightAction(sensor.getCustomModeOpenedEvent());
                }
                else
                {
                    highlightAction(sensor.getNightModeOpenedEvent());
                }
                break;
            case TILT:
                tvEventType.setText(R.string.GigasetSensorEventTilt);
                if (this.intrusionMode == DeviceGigaset.IntrusionMode.CUSTOM)
                {
                    highlightAction(sensor.getCustomModeTiltEvent());
                }
                else
                {
                    highlightAction(sensor.getNightModeTiltEvent());
                }
                break;
            case MOVEMENT:
                tvEventType.setText(R.string.GigasetSensorEventMovement);
                if (this.intrusionMode == DeviceGigaset.IntrusionMode.CUSTOM)
                {
                    highlightAction(sensor.getCustomModeMovementEvent());
                }
                else
                {
                    highlightAction(sensor.getNightModeMovementEvent());
                }
                break;
            case FORCED_ENTRY:
                tvEventType.setText(R.string.GigasetSensorEventForcedEntry);
                if (this.intrusionMode == DeviceGigaset.IntrusionMode.CUSTOM)
                {
                    highlightAction(sensor.getCustomModeForcedEntryEvent());
                }
                else
                {
                    highlightAction(sensor.getNightModeForcedEntryEvent());
                }
                break;
            default:
                break;
        }

        // On tap the tick moves at once, then the change is sent to the sensor and stored under
        // the action's enum name for the current event and mode.
        tvOff.setOnClickListener((view) ->
        {
            TrackingHelper.trackAction(getString(R.string.analytics_Off));
            highlightAction(DeviceGigasetSensor.SensorEventAction.IGNORE);
            sensor.sendIntrusionTrigger(this.intrusionMode, sensorEvent, DeviceGigasetSensor.SensorEventAction.IGNORE);
            sensor.setSensorActionForEvent(DeviceGigasetSensor.SensorEventAction.IGNORE.name(), sensorEvent, this.intrusionMode);
        });

        tvAlarm.setOnClickListener((view) ->
        {
            TrackingHelper.trackAction(getString(R.string.analytics_GigasetSettingsAlarm));
            highlightAction(DeviceGigasetSensor.SensorEventAction.TRIGGER_INTRUSION);
            sensor.sendIntrusionTrigger(this.intrusionMode, sensorEvent, DeviceGigasetSensor.SensorEventAction.TRIGGER_INTRUSION);
            sensor.setSensorActionForEvent(DeviceGigasetSensor.SensorEventAction.TRIGGER_INTRUSION.name(), sensorEvent, this.intrusionMode);
        });

        AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_GigasetSensorAlarmSettings));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        TrackingHelper.trackNavigation();
    }

    /**
     * Resets both options to the plain text colour with hidden ticks, then marks the chosen one in
     * jade green with its tick shown. Because the reset comes first, at most one option is marked;
     * an action other than IGNORE or TRIGGER_INTRUSION leaves both unmarked.
     */
    public final void highlightAction(DeviceGigasetSensor.SensorEventAction action)
    {
        tvOff.setTextColor(AppHolder.getColor(R.color.colorText));
        tvAlarm.setTextColor(AppHolder.getColor(R.color.colorText));
        ivOffCheckmark.setVisibility(View.GONE);
        ivAlarmCheckmark.setVisibility(View.GONE);

        switch (action)
        {
            case IGNORE:
                tvOff.setTextColor(AppHolder.getColor(R.color.jade_green));
                ivOffCheckmark.setVisibility(View.VISIBLE);
                break;
            case TRIGGER_INTRUSION:
                tvAlarm.setTextColor(AppHolder.getColor(R.color.jade_green));
                ivAlarmCheckmark.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
