package com.dorvovex.internetbox.ngti.internal.fulldeviceerror;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.error.ErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView;

/**
 * Device-list variant of the no-internet error, with its own screen name and title.
 */
public class FullDeviceListErrorNoInternetView extends ErrorNoInternetView {

    private static final String SCREEN_NAME = "DeviceListErrorNoInternet";

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public int getTitleRes() {
        return R.string.deviceListVCTitle;
    }

    @Override
    public View.OnClickListener getSecondaryClickListener() {
        return v -> closeScreen();
    }

    @Override
    public View.OnClickListener getRetryClickListener() {
        // The cast requires the parent fragment to be a DalroRexView; any other parent
        // throws ClassCastException when retry is tapped.
        return v -> ((DalroRexView) getParentFragment()).retryLoading();
    }
}
