/*
 * Binds a connection test row: signal and wifi images, an animated progress indicator, a title, an
 * optional link and an action button. All display state lives in public fields, and bind copies
 * them onto a BriviVikTestHolder, while unbind only removes the two click listeners. The class is
 * abstract, so a subclass supplies the instances.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import pl.droidsonroids.gif.GifImageView;

public abstract class BriviVikTestEpoxyModel extends EpoxyModelWithHolder<BriviVikTestEpoxyModel.BriviVikTestHolder> {

    public int signalImageResId;
    public int wifiImageResId;
    public boolean wifiVisible;
    /**
     * titleResId and buttonTextResId go straight to setText, so each must name an existing string;
     * an id that doesn't resolve throws.
     */
    public int titleResId;
    public boolean progressVisible;
    public boolean linkVisible;
    public int buttonTextResId;
    public boolean buttonEnabled;
    public View.OnClickListener buttonClickListener;
    public View.OnClickListener linkClickListener;


    @Override
    public void bind(@NonNull BriviVikTestHolder holder) {
        holder.signalImageView.setImageResource(signalImageResId);
        holder.wifiImageView.setImageResource(wifiImageResId);
        holder.wifiImageView.setVisibility(wifiVisible ? View.VISIBLE : View.GONE);
        // The loader drawable is applied as both background and image only when progress is shown;
        // otherwise the view is simply hidden.
        if(progressVisible){
            holder.progressImageView.setBackgroundResource(R.drawable.ic_loader);
            holder.progressImageView.setImageResource(R.drawable.ic_loader);
            holder.progressImageView.setVisibility(View.VISIBLE);

        }else{
            holder.progressImageView.setVisibility(View.GONE);
        }

        holder.titleTextView.setText(titleResId);
        holder.linkTextView.setVisibility(linkVisible ? View.VISIBLE : View.GONE);
        // Both listeners are attached even when the link is hidden or the button disabled, and a
        // null listener replaces any previous one.
        holder.linkTextView.setOnClickListener(linkClickListener);
        holder.buttonView.setOnClickListener(buttonClickListener);
        holder.buttonView.setText(buttonTextResId);
        holder.buttonView.setEnabled(buttonEnabled);
    }

    @Override
    public void unbind(@NonNull BriviVikTestHolder holder) {
        // Removing the listeners on unbind keeps a recycled row from calling into the previous
        // model's listeners.
        holder.linkTextView.setOnClickListener(null);
        holder.buttonView.setOnClickListener(null);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_wlan_test_test;
    }

    /**
     * View references filled by the matching ViewBinding class and cleared again by its unbind.
     */
    public static class BriviVikTestHolder extends ButterKnifeEpoxyModel {
        public ImageView signalImageView;
        public ImageView wifiImageView;
        public GifImageView progressImageView;
        public TextView titleTextView;
        public TextView linkTextView;
        public Button buttonView;
    }
}
