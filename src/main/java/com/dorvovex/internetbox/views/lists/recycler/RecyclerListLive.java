/*
 * Keeps a live-status recycler list up to date by showing or hiding its items as events arrive
 * from the settings, VoIP and home-automation controllers, from single devices, from WLAN state
 * updates, from booster and WLAN-box reactive subjects and from the recommendations controller.
 * initView finds each item by its ListItemID in the sections built by the instance initializer,
 * wires the click listeners and runs a first refresh. onAttachedToWindow and onDetachedFromWindow
 * add and remove the observers and subscriptions. Every java.util callback except recommendations
 * goes through the one stateObserver, which chooses its work from the observable's type and the
 * event argument. The turnedOnDevices and notConnectedDevices lists hold the device counts and
 * also record which devices carry stateObserver, so those devices can be detached later.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.decorators.ExtendedItemDecoration;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.homebox.HomeBoxController;
import com.dorvovex.internetbox.controller.homebox.InternetBoosterReplaySubject;
import com.dorvovex.internetbox.controller.homebox.WlanBoxReplaySubject;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.controller.recommendations.RecommendationsController;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.controller.settings.WLANStateUpdater;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.interfaces.AppRatingListener;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.events.BaseWLANStateChange;
import com.dorvovex.internetbox.model.events.GuestWLANStateChange;
import com.dorvovex.internetbox.model.events.WLANStateChange;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.NavigationItemClickListener;
import com.dorvovex.internetbox.views.lists.recycler.listitem.contentprovider.ContentProviderForRVItems;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVAppRating;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVGigasetLive;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVModelQbeeLiveFeed;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVDordatixLive;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendations;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionEmpty;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;
import com.dorvovex.internetbox.views.voip.VoipDataLoader;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The Observer interface is used only for recommendations, through update(). Every other observed
 * source is routed through stateObserver instead.
 */
public class RecyclerListLive extends BaseDynamicRecyclerListView implements Observer {
    /**
     * Each of the three answers first hides the rating item and calls setAppRateShown through
     * dismissAppRating. onRemindLater then opens the store page, and onRate opens the rate URL
     * with the app parameters appended.
     */
    private AppRatingListener.RateListener appRatingListener = new AppRatingListener.RateListener() {
        @Override
        public void onRemindLater() {
            dismissAppRating();
            MobileUtils.openPlayStorePage();
        }

        @Override
        public void onRate() {
            dismissAppRating();
            NavigationUtils.openUrl(NavigationUtils.appendAppParams(AppHolder.getString(R.string.url_app_playstore_rate)));
        }

        @Override
        public void onDecline() {
            dismissAppRating();
        }
    };

    /**
     * Held in a field so the same object reaches addObserver and deleteObserver. A method
     * reference made fresh on each call would not match, and deleteObserver would then leave the
     * registration in place.
     */
    private Observer stateObserver = this::handleObservableChange;

