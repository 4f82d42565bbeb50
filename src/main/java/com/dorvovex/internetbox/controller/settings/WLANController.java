/*
 * Keeps the app's view of the box's main, guest and scheduler Wi-Fi in step by polling each type
 * every 10 seconds while its polling is started, and sends on/off changes the user makes.
 * startPolling puts a type into pollingTasks and runs an interval whose ticks call a refresh
 * method. The refresh starts a fetch, the fetch result is written into wlanState, guestWlanState
 * or schedulerWlanState, and the listener is told through sendResult. stopPolling removes the
 * type, which ends the interval at its next tick. The getters and setters touch only these local
 * states, while setWlanEnabled and setGuestEnabled change them only after the box accepts the
 * request.
 */
package com.dorvovex.internetbox.controller.settings;

import android.util.Pair;

import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.http.requests.DetailsType;
import api.request.WlanBand;
import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.http.responses.StatusBooleanResponse;
import com.dorvovex.internetbox.http.responses.StatusLongResponse;
import com.dorvovex.internetbox.http.responses.WifiSettingsResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.dorvovex.internetbox.model.wlan.BaseWLANState;
import com.dorvovex.internetbox.model.wlan.GuestWLANState;
import com.dorvovex.internetbox.model.wlan.SchedulerWLANState;
import com.dorvovex.internetbox.model.wlan.WLANState;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.WLANUtils;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class WLANController {

    /**
     * Type to interval subscription for each type being polled. The takeWhile checks and the
     * refresh methods test only whether a key is present, not its value. The map is synchronized
     * because interval ticks read it from background threads.
     */
    private Map<WLANEventType, Disposable> pollingTasks = Collections.synchronizedMap(new HashMap<>());
    /**
     * Type to the disposable of the latest fetch for that type, or null when the fetch was
     * skipped. A new fetch starts only when DisposableUtils.notEmitting accepts the stored one,
     * and stopPolling disposes it.
     */
    private Map<WLANEventType, Disposable> updateTasks = new HashMap<>();
    private WLANState wlanState = new WLANState();
    private GuestWLANState guestWlanState = new GuestWLANState();
    private SchedulerWLANState schedulerWlanState = new SchedulerWLANState();
    private OnWLANUpdateListener listener;

    /**
     * Subscriptions of the one-shot requests; each call overwrites its field with the newest
     * subscription.
     */
    private Disposable wlanSubscription;
    private Disposable timerSubscription;
    private Disposable detailsSubscription;

    public WLANController(OnWLANUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Restarts polling for one type. Any earlier interval and fetch of that type are disposed
     * first, so at most one interval per type runs. The null placeholder is put before subscribing
     * because the interval's first tick comes at delay 0 and its takeWhile needs the key to exist
     * already. This method and the refresh methods are synchronized on the controller, so that
     * first refresh waits until the real disposable is stored.
     */
    public synchronized void startPolling(WLANEventType type) {
        stopPolling(type);
        pollingTasks.put(type, null);
        Disposable disposable;

        switch (type) {
            case GUEST:
                disposable = Observable.interval(0, 10000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .takeWhile(this::isGuestPollActive)
                        .subscribe(l -> refreshGuest(type, l),
                                this::onGuestPollError);
                break;
            case SCHEDULER:
                disposable = Observable.interval(0, 10000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .takeWhile(this::isSchedulerPollActive)
                        .subscribe(l -> refreshScheduler(type, l),
                                this::onSchedulerPollError);
                break;
            // Any type other than GUEST or SCHEDULER is polled as the main WLAN.
            default:
            case WLAN:
                disposable = Observable.interval(0, 10000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .takeWhile(this::isWlanPollActive)
                        .subscribe(l -> refreshWlan(type, l),
                                this::onWlanPollError);
                break;
        }

        pollingTasks.put(type, disposable);
    }

    /**
     * Lets ticks through only while WLAN polling is started; once stopPolling removes the key, the
     * next tick completes the interval.
     */
    private boolean isWlanPollActive(Long l) throws Exception {
        return pollingTasks.containsKey(WLANEventType.WLAN);
    }

    /**
     * Runs on each tick and checks the key again, because stopPolling may have run since takeWhile
     * let the tick through. The new fetch's disposable, possibly null, replaces the previous
     * entry.
     */
    private synchronized void refreshWlan(WLANEventType type, Long l) throws Exception {
        if (pollingTasks.containsKey(type) && DisposableUtils.notEmitting(updateTasks.get(type))) {
            updateTasks.put(type, fetchWlanStatus());
        }
    }

    private void onWlanPollError(Throwable e) throws Exception {
        Log.e(this, e);
    }

    private boolean isGuestPollActive(Long l) throws Exception {
        return pollingTasks.containsKey(WLANEventType.GUEST);
    }

    /**
     * Same rule as refreshWlan, applied to the guest network.
     */
    private synchronized void refreshGuest(WLANEventType type, Long l) throws Exception {
        if (pollingTasks.containsKey(type) && DisposableUtils.notEmitting(updateTasks.get(type))) {
            updateTasks.put(type, fetchGuestStatus());
        }
    }

    private void onGuestPollError(Throwable e) throws Exception {
        Log.e(this, e);
    }

    private boolean isSchedulerPollActive(Long l) throws Exception {
        return pollingTasks.containsKey(WLANEventType.SCHEDULER);
    }

    private synchronized void refreshScheduler(WLANEventType type, Long l) throws Exception {
        if (pollingTasks.containsKey(type) && DisposableUtils.notEmitting(updateTasks.get(type))) {
            updateTasks.put(type, fetchSchedulerStatus());
        }
    }

    private void onSchedulerPollError(Throwable e) throws Exception {
        Log.e(this, e);
    }

    /**
     * Returns null without a request when the app is offline or the main navigation is not on tab
     * W; polling goes on and retries at the next tick. Both bands are requested together, and the
     * result arrives only when both succeed. If either fails, onWlanStatusError logs it and the
     * state is left unchanged.
     */
    private Disposable fetchWlanStatus() {
        if (!IBAppHolder.getApp().isOnline()) {
            return null;
        }

        if (!NavigationController.isMainNavigationWithTabW()) {
            return null;
        }

        return Single.zip(
                NPClientRetrofitAPIHelper.getWlanStatus(WlanBand.SPEED_2_GHZ),
                NPClientRetrofitAPIHelper.getWlanStatus(WlanBand.SPEED_5_GHZ),
                Pair::new)
                .subscribe(this::onWlanStatusFetched, this::onWlanStatusError);
    }

    /**
     * The zip puts the 2.4 GHz response in first and the 5 GHz response in second. The state's
     * result code is mapped to SettingsLauncher.ResultCode by enum name, so both enums must share
     * that name or valueOf throws IllegalArgumentException.
     */
    private void onWlanStatusFetched(Pair pair) throws Exception {
        boolean ghz2On = ((StatusBooleanResponse) pair.first).isActive();
        boolean ghz5On = ((StatusBooleanResponse) pair.second).isActive();

        wlanState.setOn2Ghz(ghz2On);
        wlanState.setOn5Ghz(ghz5On);
        listener.sendResult(SettingsLauncher.ResultCode.valueOf(wlanState.getResultCode().name()));
    }

    private void onWlanStatusError(Throwable e) throws Exception {
        Log.e(this, "<ENCODED>7ocqukQAiw3ALzMeNDFCNR0GeFoiRLUMLtwqtzxQg1oWrukFKHpmcD5+WQFPRk8IczZwPYSG9JLocmUCqN4S6g==</ENCODED>", e.getMessage());
    }

    /**
     * Needs guest WLAN to be available and the navigation on tab W or X. The chain stores the
     * guest on flag first, reads the timer only if guest is on, and notifies the listener only
     * when the whole chain completes. A failed timer read goes to onGuestStatusError, so no
     * notification is sent even though the on flag was already updated.
     */
    private Disposable fetchGuestStatus() {
        if (!IBAppHolder.getApp().isGuestWlanAvailable()) {
            return null;
        }

        if (!(NavigationController.isMainNavigationWithTabW() || NavigationController.isMainNavigationWithTabX())) {
            return null;
        }

        return NPClientRetrofitAPIHelper.getWlanStatus(WlanBand.GUEST)
                .doOnSuccess(this::applyGuestOn)
                .flatMapCompletable(this::fetchGuestTimer)
                .subscribe(this::notifyGuestUpdated, this::onGuestStatusError);
    }

    private void applyGuestOn(StatusBooleanResponse response) throws Exception {
        guestWlanState.setOn(response.isActive());
    }

    /**
     * When guest is off there is no timer to read, so an already completed Completable lets the
     * chain finish at once.
     */
    private CompletableSource fetchGuestTimer(StatusBooleanResponse response) throws Exception {
        if (guestWlanState.isOn()) {
            return NPClientRetrofitAPIHelper.getGuestWlanTimer()
                    .doOnSuccess(this::applyGuestTimer)
                    .ignoreElement();
        } else {
            return Completable.complete();
        }
    }

    /**
     * The status value is treated as seconds. It is kept as the remaining time and also turned
     * into the matching GuestWLANTimer, whose ordinal is stored as the timer index.
     */
    private void applyGuestTimer(StatusLongResponse response) throws Exception {
        long status = response.getStatus();

        GuestWLANTimer timer = WLANUtils.guestTimerFromSeconds(status);
        guestWlanState.setTimer(timer.ordinal());
        guestWlanState.setRemainingTime(status);
    }

    private void notifyGuestUpdated() throws Exception {
        listener.sendResult(SettingsLauncher.ResultCode.valueOf(guestWlanState.getResultCode().name()));
    }

    private void onGuestStatusError(Throwable e) throws Exception {
        Log.e(this, "<ENCODED>Tfj0m4QOemClKksa49rXvKZqyUm6JRW1vxPpTUWXKPzkxtvXjlN1/97ho63aaNRXaLFMEye4kDQWYaAkGemb7A==</ENCODED>", e.getMessage());
    }

    /**
     * Unlike the WLAN and guest fetches, this one checks only that the app is online, not which
     * tab is shown.
     */
    private Disposable fetchSchedulerStatus() {
        if (!IBAppHolder.getApp().isOnline()) {
            return null;
        }

        return NPClientRetrofitAPIHelper.getWlanSchedules()
                .subscribe(this::applySchedulerResponse, this::onSchedulerStatusError);
    }

    /**
     * Only the first schedule object's enable flag sets the scheduler state. With a null or empty
     * list the previous on value stays, but the listener is still notified.
     */
    private void applySchedulerResponse(ControlSchedulesResponse response) throws Exception {
        List<ControlSchedulesResponse.ScheduleObject> schedulerObjects = response.getData().getScheduleObjects();
        if (schedulerObjects != null && schedulerObjects.size() > 0) {
            schedulerWlanState.setOn(schedulerObjects.get(0).isEnable());
        }

        listener.sendResult(SettingsLauncher.ResultCode.valueOf(schedulerWlanState.getResultCode().name()));
    }

    private void onSchedulerStatusError(Throwable e) throws Exception {
        Log.e(this, "<ENCODED>TqEksegnSZLKLgocydMjkfmvjrvIc7fcc3sve0/p0hXxD6WWRpW33bil69FZ/nQhlKOZYANNFiqApzTCpLX/yA==</ENCODED>", e.getMessage());
    }

    /**
     * Disposes both the interval and any fetch still in flight before removing the key. The
     * updateTasks entry itself is kept and is replaced by the next fetch.
     */
    public synchronized void stopPolling(WLANEventType type) {
        DisposableUtils.dispose(
                pollingTasks.get(type),
                updateTasks.get(type));
        pollingTasks.remove(type);
    }

    /**
     * These accessors read or write only the local state that stateFor picks; nothing is sent to
     * the box.
     */
    public boolean isOn(WLANEventType type) {
        return stateFor(type).isOn();
    }

    public void setOn(WLANEventType type, boolean on) {
        stateFor(type).setOn(on);
    }

    public boolean isCombined() {
        return wlanState.isCombined();
    }

    public void setCombined(boolean combined) {
        wlanState.setCombined(combined);
    }

    public WiFiDetails getWifiDetails(WLANEventType type) {
        return stateFor(type).getDetails();
    }

    public int getGuestTimerIndex() {
        return guestWlanState.getIndex();
    }

    public long getGuestRemainingTime() {
        return guestWlanState.getRemainingTime();
    }

    /**
     * Maps an event type to its state object. Unknown types fall back to the main WLAN state, the
     * same as in startPolling.
     */
    private BaseWLANState stateFor(WLANEventType type) {
        switch (type) {
            case GUEST:
                return guestWlanState;
            case SCHEDULER:
                return schedulerWlanState;
            case WLAN:
            default:
                return wlanState;
        }
    }

    /**
     * Fetches the guest network details once and stores them in guestWlanState. responseListener
     * may be null, and then the outcome is only stored or dropped. A failure calls
     * handleFailure(true) without logging.
     */
    public void loadGuestDetails(InternetBoxResponseListener responseListener) {
        detailsSubscription = NPClientRetrofitAPIHelper.getWifiDetails(DetailsType.GUEST)
                .subscribe(response -> applyGuestDetails(responseListener, response),
                        e -> onGuestDetailsError(responseListener, e));
    }

    private void applyGuestDetails(InternetBoxResponseListener responseListener,
                                   WifiSettingsResponse response) throws Exception {
        guestWlanState.setDetails(response.getWifiDetails(WlanBand.GUEST));

        if (responseListener != null) {
            responseListener.handleSuccess();
        }
    }

    private static void onGuestDetailsError(InternetBoxResponseListener responseListener, Throwable e) throws Exception {
        if (responseListener != null) {
            responseListener.handleFailure(true);
        }
    }

    /**
     * Sends the new on/off value with the current combined flag. The local WLAN state is updated
     * only after the box accepts it, so a failed request leaves isOn unchanged and calls
     * onWlanError.
     */
    public void setWlanEnabled(boolean enabled) {
        wlanSubscription = NPClientRetrofitAPIHelper.toggleWlan(isCombined(), enabled)
                .subscribe(new RetrofitResponseListener<ResponseBody>(null) {
                    @Override
                    public void onSuccess(ResponseBody value) {
                        setOn(WLANEventType.WLAN, enabled);
                        listener.onWlanStateChanged(enabled);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onWlanError();
                    }
                });
    }

    /**
     * Enabling sends the timer chosen by timerIndex, while disabling sends a plain guest toggle
     * off. On success the local timer and remaining time are set from timerIndex. The remaining
     * time becomes the full length of that timer, not a value read back from the box, until the
     * next guest poll replaces it with the box's value.
     */
    public void setGuestEnabled(boolean enabled, int timerIndex) {

        RetrofitResponseListener<ResponseBody> responseListener = new RetrofitResponseListener<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody value) {
                guestWlanState.setTimer(enabled, timerIndex);

                GuestWLANTimer guestWLANTimer = GuestWLANTimer.getGuestWLANTimerByIndex(timerIndex);
                long seconds = WLANUtils.getGuestTimerSeconds(guestWLANTimer);
                guestWlanState.setRemainingTime(seconds);
                listener.onGuestStateChanged(enabled);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.onGuestTimerError();
            }
        };

        Single<ResponseBody> guestSingle;

        if (enabled) {
            guestSingle = NPClientRetrofitAPIHelper.setGuestWlanTimer(GuestWLANTimer.getGuestWLANTimerByIndex(timerIndex));
        } else {
            guestSingle = NPClientRetrofitAPIHelper.toggleGuestWlan(false);
        }

        timerSubscription = guestSingle
                .subscribe(responseListener);
    }

    /**
     * Receives poll results through sendResult, and the outcome of user-triggered requests through
     * the state-changed and error callbacks.
     */
    public interface OnWLANUpdateListener {
        void sendResult(SettingsLauncher.ResultCode resultCode);

        void onGuestStateChanged(boolean enabled);

        void onWlanStateChanged(boolean enabled);

        void onGuestTimerError();

        void onWlanError();
    }
}
