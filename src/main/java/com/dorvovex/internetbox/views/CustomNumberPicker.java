/*
 * NumberPicker that replaces its selection divider with a drawable named by a styled attribute. It
 * does this by writing the platform's private mSelectionDivider field through reflection.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.weldenor.commonutilityandroid.log.Log;

import com.dorvovex.internetbox.R;

import java.lang.reflect.Field;

public class CustomNumberPicker extends NumberPicker {

	/**
	 * This constructor skips attribute handling, so the default divider stays.
	 */
	public CustomNumberPicker(Context context) {
		super(context);
	}

	public CustomNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs);
	}

	public CustomNumberPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(attrs);
	}

	public final void applyAttributes(final AttributeSet attrs) {
		if(attrs != null) {
			final Context context = getContext();
			final TypedArray attributesList = context.obtainStyledAttributes(attrs, R.styleable.CustomNumberPicker);
			// get attribute(s)
			final int customDividerResource = attributesList.getResourceId(0, 0);
			attributesList.recycle();
			// A missing or inaccessible field, or a lookup failure such as resource id 0, is only
			// logged, and the default divider stays.
			try {
				Field selectionDividerField = NumberPicker.class.getDeclaredField("mSelectionDivider");
				selectionDividerField.setAccessible(true);
				selectionDividerField.set(this, getResources().getDrawable(customDividerResource));
			} catch (Exception e) {
				Log.d(this, e.getMessage());
			}
		}
	}
}
