/*
 * A row whose only job is to play the search_device wizard animation in its Lottie icon. It reads
 * nothing from the item it is bound to.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.home.icons.OnboardingAnimations;

public class HomeSearchDeviceView extends AbstractRecyclerItemView {
    public ExtendedLottieAnimationView icon;

    public HomeSearchDeviceView(View parent) {
        super(parent);
    }

    public static HomeSearchDeviceView create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_search_device, parent, false);
        return new HomeSearchDeviceView(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // Called on every bind, including when a recycled row is bound again. The position and
        // item arguments are ignored.
        OnboardingAnimations.playWizardAnimation(icon, OnboardingAnimations.AnimationAsset.search_device);
    }
}
