/*
 * Device tile for a grid: a two-color background, a white device name, a lock badge and an
 * animated icon. onViewCreated puts the tile into its base look, with the warning, lock and
 * options views hidden. The bind methods then set the background color set, the lock, the name,
 * and the icon's On-state animation, which plays once.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.dorvovex.internetbox.views.widgets.TwoColorBackground;
import com.weldenor.commonutilityandroid.log.Log;

import app.camera.events.ListItemViewHolder;
import app.ui.palette.DeviceIconType;
import app.ui.palette.ThemeColor;
import app.home.icons.OnboardingAnimations;

public class VHDeviceTileIcon extends ListItemViewHolder {

    public TwoColorBackground twoColorBackground;
    public View warning;
    public ImageView lock;
    public View options;
    public ExtendedLottieAnimationView lottieAnimationView;
    public TextView tvDeviceName;

    public VHDeviceTileIcon(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_device_icon, inflater, parent);
    }

    @Override
    public void onViewCreated() {
        // Warning and options are hidden here and no method in this class shows them again; only
        // the lock can be turned back on, through setLockVisible.
        warning.setVisibility(View.GONE);
        lock.setVisibility(View.GONE);
        options.setVisibility(View.GONE);
        // The white is read from the item view's resources with a null theme.
        tvDeviceName.setTextColor(ResourcesCompat.getColor(itemView.getContext().getResources(), R.color.white, null));
        twoColorBackground.setVisibility(View.VISIBLE);
    }

    public void setLockVisible(boolean visible) {
        lock.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void bindColorSet(ThemeColor themeColor) {
        // A null theme color leaves the background as it was; otherwise the theme color's index
        // selects the color set.
        if (themeColor != null) {
            try {
                twoColorBackground.setColorSet(themeColor.getIndex());
            } catch (Exception e) {
            }
        }
    }

    public void bindIconState(DeviceIconType iconType) {
        // Looping is turned off so the On animation plays through once.
        lottieAnimationView.loop(false);
        // Failures in the path lookup or animation loading clear the icon and are logged, and
        // binding carries on.
        try {
            String animationFile = OnboardingAnimations.iconPathFor(iconType, OnboardingAnimations.IconState.On);
            lottieAnimationView.setAnimation(animationFile);
            lottieAnimationView.playAnimation();
        } catch (Exception e) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setImageDrawable(null);
            Log.w(this, e);
        }
    }

    public void setDeviceName(String deviceName) {
        tvDeviceName.setText(deviceName);
    }
}
