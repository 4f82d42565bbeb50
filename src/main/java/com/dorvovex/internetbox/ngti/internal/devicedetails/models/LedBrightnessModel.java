/*
 * Shows an LED brightness slider row. bind sets the optional title, maps the brightness onto the
 * seek bar, attaches a LedBrightnessSeekListener built with this model, and hides or shows the
 * separator. unbind detaches the listener so a recycled row no longer reports to the old model.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import app.devicedetails.rows.LedBrightnessSeekListener;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class LedBrightnessModel extends EpoxyModelWithHolder<LedBrightnessModel.LedBrightnessHolder> {
    public interface BrightnessListener {
        public void onBrightnessChanged(int newBrightness);
    }

    public boolean hideSeparator;

    public String title;

    public int brightness;

    public BrightnessListener brightnessListener;

    @Override
    public void unbind(LedBrightnessModel.LedBrightnessHolder holder) {
        holder.progress.setOnSeekBarChangeListener(null);
    }

    @Override
    public void bind(LedBrightnessModel.LedBrightnessHolder holder) {
        // With a null title the view keeps its current text.
        if (title != null) {
            holder.titleView.setText(title);
        }
        //seek bar progress is a tenth of the brightness
        holder.progress.setProgress(brightness / 10);
        // Progress is set before this listener is attached, so the initial value is not passed to
        // it. The integer division drops the remainder, so a brightness of 57 becomes progress 5.
        holder.progress.setOnSeekBarChangeListener(new LedBrightnessSeekListener(this));
        holder.separator.setVisibility(hideSeparator ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_device_details_ledbrightness;
    }

    public static class LedBrightnessHolder extends ButterKnifeEpoxyModel {
        public TextView titleView;

        public SeekBar progress;

        public View separator;
    }
}
