/*
 * Builds the WLAN overview menu. One layout has five single-row sections when
 * DeviceInfo.isPairedWithStarlink() is true; the other has guest WLAN, devices, tests, settings,
 * installation and diagnostics sections. initView creates the rows, attaches the guest toggle
 * listener and sets the visibility of the guest, internet test, box and booster rows. Attaching to
 * the window starts observing the localizer and the booster status, and detaching stops both.
 * update() reacts to internet provider changes by refreshing the tests row and starting or
 * stopping WLAN and booster polling to match the connection.
 */
package app.device.settings;

import android.annotation.SuppressLint;

import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.OnOffState;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.home.listitem.ButtonItem;
import app.home.listitem.GuestWLANToggleItem;
import app.home.listitem.ListItem;
import app.home.listitem.NavigationItem;
import app.ui.list.sections.EmptySeparatorSection;
import app.ui.list.sections.Section;
import app.home.sections.ItemKey;
import app.gateway.GatewayClient;
import app.navigation.NavigationManager;
import app.wlan.control.InternetBoxConnectionManager;
import app.wlan.control.WlanStateNotifier;
import app.ui.AppAccessor;

import io.reactivex.disposables.Disposable;

import java.util.Observable;
import java.util.Observer;

public class WlanOverviewView extends BaseDynamicRecyclerListView implements Observer {
    /**
     * The guest rows stay null when the current layout has no guest section; initView sets them
     * only after the toggle row exists.
     */
    public GuestWLANToggleItem guestWlanToggleItem;
    public ListItem guestWlanTimerItem;
    public NavigationItem guestWlanSettingsItem;
    public ButtonItem showPasswordItem;

    public ListItem boosterItem;
    /**
     * Holds the booster status subscription from observeBooster so that stopObserving can dispose
     * it.
     */
    public Disposable boosterSubscription;

    public WlanOverviewView() {

        if (DeviceInfo.isPairedWithStarlink()) {
            contentProviders = new Section[] {
                new EmptySeparatorSection(new ItemKey[] {ItemKey.DEVICE_LIST}),
                new EmptySeparatorSection(new ItemKey[] {ItemKey.INTERNET_TESTS}),
                new EmptySeparatorSection(new ItemKey[] {ItemKey.WLAN_SETTINGS}),
                new EmptySeparatorSection(new ItemKey[] {ItemKey.IB_INSTALLATION}),
                new EmptySeparatorSection(new ItemKey[] {ItemKey.DIAGNOSTIC_INFORMATION}),
            };
        } else {
            contentProviders = new Section[] {

                new EmptySeparatorSection(new ItemKey[] {
                        ItemKey.GUEST_WLAN_TOGGLE,
                        ItemKey.GUEST_WLAN_TIMER,
                        ItemKey.GUEST_WLAN_SETTINGS,
                        ItemKey.GUEST_WLAN_SHOW_PASSWORD
                }),

                new EmptySeparatorSection(new ItemKey[] {
                        ItemKey.DEVICE_LIST,
                        ItemKey.PARENTAL_CONTROL
                }),
                new EmptySeparatorSection(new ItemKey[] {ItemKey.INTERNET_TESTS}),

                new EmptySeparatorSection(new ItemKey[] {
                        ItemKey.WLAN_SETTINGS,
                        ItemKey.WLAN_SCHEDULER
                }),

                new EmptySeparatorSection(new ItemKey[] {
                        ItemKey.IB_INSTALLATION,
                        ItemKey.WLAN_BOX,
                        ItemKey.WLAN_BOX_INTERNET_BOOSTER
                }),
                new EmptySeparatorSection(new ItemKey[] {ItemKey.DIAGNOSTIC_INFORMATION}),
            };
        }
    }

    /**
     * Wraps a new overview in BaseRequiredView, which is what callers receive instead of the list
     * itself.
     */
    public static AbstractViewSingleChildLayout create() {
        return new BaseRequiredView(new WlanOverviewView());
    }

    /**
     * Registers this view with the localizer so that update() receives connection events. The
     * booster stream is subscribed only when booster setup is supported, and each emission
     * re-checks support and usability before toggling the row. Polling starts only if already
     * connected; otherwise a later provider change in update() starts it.
     */
    @SuppressLint("RxSubscribeOnError")
    public final void observeBooster() {
        AppAccessor.getLocalizer().addObserver(this);
        GatewayClient gatewayClient = GatewayClient.getInstance();

        if (gatewayClient.isBoosterSetupSupported()) {
            boosterSubscription = gatewayClient.getBoosterStatusObserver().observe().subscribe(boosterStatus -> {
                if (boosterItem != null) {
                    boosterItem.setVisibleAndUpdateItem(gatewayClient.isBoosterSetupSupported() && boosterStatus.isUsable());
                }
            }, error -> Log.e(this, "error on observing booster status", error));
            if (AppAccessor.getApp().isConnectedToInternetBox()) {
                gatewayClient.startBoosterPolling();
            }
        }
    }

    /**
     * Mirrors observeBooster. The subscription is disposed only if one was created, and booster
     * polling is stopped whether or not it was started.
     */
    public final void stopObserving() {
        AppAccessor.getLocalizer().deleteObserver(this);
        GatewayClient gatewayClient = GatewayClient.getInstance();

        if (gatewayClient.isBoosterSetupSupported()) {
            if (boosterSubscription != null) {
                boosterSubscription.dispose();
            }
            gatewayClient.stopBoosterPolling();
        }
    }


