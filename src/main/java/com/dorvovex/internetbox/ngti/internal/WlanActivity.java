/*
 * Entry activity for several flows that share one screen container. Each static start method
 * launches it with a boolean extra, and onCreate picks the flow from those extras and lets the
 * matching injected controller put its first fragment in place. One static component, created when
 * the class loads, serves this activity and PopupActivity, and setClient hands it the NHClient.
 * Back presses are first offered to the current fragment, and finishing notifies the client's
 * listener.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.booster.main.BoosterMainRouter;
import d.l.a.t.b.deviceloading.DeviceLoadingPresenter;
import app.dalrorex.presenter.DalroRexController;
import app.injection.AppComponent;
import app.injection.AppComponentImpl;
import app.injection.ViewComponentImpl;
import app.brivivik.BriviVikController;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class WlanActivity extends BaseHomeNgtiActivity implements HasSupportFragmentInjector {
    /**
     * Static, so it lives for the process, and what is injected from it is shared across activity
     * instances and with PopupActivity.
     */
    public static AppComponent component = AppComponentImpl.builder().build();

    @Inject
    public DeviceLoadingPresenter defaultFlow;
    @Inject
    public BoosterMainRouter boosterFlow;
    @Inject
    public DalroRexController deviceListFlow;
    @Inject
    public BriviVikController briviVikFlow;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public NHClient nhClient;

    public interface BackPressHandler {
        boolean handleBackPress();
    }

    public static void startWlan(Activity parentActivity) {
        Intent wlanIntent = new Intent(parentActivity, WlanActivity.class);
        parentActivity.startActivity(wlanIntent);
    }

    public static void startBooster(Activity parentActivity) {
        Intent boosterIntent = new Intent(parentActivity, WlanActivity.class);
        boosterIntent.putExtra("booster", true);
        parentActivity.startActivity(boosterIntent);
    }

    public static void startFullDeviceList(Activity parentActivity) {
        Intent intent = new Intent(parentActivity, WlanActivity.class);
        intent.putExtra("full_device_list", true);
        parentActivity.startActivity(intent);
    }

    public static void startBriviVik(Activity parentActivity) {
        Intent briviVikIntent = new Intent(parentActivity, WlanActivity.class);
        briviVikIntent.putExtra("wlan_test", true);
        parentActivity.startActivity(briviVikIntent);
    }

    /**
     * Passes the client into the shared component. finish later reaches it through the injected
     * nhClient field, so the client and its listener must be non-null by then.
     */
    public static void setClient(NHClient client) {
        component.injectNHClient(client);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so fragments restored there can be injected. It
        // also runs before showInitialFragment, which uses the injected flow objects.
        injectComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlan);
        setupScrollReset();
        showInitialFragment();
        doNothing();
    }

    public final void setupScrollReset() {
        View scrollView = findViewById(R.id.scroll_container);
        // Any layout change of the scroll container, such as new fragment content changing its
        // height, jumps it back to the top-left.
        scrollView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> v.scrollTo(0, 0));
    }

    public final void showInitialFragment() {
        // Extras are tested in a fixed order, so an intent carrying both "booster" and "wlan_test"
        // as true opens the booster flow. An intent with none of them gets the device loading
        // flow.
        if (isBoosterRequested()) {
            boosterFlow.showLoadingView(getSupportFragmentManager());
        } else if (isFullDeviceListRequested()) {
            deviceListFlow.showLoadingView(getSupportFragmentManager());
        } else if (isBriviVikRequested()) {
            briviVikFlow.showBriviVikList(getSupportFragmentManager());
        } else {
            defaultFlow.showLoading(getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        boolean handled = false;
        // With an empty back stack the fragment is not consulted and the default handling runs.
        if (supportFragmentManager.getBackStackEntryCount() != 0) {
            Fragment currentFragment = supportFragmentManager.findFragmentById(R.id.parent);

            if (currentFragment instanceof BackPressHandler) {
                // Returning true means the fragment consumed the press. False, or a fragment in
                // R.id.parent that does not implement the interface, falls through to
                // super.onBackPressed.
                handled = ((BackPressHandler) currentFragment).handleBackPress();
            }
        }

        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    public final void injectComponent() {
        ViewComponentImpl.builder()
                .coreComponent(component)
                .build()
                .inject(this);
    }

    public final boolean isBoosterRequested() {
        return getIntent().getBooleanExtra("booster", false);
    }

    public final boolean isFullDeviceListRequested() {
        return getIntent().getBooleanExtra("full_device_list", false);
    }

    public final boolean isBriviVikRequested() {
        return getIntent().getBooleanExtra("wlan_test", false);
    }
    
    @Override
    public void finish() {
        // Notifies the client's listener before the activity closes; a null nhClient or listener
        // here throws instead of finishing.
        nhClient.getListener().frameworkFinished();
        super.finish();
    }
    
    public static void doNothing() {
    }
}
