/*
 * Lists the alarm-setting rows for the door, window and motion sensors under one parent device for
 * one intrusion mode. initView reads the mode and device id from the launching intent's extras and
 * closes the activity if either cannot be resolved; otherwise it calls loadSensors, which
 * updateView also calls. loadSensors resets the adapter and then adds one headed section per
 * sensor type. Each row shows what the sensor does for one event under the current mode, and
 * tapping it opens the per-event alarm settings screen with the mode, event and device id.
 */
package app.device.settings;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.GigasetSensorAlarmSettingsActivity;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;

import app.home.listitem.ListItem;
import app.home.listitem.NavigationItem;
import app.home.sections.ItemKey;
import app.smarthome.enummap.ListItemFactory;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.NavigationUtils;
import app.ui.list.sections.Section;

import java.util.ArrayList;
import java.util.List;

public class GigasetSensorsView extends BaseDynamicRecyclerListView
{

	/**
	 * Source of the device and sensor data; loadSensors queries it for the children of the parent
	 * device.
	 */
	public RedisDeviceSync deviceStore = AppAccessor.getNetworkService();

	/**
	 * Set only by initView; createEventItem and openAlarmSettings both read it, so rows must not
	 * be built before initView has parsed the mode.
	 */
	public DeviceGigaset.IntrusionMode intrusionMode;
	public DeviceGigaset device;

	public GigasetSensorsView()
	{
		// No static sections: every row comes from loadSensors.
		contentProviders = new Section[] {};
	}

	public final void loadSensors()
	{
		// Resetting the items first means repeated calls through updateView rebuild the list
		// instead of appending duplicate sections.
		adapter.setItems(getListItemContent());
		ArrayList<Device> doorSensors = deviceStore.getGigasetChildren(this.device.getAddress(),DeviceGigasetSensor.SensorType.DOOR_SENSOR);
		ArrayList<Device> windowSensors = deviceStore.getGigasetChildren(this.device.getAddress(),DeviceGigasetSensor.SensorType.WINDOW_SENSOR);
		ArrayList<Device> motionSensors = deviceStore.getGigasetChildren(this.device.getAddress(),DeviceGigasetSensor.SensorType.MOTION_SENSOR);

		// Sections appear in the order door, window, motion.
		addSensorSection(doorSensors,R.string.GigasetSensorDoor);
		addSensorSection(windowSensors,R.string.GigasetSensorWindow);
		addSensorSection(motionSensors,R.string.GigasetSensorMotion);

		notifyAdapterChanged();
	}

	/**
	 * Adds nothing at all for an empty list, not even the header. The number of rows per sensor
	 * depends on its model string: door gives 2, window 3, motion 1, and a model that matches no
	 * type gives none. For example, two window sensors yield a header plus 6 rows.
	 */
	public final void addSensorSection(List<Device> sensors,int title)
	{
		if (sensors.size() > 0)
		{
			// Every section header is created with the same SEPARATOR_HEADER_FIRST key; only the
			// title differs.
			this.adapter.addItem(ListItemFactory.createSeparatorItem(ItemKey.SEPARATOR_HEADER_FIRST, title, this));
			for (DeviceGigasetSensor sensor : (List<DeviceGigasetSensor>)(List<?>) sensors)
			{
				ListItem item;
				// The match compares the model string with the enum constant name ignoring case,
				// so "door_sensor" also matches DOOR_SENSOR.
				if (DeviceGigasetSensor.SensorType.DOOR_SENSOR.name().equalsIgnoreCase(sensor.getModel()))
				{
					item = createEventItem(sensor, DeviceGigasetSensor.SensorEvent.FORCED_ENTRY, getActivity().getString(R.string.GigasetSensorEventForcedEntry));
					adapter.addItem(item);
					item = createEventItem(sensor, DeviceGigasetSensor.SensorEvent.OPEN, getActivity().getString(R.string.GigasetSensorEventOpen));
					adapter.addItem(item);
				}
				if (DeviceGigasetSensor.SensorType.WINDOW_SENSOR.name().equalsIgnoreCase(sensor.getModel()))
				{
					item = createEventItem(sensor, DeviceGigasetSensor.SensorEvent.FORCED_ENTRY, getActivity().getString(R.string.GigasetSensorEventForcedEntry));
					adapter.addItem(item);
					item = createEventItem(sensor, DeviceGigasetSensor.SensorEvent.TILT, getActivity().getString(R.string.GigasetSensorEventTilt));
					adapter.addItem(item);
					item = createEventItem(sensor, DeviceGigasetSensor.SensorEvent.OPEN, getActivity().getString(R.string.GigasetSensorEventOpen));
					adapter.addItem(item);
				}
				if (DeviceGigasetSensor.SensorType.MOTION_SENSOR.name().equalsIgnoreCase(sensor.getModel()))
				{
					item = createEventItem(sensor, DeviceGigasetSensor.SensorEvent.MOVEMENT, getActivity().getString(R.string.GigasetSensorEventMovement));
					adapter.addItem(item);
				}
			}
			//remove spacing at last item
			adapter.getItems().get(adapter.getItems().size() - 1).getContent().setDividerExtraLeftMargin(0);
		}

	}

