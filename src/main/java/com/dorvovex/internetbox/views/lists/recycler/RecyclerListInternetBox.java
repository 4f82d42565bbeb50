/*
 * Builds the Internet Box home list as a recycler list of sections, choosing a smaller set of
 * sections when the box is paired with Starlink. After the base class creates the items, initView
 * links the guest WLAN toggle to its timer, settings and password rows, and sets whether the
 * internet tests, WLAN box and booster rows are shown. While the view is attached to a window, it
 * listens for settings events and subscribes to the booster status stream, starting booster
 * polling if polling is enabled. Detaching removes the observer, disposes the subscription and
 * stops booster polling.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.annotation.SuppressLint;
import android.view.View;

import com.dorvovex.internetbox.controller.homebox.HomeBoxController;
import com.dorvovex.internetbox.controller.homebox.InternetBoosterReplaySubject;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.OnOffState;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVGuestWlanToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemButton;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import io.reactivex.disposables.Disposable;

import java.util.Observable;
import java.util.Observer;

/**
 * Implements java.util.Observer so the settings observable can deliver events to update.
 */
public class RecyclerListInternetBox extends BaseDynamicRecyclerListView implements Observer {
    /**
     * Assigned only when booster setup is supported at attach time, and disposed in
     * stopBoosterObserving.
     */
    private Disposable boosterSubscription;

    /**
     * Looked up in updateWlanBoxVisibility and read by booster stream callbacks, which do nothing
     * while it is null, as in the Starlink layout.
     */
    protected BaseRecyclerViewItem wlanBoxInternetBooster;

    protected RVGuestWlanToggle guestWlanToggle;
    protected BaseRecyclerViewItem guestWlanTimer;
    protected RVListItemNavigation guestWlanSettings;
    protected RVListItemButton guestWlanShowPassword;

    /**
     * Wraps the list in BaseRequiredView, which is what callers receive.
     */
    public static AbstractViewSingleChildLayout createView() {
        return new BaseRequiredView(new RecyclerListInternetBox());
    }

    public RecyclerListInternetBox() {
        // Boxes paired with Starlink get a reduced set of items
        if (DeviceInfo.isPairedWithStarlink()) {
            // The Starlink layout leaves out the guest WLAN, parental control, scheduler, WLAN box
            // and booster items, so lookups of those ids in initView are null-checked.
            sections = new RVBaseListSection[] {
                    new RVListSectionHeaderEmpty(ListItemID.DEVICE_LIST),
                    new RVListSectionHeaderEmpty(ListItemID.INTERNET_TESTS),
                    new RVListSectionHeaderEmpty(ListItemID.WLAN_SETTINGS),
                    new RVListSectionHeaderEmpty(ListItemID.IB_INSTALLATION),
                    new RVListSectionHeaderEmpty(ListItemID.DIAGNOSTIC_INFORMATION)
            };
        } else {
            // The guest WLAN toggle shares its section with the three rows whose visibility
            // follows it, and the WLAN box rows sit under IB_INSTALLATION.
            sections = new RVBaseListSection[] {
                    new RVListSectionHeaderEmpty(
                            ListItemID.GUEST_WLAN_TOGGLE,
                            ListItemID.GUEST_WLAN_TIMER,
                            ListItemID.GUEST_WLAN_SETTINGS,
                            ListItemID.GUEST_WLAN_SHOW_PASSWORD),
                    new RVListSectionHeaderEmpty(
                            ListItemID.DEVICE_LIST,
                            ListItemID.PARENTAL_CONTROL),
                    new RVListSectionHeaderEmpty(ListItemID.INTERNET_TESTS),
                    new RVListSectionHeaderEmpty(
                            ListItemID.WLAN_SETTINGS,
                            ListItemID.WLAN_SCHEDULER),
                    new RVListSectionHeaderEmpty(
                            ListItemID.IB_INSTALLATION,
                            ListItemID.WLAN_BOX,
                            ListItemID.WLAN_BOX_INTERNET_BOOSTER),
                    new RVListSectionHeaderEmpty(ListItemID.DIAGNOSTIC_INFORMATION)
            };
        }
    }

    @Override
    protected void initView() {
        // Asks the updater to push the current guest WLAN state before the base class builds the
        // items.
        WLANStateUpdater.getInstance().notifyGuestObservers();
        super.initView();
        // The cast assumes the item registered under this id is an RVGuestWlanToggle.
        guestWlanToggle = (RVGuestWlanToggle) findItem(ListItemID.GUEST_WLAN_TOGGLE);
        if (guestWlanToggle != null) {
            // setOn re-applies dependent row visibility, and showRemainingTime writes the text
            // into the timer row and refreshes only that row by its id name.
            guestWlanToggle.setStateListener(new RVGuestWlanToggle.GuestWlanStateListener() {
                @Override
                public void setOn(boolean isOn) {
                    updateGuestWlanVisibility();
                }

                @Override
                public void showRemainingTime(String remainingTime) {
                    guestWlanTimer.getContent().setValueText(remainingTime);
                    updateItemView(ListItemID.GUEST_WLAN_TIMER.name());
                }
            });

            guestWlanTimer = findItem(ListItemID.GUEST_WLAN_TIMER);
            guestWlanSettings = (RVListItemNavigation) findItem(ListItemID.GUEST_WLAN_SETTINGS);

            guestWlanShowPassword = (RVListItemButton) findItem(ListItemID.GUEST_WLAN_SHOW_PASSWORD);
            if (guestWlanShowPassword != null) {
                // A method reference is used because the handler needs no instance state, only the
                // navigation target named after the item id.
                guestWlanShowPassword.setClickListener(RecyclerListInternetBox::openGuestWlanPassword);
            }

            // While the toggle state is still NONE, nothing is applied here, and visibility is
            // left to the listener's setOn.
            if (guestWlanToggle != null && !OnOffState.NONE.equals(guestWlanToggle.getContent().getOnOffState())) {
                updateGuestWlanVisibility();
            }
        }

        updateInternetTestsVisibility();
        updateWlanBoxVisibility();
    }

