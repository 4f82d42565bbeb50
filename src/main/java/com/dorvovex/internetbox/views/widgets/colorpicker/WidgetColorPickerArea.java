/*
 * Shows a color palette image with a bulb picker view that is laid over it and follows touches on
 * the palette. After inflation the palette is bound, and after a 100 ms delay the bulb is created
 * and the touch listener installed. Until the bulb exists, the color, brightness and palette type
 * setters only store initial values, which createBulbView then applies. After that,
 * updateBulbBounds, resizeBulbView and setCurrentPaletteType keep the bulb's bounds, size and
 * palette image in step.
 */
package com.dorvovex.internetbox.views.widgets.colorpicker;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.TouchExclusiveImageView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.colorpicker.wheel.ColorPickerView;
import app.colorpicker.wheel.PaletteType;
import app.ui.callback.ProgressCallbacks;
import app.model.color.BulbColor;

public class WidgetColorPickerArea extends RelativeLayout {
	public TouchExclusiveImageView palette;

	/**
	 * Defaults to full brightness; overwritten by setBulbColorAndBrightness whether or not the
	 * bulb exists.
	 */
	public Double initialBrightness = 1.0d;
	public BulbColor initialBulbColor;
	public ColorPickerView bulbView;
	public ProgressCallbacks bulbColorListener;
	/**
	 * Chooses the palette image; HSV by default.
	 */
	public PaletteType paletteType = PaletteType.HSV;
	/**
	 * When true, resizeBulbView uses this layout's current height instead of its freshly measured
	 * one.
	 */
	public boolean useGetHeight;
	public TouchExclusiveImageView.EqualSidesMode sidesMode = TouchExclusiveImageView.EqualSidesMode.WIDTH;

	private int getAreaWidth() {
		return palette.getWidth();
	}

	public final void createBulbView() {
		// The bulb is sized to 45% of the palette width; for example, a 400 px palette gives 180
		// px.
		int bulbWidth = (int) (getAreaWidth() * 0.45);
		bulbView = new ColorPickerView(getContext(), bulbWidth);
		// Starts invisible; setBulbColorAndBrightness makes it visible.
		bulbView.setVisibility(INVISIBLE);
		this.addView(bulbView);
		resizeBulbView();
		setCurrentPaletteType(paletteType);
		updateBulbBounds();
		// The initial color and brightness stored while no bulb existed are applied here, and the
		// listener hears onBulbViewCreated last.
		bulbView.setBulbColorUpdateEvent(bulbColorListener);
		bulbView.setColor(initialBulbColor, initialBrightness);
		if (bulbColorListener != null) bulbColorListener.onBulbViewCreated();
	}

	public WidgetColorPickerArea(Context context) {
		super(context);
	}

