/*
 * Bridges the app to the NHClient home-network framework as a lazily created singleton.
 * getInstance installs an analytics listener and a delegate that answers icon and connectivity
 * queries, and the start methods launch the framework's screens. Two independent polling loops
 * request booster status and WLAN box info every ten seconds and push the results into the two
 * replay subjects that screens observe. Polls only query the framework while the main navigation
 * shows tab W or X, and updateGatewayCredentials forwards the session login only on the paired
 * Wi-Fi.
 */
package com.dorvovex.internetbox.controller.homebox;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.converter.DeviceIconUtils;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHClientDelegate;
import com.dorvovex.internetbox.ngti.NHClientListener;
import com.dorvovex.internetbox.ngti.NHGatewayType;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.InvalidParameterException;
import java.util.concurrent.TimeUnit;

public class HomeBoxController {

    /**
     * Timer subscriptions of the two polling loops; null or disposed means that loop is not
     * running.
     */
    private Disposable boosterPollDisposable;
    private Disposable wlanPollDisposable;
    private static HomeBoxController instance;

    private InternetBoosterReplaySubject boosterSubject = new InternetBoosterReplaySubject();
    private WlanBoxReplaySubject wlanSubject = new WlanBoxReplaySubject();

    /**
     * Subscriptions of the most recent single status and info requests, disposed together with
     * their timers on stop.
     */
    private Disposable boosterStatusDisposable;
    private Disposable wlanInfoDisposable;

    /**
     * Framework tracking callbacks: actions and states lock the tracking base path to the
     * framework's path before tracking, and frameworkFinished unlocks it again.
     */
    private NHClientListener clientListener = new NHClientListener() {
        @Override
        public void frameworkFinished() {
            Log.d(this, "<ENCODED>LYWa5ecLipjQmaKmemqD7LX9+xOgz/22bi5TAbNNAGCZqnp+RyvTwsIKVu/E5Mq1</ENCODED>");
            AppImmersionTrackingHelper.unlockBasePath();
        }

        @Override
        public void reportAnalyticsAction(String trackingPath) {
            AppImmersionTrackingHelper.lockBasePath(trackingPath);
            TrackingHelper.trackAction("");
        }

        @Override
        public void reportAnalyticsState(String trackingPath) {
            AppImmersionTrackingHelper.lockBasePath(trackingPath);
            TrackingHelper.trackNavigation();
        }
    };

    private NHClientDelegate clientDelegate = new NHClientDelegate() {
        @Override
        public int iconForDeviceType(String deviceType) {
            return DeviceIconUtils.getTypeDrawableId(deviceType);
        }

        @Override
        public Single<NHRemoteConnectivityState> checkConnectivity() {
            if (!NetworkChangeReceiver.isConnected()) {
                return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateNoConnection);
            }

            if (IBAppHolder.getApp().isPairedWifi()) {
                return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateLocal);
            }

