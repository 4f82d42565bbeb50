/*
 * SwitchCompat with an extra setter that applies the opposite of the value it is given.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Switch whose custom checked setter applies the inverted state.
 * */

public class CustomSwitch extends SwitchCompat {
	public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CustomSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * setCustomChecked(true) leaves the switch unchecked and false checks it. Plain setChecked is
	 * not inverted.
	 */
	public void setCustomChecked(boolean customChecked) {
		super.setChecked(!customChecked);
	}

}
