/*
 * Lists six sensor event types for choosing a rule's event inside SelectRuleSensorTypeActivity.
 * The instance initializer fills contentProviders with one PlainSection of six keys, so the base
 * class builds one row per key. initView then looks up each row and attaches a click listener that
 * records an analytics action and hands a fixed event name to the activity.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.SelectRuleSensorTypeActivity;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.home.sections.ItemKey;
import app.home.listitem.NavigationItem;
import app.ui.list.sections.PlainSection;
import app.ui.list.sections.Section;

public class RecyclerListSensorDetectionEvents extends BaseDynamicRecyclerListView {
	{
		contentProviders = new Section[] {
				new PlainSection(new ItemKey[] {
						ItemKey.SENSOR_DETECTION_EVENT_AIRPRESSURE,
						ItemKey.SENSOR_DETECTION_EVENT_BRIGHTNESS,
						ItemKey.SENSOR_DETECTION_EVENT_CO2,
						ItemKey.SENSOR_DETECTION_EVENT_HUMIDITY,
						ItemKey.SENSOR_DETECTION_EVENT_MOVEMENT,
						ItemKey.SENSOR_DETECTION_EVENT_TEMPERATURE
				})
		};
	}


	public RecyclerListSensorDetectionEvents(Context context) {
	}


	public RecyclerListSensorDetectionEvents(Context context, AttributeSet attrs) {
	}


	/**
	 * Casts the host activity, so this list works only inside SelectRuleSensorTypeActivity.
	 */
	public final void selectSensorType(String sensor) {
		((SelectRuleSensorTypeActivity) getActivity()).setConditionStateOrEventName(sensor);
	}


	/**
	 * super.initView must run first because createItem reads rows from the adapter it creates;
	 * each row is cast to NavigationItem. The base class calls initView again on reattach, so the
	 * listeners are set again on the rebuilt rows.
	 */
	@Override
	public void initView() {
		super.initView();

		((NavigationItem) createItem(ItemKey.SENSOR_DETECTION_EVENT_AIRPRESSURE)).setClickListener((View.OnClickListener) v -> {
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRuleAirPressure));
			// The names passed can differ from the labels: air pressure sends "pressure",
			// brightness "illumination" and movement "motiondetected".
			selectSensorType("pressure");
		});
		((NavigationItem) createItem(ItemKey.SENSOR_DETECTION_EVENT_BRIGHTNESS)).setClickListener((View.OnClickListener) v -> {
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRuleBrightness));
			selectSensorType("illumination");
		});
		((NavigationItem) createItem(ItemKey.SENSOR_DETECTION_EVENT_CO2)).setClickListener((View.OnClickListener) v -> {
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRuleCO2));
			selectSensorType("co2");
		});
		((NavigationItem) createItem(ItemKey.SENSOR_DETECTION_EVENT_HUMIDITY)).setClickListener((View.OnClickListener) v -> {
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRuleHumidity));
			selectSensorType("humidity");
		});
		((NavigationItem) createItem(ItemKey.SENSOR_DETECTION_EVENT_MOVEMENT)).setClickListener((View.OnClickListener) v -> {
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRuleMovement));
			selectSensorType("motiondetected");
		});
		((NavigationItem) createItem(ItemKey.SENSOR_DETECTION_EVENT_TEMPERATURE)).setClickListener((View.OnClickListener) v -> {
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRuleTemperature));
			selectSensorType("temperature");
		});
	}


	/**
	 * Empty, so updates neither rebuild nor change the rows.
	 */
	@Override
	public void updateView(String url) {
	}
}