	@Override
	public void initView()
	{
		super.initView();

		// The extras keys "gigasetModeType" and "DEVICE_ID" are the same keys openAlarmSettings
		// writes for the next screen.
		Bundle b = AppAccessor.getCurrentActivity().getIntent().getExtras();
		String text = b.getString("gigasetModeType");
		try
		{
			// valueOf throws IllegalArgumentException for any string that is not an exact constant
			// name, which the catch turns into closing the screen.
			this.intrusionMode = DeviceGigaset.IntrusionMode.valueOf(text);
		}
		catch (IllegalArgumentException e)
		{
			Log.e(this, "<ENCODED>guNqbXPxcI2YACnAQvOnE+LiToJOe5IbgZpuFTTLtbY=</ENCODED>",text,"<ENCODED>oRjIg6+1vGgNmqQ5ibV70SvSh1tR0cWFl6HWks27nmDYxypY2eXB1AHkGdA4DqVc</ENCODED>");
			getActivity().finish();
			return;
		}
		text = b.getString("DEVICE_ID");
		// A null result closes the screen before the title is set or any sensor is queried.
		this.device = (DeviceGigaset)deviceStore.findDeviceOrNew(text);
		if (this.device == null)
		{
			Log.e(this, "<ENCODED>/aM9pmymTdaiJp4m3Ew09T5gfIDS6CxB+dPRZV1N6hLIYBROz22MNqmCQh10zxtv4rfyR7bFEI6if6LOPBwx8w==</ENCODED>");
			getActivity().finish();
			return;
		}
		getActivity().setTitle(R.string.GigasetIntrusionModeSettingsSensorsLinkTitle);

		loadSensors();
	}

	/**
	 * The argument is ignored; every update rebuilds the whole list from the store.
	 */
	@Override
	public void updateView(String text)
	{
		loadSensors();
	}

	/**
	 * The row state is the alarm string for TRIGGER_INTRUSION and the off string for IGNORE. Any
	 * other action leaves the state null. The click listener captures this sensor and event, so
	 * each row opens the settings for exactly its own pair.
	 */
	public final NavigationItem createEventItem(DeviceGigasetSensor sensor, DeviceGigasetSensor.SensorEvent event, String description)
	{
		NavigationItem item;
		DeviceGigasetSensor.SensorEventAction action = sensor.getActionForEvent(event, this.intrusionMode);
		String value = null;
		if (DeviceGigasetSensor.SensorEventAction.TRIGGER_INTRUSION == action)
		{
			value = getActivity().getString(R.string.GigasetActionAlarm);
		}
		else if (DeviceGigasetSensor.SensorEventAction.IGNORE == action)
		{
			value = getActivity().getString(R.string.off);
		}
		item = (NavigationItem)ListItemFactory.createListItem(ItemKey.GIGASET_SENSOR_ALARM_SETTING,this);
		item.getContent()
				.setLabel(sensor.getName())
				.setDescription(description)
				.setState(value);
		item.setListener(viewHolder -> openAlarmSettings(sensor, event));
		return item;
	}

	/**
	 * The request code passed is 0, and the bundle carries only names and an id, not the objects
	 * themselves.
	 */
	public final void openAlarmSettings(Device device, DeviceGigasetSensor.SensorEvent event)
	{
		TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));
		Bundle b = new Bundle();
		b.putString("gigasetModeType",intrusionMode.name());
		b.putString("gigasetSensorEvent",event.name());
		b.putString("DEVICE_ID",device.getId());
		NavigationUtils.startActivity(GigasetSensorAlarmSettingsActivity.class,b,0);
	}

}
