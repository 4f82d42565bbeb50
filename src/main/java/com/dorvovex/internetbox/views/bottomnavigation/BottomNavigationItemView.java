/*
 * Builds one bottom-navigation item that inflates an icon, a label and a count badge into itself,
 * reads its look from XML attributes, and switches between active, inactive and disabled looks.
 * Long clicks go to a LongClickDelayListener, which uses the static accessors to store the pending
 * press Disposable and to fetch the external OnDismissCallback. Releasing or cancelling a touch,
 * and detaching from the window, each dispose that pending press.
 */
package com.dorvovex.internetbox.views.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.ui.callback.OnDismissCallback;
import app.ui.longclick.LongClickDelayListener;

import io.reactivex.disposables.Disposable;

/**
 * Holder class for BottomNavigationView item.
 */
public class BottomNavigationItemView extends LinearLayout {

    public ImageView icon;
    public TextView text;
    /**
     * The view binding fills this field inside applyAttributes, so any method that touches icon,
     * text or the badge needs that step to have run first.
     */
    public NumbersBadge devicesFoundCountBadge;

    public Drawable activeIcon;
    public Drawable inactiveIcon;
    public Drawable disabledIcon;
    public int activeTextColor;
    public int inactiveTextColor;
    public int disabledTextColor;
    public OnDismissCallback externalLongClickListener;
    /**
     * Holds the pending long-press work. The long click listener shares it through the static
     * accessors.
     */
    public Disposable pressDisposable;
    /**
     * Field initializers run after super() and before the constructor body, so this listener
     * already exists when applyAttributes registers it.
     */
    public final OnLongClickListener longClickListener = new LongClickDelayListener(this);

    public BottomNavigationItemView(Context context) {
        this(context, null);
    }

    public void setExternalLongClickListener(OnDismissCallback externalLongClickListener) {
        this.externalLongClickListener = externalLongClickListener;
    }

    // Accessors used by the long click listener.
    public static Disposable getPressDisposable(BottomNavigationItemView view) {
        return view.pressDisposable;
    }

    public static OnDismissCallback getExternalLongClickListener(BottomNavigationItemView view) {
        return view.externalLongClickListener;
    }

    /**
     * Returns the Disposable it stores, so a caller can assign it and use it in one expression.
     */
    public static Disposable setPressDisposable(BottomNavigationItemView view, Disposable pressDisposable) {
        view.pressDisposable = pressDisposable;
        return pressDisposable;
    }

    public static void setExternalLongClickListener(BottomNavigationItemView view, OnDismissCallback listener) {
        view.setExternalLongClickListener(listener);
    }

    public BottomNavigationItemView(Context context,
                                    AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only this constructor does any work; the other two pass in null attributes and a zero
     * default style.
     */
    public BottomNavigationItemView(Context context,
                                    AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    public void setDevicesFoundCount(int count) {
        devicesFoundCountBadge.setCount(count);
    }

    /**
     * The order matters here. Inflating attaches the layout to this view, and binding then fills
     * the child fields; only after that can the badge be configured. Without an AttributeSet the
     * icons, colors, text and state keep their field defaults, which are null and 0.
     */
    public final void applyAttributes(AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.view_bottom_navigation_item, this);
        ButterKnife.bind(this, view);

        devicesFoundCountBadge.configure(
                ContextCompat.getColor(getContext(), R.color.interaction_red),
                ContextCompat.getColor(getContext(), R.color.white),
                getResources().getDimension(R.dimen.even_more_tiny_font_size),
                getResources().getDimension(R.dimen.bottomBadgeHeight));
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BottomNavigationItemView);
            try {
                final int activeIconRes = typedArray.getResourceId(2, 0);
                final int inactiveIconRes = typedArray.getResourceId(1, 0);
                final int disabledIconRes = typedArray.getResourceId(0, 0);
                // A resource id of 0 means the attribute is absent, so that drawable keeps its
                // current value.
                if (activeIconRes != 0) {
                    activeIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), activeIconRes);
                }

                if (inactiveIconRes != 0) {
                    inactiveIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), inactiveIconRes);
                }

                if (disabledIconRes != 0) {
                    disabledIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), disabledIconRes);
                }

                // Missing colors fall back to fixed palette colors instead of 0, so a partly
                // styled item still gets visible text.
                activeTextColor = typedArray.getColor(
                        7,
                        ContextCompat.getColor(getContext(), R.color.water_blue));
                inactiveTextColor = typedArray.getColor(
                        6,
                        ContextCompat.getColor(getContext(), R.color.navy_blue));

                disabledTextColor = typedArray.getColor(
                        5,
                        ContextCompat.getColor(getContext(), R.color.white_two));

                setText(typedArray.getString(4));

                // The item starts inactive unless the attribute says otherwise. setState then
                // applies the icon and color that were just read.
                final boolean active = typedArray.getBoolean(3, false);
                setState(active);
            } finally {
                typedArray.recycle();
            }
        }
        setOnLongClickListener(longClickListener);
    }

    private void setText(String text) {
        this.text.setText(text);
    }

    /**
     * Changes only the look and never the enabled flag, so calling it after disable() restyles a
     * view that stays disabled.
     */
    public void setState(boolean active) {
        icon.setImageDrawable(active ? activeIcon : inactiveIcon);
        text.setTextColor(active ? activeTextColor : inactiveTextColor);
    }

    public void disable() {
        setEnabled(false);
        icon.setImageDrawable(disabledIcon);
        text.setTextColor(disabledTextColor);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DisposableUtils.dispose(pressDisposable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finished or cancelled touch drops the pending long press.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            DisposableUtils.dispose(pressDisposable);
        }
        // The event still reaches the default handling, so clicks and the long-click listener keep
        // working.
        return super.onTouchEvent(event);
    }
}
