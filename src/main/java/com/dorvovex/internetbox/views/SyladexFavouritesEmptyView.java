/*
 * Empty-state panel: inflateYourself attaches its layout to this view. Its two click handlers,
 * wired by the binding class, open an external app through AndroidUtils or open a link whose
 * address comes from a string resource. No other state is kept.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.ui.NavigationUtils;

/**
 * Empty-state view with two buttons, wired through SyladexFavouritesEmptyView_ViewBinding.
 */
public class SyladexFavouritesEmptyView extends AbstractViewSingleChildLayout {
    public SyladexFavouritesEmptyView(Context context) {
        super(context);
    }

    public SyladexFavouritesEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyladexFavouritesEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void inflateYourself() {
        layoutInflater.inflate(R.layout.view_syladex_favourites_empty, this, true);
    }

    @OnClick(R.id.open_app_button)
    public void onOpenSyladexAppClicked() {
        // Hands AndroidUtils a fixed package id and a fixed link prefix; what it opens depends on
        // that helper.
        AndroidUtils.openExternalAppOrGooglePlayAppDetails("com.syladex.acr", "syladex://");
    }

    @OnClick(R.id.learn_more_button)
    public void onLearnMoreClicked() {
        // The address comes from a string resource, so it can change without code changes.
        NavigationUtils.openUrl(AppHolder.getString(R.string.SyladexFAQUrl));
    }
}
