/*
 * A partial no-internet error screen that fixes the headline, description, retry label and
 * tracking tags. Its settings action opens the system Wi-Fi settings, and its retry action pops
 * the fragment back stack. getTitleRes and getSecondaryClickListener are still left to concrete
 * subclasses.
 */
package com.dorvovex.internetbox.ngti.internal.error;

import android.view.View;

import com.dorvovex.internetbox.R;

import app.api.model.NetworkUtils;

/**
 * Error fragment
 */
public abstract class ErrorNoInternetView extends BaseErrorView
{
    @Override
    public View.OnClickListener getSettingsClickListener() {
        // The listener is created fresh on each call and reads the activity only at click time.
        return v -> NetworkUtils.launchWifiSettings(getActivity());
    }

    @Override
    public String getSettingsButtonText() {
        return getString(R.string.OpenSystemSettings);
    }

    @Override
    public View.OnClickListener getRetryClickListener() {
        // Retry does not re-run any check: it returns to the previous back-stack entry.
        return v ->getFragmentManager().popBackStack();
    }

    @Override
    public int getDescriptionRes() {
        return R.string.txtNoInternetConnection;
    }

    @Override
    public String getSettingsTrackingTag() {
        return "OpenSystemSettings";
    }

    @Override
    public String getRetryTrackingTag() {
        return "Retry";
    }

    @Override
    public int getRetryButtonTextRes() {
        return R.string.txtLblTryAgain;
    }

    @Override
    public int getHeadlineRes() {
        return R.string.txtLblNoInternetConnection;
    }
}
