/*
 * Keeps local copies of the main, guest and scheduler WLAN states and refreshes them from
 * InternetBoxApi, either once or through a 10-second poll per event type that startPolling starts
 * and stopPolling ends. Each refresh writes into the matching state object, then reports that
 * state's result code through the WlanCallback given to the constructor. typeSubscriptions holds
 * the interval for each type and also acts as the flag that keeps it running. typePollers holds
 * the refresh currently in flight, so ticks do not overlap. Other methods read or write the state
 * objects directly, or start one-shot toggle, timer and details requests whose Disposables are
 * kept in fields.
 */
package app.wlan.control;

import android.util.Pair;

import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.http.responses.StatusBooleanResponse;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.dorvovex.internetbox.model.wlan.BaseWLANState;
import com.dorvovex.internetbox.model.wlan.GuestWLANState;
import com.dorvovex.internetbox.model.wlan.SchedulerWLANState;
import com.dorvovex.internetbox.model.wlan.WLANState;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.api.InternetBoxApi;
import app.ui.callback.ConnectCallbacks;
import app.navigation.NavigationManager;
import api.request.NetworkZone;
import api.request.WlanBand;
import app.ui.AppAccessor;
import app.ui.WlanUtils;
import app.wlan.control.WlanPresenter.ResultCode;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WlanStateManager {
    public WlanCallback listener;
    public Disposable combinedSubscription;
    public Disposable timerSubscription;
    public WLANState wlanState = new WLANState();
    public GuestWLANState guestState = new GuestWLANState();
    public SchedulerWLANState schedulerState = new SchedulerWLANState();
    public Disposable guestDetailsSubscription;
    /**
     * Synchronized because each interval's takeWhile reads this map on an io thread without
     * holding this object's lock.
     */
    public Map<WLANEventType, Disposable> typeSubscriptions = Collections.synchronizedMap(new HashMap<>());
    /**
     * Holds the in-flight refresh for each type. In this class it is read and written only under
     * this object's lock, in synchronized methods or blocks. An entry is null when a refresh made
     * no request.
     */
    public Map<WLANEventType, Disposable> typePollers = new HashMap();

    public interface WlanCallback {
        void onCombinedChanged(boolean combined);

        void onEvent(ResultCode resultCode);

        void onFailure(boolean flag);

        void onSuccess();

        void onCancelled();
    }

    public WlanStateManager(WlanCallback listener) {
        this.listener = listener;
    }

    public static WlanCallback getListener(WlanStateManager manager) {
        return manager.listener;
    }

    public static GuestWLANState getGuestState(WlanStateManager manager) {
        return manager.guestState;
    }

    // Polls every 10 seconds for as long as the type stays registered
    public synchronized void startPolling(WLANEventType type) {
        // Disposes any earlier interval and in-flight refresh for this type, so calling
        // startPolling twice still leaves only one poll running.
        stopPolling(type);
        // The type's key is in place before the first tick (at once, on another thread) checks it.
        typeSubscriptions.put(type, Disposables.disposed());
        Disposable subscription;
        switch (type) {
            case GUEST:
                // Ticks start at once and then come every 10000 ms on an io thread. takeWhile ends
                // the stream at the first tick after the GUEST key has been removed.
                subscription = Observable.interval(0, 10000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).takeWhile(l -> this.typeSubscriptions.containsKey(WLANEventType.GUEST)).subscribe(l -> {
                    synchronized (this) {
                        // Starts a refresh only while the type is still registered and the
                        // previous refresh is not emitting, so the next tick does not overlap a
                        // slow request.
                        if (typeSubscriptions.containsKey(type) && DisposableUtils.notEmitting(typePollers.get(type))) {
                            typePollers.put(type, refreshGuestStatus());
                        }
                    }
                }, e -> Log.e(this, e));
                break;
            case SCHEDULER:
                subscription = Observable.interval(0, 10000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).takeWhile(l -> this.typeSubscriptions.containsKey(WLANEventType.SCHEDULER)).subscribe(l -> {
                    synchronized (this) {
                        if (typeSubscriptions.containsKey(type) && DisposableUtils.notEmitting(typePollers.get(type))) {
                            typePollers.put(type, refreshSchedulerStatus());
                        }
                    }
                }, e -> Log.e(this, e));
                break;
            default:
                subscription = Observable.interval(0, 10000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).takeWhile(l -> this.typeSubscriptions.containsKey(WLANEventType.WLAN)).subscribe(l -> {
                    synchronized (this) {
                        if (typeSubscriptions.containsKey(type) && DisposableUtils.notEmitting(typePollers.get(type))) {
                            typePollers.put(type, refreshWlanStatus());
                        }
                    }
                }, e -> Log.e(this, e));
                break;
        }
        // Replaces the placeholder with the live interval so that stopPolling can dispose it.
        typeSubscriptions.put(type, subscription);
    }

    public final Disposable refreshWlanStatus() {
        if (AppAccessor.getApp().isOnline() && NavigationManager.isTabThreeActive()) {
            // Both requests run together and both must succeed. The first status sets the on2Ghz
            // flag and the second sets the on5Ghz flag, and the listener gets a single event after
            // both have arrived.
            return Single.zip(InternetBoxApi.getWlanStatus("wl0"), InternetBoxApi.getWlanStatus("wl1"), Pair::new).subscribe(twoStatus -> {
                boolean on2 = twoStatus.first.isActive();
                boolean on5 = twoStatus.second.isActive();
                wlanState.setOn2Ghz(on2);
                wlanState.setOn5Ghz(on5);
                listener.onEvent(wlanState.getResultCode());
            }, e -> {
                Log.e(this, "<ENCODED>T0AI/llDEq0fmOOGLhW3u4tAy3tIKPnJQ8AF28q3xr/Sx1RLtjEVps4DeYB5C3Il3n3ac0ydDkbd1iyki7jhmA==</ENCODED>", e.getMessage());
            });
        }
        // Returned when the app is offline or tab three is not active. In that case no request is
        // made and the poller slot holds null.
        return null;
    }

    public final Disposable refreshGuestStatus() {
        if (AppAccessor.getApp().isGuestWlanAvailable() && (NavigationManager.isTabThreeActive() || NavigationManager.isTabTwoActive())) {
            // doOnSuccess stores the on flag before flatMapCompletable reads it, so the timer
            // request is made only when the guest network reported itself active.
            return InternetBoxApi.getWlanStatus("wlguest2").doOnSuccess(status -> guestState.setOn(status.isActive())).flatMapCompletable(status -> {
                if (guestState.isOn()) {
                    return InternetBoxApi.getGuestWlanTimer().doOnSuccess(timerStatus -> {
                        // The timer status is a number of seconds. It is mapped to a
                        // GuestWLANTimer, which is stored by ordinal, and it is also kept raw as
                        // the remaining time.
                        long seconds = timerStatus.getStatus();
                        GuestWLANTimer timer = WlanUtils.timerFromSeconds(seconds);
                        guestState.setTimer(timer.ordinal());
                        guestState.setRemainingTime(seconds);
                    }).ignoreElement();
                }
                return Completable.complete();
            }).subscribe(() -> listener.onEvent(guestState.getResultCode()), e -> {
                Log.e(this, "<ENCODED>LyUZaUprK7lklViTHI5JwyOA77V7C+GRpiXWEkuoNmi0QkPS3bXEL0zi74Dw34lvlsb2Nymmx9MUdIraKPafJQ==</ENCODED>", e.getMessage());
            });
        }
        return null;
    }

    public final Disposable refreshSchedulerStatus() {
        if (!AppAccessor.getApp().isOnline()) {
            return null;
        }
        return InternetBoxApi.getWlanSchedules().subscribe(schedulesResponse -> {
            List<ControlSchedulesResponse.ScheduleObject> scheduleObjects = schedulesResponse.getData().getScheduleObjects();
            // A null or empty schedule list leaves the previous on flag unchanged. Only the first
            // schedule's enable flag is used, but the listener is notified in every case.
            if (scheduleObjects != null && scheduleObjects.size() > 0) {
                schedulerState.setOn(scheduleObjects.get(0).isEnable());
            }
            listener.onEvent(schedulerState.getResultCode());
        }, e -> {
            Log.e(this, "<ENCODED>Tyn0BiGXX4IOHA6SVFQhnV0BakB0Mwv7VOEDNiBz1jxZFC42optBNx5AdygvjetfLZ8y1mj1DpgB7KkrC7YOpg==</ENCODED>", e.getMessage());
        });
    }

    public boolean isOn(WLANEventType type) {
        return getState(type).isOn();
    }

    public boolean isCombined() {
        return wlanState.isCombined();
    }

    public synchronized void stopPolling(WLANEventType type) {
        // The typePollers entry is not removed, so a later startPolling or stopPolling disposes it
        // again.
        DisposableUtils.dispose(typeSubscriptions.get(type), typePollers.get(type));
        typeSubscriptions.remove(type);
    }

    public void setOn(WLANEventType type, boolean isOn) {
        BaseWLANState state = getState(type);
        state.setOn(isOn);
    }

    /**
     * GUEST and SCHEDULER map to their own states. Every other type, WLAN included, uses
     * wlanState.
     */
    public final BaseWLANState getState(WLANEventType type) {
        switch (type) {
            case GUEST:
                return guestState;
            case SCHEDULER:
                return schedulerState;
            default:
                return wlanState;
        }
    }

    public int getGuestTimerIndex() {
        return guestState.getIndex();
    }

    public void subscribeCombined(boolean isPairing) {
        // Sends the current combined flag from wlanState. The result goes to WlanToggleSubscriber,
        // and the Disposable is kept in combinedSubscription.
        combinedSubscription = InternetBoxApi.toggleWlan(isCombined(), isPairing)
                .subscribe(new WlanToggleSubscriber(this, null, isPairing));
    }

    public void setCombined(boolean isCombined) {
        wlanState.setCombined(isCombined);
    }

    public WiFiDetails getWifiDetails(WLANEventType type) {
        return getState(type).getDetails();
    }

    public long getGuestRemainingTime() {
        return guestState.getRemainingTime();
    }

    public void loadGuestDetails(ConnectCallbacks connectCallbacks) {
        // connectCallbacks may be null; the details are then still stored but no one is told. On
        // failure the stored guest details stay as they were.
        guestDetailsSubscription = InternetBoxApi.getWifiDetails(NetworkZone.GUEST)
                .subscribe(wifiDetailsResponse -> {
                    guestState.setDetails(wifiDetailsResponse.getWifiDetails(WlanBand.GUEST));
                    if (connectCallbacks != null) {
                        connectCallbacks.onConnected();
                    }
                }, e -> {
                    if (connectCallbacks != null) {
                        connectCallbacks.onConnectFailed(true);
                    }
                });
    }

    public void setGuestTimer(boolean isOn, int index) {
        GuestWlanTimerSubscriber subscriber = new GuestWlanTimerSubscriber(this, isOn, index);
        // Turning on sets the timer chosen by index. Turning off switches the guest network off
        // instead of changing the timer. Either result goes to a subscriber built with the same
        // isOn and index.
        timerSubscription = (isOn
                ? InternetBoxApi.setGuestWlanTimer(GuestWLANTimer.getGuestWLANTimerByIndex(index))
                : InternetBoxApi.toggleGuestWlan(false)).subscribe(subscriber);
    }
}