    @Override
    public void initView() {
        WlanStateNotifier.getInstance().notifyGuestObservers();

        super.initView();

        guestWlanToggleItem = (GuestWLANToggleItem) createItem(ItemKey.GUEST_WLAN_TOGGLE);
        // In the layout without guest rows the toggle is null, so no listener is attached and the
        // dependent rows are never looked up.
        if (guestWlanToggleItem != null) {
            guestWlanToggleItem.setStateListener(new GuestWlanToggleListener(this));

            guestWlanTimerItem = createItem(ItemKey.GUEST_WLAN_TIMER);
            guestWlanSettingsItem = (NavigationItem) createItem(ItemKey.GUEST_WLAN_SETTINGS);

            showPasswordItem = (ButtonItem) createItem(ItemKey.GUEST_WLAN_SHOW_PASSWORD);
            if (showPasswordItem != null) {
                showPasswordItem.setClickListener(v -> NavigationManager.getInstance().navigateByName(ItemKey.GUEST_WLAN_SHOW_PASSWORD.name()));
            }

            // While the toggle state is NONE the dependent rows keep their default visibility; the
            // listener's onStateChanged applies it later through refreshGuestWlanItems.
            if (!OnOffState.NONE.equals(guestWlanToggleItem.getContent().getState())) {
                updateGuestWlanVisibility();
            }
        }
        updateInternetTestsVisibility();
        updateBoosterVisibility();
    }

    /**
     * The timer, settings and show-password rows all follow the toggle's on state; each is
     * null-checked because its key may be missing.
     */
    public final void updateGuestWlanVisibility() {
        final boolean isChecked = guestWlanToggleItem.getContent().isOn();

        if(guestWlanTimerItem!=null){
            guestWlanTimerItem.setVisibleAndUpdateItem(isChecked);
        }

        if(guestWlanSettingsItem!=null){
            guestWlanSettingsItem.setVisibleAndUpdateItem(isChecked);
        }

        if(showPasswordItem!=null){
            showPasswordItem.setVisibleAndUpdateItem(isChecked);
        }
    }

    // Entry point for the guest WLAN toggle listener to refresh the dependent rows
    public static void refreshGuestWlanItems(WlanOverviewView view) {
        view.updateGuestWlanVisibility();
    }

    /**
     * The rows change through the toggle listener, the booster subscription and update(), so no
     * refresh is done here.
     */
    @Override
    public void updateView(String id) {
        // do nothing
    }

    /**
     * The tests row is visible only when the app reports the speed test as available; a null row
     * is skipped.
     */
    public final void updateInternetTestsVisibility() {
        ListItem internetTestEntry = createItem(ItemKey.INTERNET_TESTS);

        if (internetTestEntry != null) {
            internetTestEntry.setVisibleAndUpdateItem(AppAccessor.getApp().isSpeedTestAvailable());
        }
    }

    /**
     * The booster row is stored in the field so the subscription callback can update it. It is
     * shown only when booster setup is supported and the status observer reports it usable, and
     * the box row follows WLAN setup support.
     */
    public final void updateBoosterVisibility() {
        boolean isWlanSupported = GatewayClient.getInstance().isWlanSetupSupported();
        ListItem wlanBoxEntry = createItem(ItemKey.WLAN_BOX);
        if (wlanBoxEntry != null) {
            wlanBoxEntry.setVisibleAndUpdateItem(isWlanSupported);
        }

        boosterItem = createItem(ItemKey.WLAN_BOX_INTERNET_BOOSTER);
        if (boosterItem != null) {
            GatewayClient gatewayClient = GatewayClient.getInstance();
            boosterItem.setVisibleAndUpdateItem(gatewayClient.isBoosterSetupSupported() && gatewayClient.getBoosterStatusObserver().isUsable());
        }
    }

    /**
     * Observation is tied to window attachment so that each attach is paired with a stopObserving
     * on detach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        observeBooster();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopObserving();
    }

    /**
     * Asks the notifier for the guest state again on every resume, so the toggle reflects changes
     * made while away.
     */
    @Override
    public void onResume() {
        super.onResume();
        WlanStateNotifier.getInstance().notifyGuestObservers();
    }

    /**
     * Only INTERNET_PROVIDER_CHANGED is handled. The row change is posted to the UI thread, while
     * the polling calls run on the calling thread; each polling type is touched only when its
     * setup is supported.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (InternetBoxConnectionManager.ConnectionEvent.INTERNET_PROVIDER_CHANGED.equals(arg)) {
            getActivity().runOnUiThread(this::updateInternetTestsVisibility);
            GatewayClient gatewayClient = GatewayClient.getInstance();

            if (gatewayClient.isWlanSetupSupported()) {
                if (AppAccessor.getApp().isConnectedToInternetBox()) {
                    gatewayClient.startWlanPolling();
                } else {
                    gatewayClient.stopWlanPolling();
                }
            }

            if (gatewayClient.isBoosterSetupSupported()) {
                if (AppAccessor.getApp().isConnectedToInternetBox()) {
                    gatewayClient.startBoosterPolling();
                } else {
                    gatewayClient.stopBoosterPolling();
                }
            }
        }
    }
}
