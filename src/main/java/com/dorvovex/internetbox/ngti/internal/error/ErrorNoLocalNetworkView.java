/*
 * A partial error screen for not being connected to a WLAN, built like the no-internet screen but
 * with different headline and description strings. Settings opens the system Wi-Fi settings, and
 * retry pops the back stack. getTitleRes and getSecondaryClickListener remain abstract for
 * concrete subclasses.
 */
package com.dorvovex.internetbox.ngti.internal.error;

import android.view.View;

import com.dorvovex.internetbox.R;

import app.api.model.NetworkUtils;

/**
 * Error fragment
 */
public abstract class ErrorNoLocalNetworkView extends BaseErrorView
{

    @Override
    public View.OnClickListener getSettingsClickListener() {
        return v -> NetworkUtils.launchWifiSettings(getActivity());
    }

    @Override
    public String getSettingsButtonText() {
        return getString(R.string.OpenSystemSettings);
    }

    @Override
    public View.OnClickListener getRetryClickListener() {
        // Retry does not re-run any check: it returns to the previous back-stack entry.
        return v -> getFragmentManager().popBackStack();
    }

    @Override
    public int getDescriptionRes() {
        // Only the headline and description differ from ErrorNoInternetView; the button texts and
        // tracking tags are the same.
        return R.string.txtNotConnectedToWLAN;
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
        return R.string.txtLblNotConnectedToWLAN;
    }
}
