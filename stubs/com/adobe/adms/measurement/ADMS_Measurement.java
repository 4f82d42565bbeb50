// Stand-in for com.adobe.adms.measurement.ADMS_Measurement (Adobe's old AppMeasurement library, not served by any registry): an analytics service, plainly standing in so the code runs.
package com.adobe.adms.measurement;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the measurement settings and variables; each track() makes a hit of the current state.
 * Nothing is sent from here: while offline, hits wait in a queue of at most the offline hit limit
 * (the oldest dropped first), and going online hands them over and empties it.
 */
public class ADMS_Measurement {

    private static ADMS_Measurement sharedInstance;

    private Context context;
    private String reportSuiteIDs;
    private String trackingServer;
    private boolean ssl;
    private boolean debugLogging;
    private boolean offlineTrackingEnabled;
    private int offlineHitLimit;
    private String channel;
    private String appState;
    private boolean online = true;
    private Activity currentActivity;
    private final Map<Integer, String> evars = new HashMap<>();
    private final Deque<Map<String, String>> queuedHits = new ArrayDeque<>();

    private ADMS_Measurement() {
    }

    public static synchronized ADMS_Measurement sharedInstance(Context context) {
        ADMS_Measurement instance = sharedInstance();
        if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public static synchronized ADMS_Measurement sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ADMS_Measurement();
        }
        return sharedInstance;
    }

    public void setReportSuiteIDs(String reportSuiteIDs) {
        this.reportSuiteIDs = reportSuiteIDs;
    }

    public void setTrackingServer(String trackingServer) {
        this.trackingServer = trackingServer;
    }

    public void setSSL(boolean ssl) {
        this.ssl = ssl;
    }

    public void setDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    public void setOfflineTrackingEnabled(boolean enabled) {
        this.offlineTrackingEnabled = enabled;
    }

    public void setOfflineHitLimit(int limit) {
        this.offlineHitLimit = limit;
        trimQueue();
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEvar(int index, String value) {
        evars.put(index, value);
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public void startActivity(Activity activity) {
        currentActivity = activity;
    }

    public void stopActivity() {
        currentActivity = null;
    }

    public synchronized void setOnline() {
        online = true;
        queuedHits.clear();
    }

    public synchronized void setOffline() {
        online = false;
    }

    /** Makes a hit of the current page state and variables. */
    public synchronized void track() {
        if (online || !offlineTrackingEnabled) {
            return;
        }
        Map<String, String> hit = new HashMap<>();
        hit.put("rsid", reportSuiteIDs);
        hit.put("server", (ssl ? "https://" : "http://") + trackingServer);
        hit.put("channel", channel);
        hit.put("pageName", appState);
        for (Map.Entry<Integer, String> evar : evars.entrySet()) {
            hit.put("v" + evar.getKey(), evar.getValue());
        }
        queuedHits.addLast(hit);
        trimQueue();
    }

    private synchronized void trimQueue() {
        while (offlineHitLimit > 0 && queuedHits.size() > offlineHitLimit) {
            queuedHits.removeFirst();
        }
    }
}