    /**
     * The branches are tested in order, so an event is handled by the first matching branch only.
     * The last else covers WLAN state changes and device deletions.
     */
    private void handleObservableChange(Observable observable, Object arg) {
        boolean homeTabVisible = NavigationController.isMainNavigationWithTabW();
        // HA engine availability and toggle events count only while isMainNavigationWithTabW is
        // true. When it is false, only per-device connection updates can refresh the device
        // sections.
        boolean isDeviceEvent = homeTabVisible && observable instanceof HAEngineController &&
                (BasicController.EventType.AVAILABLE_CHANGE.equals(arg) ||
                        HAEngineController.EventType.DEVICE_TOGGLE_STATE_UPDATE.equals(arg));
        // && binds tighter than ||, so this is true for a qualifying HA engine event, or for a
        // Device observable (attached in collectDevices) that reports a connection update.
        if (isDeviceEvent || observable instanceof Device && Device.isDeviceConnectionUpdated(arg)) {
            refreshDevices();
        } else if (observable instanceof VoipController) {
            // A missed-calls update reloads the call list, because unregisterVoipListener calls
            // loadCalls. The result comes back through voipLoaderClient.onCallsLoaded.
            if (VoipController.EventType.MISSED_CALLS_UPDATE.equals(arg)) {
                unregisterVoipListener();
            }
        } else if (observable instanceof SettingsController) {
            if (SettingsController.EventType.INTERNET_PROVIDER_CHANGED.equals(arg)) {
                HomeBoxController controller = HomeBoxController.getInstance();
                boolean isWithinBox = IBAppHolder.getApp().isBoxReady();
                // When the box is reachable, WLAN observers are attached and polling starts only
                // for the features the controller supports. Otherwise the observers are removed
                // and both pollings are stopped.
                if (isWithinBox) {
                    registerWlanStateUpdates();
                    if (controller.isWlanSetupSupported()) {
                        controller.startWlanPolling();
                    }
                    if (controller.isBoosterSetupSupported()) {
                        controller.startBoosterPolling();
                    }
                } else {
                    unregisterWlanStateUpdates();
                    controller.stopWlanPolling();
                    controller.stopBoosterPolling();
                }
            } else if (SettingsController.EventType.AUTHORIZED.equals(arg)) {
                // After authorization, VoIP data and calls are loaded again.
                reloadVoipState();
            }
        } else {
            // Only DEVICE_DELETED events from an DORDATIX or GIGASET device trigger a reload of
            // those items.
            boolean shouldHandleDeviceEvent = arg instanceof DeviceUpdateEvent &&
                    HAEngineController.EventType.DEVICE_DELETED.equals(((DeviceUpdateEvent) arg).getEventType());
            // Non-null for any BaseWLANStateChange. The item is updated only when listItemId was
            // also set, which happens for WLANStateChange and GuestWLANStateChange only.
            BaseWLANStateChange wlanStateChange = observable instanceof BaseWLANStateChange ? (BaseWLANStateChange) observable : null;
            ListItemID listItemId = null;
            if (observable instanceof WLANStateChange) {
                listItemId = ListItemID.LIVE_WLAN_STATUS;
            } else if (observable instanceof GuestWLANStateChange) {
                listItemId = ListItemID.LIVE_GUEST_WLAN_STATUS;
            } else if (observable instanceof DeviceDordatix && shouldHandleDeviceEvent) {
                Log.d(this, "<ENCODED>cOklzUQ1ytwMI3la8OQAebhaJ41yeSNf4LCxSKU6Dqfg/QDy+7oxXSZQeo0zbgH/</ENCODED>");
                updateDordatixDevices();
            } else if (observable instanceof DeviceGigaset && shouldHandleDeviceEvent) {
                Log.d(this, "<ENCODED>N7l1riQrkjX9x4WWJv650qJRuhVZEuB+aIHJkxnlIuckh86ZIROX5H6SQXuUQLuW</ENCODED>");
                updateGigasetDevice();
            }
            // The item's visibility follows isOn, so a WLAN that is switched off hides its status
            // row.
            if (wlanStateChange != null && listItemId != null) {
                BaseRecyclerViewItem stateItem = findItem(listItemId);
                if (stateItem != null) {
                    stateItem.setVisibleAndUpdateItem(wlanStateChange.isOn());
                }
            }
        }
    }