            if (IBAppHolder.getApp().isLocalDifferentInternetBox()) {
                return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateLocalDifferentInternetbox);
            }

            return Single.just(NHRemoteConnectivityState.NHRemoteConnectivityStateRemote);
        }
    };

    private HomeBoxController() {
    }

    public InternetBoosterReplaySubject getBoosterSubject() {
        return boosterSubject;
    }

    public WlanBoxReplaySubject getWlanSubject() {
        return wlanSubject;
    }

    /**
     * The first call also registers the listener and delegate with NHClient, so callbacks are in
     * place before any launch method runs.
     */
    public static HomeBoxController getInstance() {
        if (instance == null) {
            instance = new HomeBoxController();
            instance.registerClientCallbacks();
        }
        return instance;
    }

    public boolean isWlanSetupSupported() {
        return NHClient.getInstance().wlanSetupSupported();
    }

    public boolean isBoosterSetupSupported() {
        return NHClient.getInstance().boosterSetupSupported();
    }

    public boolean isDeviceListFlowSupported() {
        return NHClient.getInstance().deviceListFlowSupported();
    }

    public void startBoosterSetup(AppCompatActivity activity) {
        Log.d(this, "<ENCODED>FEUgjIWv9gYd3c7qPBjYYO9XwTOxhtE0Go1es/eg52x5VspJpyONTlSo2jxPhXjE8i+VnJrFygGoWyb+cx3vZQ==</ENCODED>");
        NHClient.getInstance().launchBoosterSetup(activity);
    }

    public void startApp(AppCompatActivity activity) {
        Log.d(this, "<ENCODED>SpN5otsh9kGqGjk8jPwQi3AKDitHBrKVDjVFLeUECgzOtCa/oCPkavg842farq6G</ENCODED>");
        NHClient.getInstance().launch(activity);
    }

    public void startBriviVik(AppCompatActivity activity) {
        Log.d(this, "<ENCODED>Ve3lBgMXt5B7D6gFwBR29oE8B5616udz4ZPnk3F3GoFU78PcVeOylKDPlL2xNlB/</ENCODED>");
        NHClient.getInstance().launchBriviVik(activity);
    }

    public void startDeviceList(AppCompatActivity activity) {
        Log.d(this, "<ENCODED>HJIGS8xAwzDw39lp3ucx3/AiplTjMi9sZkW5BUYBP+mA03Gn2P0xEuto/Y3ltBRG</ENCODED>");
        NHClient.getInstance().launchDeviceList(activity);
    }

    private void registerClientCallbacks() {
        NHClient.getInstance().setListener(clientListener);
        NHClient.getInstance().setClientDelegate(clientDelegate);
    }

    public void updateGatewayCredentials() {
        Session session = IBAppHolder.getApp().getSession();

        // Credentials are only pushed when connected locally
        if (!IBAppHolder.getApp().isPairedWifi() || session == null) {
            return;
        }

        // The paired device type is mapped through toGatewayType, which throws for any type it
        // does not map, so this call fails for such devices.
        DeviceInfo info = IBAppHolder.getApp().getDeviceInfo();

        NHClient.getInstance().updateGatewayCredentialsWithUserName(
                session.getUsername(),
                session.getPassword(),
                toGatewayType(DeviceInfo.getPairedDeviceType()),
                info.getSoftwareVersion()
        );
    }

    /**
     * Maps STARLINK to Light, STARLITE to Standard, STARGATE to Plus, and STARGATE_V2, STARGATE_V3
     * and STARGATE_V2_BETA all to InternetBox2; any other type throws InvalidParameterException.
     */
    private NHGatewayType toGatewayType(DeviceInfo.DeviceType pairedDeviceType) {
        switch (pairedDeviceType) {
            case STARLINK:
                return NHGatewayType.NHGatewayTypeInternetBoxLight;
            case STARLITE:
                return NHGatewayType.NHGatewayTypeInternetBoxStandard;
            case STARGATE:
                return NHGatewayType.NHGatewayTypeInternetBoxPlus;
            case STARGATE_V2: case STARGATE_V3:
                return NHGatewayType.NHGatewayTypeInternetBox2;
            case STARGATE_V2_BETA:
                return NHGatewayType.NHGatewayTypeInternetBox2;
            default:
                throw new InvalidParameterException();
        }
    }

    /**
     * Starts only when no loop is running, so repeated calls do not stack timers. startWith(0L)
     * makes the first poll immediate: ticks come at 0 s, 10 s, 20 s and so on, each handled on the
     * main thread.
     */
    public void startBoosterPolling() {
        if (boosterPollDisposable == null || boosterPollDisposable.isDisposed()) {
            boosterPollDisposable = Observable.interval(10000, TimeUnit.MILLISECONDS)
                    .startWith(0L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onBoosterPoll);
        }
    }

    private void onBoosterPoll(Long aLong) throws Exception {
        requestBoosterStatus();
    }

    /**
     * Same schedule and start guard as the booster loop, but driving the WLAN info request.
     */
    public void startWlanPolling() {
        if (wlanPollDisposable == null || wlanPollDisposable.isDisposed()) {
            wlanPollDisposable = Observable.interval(10000, TimeUnit.MILLISECONDS)
                    .startWith(0L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onWlanPoll);
        }
    }

    private void onWlanPoll(Long aLong) throws Exception {
        requestWlanInfo();
    }

    /**
     * Disposes both the timer and the last request, so no late response reaches the subject after
     * stopping.
     */
    public void stopWlanPolling() {
        DisposableUtils.dispose(wlanPollDisposable);
        DisposableUtils.dispose(wlanInfoDisposable);
    }

    public void stopBoosterPolling() {
        DisposableUtils.dispose(boosterPollDisposable);
        DisposableUtils.dispose(boosterStatusDisposable);
    }

    /**
     * Passes the NAS controller's current port to the framework.
     */
    public void notifyRemoteAccessChanged() {
        int remoteAccessPort = IBAppHolder.getPairNASController().getPort();
        NHClient.getInstance().remoteAccessStateChanged(remoteAccessPort);
    }

    private void requestBoosterStatus() {
        // Outside tabs W and X the tick is skipped without stopping the timer, so polling resumes
        // on the next tick once one of those tabs is shown.
        if (!NavigationController.isMainNavigationWithTabW() && !NavigationController.isMainNavigationWithTabX()) {
            return;
        }

        // Each request replaces the recorded subscription; its result and error go to the booster
        // subject's consumers.
        boosterStatusDisposable = NHClient.getInstance().checkBoosterStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(boosterSubject.getStatusConsumer(), boosterSubject.getErrorConsumer());
    }

    private void requestWlanInfo() {
        // Same tab gate as the booster request; skipped ticks leave the WLAN subject's counts
        // unchanged.
        if (!NavigationController.isMainNavigationWithTabW() && !NavigationController.isMainNavigationWithTabX()) {
            return;
        }

        // The returned list and any error feed the WLAN subject, which recounts links and emits.
        wlanInfoDisposable = NHClient.getInstance().checkWLANBoxInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wlanSubject.getListConsumer(), wlanSubject.getErrorConsumer());
    }
}
