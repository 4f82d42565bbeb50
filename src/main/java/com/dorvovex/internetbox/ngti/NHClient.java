/*
 * Single shared entry point for host code. The host passes in gateway credentials and version,
 * optionally sets a listener and a delegate, then launches a flow through WlanActivity and later
 * closes it through ActivityRegistry. Feature checks are answered by an NHVersionManager built
 * from the credentials call, and all of them report false until that call has run. Topology, API
 * and booster status work goes to injected services, which this class never assigns itself.
 */
package com.dorvovex.internetbox.ngti;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.dorvovex.internetbox.ngti.internal.WlanActivity;

import app.symevan.delegate.DefaultNHClientDelegate;
import app.symevan.delegate.LoggingNHClientListener;
import app.symevan.internal.ActivityRegistry;
import app.booster.status.BoosterStatusLoader;
import app.network.api.ApiClient;
import app.network.api.TopologyService;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@Keep
public class NHClient {

    /**
     * Fallback used when no listener has been set or the set listener has been garbage collected.
     */
    public static final NHClientListener EMPTY_LISTENER = new LoggingNHClientListener();

    public static final NHClientDelegate DEFAULT_NHCLIENT_DELEGATE = new DefaultNHClientDelegate();

    public String user;
    public String password;
    /**
     * Held weakly, so the client does not keep the host's listener alive; getListener falls back
     * to EMPTY_LISTENER once the reference is cleared.
     */
    public WeakReference<NHClientListener> listener;
    public WeakReference<NHClientDelegate> clientDelegate;
    public NHVersionManager versionManager;

    @Inject
    public TopologyService nhwlanBoxInfoProvider;
    @Inject
    public ApiClient nhGatewayConnector;
    @Inject
    public BoosterStatusLoader boosterStatusProvider;

    /**
     * Volatile so the double-checked lookup in getInstance sees a fully built instance from any
     * thread.
     */
    public static volatile NHClient instance;

    /**
     * The first check skips locking once the instance exists, and the second check, inside the
     * lock, stops two racing threads from both creating a client. The new instance is also handed
     * to WlanActivity while the lock is held.
     */
    public static NHClient getInstance() {
        if (instance == null) {
            synchronized (NHClient.class) {
                if (instance == null) {
                    instance = new NHClient();
                    WlanActivity.setClient(instance);
                }
            }
        }
        return instance;
    }

    public NHClient() {
        listener = new WeakReference<>(EMPTY_LISTENER);
        clientDelegate = new WeakReference<>(DEFAULT_NHCLIENT_DELEGATE);
    }

    /**
     * Both checks return Rx Singles straight from injected services, so they rely on injection
     * having filled those fields.
     */
    public Single<List<NHWLANBoxInfo>> checkWLANBoxInfo() {
        return nhwlanBoxInfoProvider.getWlanBoxes();
    }

    public Single<NHBoosterStatus> checkBoosterStatus() {
        return boosterStatusProvider.loadStatus();
    }

    public void close() {
        ActivityRegistry.finishAll();
    }


    public String getFrameworkVersion() {
        return "1.39.0";
    }

    /**
     * Each feature check answers false when no version manager exists yet, that is, before
     * updateGatewayCredentialsWithUserName has run.
     */
    public boolean briviVikFlowSupported() {
        return versionManager != null ? versionManager.briviVikFlowSupported() : false;
    }

    public boolean deviceListFlowSupported() {
        return versionManager != null ? versionManager.deviceListFlowSupported() : false;
    }

    public boolean wlanSetupSupported() {
        return versionManager != null ? versionManager.wlanSetupSupported() : false;
    }

    public boolean internetBoxLEDStatusSupported() {
        return versionManager != null ? versionManager.internetBoxLEDStatusSupported() : false;
    }

    public boolean internetBoxLEDBrightnessSupported() {
        return versionManager != null ? versionManager.internetBoxLEDBrightnessSupported() : false;
    }

    public boolean extendedSetOfIconsSupported() {
        return versionManager != null ? versionManager.extendedSetOfIconsSupported() : false;
    }

    public boolean boosterSetupSupported() {
        return versionManager != null ? versionManager.boosterSetupSupported() : false;
    }

    public boolean isInteractivePairing() {
        return versionManager != null ? versionManager.wlanBoxSmartPairingSupported() : false;
    }

    /**
     * Without a version manager, the gateway type defaults to InternetBox 2.
     */
    public NHGatewayType getGatewayType() {
        return versionManager != null ? versionManager.getGatewayType() : NHGatewayType.NHGatewayTypeInternetBox2;
    }

    public void launch(Activity activity){
        WlanActivity.startWlan(activity);
    }

    public void launchBriviVik(Activity activity){
        WlanActivity.startBriviVik(activity);
    }

    public void launchDeviceList(Activity activity){
        WlanActivity.startFullDeviceList(activity);
    }

    public void launchBoosterSetup(Activity activity){
        WlanActivity.startBooster(activity);
    }

    public void cancelBriviVik() {
        ActivityRegistry.finishAll();
    }

    public void cancelDeviceList() {
        ActivityRegistry.finishAll();
    }

    public void cancelBoosterSetup() {
        ActivityRegistry.finishAll();
    }

    /**
     * Passing null is allowed: the weak reference then holds nothing, and getListener returns
     * EMPTY_LISTENER.
     */
    public void setListener(@Nullable NHClientListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public NHClientListener getListener() {
        final NHClientListener listener = this.listener.get();
        return listener != null ? listener : EMPTY_LISTENER;
    }

    public void setClientDelegate(@Nullable NHClientDelegate clientDelegate) {
        this.clientDelegate = new WeakReference<>(clientDelegate);
    }

    /**
     * Falls back to the shared default delegate when none was set or the weak reference has been
     * cleared.
     */
    public NHClientDelegate getClientDelegate() {
        final NHClientDelegate clientDelegate = this.clientDelegate.get();
        return clientDelegate != null ? clientDelegate : DEFAULT_NHCLIENT_DELEGATE;
    }

    public void updateGatewayCredentialsWithUserName(final String user,
                                                     final String password,
                                                     final NHGatewayType gatewayType,
                                                     final String version) {
        this.user = user;
        this.password = password;

        // Each call replaces the version manager, so feature answers follow the latest gateway
        // type and version.
        versionManager = new NHVersionManager(gatewayType, version);
    }

    public void registerClientLogger(Timber.Tree newClientLogger) {
        // A tree already in Timber's forest is not planted twice; in that case the call only
        // writes a debug log.
        if (Timber.forest().contains(newClientLogger)) {
            Log.d("<ENCODED>tz/yRVjsE90tjQoVBcpktVecnXr431JnJGc7yhME76k=</ENCODED>","<ENCODED>cbe0E+8BNB+PYkYfO4vUcx64MQuVRpcg2D9XBdNDnyQHjxWA4sbCyuKkttTOyNWV</ENCODED>");
        } else {
            Timber.plant(newClientLogger);
        }
    }

    public void remoteAccessStateChanged(int numberOfRetries) {
        // Passes the retry count straight to the injected API client.
        nhGatewayConnector.setRetries(numberOfRetries);
    }

    public String getUser() {
        return user;
    }

    public String getPassword(){
        return password;
    }
}
