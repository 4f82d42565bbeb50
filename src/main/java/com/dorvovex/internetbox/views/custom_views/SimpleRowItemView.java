/*
 * Builds a settings-style row with an icon, a label, a state text, a description, a switch or an
 * arrow, and top and bottom separator lines. applyAttributes inflates and binds the children, then
 * applies the XML attributes through the same public setters that callers use later. A permanent
 * internal listener passes switch changes on to an optional external listener, and
 * setSwitchChecked detaches it so code-driven changes stay silent. Saving and restoring instance
 * state skip the child views.
 */
package com.dorvovex.internetbox.views.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

import app.ui.TextHelper;

public class SimpleRowItemView extends FrameLayout {
	public ImageView icon;
	public TextView label;
	public TextView state;
	public TextView description;
	public ExSwitch toggleSwitch;
	public View topLine;
	public View bottomLine;
	public AppCompatImageView itemArrow;
	public AppCompatImageView iconItemState;
    /**
     * The binding sets this before the attributes are read, so it serves as the fallback state
     * color.
     */
    public int defaultStateTextColor;
	public CompoundButton.OnCheckedChangeListener externalCheckedChangeListener;
	/**
	 * This listener stays attached to the switch, so the external listener can be swapped or set
	 * to null without touching the switch itself.
	 */
	public CompoundButton.OnCheckedChangeListener internalCheckedChangeListener = (button, isChecked) -> {
			if (externalCheckedChangeListener != null) {
				externalCheckedChangeListener.onCheckedChanged(button, isChecked);
			}
	};
	public SimpleRowItemView(Context context) {
		this(context, null);
	}
	public SimpleRowItemView(Context context,
	                         AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public SimpleRowItemView(Context context,
	                         AttributeSet attrs,
	                         int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(attrs);
	}
	/**
	 * The binding must run before any setter, because every setter uses the bound child views. The
	 * switch listener is attached even when no attributes are given.
	 */
	public final void applyAttributes(AttributeSet attrs) {
		final View root = inflate(getContext(), R.layout.view_simple_item, this);
		ButterKnife.bind(this, root);
		if (attrs != null) {
			final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleRowItemView);
			try {
				final String labelTextString = typedArray.getString(3);
				setLabelText(labelTextString);
				// When no visibility flag is set, visibility follows whether the text exists. A
				// missing label gives null, so setLabelText leaves the old text in place and shows
				// it, and then this line hides it. A label set without the flag stays visible.
				setLabelVisible(typedArray.getBoolean(7, labelTextString != null));
				final String stateTextString = typedArray.getString(10);
				setStateText(stateTextString);
				setStateVisible(typedArray.getBoolean(8, stateTextString != null));
				setStateTextColor(typedArray.getColor(11, defaultStateTextColor));
				final String descriptionTextString = typedArray.getString(1);
				setDescriptionText(descriptionTextString);
				setDescriptionVisible(typedArray.getBoolean(5, descriptionTextString != null));
				final Drawable iconDrawable = typedArray.getDrawable(2);
				setIcon(iconDrawable);
				// setIcon(null) only clears the image, so it is this line that hides the icon when
				// no drawable was given.
				setIconVisible(typedArray.getBoolean(6, iconDrawable != null));
				setTopLineVisible(typedArray.getBoolean(9, true));
				setBottomLineVisible(typedArray.getBoolean(4, true));
				setBottomLineLeftPadded(typedArray.getBoolean(0, false));
                // The stored integer is used as an index into ItemType, so 0 means DEFAULT, 1
                // means SWITCH and 2 means NAVIGATION.
                final int typeVal = typedArray.getInt(12, 0);
                ItemType type = ItemType.values()[typeVal];
                setType(type);
			} finally {
				typedArray.recycle();
			}
		}
		toggleSwitch.setOnCheckedChangeListener(internalCheckedChangeListener);
	}
	/**
	 * The value passes through AppHolder.getDimension and is truncated to an int. The params must
	 * be set again for the new margin to take effect.
	 */
	public void setLabelTextMarginStart(Integer pixels) {
		final MarginLayoutParams layoutParams = (MarginLayoutParams) label.getLayoutParams();
		layoutParams.setMarginStart((int) AppHolder.getDimension(pixels));
		label.setLayoutParams(layoutParams);
	}
	/**
	 * A null text keeps the current text, but the visibility is still applied.
	 */
	public void setLabelTextAndVisibility(String labelText, boolean visible) {
		if (labelText != null) {
			label.setText(labelText);
		}
		setLabelVisible(visible);
	}
    public void setStateTextFromResource(int stateTextRes, boolean visible) {
        String labelText = getResources().getString(stateTextRes);
        setStateTextAndVisibility(labelText, visible);
    }
	public void setLabelTextFromResource(int labelTextRes, boolean visible) {
		String labelText = getResources().getString(labelTextRes);
		setLabelTextAndVisibility(labelText, visible);
	}
	public void setStateTextAndVisibility(String labelText, boolean visible) {
		if (labelText != null) {
			state.setText(labelText);
		}
		setStateVisible(visible);
	}
	public void setDescriptionTextFromResource(int descriptionTextRes, boolean visible) {
		String labelText = getResources().getString(descriptionTextRes);
		setDescriptionTextAndVisibility(labelText, visible);
	}
	public void setDescriptionTextAndVisibility(String descriptionText, boolean visible) {
		if (descriptionText != null) {
			description.setText(descriptionText);
		}
		setDescriptionVisible(visible);
	}
	public void setDescriptionVisible(boolean descriptionVisible) {
		description.setVisibility(descriptionVisible ? VISIBLE : GONE);
	}
	// Changes the switch without notifying the external listener.
	public void setSwitchChecked(boolean checked,
	                             boolean debounce) {
		// The switch is reattached to the internal listener afterwards, so later taps by the user
		// are still passed on.
		toggleSwitch.setOnCheckedChangeListener(null);
		toggleSwitch.setChecked(checked, debounce);
		toggleSwitch.setOnCheckedChangeListener(internalCheckedChangeListener);
	}
	public boolean isSwitchChecked() {
		return toggleSwitch.isChecked();
	}
	public boolean isAnalyticsReady() {
		return toggleSwitch.isReadyToSendAnalytics();
	}
	public void setIconVisible(boolean visible) {
		icon.setVisibility(visible ? VISIBLE : GONE);
	}
	public void setLabelVisible(boolean visible) {
		label.setVisibility(visible ? VISIBLE : GONE);
	}
	public void setStateVisible(boolean visible) {
		state.setVisibility(visible ? VISIBLE : GONE);
	}
	public void setBottomLineVisible(boolean visible) {
		bottomLine.setVisibility(visible ? VISIBLE : GONE);
	}
	public void setTopLineVisible(boolean visible) {
		topLine.setVisibility(visible ? VISIBLE : GONE);
	}
	/**
	 * The cast assumes the separator sits inside a ConstraintLayout. Padding sets the left margin
	 * to standard_view_margin, and otherwise it resets the margin to 0.
	 */
	public void setBottomLineLeftPadded(boolean doPad) {
		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomLine.getLayoutParams();
		layoutParams.leftMargin = doPad ? (int) getContext().getResources().getDimension(R.dimen.standard_view_margin) : 0;
		bottomLine.setLayoutParams(layoutParams);
	}
	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable);
		// This overwrites any color set through setLabelTextColor with black or with a light grey.
		label.setTextColor(clickable ? AppHolder.getColor(R.color.black) : AppHolder.getColor(R.color.main_semilightgray_color));
		// The switch is both made clickable and enabled, so a non-clickable row also greys out and
		// locks its switch.
		toggleSwitch.setClickable(clickable);
		toggleSwitch.setEnabled(clickable);
	}
	public void setDescriptionStyle(int color, int textStyle) {
		TextHelper.applyTextStyle(description, color, textStyle);
	}
    public void setDescriptionAsSingleLine(boolean singleLine) {
        TextHelper.setSingleLineEllipsis(description, singleLine);
    }
	public enum ItemType {
		DEFAULT, SWITCH, NAVIGATION
	}
	/**
	 * A null value removes any tint. Otherwise SRC_ATOP paints the color only over the icon's
	 * opaque pixels.
	 */
	public void setIconTint(Integer colorRes) {
		if (colorRes == null) {
			icon.clearColorFilter();
		} else {
			icon.setColorFilter(AppHolder.getColor(colorRes), PorterDuff.Mode.SRC_ATOP);
		}
	}
	public void setStateIconTint(Integer colorRes) {
		iconItemState.setColorFilter(AppHolder.getColor(colorRes), PorterDuff.Mode.SRC_ATOP);
	}
	/**
	 * A null value hides the state icon; a resource id shows it with that drawable.
	 */
	public void setStateIcon(Integer iconRes) {
		if (iconRes == null) {
			iconItemState.setVisibility(GONE);
		} else {
			iconItemState.setVisibility(VISIBLE);
			iconItemState.setImageDrawable(getResources().getDrawable(iconRes));
		}
	}
	public void setLabelTextColor(int color) {
		label.setTextColor(color);
	}
	public void setStateTextColor(int color) {
		state.setTextColor(color);
	}
	public void setOnCheckedChangedListener(CompoundButton.OnCheckedChangeListener externalCheckedChangeListener) {
		this.externalCheckedChangeListener = externalCheckedChangeListener;
	}
	public void setOnStateTextClickListener(OnClickListener onClickListener) {
		this.state.setOnClickListener(onClickListener);
	}
	/**
	 * Both controls are hidden first, so switching types never leaves a stale one visible. DEFAULT
	 * keeps both hidden.
	 */
	public void setType(ItemType type) {
		toggleSwitch.setVisibility(GONE);
		itemArrow.setVisibility(GONE);
		switch (type) {
			case SWITCH:
				toggleSwitch.setVisibility(VISIBLE);
				break;
			case NAVIGATION:
				itemArrow.setVisibility(VISIBLE);
				break;
			default:
				break;
		}
	}
	public void setLabelText(int labelTextRes) {
		setLabelTextFromResource(labelTextRes, true);
	}
	public void setStateText(int stateTextRes) {
		setStateTextFromResource(stateTextRes, true);
	}
	public void setLabelText(String labelText) {
		setLabelTextAndVisibility(labelText, true);
	}
	public void setStateText(String stateText) {
		setStateTextAndVisibility(stateText, true);
	}
	public void setDescriptionText(int descriptionTextRes) {
		setDescriptionTextFromResource(descriptionTextRes, true);
	}
	public void setDescriptionText(String descriptionText) {
		setDescriptionTextAndVisibility(descriptionText, true);
	}
	public void setIcon(int iconRes) {
		setIcon(ContextCompat.getDrawable(getContext(), iconRes));
	}
	/**
	 * A non-null drawable also makes the icon visible, but null only clears the image and leaves
	 * the visibility as it is.
	 */
	public void setIcon(Drawable iconDrawable) {
		if (iconDrawable != null) {
			setIconVisible(true);
		}
		icon.setImageDrawable(iconDrawable);
	}

	// Child views do not save or restore their own state.
	@Override
	public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		dispatchFreezeSelfOnly(container);
	}

	/**
	 * Restoring mirrors saving, so only the row's own state is read back.
	 */
	@Override
	public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		dispatchThawSelfOnly(container);
	}
}