	public WidgetColorPickerArea(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WidgetColorPickerArea(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public final void onPaletteTouched(float x, float y) {
		// Touches outside the palette's width and height are dropped; the edges themselves count
		// as inside.
		if (x < 0 || y < 0 || x > palette.getWidth() || y > palette.getHeight())
			return;
		bulbView.setTouchPosition(x, y);
	}

	public final void setupPalette() {
		palette.setEqualSidesMode(sidesMode);
		// just create the bulb where the user interacts with the palette
		palette.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs on the main thread after the delay; bulbView stays null until then.
				createBulbView();
				setupTouchListener();
			}
		}, 100);
	}

	public boolean hasBulbView() {
		return bulbView != null;
	}

	public final void refreshBulb() {
		if (hasBulbView())
			bulbView.updateColor(true);
	}

	public final void resizeBulbView() {
		// reset the height before measuring the layout

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bulbView.getLayoutParams();
		layoutParams.height = 0;
		bulbView.setLayoutParams(layoutParams);
		// Measures this layout at its exact current width and an unconstrained height; with the
		// bulb's height at zero, the result leaves out any earlier bulb height.
		int wMeasureSpec = View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY);
		int hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		measure(wMeasureSpec, hMeasureSpec);
		// The bulb then gets that height, and its bounds are recomputed against the palette.
		layoutParams.height = useGetHeight ? getHeight() : getMeasuredHeight();
		bulbView.setLayoutParams(layoutParams);
		updateBulbBounds();
	}

	public BulbColor getCurrentBulbColor() {
		if (hasBulbView()) {
			// Brightness is written onto the object returned by the bulb before it is returned;
			// the result is null while no bulb exists.
			BulbColor c = bulbView.getBulbColor();
			c.setBrightness(bulbView.getBrightness());
			return c;
		}
		return null;
	}

	public PaletteType getCurrentPaletteType() {
		return paletteType;
	}

	public Double getInitialBrightness() {
		return initialBrightness;
	}

	public final void updateBulbBounds() {
		if (hasBulbView()) {
			Rect paletteBounds = new Rect();
			// Bounds are the palette's edges in this layout's coordinates; the cast requires the
			// palette drawable to be a BitmapDrawable.
			paletteBounds.left = palette.getLeft();
			paletteBounds.right = palette.getRight();
			paletteBounds.top = palette.getTop();
			paletteBounds.bottom = palette.getBottom();
			bulbView.setBounds(paletteBounds, ((BitmapDrawable) palette.getDrawable()).getBitmap());
		}
	}

	@Override public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
		setupPalette();
	}

	public final void setupTouchListener() {
		// Installed only after the bulb exists. Every event forwards its position; ACTION_UP
		// records an analytics action, ends the user touch, notifies the listener and refreshes
		// the color, while any other action marks the touch active. Returning true consumes all
		// events.
		palette.setOnTouchListener((view, motionEvent) -> {
			onPaletteTouched(motionEvent.getX(), motionEvent.getY());
			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ColorPicker));
				bulbView.setUserTouchActive(false);
				if (bulbColorListener != null)
					bulbColorListener.onUserTouchFinished();
				bulbView.refreshColor();
			} else
				bulbView.setUserTouchActive(true);
			return true;
		});
	}

	public void setBulbColorAndBrightness(final BulbColor bulbColor, final Double brightness) {
		if (hasBulbView()) {
			// Once the bulb exists, the change is posted with a 50 ms delay that shows the bulb,
			// resizes it and applies a clone of the color; before that, both values are only
			// stored for createBulbView.
			bulbView.postDelayed(new Runnable() {
				@Override
				public void run() {
					bulbView.setVisibility(VISIBLE);
					resizeBulbView();
					initialBrightness = brightness;
					bulbView.setColor(bulbColor.clone(), brightness);
				}
			}, 50);
		}
		else {
			initialBulbColor = bulbColor;
			initialBrightness = brightness;
		}
	}

	public void setBulbColorAndPaletteType(BulbColor bulbColor, PaletteType paletteType) {
		// Ignored once the bulb exists; the palette type is then changed through
		// setCurrentPaletteType.
		if (!hasBulbView()) {
			initialBulbColor = bulbColor;
			this.paletteType = paletteType;
		}
	}

	public void setBulbColorUpdateEvent(ProgressCallbacks bulbColorListener) {
		this.bulbColorListener = bulbColorListener;
	}

	public void setCurrentPaletteType(PaletteType paletteType) {

		this.paletteType = paletteType;
		// Only HSV and KELVIN_TEMPERATURE change the image; any other type keeps the current image
		// but is still stored and passed to the bulb.
		switch (paletteType) {
			case HSV:
				palette.setImageResource(R.drawable.color_bitmap);
				break;
			case KELVIN_TEMPERATURE:
				palette.setImageResource(R.drawable.color_temperature_bitmap);
				break;
		}
		if (bulbView != null) {
			bulbView.setCurrentPaletteType(this.paletteType);
		}
		// Bounds and bulb color are refreshed after the image swap; both do nothing before the
		// bulb exists.
		updateBulbBounds();
		refreshBulb();
	}

	public void setInitialBulbColor(BulbColor initialBulbColor) {
		this.initialBulbColor = initialBulbColor;
	}

	public void setPaletteSidesMode(TouchExclusiveImageView.EqualSidesMode sidesMode) {
		// Applies to the palette directly and leaves the sidesMode field, which setupPalette
		// reads, unchanged.
		palette.setEqualSidesMode(sidesMode);
	}

	public void setUseGetHeightInsteadOfMeasuredHeight(boolean useGetHeight) {
		this.useGetHeight = useGetHeight;
	}
}