    private static void openGuestWlanPassword(View view) {
        NavigationController.getInstance().navigateByName(ListItemID.GUEST_WLAN_SHOW_PASSWORD.name());
    }

    /**
     * Applies one flag to all three rows: if the toggle is off, the timer, settings and password
     * rows are all hidden.
     */
    private void updateGuestWlanVisibility() {
        boolean isGuestOn = guestWlanToggle.getContent().isOn();
        if (guestWlanTimer != null) guestWlanTimer.setVisibleAndUpdateItem(isGuestOn);
        if (guestWlanSettings != null) guestWlanSettings.setVisibleAndUpdateItem(isGuestOn);
        if (guestWlanShowPassword != null) guestWlanShowPassword.setVisibleAndUpdateItem(isGuestOn);
    }

    private void updateWlanBoxVisibility() {
        // The WLAN box row is shown only when WLAN setup is supported.
        boolean isInternetBoxFeatureAvailable = HomeBoxController.getInstance().isWlanSetupSupported();
        BaseRecyclerViewItem wlanBox = findItem(ListItemID.WLAN_BOX);
        if (wlanBox != null) wlanBox.setVisibleAndUpdateItem(isInternetBoxFeatureAvailable);

        wlanBoxInternetBooster = findItem(ListItemID.WLAN_BOX_INTERNET_BOOSTER);
        if (wlanBoxInternetBooster != null) {
            HomeBoxController controller = HomeBoxController.getInstance();
            // Both conditions must hold: supported setup with an unavailable booster subject still
            // hides the row.
            wlanBoxInternetBooster.setVisibleAndUpdateItem(controller.isBoosterSetupSupported() && controller.getBoosterSubject().isAvailable());
        }
    }

    private void updateInternetTestsVisibility() {
        BaseRecyclerViewItem internetTests = findItem(ListItemID.INTERNET_TESTS);
        if (internetTests != null) {
            // Changes visibility without a per-item update, then refreshes the whole adapter in
            // one call.
            internetTests.setVisibleWithoutUpdate(IBAppHolder.getInstance().isInternetTestsAvailable());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing; rows here are refreshed through the visibility helpers and the toggle listener
     * instead.
     */
    @Override
    protected void updateView(String sectionID) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observing is tied to window attachment so that it is undone in onDetachedFromWindow.
        startBoosterObserving();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopBoosterObserving();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes the guest WLAN state again on resume so the toggle can pick up the current state.
        WLANStateUpdater.getInstance().notifyGuestObservers();
    }

    @Override
    public void update(Observable o, Object eventType) {
        // Only provider changes are handled; every other event type is ignored.
        if (SettingsController.EventType.INTERNET_PROVIDER_CHANGED.equals(eventType)) {

            // The visibility change is posted to the UI thread because it touches the adapter,
            // while the polling calls below run on the calling thread.
            this.getActivity().runOnUiThread(this::updateInternetTestsVisibility);

            HomeBoxController controller = HomeBoxController.getInstance();
            // For each feature the controller supports, polling is started or stopped to match the
            // current polling setting.
            if (controller.isWlanSetupSupported()) {
                if (IBAppHolder.getInstance().isHomeBoxPollingEnabled())
                    controller.startWlanPolling();
                else
                    controller.stopWlanPolling();
            }
            if (controller.isBoosterSetupSupported()) {
                if (IBAppHolder.getInstance().isHomeBoxPollingEnabled())
                    controller.startBoosterPolling();
                else
                    controller.stopBoosterPolling();
            }
        }
    }

    @SuppressLint("RxSubscribeOnError")
    private void startBoosterObserving() {
        IBAppHolder.getSettingsObservable().addObserver(this);
        HomeBoxController controller = HomeBoxController.getInstance();
        if (controller.isBoosterSetupSupported()) {
            boosterSubscription = controller.getBoosterSubject().getObservable().subscribe(
                    internetBoosterReplaySubject -> updateBoosterVisibility(controller, internetBoosterReplaySubject),
                    throwable -> logBoosterError(throwable)
            );

            // Polling starts only if enabled; otherwise the stream delivers whatever the subject
            // already holds or receives elsewhere.
            if (IBAppHolder.getInstance().isHomeBoxPollingEnabled()) {
                controller.startBoosterPolling();
            }
        }
    }

    /**
     * Uses the availability from the emitted subject instead of reading the controller's subject
     * again.
     */
    private void updateBoosterVisibility(HomeBoxController controller, InternetBoosterReplaySubject internetBoosterReplaySubject) throws Exception {
        if (wlanBoxInternetBooster != null)
            wlanBoxInternetBooster.setVisibleAndUpdateItem(controller.isBoosterSetupSupported() && internetBoosterReplaySubject.isAvailable());
    }

    private void logBoosterError(Throwable throwable) throws Exception {
        Log.e(this, "error on observing booster status", throwable);
    }

    /**
     * Reverses startBoosterObserving, but calls stopBoosterPolling whenever booster setup is
     * supported, even if polling was never started.
     */
    private void stopBoosterObserving() {
        IBAppHolder.getSettingsObservable().deleteObserver(this);
        HomeBoxController controller = HomeBoxController.getInstance();
        if (controller.isBoosterSetupSupported()) {
            if (boosterSubscription != null)
                boosterSubscription.dispose();
            controller.stopBoosterPolling();
        }
    }
}
