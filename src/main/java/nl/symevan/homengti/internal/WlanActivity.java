/*
 * Entry activity that picks one of four starting screens from boolean intent extras and hands it
 * to the matching injected coordinator. A static SingletonComponent is created when the class
 * loads and is shared with PopupActivity; initClient stores the client in it. Each onCreate builds
 * an activity component from it to inject the coordinators, fragment injector and client. finish
 * notifies the client's listener before the activity closes.
 */
package nl.symevan.homengti.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingCoordinator;
import nl.symevan.homengti.internal.dagger.DaggerActivityComponent;
import nl.symevan.homengti.internal.dagger.DaggerSingletonComponent;
import nl.symevan.homengti.internal.dagger.SingletonComponent;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingCoordinator;
import nl.symevan.homengti.internal.dalrorex.DalroRexCoordinator;
import nl.symevan.homengti.internal.brivivik.BriviVikCoordinator;

public class WlanActivity extends BaseHomeNgtiActivity implements HasSupportFragmentInjector {

    /**
     * One instance per loaded class, used by initClient and by the injection in both this activity
     * and PopupActivity.
     */
    static SingletonComponent singletonComponent = DaggerSingletonComponent.builder().build();

    public static void start(Activity from) {
        from.startActivity(new Intent(from, WlanActivity.class));
    }

    /**
     * Each starter sets at most one of the mode flags that showInitialFragment reads.
     */
    public static void startBooster(Activity from) {
        Intent intent = new Intent(from, WlanActivity.class);
        intent.putExtra("booster", true);
        from.startActivity(intent);
    }

    public static void startFullDeviceList(Activity from) {
        Intent intent = new Intent(from, WlanActivity.class);
        intent.putExtra("full_device_list", true);
        from.startActivity(intent);
    }

    public static void startBriviVik(Activity from) {
        Intent intent = new Intent(from, WlanActivity.class);
        intent.putExtra("wlan_test", true);
        from.startActivity(intent);
    }

    public static void initClient(NHClient client) {
        singletonComponent.setClient(client);
    }

    private static void doNothing() {
        // Leave empty
    }

    @Inject
    DeviceLoadingCoordinator deviceLoadingCoordinator;
    @Inject
    BoosterLoadingCoordinator boosterLoadingCoordinator;
    @Inject
    DalroRexCoordinator dalroRexCoordinator;
    @Inject
    BriviVikCoordinator briviVikCoordinator;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    NHClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so injected fields exist before any fragments are
        // recreated there.
        injectDependencies();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wlan);
        setupScrollListener();

        showInitialFragment();
        doNothing();
    }

    private void setupScrollListener() {
        // Every layout change of the scroll container scrolls it back to the top-left corner
        // through scrollToTop.
        findViewById(R.id.scroll_container)
                .addOnLayoutChangeListener(WlanActivity::scrollToTop);
    }

    private static void scrollToTop(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.scrollTo(0, 0);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        boolean consumed = false;
        // Only when the back stack has entries does the fragment in R.id.parent get the first
        // chance; a Backable returning true stops default handling, and anything else falls
        // through to super.
        if (fm.getBackStackEntryCount() != 0) {
            Fragment f = fm.findFragmentById(R.id.parent);
            if (f instanceof Backable) {
                consumed = ((Backable) f).consumeBack();
            }
        }
        if (!consumed) {
            super.onBackPressed();
        }
    }

    private void injectDependencies() {
        DaggerActivityComponent.builder().singletonComponent(singletonComponent).build().inject(this);
    }

    private void showInitialFragment() {
        // Flags are checked in fixed order, so an intent carrying both "booster" and
        // "full_device_list" opens the booster screen; with no flag set, the device loading screen
        // is shown.
        if (isBoosterMode()) {
            boosterLoadingCoordinator.showLoading(getSupportFragmentManager());
        } else if (isFullDeviceListMode()) {
            dalroRexCoordinator.show(getSupportFragmentManager());
        } else if (isBriviVikMode()) {
            briviVikCoordinator.show(getSupportFragmentManager());
        } else {
            deviceLoadingCoordinator.showLoading(getSupportFragmentManager());
        }
    }

    private boolean isBoosterMode() {
        return getIntent().getBooleanExtra("booster", false);
    }

    private boolean isFullDeviceListMode() {
        return getIntent().getBooleanExtra("full_device_list", false);
    }

    private boolean isBriviVikMode() {
        return getIntent().getBooleanExtra("wlan_test", false);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void finish() {
        // The listener is notified before super.finish; client is the instance injected in
        // onCreate.
        client.getListener().frameworkFinished();
        super.finish();
    }

    /**
     * Implemented by fragments that handle back themselves; return true when the press was
     * consumed so the activity skips its default handling.
     */
    public interface Backable {
        boolean consumeBack();
    }
}
