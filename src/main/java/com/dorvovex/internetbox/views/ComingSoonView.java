/*
 * Placeholder layout that inflates its data-binding layout into itself and hands itself to the
 * binding as a variable. It then reads an icon resource and text from styled attributes and
 * exposes both through getters.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.R;
import app.ui.binding.ComingSoonBaseBinding;

public class ComingSoonView extends ConstraintLayout {

	public int icon;
	public String text;
	public ComingSoonBaseBinding binding;

	public ComingSoonView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public ComingSoonView(final Context context, final AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	public int getIcon() {
		return icon;
	}

	public String getText() {
		return text;
	}

	/**
	 * Inflation runs first, so the binding receives this view before text and icon are read.
	 */
	public final void init(final AttributeSet attrs) {
		setupLayout();
		readAttributes(attrs);
	}

	public final void inflateLayout() {
		ComingSoonBaseBinding binding = ComingSoonBaseBinding.inflate(LayoutInflater.from(getContext()), this, true);
		binding.setComingSoonView(this);
		this.binding = binding;
	}

	public final void setupLayout() {
		inflateLayout();
	}

	public final void readAttributes(final AttributeSet attrs) {
		// Defaults are empty text and icon 0 when no attributes are given. With attributes, an
		// unset text becomes null from getString and an unset icon stays 0.
		this.text = "";
		this.icon = 0;

		if(attrs != null) {
			final Context context = this.getContext();
			final TypedArray attributesList = context.obtainStyledAttributes(attrs, R.styleable.ComingSoonView);

			this.text = attributesList.getString(1);
			this.icon = attributesList.getResourceId(0, 0);
			attributesList.recycle();
		}
	}

}
