/*
 * Renders a settings row with an optional icon, a secondary icon, a label and a Switch, and keeps
 * the item's on/off flag in step with the switch. getView binds the current state to the switch
 * and wraps the caller's listener, so a user toggle first updates isOn and is then forwarded.
 * setChecked changes both the flag and the last bound switch, and setToggleListener swaps the
 * listener used by later getView calls.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

public class ListItemWithToggle implements BaseListItem {
    private String label;
    private Drawable icon;
    private Drawable secondaryIcon;
    private boolean isOn;
    private CompoundButton.OnCheckedChangeListener listener;
    /**
     * Switch from the most recent getView; it is null until then, so setChecked requires a prior
     * getView.
     */
    private Switch switchButton;


    public ListItemWithToggle(String s, Drawable icon, Drawable secondaryIcon, boolean isOn,
                              CompoundButton.OnCheckedChangeListener listener) {
        this.label = s;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.isOn = isOn;
        this.listener = listener;
    }

    @Override
    public View getView(View recycleView, ViewGroup parentView,
                        Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (recycleView == null) {
            recycleView = inflater
                    .inflate(R.layout.toggle_list_item, parentView, false);
        }

        ImageView iv = (ImageView) recycleView.findViewById(R.id.toggle_list_item_icon);
        if (icon != null) {
            iv.setImageDrawable(icon);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }

        // No null check here: a null drawable clears the image while the view stays visible.
        iv = (ImageView) recycleView.findViewById(R.id.toggle_list_item_secondary_icon);
        iv.setImageDrawable(secondaryIcon);

        TextView tv = (TextView) recycleView.findViewById(R.id.toggle_list_item_label);
        switchButton = (Switch) recycleView.findViewById(R.id.toggle_switch);

        tv.setText(label);

        // The old listener is removed before setChecked; otherwise a recycled switch would report
        // this bind to the previous item's listener and overwrite that item's isOn with this
        // item's value.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(isOn);
        // Captured into a local so the wrapper keeps the listener current at bind time; a later
        // setToggleListener takes effect only on the next getView.
        final CompoundButton.OnCheckedChangeListener boundListener = listener;
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isOn = isChecked;
                if (boundListener != null) {
                    boundListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });

        return recycleView;
    }

    public void setChecked(boolean isChecked) {
        this.isOn = isChecked;
        // This fires the wrapper installed in getView, so when the state actually flips the bound
        // listener also hears the programmatic change.
        switchButton.setChecked(isChecked);
    }

    public void setToggleListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

}
