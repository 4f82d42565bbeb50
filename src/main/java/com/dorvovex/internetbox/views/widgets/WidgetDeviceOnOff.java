/*
 * Shows an on/off switch with a state text, a label and an optional description, inflated from
 * widget_device_on_off and wired by ButterKnife. Callers set the state through setIsOn, which
 * mutes the external listener while it flips the switch. handleSwitchStateChanged forwards a
 * change to the stored listener only while listenerEnabled is true. Both paths end by rewriting
 * the On/Off text from the switch's current checked state.
 */
package com.dorvovex.internetbox.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public class WidgetDeviceOnOff extends LinearLayout {
	public ExSwitch swOnOff;
	public TextView tvState;
	public TextView tvLabel;
	public TextView tvDescription;

	/**
	 * Set by setOnDeviceOnOffStateChanged and may stay null, which handleSwitchStateChanged
	 * tolerates.
	 */
	public CompoundButton.OnCheckedChangeListener stateChangeListener;
	/**
	 * Starts false, so nothing reaches stateChangeListener until setIsOn has run at least once and
	 * set it back to true.
	 */
	public boolean listenerEnabled;

	public WidgetDeviceOnOff(Context context) {
		super(context);
		initViews();
	}

	public WidgetDeviceOnOff(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public WidgetDeviceOnOff(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	@TargetApi(21)
	public WidgetDeviceOnOff(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews();
	}

	public final void initViews() {
		// Attaching to this makes the layout's children direct children of the widget;
		// ButterKnife.bind then fills swOnOff and the three text views through
		// WidgetDeviceOnOff_ViewBinding.
		final View view = inflate(getContext(), R.layout.widget_device_on_off, this);
		ButterKnife.bind(this, view);
	}

	public final void updateStateText() {
		tvState.setText(swOnOff.isChecked() ? R.string.on: R.string.off);
	}

	/**
	 * The listener receives the switch itself as the button argument, and the state text is
	 * updated whether or not the listener was called.
	 */
	public void handleSwitchStateChanged(boolean checked) {

		if (listenerEnabled && stateChangeListener != null) {
			stateChangeListener.onCheckedChanged(swOnOff, checked);
		}

		updateStateText();

	}

	public void setDescription(String description) {
		// Null and "" both count as no description and hide the view with GONE, so it takes no
		// space.
		boolean isConfigured = !TextUtils.isEmpty(description);
		if (isConfigured) {
			tvDescription.setText(description);
		}
		tvDescription.setVisibility(isConfigured ? View.VISIBLE : View.GONE);
	}

	public void setIsOn(boolean isOn) {
		// no listener callback or analytics while the state is set programmatically
		listenerEnabled = false;
		swOnOff.setReadyToSendAnalytics(listenerEnabled);
		// Any checked-change callback fired during this call sees listenerEnabled as false, so
		// handleSwitchStateChanged does not forward the change.
		swOnOff.setChecked(isOn);
		listenerEnabled = true;
		swOnOff.setReadyToSendAnalytics(listenerEnabled);

		updateStateText();

	}

	public void setLabel(String labelText) {
		// Null becomes "", so the label is cleared rather than given null.
		if (TextUtils.isEmpty(labelText)) {
			labelText = "";
		}
		tvLabel.setText(labelText);
	}

	public void setOnDeviceOnOffStateChanged(CompoundButton.OnCheckedChangeListener listener) {
		this.stateChangeListener = listener;
	}

	public void setSwitchAnalyticsInfo(String contentDescription) {
		swOnOff.setContentDescription(contentDescription);
	}
}
