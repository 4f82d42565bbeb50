/*
 * Holds the process-wide bridge to the gateway library `NHClient`. It registers the listener and
 * delegate, launches the library's screens, and pushes login credentials. For booster and WLAN
 * status, `startBoosterPolling` and `startWlanPolling` run a 10-second interval whose ticks start
 * a status check. Results go to the shared `BoosterStatusHolder` and `WlanBoxMonitor`, which
 * screens read through the getters. The matching stop methods dispose both the interval and the
 * last check.
 */
package app.gateway;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHClientDelegate;
import com.dorvovex.internetbox.ngti.NHClientListener;
import com.dorvovex.internetbox.ngti.NHGatewayType;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.data.AppDataManager;
import app.navigation.NavigationManager;
import app.ui.AppAccessor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.InvalidParameterException;
import java.util.concurrent.TimeUnit;

public class GatewayClient {

    public BoosterStatusHolder boosterStatusObserver;
    public Disposable boosterPollSubscription;
    public Disposable wlanPollSubscription;
    public NHClientListener clientListener;
    public static GatewayClient instance;
    public NHClientDelegate clientDelegate;
    public Disposable boosterStatusSubscription;
    public WlanBoxMonitor wlanObserver;
    public Disposable wlanInfoSubscription;

    /**
     * Created lazily on first call, which also registers the callbacks with `NHClient` once.
     */
    public static GatewayClient getInstance() {
        if (instance == null) {
            instance = new GatewayClient();
            instance.registerClientCallbacks();
        }

        return instance;
    }

    /**
     * The listener and delegate get this instance so that library callbacks can reach the gateway
     * client.
     */
    public GatewayClient() {
        clientListener = new ClientListenerImpl(this);
        clientDelegate = new ClientDelegateImpl(this);

        boosterStatusObserver = new BoosterStatusHolder();
        wlanObserver = new WlanBoxMonitor();
    }


    public void openBoosterSetup(AppCompatActivity activity) {
        Log.d(this, "<ENCODED>hIKNHfN/OzXe/ewbY/vhBaY5hcuvu3JB5xujGaNqX8QsZ89OlFcSn2F6sddwwFjvYyuGwwicji++y5YEsS/fFQ==</ENCODED>");
        NHClient.getInstance().launchBoosterSetup(activity);
    }

    public void launchGateway(AppCompatActivity activity) {
        Log.d(this, "<ENCODED>tIuDflhBK1faC50gB6onTba2QONnhzdgnKTqsGVL6jTpNWRGn0VRo+FvECpaYpyE</ENCODED>");
        NHClient.getInstance().launch(activity);
    }

    public boolean isBoosterSetupSupported() {
        return NHClient.getInstance().boosterSetupSupported();
    }

    public boolean isDeviceListSupported() {
        return NHClient.getInstance().deviceListFlowSupported();
    }

    public boolean isWlanSetupSupported() {
        return NHClient.getInstance().wlanSetupSupported();
    }

    public void notifyRemoteAccessChanged() {
        int port = AppAccessor.getRepository().getDevicePort();
        NHClient.getInstance().remoteAccessStateChanged(port);
    }

    /**
     * A tick does nothing unless tab two or three is visible. The field keeps only the latest
     * check, so earlier checks still running are no longer held here.
     */
    public final void subscribeBoosterStatus() {
        if (NavigationManager.isTabThreeActive() || NavigationManager.isTabTwoActive()) {
            boosterStatusSubscription = NHClient.getInstance().checkBoosterStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(boosterStatusObserver.statusConsumer(), boosterStatusObserver.errorConsumer());
        }
    }

    public final void subscribeWlanInfo() {
        if (NavigationManager.isTabThreeActive() || NavigationManager.isTabTwoActive()) {
            wlanInfoSubscription = NHClient.getInstance().checkWLANBoxInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(wlanObserver.getInfoConsumer(), wlanObserver.getErrorConsumer());
        }
    }

    public final void registerClientCallbacks() {
        NHClient.getInstance().setListener(clientListener);
        NHClient.getInstance().setClientDelegate(clientDelegate);
    }

    public void startBoosterPolling() {
        // Starts only when no interval is live, so repeated calls do not stack timers. The first
        // tick fires at once and then every 10 seconds.
        if (boosterPollSubscription == null || boosterPollSubscription.isDisposed())
            boosterPollSubscription = Observable.interval(0, 10000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((i) -> subscribeBoosterStatus(), e -> Log.e(this, e));
    }

    public void startWlanPolling() {
        if (wlanPollSubscription == null || wlanPollSubscription.isDisposed())
        wlanPollSubscription = Observable.interval(0, 10000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((i) -> subscribeWlanInfo(), e -> Log.e(this, e));
    }

    /**
     * Disposes the interval and any status check still in flight.
     */
    public void stopBoosterPolling() {
        DisposableUtils.dispose(boosterPollSubscription, boosterStatusSubscription);
    }

    public void stopWlanPolling() {
        DisposableUtils.dispose(wlanPollSubscription, wlanInfoSubscription);
    }

    /**
     * Sends nothing unless the user is logged in, a session exists and device info is loaded.
     */
    public void updateGatewayCredentials() {
        Session session = AppAccessor.getApp().getSession();
        if (AppAccessor.getApp().isLoggedIn() && session != null) {
            DeviceInfo gatewayInfo = AppDataManager.getInstance().getDeviceInfo();

            if (gatewayInfo != null) {
                String username = session.getUsername();
                String password = session.getPassword();
                NHGatewayType gatewayType = toGatewayType(gatewayInfo.getType());
                String version = gatewayInfo.getSoftwareVersion();
                NHClient.getInstance().updateGatewayCredentialsWithUserName(username, password, gatewayType, version);
            }
        }
    }

    /**
     * Any device type not listed, such as a new model, throws `InvalidParameterException` out of
     * `updateGatewayCredentials`.
     */
    public final NHGatewayType toGatewayType(DeviceInfo.DeviceType deviceType) {
        switch (deviceType) {
            case STARGATE:
                return NHGatewayType.NHGatewayTypeInternetBoxPlus;
            case STARLINK:
                return NHGatewayType.NHGatewayTypeInternetBoxLight;
            case STARLITE:
                return NHGatewayType.NHGatewayTypeInternetBoxStandard;
            case STARGATE_V2:
            case STARGATE_V2_BETA:
                return NHGatewayType.NHGatewayTypeInternetBox2;
            case STARGATE_V3:
                return NHGatewayType.NHGatewayTypeInternetBox3;
            default:
                throw new InvalidParameterException();
        }
    }

    public void openBriviVik(AppCompatActivity activity) {
        Log.d(this, "<ENCODED>Ecu6qyH8tiEWZCUBAGy6OUW5EiALrr2k3kuI0uDOZ6K022F3AapupLUqTfi96+8q</ENCODED>");
        NHClient.getInstance().launchBriviVik(activity);
    }

    public WlanBoxMonitor getWlanObserver() {
        return wlanObserver;
    }

    public void openDeviceList(AppCompatActivity activity) {
        Log.d(this, "<ENCODED>weVB97LbX5FGrS5mfz6k9O37VA5dlttDQZCfHfLMjyqiq6ejm7bY3YMcbr5FIjHu</ENCODED>");
        NHClient.getInstance().launchDeviceList(activity);
    }

    public BoosterStatusHolder getBoosterStatusObserver() {
        return boosterStatusObserver;
    }
}
