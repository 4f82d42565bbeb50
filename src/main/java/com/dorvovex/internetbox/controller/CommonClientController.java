/*
 * Configures the CommClient library when constructed and keeps its inet-connection property in
 * step with the device's network type. onConnectionTypeChanged maps NetworkChangeReceiver types to
 * CommClient types and writes the property on a single background thread. refreshConnectionType
 * reads the current type and, when connected without a Redis connection, calls
 * ensureResponseListener on HAEngineController. StopInBackgroundTask, scheduled by
 * scheduleStopInBackground, reports DISCONNECTED while the app is in background without a Redis
 * connection, and otherwise requests the driver version and repeats. The camera and NAS pairing
 * controllers are created here too.
 */
package com.dorvovex.internetbox.controller;

import com.dorvovex.internetbox.InternetBoxApplication;
import app.camera.control.CameraManager;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.widgets.logger.AdvancedLogsAppender;
import com.weldenor.commonclient.CommClient;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.homeapi.providers.HomeUserAgentProvider;
import com.weldenor.redisconnectionlibrary.redis.MobileRedisConnection;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CommonClientController {

    /**
     * Last type passed to onConnectionTypeChanged. It is null until the first call, and
     * isConnected treats null as not connected.
     */
    private NetworkChangeReceiver.NetworkType connectionType;
    private StopInBackgroundTask stopInBackgroundTask = new StopInBackgroundTask();

    /**
     * Has one thread, so property writes run in submission order and off the caller's thread.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private CameraManager homeMonitorController;
    private PairNASController pairNasController;

    public CommonClientController() {
        initCommClient();
        homeMonitorController = new CameraManager();
        pairNasController = new PairNASController();
    }

    private void initCommClient() {
        InternetBoxApplication app = IBAppHolder.getApp();
        // log4cplus settings: one appender to the platform log, a timestamp/thread/level/category
        // pattern and the root logger at INFO.
        String loggingConfig = "log4cplus.appender.stdout=log4cplus::PlatformAppender\n" +
                "log4cplus.appender.stdout.layout=log4cplus::PatternLayout\n" +
                "log4cplus.appender.stdout.layout.ConversionPattern=%d{%Y-%m-%d %H:%M:%S.%q} [%t] %-5p %c{2} - %m%n\n" +
                "log4cplus.rootLogger=INFO, stdout\n";

        CommClient.setLoggingConfig(loggingConfig);
        CommClient.setLoggingCallback(AdvancedLogsAppender.getInstance());
        CommClient.start();

        // LAN discovery settings: the NAS device name, plus regexes matching names that are
        // exactly nas or camera, and exactly gateway.
        CommClient.setProperty("LanDeviceNasName", "nas");
        CommClient.setProperty("LanDeviceNasFilter", "^(nas|camera)$");
        CommClient.setProperty("LanDeviceGenericMatch", "^gateway$");

        CommClient.setProperty("no-snapshot", "true");

        CommClient.setUserAgent(HomeUserAgentProvider.getInstance().getUserAgentHeader());
        // A failure here is only logged, and construction continues.
        try {
            CommClient.initCACertificatePath(app);
        } catch (Exception e) {
            Log.d(this, "<ENCODED>VUGB6LC2obHs9bnlJmTaV3dFKV9MouxDW1ME3xaZTUeVw5OG5MsY1P4iMtLuFc4d</ENCODED>", e.getMessage());
        }
    }

    public CameraManager getHomeMonitorController() {
        return homeMonitorController;
    }

    public PairNASController getPairNasController() {
        return pairNasController;
    }

    /**
     * Returns early when the type equals the previous one, so repeated broadcasts do not resubmit
     * the property. The argument must not be null, since equals is called on it.
     */
    public void onConnectionTypeChanged(NetworkChangeReceiver.NetworkType connectionType) {
        if (connectionType.equals(this.connectionType)) {
            return;
        }

        this.connectionType = connectionType;
        CommClient.InternetConnectionType clientConnectionType;

        // Example: GSM_4G maps to GSM_4G, while any type without a case, such as UNKNOWN, maps to
        // UNKNOWN.
        switch (connectionType) {
            case WIFI:
                clientConnectionType = CommClient.InternetConnectionType.WIFI;
                break;

            case GSM:
                clientConnectionType = CommClient.InternetConnectionType.GSM;
                break;

            case GSM_3G:
                clientConnectionType = CommClient.InternetConnectionType.GSM_3G;
                break;

            case GSM_4G:
                clientConnectionType = CommClient.InternetConnectionType.GSM_4G;
                break;

            case DISCONNECTED:
                clientConnectionType = CommClient.InternetConnectionType.DISCONNECTED;
                break;

            default:
                clientConnectionType = CommClient.InternetConnectionType.UNKNOWN;
        }

        Log.d("CommonClientController", "setProperty inet-connection " + clientConnectionType.toString());
        final CommClient.InternetConnectionType finalClientConnectionType = clientConnectionType;
        executor.execute(() -> setInetConnectionProperty(finalClientConnectionType));
    }

    private static void setInetConnectionProperty(CommClient.InternetConnectionType clientConnectionType) {
        CommClient.setProperty("inet-connection", clientConnectionType.toString());
    }

    /**
     * False for null, UNKNOWN and DISCONNECTED; every other type counts as connected.
     */
    public boolean isConnected() {
        return connectionType != null &&
                !NetworkChangeReceiver.NetworkType.UNKNOWN.equals(connectionType) &&
                !NetworkChangeReceiver.NetworkType.DISCONNECTED.equals(connectionType);
    }

    public void scheduleStopInBackground() {
        stopInBackgroundTask.resetAndRun(30 * 1000L);
    }

    /**
     * With a connection but no Redis instance, this makes sure HAEngineController has a listener
     * queued.
     */
    public void refreshConnectionType() {
        onConnectionTypeChanged(NetworkChangeReceiver.currentNetworkType());

        if (isConnected() && !MobileRedisConnection.hasInstance()) {
            IBAppHolder.getHAEngineController().ensureResponseListener();
        }
    }

    /**
     * Does nothing unless the app is in background and the stored type is not already
     * DISCONNECTED. With a Redis instance present, it requests the driver version and calls repeat
     * instead of disconnecting.
     */
    class StopInBackgroundTask extends KillableRunnable {
        public StopInBackgroundTask() {
            super(30 * 1000L);
        }

        @Override
        protected void doWork() {
            if (AppHolder.getApp().isMovedToBackground() &&
                    !NetworkChangeReceiver.NetworkType.DISCONNECTED.equals(connectionType)) {
                if (!MobileRedisConnection.hasInstance()) {
                    Log.d(this, "<ENCODED>GBTFn3j2h4HuoLE8ZxH+N11FQvo1D+leIld96UoQ4cXyhTTQka6318wnbEGBOCVL</ENCODED>");
                    // Goes through onConnectionTypeChanged, so CommClient receives DISCONNECTED
                    // and isConnected turns false until refreshConnectionType runs again.
                    onConnectionTypeChanged(NetworkChangeReceiver.NetworkType.DISCONNECTED);
                } else {
                    Log.d(this, "<ENCODED>NsMcAZT5Rh80t9Ca2UiNycdWjDkI4SskKMnbPZXTL0vk3OtHQ0hnZranw2I9YpFm</ENCODED>");
                    IBAppHolder.getHAEngineController().requestDriverVersion();
                    repeat();
                }
            }
        }
    }
}
