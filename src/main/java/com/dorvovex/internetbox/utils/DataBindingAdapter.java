package com.dorvovex.internetbox.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Binding adapters the generated *BindingImpl classes call for attributes the framework has no
 * setter for.
 */
public class DataBindingAdapter {

	/**
	 * Shows the drawable with the given id; 0 clears the image.
	 */
	public static void setIcon(ImageView view, int iconRes) {
		view.setImageResource(iconRes);
	}

	/**
	 * Makes the view a square of the given size in pixels.
	 */
	public static void setIconSize(View view, float size) {
		final ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = (int) size;
		params.height = (int) size;
		view.setLayoutParams(params);
	}
}
