/*
 * Loads a device through the injected view model and shows a progress animation while the request
 * runs. It then hands the outcome to the controller, passing the child fragment manager for both
 * success and error screens. onCreate registers the result and error callbacks and restores
 * whether a load already succeeded. onResume starts a load only when none has succeeded, and
 * retryLoading starts one again. The loaded flag is saved in the instance state, so a recreated
 * screen skips reloading, and the view model is disposed only on final destruction.
 */
package com.dorvovex.internetbox.ngti.internal.dalrorex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;

import app.symevan.internal.ActionButtonConfig;
import app.details.ui.DeviceSelection;
import app.dalrorex.presenter.DalroRexController;
import app.dalrorex.presenter.DalroRexViewModel;

import java.net.UnknownHostException;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

public class DalroRexView extends BaseViewWithError {

    /**
     * Bundle key under which deviceLoaded is saved and restored.
     */
    public static String deviceLoadedStateKey = "KEY_DEVICE_LOADED_STATE";

    @Inject public DalroRexViewModel loadingPresenter;
    @Inject public DalroRexController errorNavigator;

    public GifImageView progressBar;

    /**
     * True once a load reports success and reset at the start of every load; onResume reads it to
     * decide whether to load.
     */
    public boolean deviceLoaded;

    @Override public boolean handleBackPress() {
        closeScreen();
        return true;
    }

    @Override public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder =
                new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.deviceListVCTitle));
        builder.cancelListener(view -> closeScreen());
        return builder.build();
    }

    @Override public String getScreenName() {
        return null;
    }

    public void retryLoading() {
        loadDevice();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingPresenter.observe(this, this::onLoadResult, this::onLoadError);
        // A missing bundle or missing key yields false, so a fresh screen loads on its first
        // resume.
        deviceLoaded = savedInstanceState != null
                && savedInstanceState.containsKey(deviceLoadedStateKey)
                && savedInstanceState.getBoolean(deviceLoadedStateKey);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override public void onDestroy() {
        // Keep the running load alive across configuration changes.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            loadingPresenter.dispose();
        }
        super.onDestroy();
    }

    @Override public void onResume() {
        super.onResume();
        if (!deviceLoaded) {
            loadDevice();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(deviceLoadedStateKey, deviceLoaded);
    }

    /**
     * The flag is reset first, so a rotation during loading still reloads on the next resume.
     * Popping the child back stack removes the top child screen, such as an earlier error, before
     * the new attempt.
     */
    public void loadDevice() {
        deviceLoaded = false;
        getChildFragmentManager().popBackStack();
        updateViews();
        progressBar.setVisibility(View.VISIBLE);
        loadingPresenter.load();
    }

    public final void onLoadError(Throwable throwable) {
        // A null throwable is ignored and leaves the progress animation visible.
        if (throwable != null) {
            progressBar.setVisibility(View.INVISIBLE);
            // An unknown host goes to a different controller method than any other failure type.
            if (throwable instanceof UnknownHostException) {
                errorNavigator.onStop(getChildFragmentManager());
            } else {
                errorNavigator.onDetach(getChildFragmentManager());
            }
        }
    }

    public final void onLoadResult(Boolean result) {
        progressBar.setVisibility(View.INVISIBLE);
        // A false result only hides the progress animation and leaves the flag false, so the next
        // resume loads again.
        if (result) {
            deviceLoaded = true;
            errorNavigator.showLoading(getChildFragmentManager(), loadingPresenter.getDeviceState());
        }
    }

    public void showDialog(DeviceSelection dialog) {
        errorNavigator.showDetailsList(getFragmentManager(), dialog);
    }
}