    /**
     * handleSuccess does nothing. The missed-calls item changes only in onCallsLoaded.
     */
    private VoipDataLoader.VoipDataLoaderClient voipLoaderClient = new VoipDataLoader.VoipDataLoaderClient() {
        @Override
        public ContactsManager getContactsManager() {
            return IBAppHolder.getContactsManager();
        }

        @Override
        public void handleSuccess() {
        }

        @Override
        public void onCallsLoaded(List<Call> calls) {
            VoipDataLoader.getInstance().processCalls(this, calls);
            // Only calls after the time stored by recordMissedCallsSeen are counted. For example,
            // 3 such calls format the plural string with 3, 1 call uses the singular string, and 0
            // hides the item.
            Date seenTime = new Date(AppDataManager.getAppDataManager().getMissedCallViewSeenTime());
            int missedCallsAfter = VoipDataLoader.getInstance().countCallsAfter(seenTime);
            String missedCallsName = String.format(AppHolder.getString(missedCallsAfter > 1 ? R.string.recents_missed_calls : R.string.recents_missed_call), missedCallsAfter);
            missedCallsItem.getContent().setLabel(missedCallsName);
            missedCallsItem.setVisibleAndUpdateItem(missedCallsAfter > 0);
            refreshList();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (cameraLiveFeedItem != null) {
            // Resumes the camera feed and re-reads DORDATIX and GIGASET state, which may have
            // changed while paused.
            cameraLiveFeedItem.startFeed();
        }
        if (dordatixLiveItem != null) {
            updateDordatixDevices();
        }
        if (gigasetLiveItem != null) {
            updateGigasetDevice();
        }
    }

    @Override
    public void onPause() {
        // Pauses the feed rather than stopping it, so onResume can restart it with startFeed.
        super.onPause();
        if (cameraLiveFeedItem != null) {
            cameraLiveFeedItem.pauseFeed();
        }
    }

    /**
     * Stops the camera feed, reloads VoIP state and flips the recommendations subscription.
     * Because of that flip, each call alternates between starting and stopping observation.
     */
    @Override
    public void onPageSelected() {
        super.onPageSelected();
        if (cameraLiveFeedItem != null) {
            cameraLiveFeedItem.stopFeed();
        }
        reloadVoipState();
        updateRecommendationsObserver();
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();
        if (cameraLiveFeedItem != null) {
            cameraLiveFeedItem.pauseFeed();
        }
    }

    /**
     * The call loads VoIP data first and then the call list. Both steps return early under the
     * same condition: VoIP unavailable or box not ready.
     */
    private void reloadVoipState() {
        registerVoipListener();
        unregisterVoipListener();
    }

    @Override
    protected RecyclerView.ItemDecoration getDivider() {
        return new ExtendedItemDecoration(getContext(), R.drawable.divider_inet_graph, true);
    }

    {
        // Each section lists the ListItemIDs whose items findItem can later return. initView casts
        // these items to concrete types, so the item built for each ID must match the cast used
        // there.
        sections = new RVBaseListSection[]{
                new RVListSectionEmpty(new ListItemID[]{
                        ListItemID.APP_RATING
                }),
                new RVListSectionEmpty(new ListItemID[]{
                        ListItemID.RECOMMENDATIONS
                }),
                new RVListSectionEmpty(new ListItemID[]{
                        ListItemID.CAMERA_LIVE_FEED
                }),
                new RVListSectionHeaderEmpty(new ListItemID[]{
                        ListItemID.LIVE_GIGASET
                }),
                new RVListSectionHeaderEmpty(new ListItemID[]{
                        ListItemID.DORDATIX_LIVE
                }),
                new RVListSectionHeaderEmpty(new ListItemID[]{
                        ListItemID.LIVE_MISSED_CALLS
                }),
                new RVListSectionHeaderEmpty(new ListItemID[]{
                        ListItemID.LIVE_DEVICES_LOADING,
                        ListItemID.LIVE_DEVICES_TURNED_ON,
                        ListItemID.LIVE_DEVICES_NOT_CONNECTED
                }),
                new RVListSectionHeaderEmpty(new ListItemID[]{
                        ListItemID.LIVE_INTERNET_STATUS,
                        ListItemID.LIVE_WLAN_STATUS,
                        ListItemID.LIVE_GUEST_WLAN_STATUS,
                        ListItemID.LIVE_WLAN_BOX_INTERNET_BOOSTER,
                        ListItemID.WLAN_BOX_GOOD_CONNECTION,
                        ListItemID.WLAN_BOX_POOR_CONNECTION,
                        ListItemID.LIVE_ADOBE
                })
        };
    }

    /**
     * Assigns every item field used by the update methods, so those methods depend on this having
     * run first. It then wires the listeners and sets the first visibility of each item.
     */
    @Override
    protected void initView() {
        super.initView();

        appRatingItem = (RVAppRating) findItem(ListItemID.APP_RATING);
        recommendationsItem = (RVRecommendations) findItem(ListItemID.RECOMMENDATIONS);
        cameraLiveFeedItem = (RVModelQbeeLiveFeed) findItem(ListItemID.CAMERA_LIVE_FEED);
        missedCallsItem = (RVListItemNavigation) findItem(ListItemID.LIVE_MISSED_CALLS);

        devicesLoadingItem = findItem(ListItemID.LIVE_DEVICES_LOADING);
        devicesTurnedOnItem = (RVListItemNavigation) findItem(ListItemID.LIVE_DEVICES_TURNED_ON);
        devicesNotConnectedItem = (RVListItemNavigation) findItem(ListItemID.LIVE_DEVICES_NOT_CONNECTED);
        wlanStatusItem = (RVListItemNavigation) findItem(ListItemID.LIVE_WLAN_STATUS);
        guestWlanStatusItem = (RVListItemNavigation) findItem(ListItemID.LIVE_GUEST_WLAN_STATUS);
        internetBoosterItem = (RVListItemNavigation) findItem(ListItemID.LIVE_WLAN_BOX_INTERNET_BOOSTER);
        wlanBoxGoodConnectionItem = (RVListItemNavigation) findItem(ListItemID.WLAN_BOX_GOOD_CONNECTION);
        wlanBoxPoorConnectionItem = (RVListItemNavigation) findItem(ListItemID.WLAN_BOX_POOR_CONNECTION);
        dordatixLiveItem = (RVDordatixLive) findItem(ListItemID.DORDATIX_LIVE);
        gigasetLiveItem = (RVGigasetLive) findItem(ListItemID.LIVE_GIGASET);

        appRatingItem.setRateListener(appRatingListener);
        missedCallsItem.setClickListener(this::onMissedCallsClicked);

        // The WLAN and guest WLAN rows share one listener for the same settings page. The internet
        // status row uses the settings_sprx label instead.
        NavigationItemClickListener wlanClickListener = new NavigationItemClickListener(NavigationLevel.INTERNET_INTERNETBOX, AppHolder.getString(R.string.settings_wlan));
        NavigationItemClickListener deviceClickListener = new NavigationItemClickListener(NavigationLevel.INTERNET_INTERNETBOX, AppHolder.getString(R.string.settings_sprx));
        devicesTurnedOnItem.setNavigationClickListener(new NavigationItemClickListener(NavigationLevel.HOME_DEVICES, AppHolder.getString(R.string.rc_item_turned_on_devices)));
        devicesNotConnectedItem.setNavigationClickListener(new NavigationItemClickListener(NavigationLevel.HOME_DEVICES, AppHolder.getString(R.string.rc_item_not_connected_devices)));
        RVListItemNavigation internetStatusItem = (RVListItemNavigation) findItem(ListItemID.LIVE_INTERNET_STATUS);
        internetStatusItem.setNavigationClickListener(deviceClickListener);
        wlanStatusItem.setNavigationClickListener(wlanClickListener);
        guestWlanStatusItem.setNavigationClickListener(wlanClickListener);

        // VoIP calls are loaded at startup only when isMainNavigationWithTabW is true. In other
        // cases they wait for onPageSelected or an AUTHORIZED event.
        if (NavigationController.isMainNavigationWithTabW()) {
            reloadVoipState();
        }

        refreshDevices();

        // The rating row is shown only when the application reports that a rating prompt is due.
        boolean isAppRatingNeeded = ((InternetBoxApplication) AppHolder.getApp()).shouldShowAppRate();
        listManager.getItem(ListItemID.APP_RATING).setVisibleAndUpdateItem(isAppRatingNeeded);

        recommendationsItem.setRecyclerView(recyclerView);
        // Both items start hidden. Recommendations are shown later by update(). The DORDATIX item
        // is re-evaluated a few lines below by updateDordatixDevices.
        recommendationsItem.setVisibleAndUpdateItem(false);
        dordatixLiveItem.setVisibleAndUpdateItem(false);

        updateRecommendationsObserver();
        updateDordatixDevices();
        updateGigasetDevice();
    }

    /**
     * Stores the current time before navigating, so the next onCallsLoaded counts only calls newer
     * than this click.
     */
    private void onMissedCallsClicked(View view) {
        recordMissedCallsSeen();
        MainActivityTabController.navigateToLevel(NavigationLevel.PHONE_RECENTS_MISSED);
    }

    // Toggles the recommendations subscription
    private void updateRecommendationsObserver() {
        // Marks recommendations as not loaded before every toggle, whichever direction the toggle
        // takes.
        recommendationsItem.setLoaded(false);
        if (IBAppHolder.getRecommendationsController().isObserving()) {
            IBAppHolder.getRecommendationsController().stopObserving(this);
        } else {
            IBAppHolder.getRecommendationsController().startObserving(this);
        }
    }

    /**
     * Drops offline devices with the iterator's remove, then orders the rest with compareDevices.
     * The item is shown only if at least one online device remains.
     */
    private void updateDordatixDevices() {
        HAEngineController controller = IBAppHolder.getHAEngineController();
        List<Device> dordatixDevices = controller.getDevicesByType(DeviceType.DORDATIX);
        for (Iterator<Device> deviceIterator = dordatixDevices.iterator(); deviceIterator.hasNext(); ) {
            if (!deviceIterator.next().isOnline()) {
                deviceIterator.remove();
            }
        }
        Collections.sort(dordatixDevices, (lhs, rhs) -> compareDevices(lhs, rhs));
        boolean isNeedDrawItem = !CollectionUtils.isEmpty(dordatixDevices);
        dordatixLiveItem.setDevices(dordatixDevices);
        dordatixLiveItem.setVisibleAndUpdateItem(isNeedDrawItem);
        Log.d("<ENCODED>VeCX0T6mQKKtGWhzEHizFgLdn673UPmJmmhaQ5GF2Sk=</ENCODED>",
                "<ENCODED>NXBySzEZe6H8Em+mqWCx94DQNTqe/Fk0+lxBI/7VQ/pqW9zvl6BpQYjtaldT93YdUeXgj95meC9bMn3H4YKHzUqknNrzXOP1divbMR1AK8o=</ENCODED>",
                isNeedDrawItem);
    }

    /**
     * Never returns a positive value. An indoor d1 gives -1 whatever d2 is; an outdoor d1 against
     * an additional d2 gives -1; every other pair gives 0.
     */
    private static int compareDevices(Device d1, Device d2) {
        if (DeviceUtils.isDordatixIndoor(d1)) {
            return -1;
        }
        if (DeviceUtils.isDordatixOutdoor(d1) && DeviceUtils.isDordatixAdditional(d2)) {
            return -1;
        }
        return 0;
    }

    /**
     * Only the first GIGASET device is used. With no devices the item is hidden and setGigaset is
     * not called, so the item keeps whatever device it had before.
     */
    private void updateGigasetDevice() {
        HAEngineController controller = IBAppHolder.getHAEngineController();
        List<Device> gigasetDevices = controller.getDevicesByType(DeviceType.GIGASET);
        boolean isNeedDrawItem = false;
        if (gigasetDevices.size() > 0) {
            isNeedDrawItem = gigasetDevices.get(0).isOnline();
            gigasetLiveItem.setGigaset((DeviceGigaset) gigasetDevices.get(0));
        }
        gigasetLiveItem.setVisibleAndUpdateItem(isNeedDrawItem);
        Log.d(this, "<ENCODED>c2nV28SubrVDimL39M8D3K5KSAg7TfxrEvdx/vDjxrFaVx07fOLXI2zCSVZQJfno</ENCODED>", isNeedDrawItem);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerObservers();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterObservers();
    }

    /**
     * customKey is ignored here. The camera feed is stopped and then released.
     */
    @Override
    protected void updateView(String customKey) {
        if (cameraLiveFeedItem != null) {
            cameraLiveFeedItem.stopFeed();
            cameraLiveFeedItem.releaseFeed();
        }
    }

    /**
     * Devices of type BUTTON are left out of the turned-on count, although they can still appear
     * among the not-connected devices.
     */
    private boolean isNotButtonDevice(Device device) {
        return !DeviceType.BUTTON.equals(device.getDeviceType());
    }

    private void hideAppRating() {
        listManager.getItem(ListItemID.APP_RATING).setVisibleAndUpdateItem(false);
    }

    private void dismissAppRating() {
        hideAppRating();
        ((InternetBoxApplication) AppHolder.getApp()).setAppRateShown();
    }

    /**
     * The item is visible only when the HA engine has loaded its devices and the list is
     * non-empty. One device named Lamp gives the label "Lamp" plus the resource text. Three
     * devices format the resource with 3 and put the joined device names in labelOff. The item is
     * notified even when it is hidden.
     */
    private void updateDeviceSection(ArrayList<Device> devices, ListItemID listItemId, int labelStringId) {
        boolean shouldDraw = IBAppHolder.getHAEngineController().isDevicesLoaded() && devices.size() > 0;
        BaseRecyclerViewItem item = findItem(listItemId);
        ListItemContent content = item.getContent();
        item.setVisibleAndUpdateItem(shouldDraw);
        if (shouldDraw) {
            if (devices.size() == 1) {
                content.setLabel(devices.get(0).getName() + " " + AppHolder.getString(labelStringId)).setLabelOff(null);
            } else {
                String labelFormatted = String.format(AppHolder.getString(labelStringId), devices.size());
                String deviceNames = ContentProviderForRVItems.joinDeviceNames(devices);
                content.setLabel(labelFormatted).setLabelOff(deviceNames);
            }
        }
        listManager.notifyItemChangedByName(listItemId.name());
    }

    /**
     * Held so that unregisterObservers can dispose the booster subscription.
     */
    private Disposable boosterSubscription;

    /**
     * Held so that unregisterObservers can dispose the WLAN-box subscription.
     */
    private Disposable wlanBoxSubscription;

    /**
     * Subscriptions are made whenever a feature is supported, but polling and WLAN observers start
     * only while the box is ready. A later INTERNET_PROVIDER_CHANGED event in
     * handleObservableChange can start or stop them.
     */
    @SuppressLint("RxSubscribeOnError")
    private void registerObservers() {
        IBAppHolder.getSettingsController().addObserver(stateObserver);
        IBAppHolder.getVoipController().addObserver(stateObserver);
        IBAppHolder.getHAEngineController().addObserver(stateObserver);

        boolean isWithinBox = IBAppHolder.getApp().isBoxReady();

        if (isWithinBox) {
            registerWlanStateUpdates();
        }

        HomeBoxController controller = HomeBoxController.getInstance();
        if (controller.isBoosterSetupSupported()) {
            boosterSubscription = controller.getBoosterSubject().getObservable()
                    .subscribe(
                            observedValue -> updateInternetBooster(controller, observedValue),
                            throwable -> logBoosterError(throwable)
                    );

            if (isWithinBox) {
                controller.startBoosterPolling();
            }
        }

        if (controller.isWlanSetupSupported()) {
            wlanBoxSubscription = controller.getWlanSubject().observe()
                    .subscribe(wlanBoxSubjectValue -> updateWlanBoxes(controller, wlanBoxSubjectValue));

            if (isWithinBox) {
                controller.startWlanPolling();
            }
        }
    }

    /**
     * The status text goes into labelOff, and the icon and colour depend on the connection state.
     * Visibility is set without a redraw, and the single notifyItemChanged then redraws the row
     * once.
     */
    private void updateInternetBooster(HomeBoxController controller, InternetBoosterReplaySubject observedValue) throws Exception {
        internetBoosterItem.getContent().setLabelOff(observedValue.getStatusText());
        if (observedValue.isConnected()) {
            internetBoosterItem.getContent().setIconId(R.drawable.ic_status).setIconColorId(R.color.colorAccent);
        } else {
            internetBoosterItem.getContent().setIconId(R.drawable.ic_status_error).setIconColorId(R.color.error);
        }
        internetBoosterItem.setVisibleWithoutUpdate(controller.isBoosterSetupSupported() && observedValue.isAvailable());
        listManager.notifyItemChanged(internetBoosterItem.getId());
    }

    private void logBoosterError(Throwable throwable) throws Exception {
        Log.e(this, "error on observing booster status", throwable);
    }

    private void updateWlanBoxes(HomeBoxController controller, WlanBoxReplaySubject wlanBoxSubjectValue) throws Exception {
        // A count of exactly 1 uses the singular string. Any other count, 0 included, uses the
        // plural, so 2 gives "2" plus the plural text.
        wlanBoxGoodConnectionItem.getContent()
                .setLabel(wlanBoxSubjectValue.getGoodLinkCount() + " " +
                        (wlanBoxSubjectValue.getGoodLinkCount() == 1 ?
                                AppHolder.getString(R.string.wlan_box_count_single) :
                                AppHolder.getString(R.string.wlan_box_count_multiple)));
        wlanBoxPoorConnectionItem.getContent()
                .setLabel(wlanBoxSubjectValue.getBadLinkCount() + " " +
                        (wlanBoxSubjectValue.getBadLinkCount() == 1 ?
                                AppHolder.getString(R.string.wlan_box_count_single) :
                                AppHolder.getString(R.string.wlan_box_count_multiple)));

        // Each row is visible only while WLAN setup is supported and the subject reports links of
        // that quality.
        wlanBoxGoodConnectionItem.setVisibleWithoutUpdate(controller.isWlanSetupSupported() && wlanBoxSubjectValue.hasGoodLinks());
        wlanBoxPoorConnectionItem.setVisibleWithoutUpdate(controller.isWlanSetupSupported() && wlanBoxSubjectValue.hasBadLinks());
        listManager.notifyItemChanged(wlanBoxGoodConnectionItem.getId());
        listManager.notifyItemChanged(wlanBoxPoorConnectionItem.getId());
    }

    /**
     * loadData is skipped when VoIP is unavailable or the box is not ready.
     */
    private void registerVoipListener() {
        InternetBoxApplication app = IBAppHolder.getApp();
        if (!app.isVoipAvailable() || !app.isBoxReady()) {
            return;
        }
        VoipDataLoader.getInstance().loadData(voipLoaderClient);
    }

    /**
     * Despite the name, this loads the call list through loadCalls. It returns early under the
     * same conditions as registerVoipListener.
     */
    private void unregisterVoipListener() {
        InternetBoxApplication app = IBAppHolder.getApp();
        if (!app.isVoipAvailable() || !app.isBoxReady()) {
            return;
        }
        VoipDataLoader.getInstance().loadCalls(voipLoaderClient);
    }

    private void recordMissedCallsSeen() {
        AppDataManager.getAppDataManager().setMissedCallViewSeenTime(new Date().getTime());
    }

    /**
     * Both the main and the guest WLAN events go to stateObserver, where they update the two WLAN
     * status rows.
     */
    private void registerWlanStateUpdates() {
        WLANStateUpdater.getInstance().addObserver(WLANEventType.WLAN, stateObserver);
        WLANStateUpdater.getInstance().addObserver(WLANEventType.GUEST, stateObserver);
    }

    private void unregisterWlanStateUpdates() {
        WLANStateUpdater.getInstance().removeObserver(WLANEventType.WLAN, stateObserver);
        WLANStateUpdater.getInstance().removeObserver(WLANEventType.GUEST, stateObserver);
    }

    private void updateDevicesLoading() {
        HAEngineController haEngineController = IBAppHolder.getHAEngineController();
        // The loading row shows only while the engine is available and its devices are not yet
        // loaded.
        boolean loading = haEngineController.isAvailable() && !haEngineController.isDevicesLoaded();
        devicesLoadingItem.setVisibleAndUpdateItem(loading);
    }

    /**
     * Reverses registerObservers and also detaches stateObserver from every device that
     * collectDevices attached it to. Subscriptions are disposed under the same support checks that
     * guarded their creation.
     */
    private void unregisterObservers() {
        IBAppHolder.getSettingsController().deleteObserver(stateObserver);
        IBAppHolder.getVoipController().deleteObserver(stateObserver);
        IBAppHolder.getHAEngineController().deleteObserver(stateObserver);

        for (Device deviceOn : turnedOnDevices) {
            deviceOn.deleteObserver(stateObserver);
        }

        for (Device deviceNotConnected : notConnectedDevices) {
            deviceNotConnected.deleteObserver(stateObserver);
        }

        unregisterWlanStateUpdates();

        HomeBoxController homeBoxController = HomeBoxController.getInstance();

        if (homeBoxController.isWlanSetupSupported()) {
            DisposableUtils.dispose(wlanBoxSubscription);
            homeBoxController.stopWlanPolling();
        }

        if (homeBoxController.isBoosterSetupSupported()) {
            DisposableUtils.dispose(boosterSubscription);
            homeBoxController.stopBoosterPolling();
        }
    }

    private void collectDevices() {
        HAEngineController controller = IBAppHolder.getHAEngineController();
        // Returns early before touching the lists, so the previous device lists and their
        // observers stay in place until the devices are loaded.
        if (!controller.isDevicesLoaded()) {
            return;
        }
        // Observers are removed before the lists are cleared, so devices that drop out of a list
        // stop sending events.
        for (Device deviceOn : turnedOnDevices) {
            deviceOn.deleteObserver(stateObserver);
        }
        for (Device deviceNotConnected : notConnectedDevices) {
            deviceNotConnected.deleteObserver(stateObserver);
        }
        turnedOnDevices.clear();
        notConnectedDevices.clear();
        Collection<Device> devices = controller.getDevices().values();
        for (Device device : devices) {
            // Only devices that pass the home visibility filter are counted.
            if (!DeviceUtils.isVisibleInHomeFiltered(device, true)) {
                continue;
            }
            if (device.isOn() && isNotButtonDevice(device)) {
                turnedOnDevices.add(device);
                device.addObserver(stateObserver);
            }
            // A device that is on but offline lands in both lists, and addObserver is called for
            // it twice.
            if (!device.isOnline()) {
                notConnectedDevices.add(device);
                device.addObserver(stateObserver);
            }
        }
    }

    /**
     * The lists are rebuilt before the sections read them.
     */
    private void refreshDevices() {
        collectDevices();
        updateDeviceSections();
    }

    private void updateNotConnectedSection() {
        // The plural resource is chosen only for more than one device. That matches
        // updateDeviceSection, which formats the count only in that case.
        updateDeviceSection(notConnectedDevices, ListItemID.LIVE_DEVICES_NOT_CONNECTED, notConnectedDevices.size() > 1 ?
                R.string.devices_label_not_connected_plural :
                R.string.devices_label_not_connected);
    }

    private void updateTurnedOnSection() {
        updateDeviceSection(turnedOnDevices, ListItemID.LIVE_DEVICES_TURNED_ON, turnedOnDevices.size() > 1 ?
                R.string.devices_label_turned_on_plural :
                R.string.devices_label_turned_on);
    }

    /**
     * The loading row is updated first, then the two device-count rows, then the DORDATIX and
     * GIGASET items.
     */
    private void updateDeviceSections() {
        updateDevicesLoading();
        updateTurnedOnSection();
        updateNotConnectedSection();
        updateDordatixDevices();
        updateGigasetDevice();
    }

    /**
     * Recommendation Model update
     */
    @Override
    public void update(Observable observable, Object state) {
        // ALLOW_IS_NEEDED and PRESENT show the item, and ERROR and HIDE hide it. UPDATE redraws
        // the item without changing its visibility. The state is cast without a check, so it must
        // be a RecommendationsState.
        if (observable instanceof RecommendationsController) {
            switch ((RecommendationsController.RecommendationsState) state) {
                case ALLOW_IS_NEEDED:
                case PRESENT:
                    recommendationsItem.setVisibleAndUpdateItem(true);
                    break;
                case ERROR:
                case HIDE:
                    recommendationsItem.setVisibleAndUpdateItem(false);
                    break;
                case UPDATE:
                    listManager.notifyItemChanged(recommendationsItem.getId());
                    break;
            }
        }
    }

    /**
     * The item fields are assigned in initView and are read by the update methods after that.
     */
    private RVAppRating appRatingItem;
    private RVRecommendations recommendationsItem;
    private RVDordatixLive dordatixLiveItem;
    private RVGigasetLive gigasetLiveItem;
    private BaseRecyclerViewItem devicesLoadingItem;
    private RVListItemNavigation devicesTurnedOnItem;
    private RVListItemNavigation devicesNotConnectedItem;
    private RVListItemNavigation wlanStatusItem;
    private RVListItemNavigation guestWlanStatusItem;
    private RVListItemNavigation internetBoosterItem;
    private RVModelQbeeLiveFeed cameraLiveFeedItem;
    private RVListItemNavigation wlanBoxGoodConnectionItem;
    private RVListItemNavigation wlanBoxPoorConnectionItem;
    private RVListItemNavigation missedCallsItem;

    /**
     * Devices that are not online. Each one carries stateObserver until the next collectDevices or
     * unregisterObservers.
     */
    private ArrayList<Device> notConnectedDevices = new ArrayList<>();
    /**
     * Devices that are on and are not buttons. Each one carries stateObserver until the next
     * collectDevices or unregisterObservers.
     */
    private ArrayList<Device> turnedOnDevices = new ArrayList<>();
}
