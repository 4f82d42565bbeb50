/*
 * Checklist row for the home wizard: a title and a check icon whose color and visibility show
 * whether the step is done. The two-argument constructor uses the standard check layout, while the
 * other takes a layout id from the caller.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.camera.events.ListItemViewHolder;

public class VHHomeWizardCheck extends ListItemViewHolder {

    public View parent;
    public TextView title;
    public ImageView check;

    public VHHomeWizardCheck(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        super(layoutId, inflater, parent);
    }

    public VHHomeWizardCheck(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.rv_list_item_check, inflater, parent);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setChecked(boolean isChecked) {
        // Checked rows get a jade_green title and unchecked rows a main_gray_color title.
        int titleColor = AppHolder.getColor(isChecked ? R.color.jade_green : R.color.main_gray_color);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when the step is
        // unchecked.
        int status = isChecked ? View.VISIBLE : View.INVISIBLE;

        title.setTextColor(titleColor);
        check.setVisibility(status);
    }
}
