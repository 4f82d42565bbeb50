/*
 * Compound view that inflates a layout holding one image into itself and tints that image. The
 * colour is either given directly or converted from a bulb device's colour.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import app.ui.BulbColorUtils;

public class BulbColorIndicator extends LinearLayout {

	public ImageView bulbColor;

	public BulbColorIndicator(final Context context) {
		super(context);
		bindViews();
	}

	public BulbColorIndicator(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		bindViews();
	}

	public BulbColorIndicator(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		bindViews();
	}

	/**
	 * Every constructor calls this, so bulbColor is bound before any setter runs. The layout is
	 * attached to this view, and the binding then looks up the image inside the returned view.
	 */
	public final void bindViews() {
		View inflatedView = LinearLayout.inflate(getContext(), R.layout.view_bulb_color_indicator, this);

		ButterKnife.bind(this, inflatedView);
	}

	public void setColor(int color) {
		// Tints the bound image with the given colour; setColorForBulb does the same after
		// converting the bulb's colour.
		bulbColor.setColorFilter(color);
	}

	public void setColorForBulb(DeviceBulb bulb) {
		int color = BulbColorUtils.toPixelColor(bulb.getBulbColor());
		bulbColor.setColorFilter(color);
	}
}
