package nl.symevan.homengti;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Keep;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import nl.symevan.homengti.client.DefaultNHClientDelegate;
import nl.symevan.homengti.client.EmptyNHClientListener;
import nl.symevan.homengti.internal.ActivitiesManager;
import nl.symevan.homengti.internal.WlanActivity;
import nl.symevan.homengti.internal.booster.interactor.BoosterStatusProvider;
import nl.symevan.homengti.internal.network.core.NHGatewayConnector;
import nl.symevan.homengti.internal.network.core.NHWLANBoxInfoProvider;

import timber.log.Timber;

/**
 * NHClient class
 */
@Keep
public class NHClient {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile NHClient instance;
    /**
     * These are weak references only, so the app must keep its own strong reference to the
     * listener and delegate. Otherwise the getters fall back to the empty and default ones.
     */
    private WeakReference<NHClientListener> listener = new WeakReference<>(EMPTY_LISTENER);
    private WeakReference<NHClientDelegate> clientDelegate = new WeakReference<>(DEFAULT_NHCLIENT_DELEGATE);
    private NHVersionManager versionManager;
    private String user;
    private String password;

    /**
     * These fields are set by NHClient_MembersInjector, not by the constructor.
     * remoteAccessStateChanged, checkWLANBoxInfo and checkBoosterStatus need them set first.
     */
    @Inject
    NHWLANBoxInfoProvider nhwlanBoxInfoProvider;
    @Inject
    BoosterStatusProvider boosterStatusProvider;
    @Inject
    NHGatewayConnector nhGatewayConnector;

    /**
     * These shared fallbacks are returned whenever a weak reference is empty or was created with
     * null.
     */
    static final NHClientListener EMPTY_LISTENER = new EmptyNHClientListener();
    static final NHClientDelegate DEFAULT_NHCLIENT_DELEGATE = new DefaultNHClientDelegate();

    private NHClient() {
    }

    /**
     * Static initialiser method to init this singleton object lazily
     *
     * @return NHClient
     */
    public static NHClient getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads from both creating one.
        if (instance == null) {
            synchronized (NHClient.class) {
                if (instance == null) {
                    instance = new NHClient();
                    // This runs only once, for the object that becomes the singleton.
                    WlanActivity.initClient(instance);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the client listener, or an empty listener if none is set
     *
     * @return analytics listener
     */
    public NHClientListener getListener() {
        NHClientListener listener = this.listener.get();
        return listener == null ? EMPTY_LISTENER : listener;
    }

    /**
     * Sets the client listener
     *
     * @param listener listener
     */
    public void setListener(NHClientListener listener) {
        // Passing null is allowed; getListener then returns EMPTY_LISTENER.
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Determine if interactive pairing is supported.
     * <p>
     * This will only be true if the versionManager has been initialised and the gateway supports
     * interactive pairing
     *
     * @return boolean that determines if interactive pairing is supported
     */
    public boolean isInteractivePairing() {
        // This is false until updateGatewayCredentialsWithUserName has created versionManager. The
        // other feature checks below behave the same way.
        return versionManager != null && versionManager.wlanBoxSmartPairingSupported();
    }

    /**
     * Return the delegate from the client
     *
     * @return NHClientDelegate
     */
    public NHClientDelegate getClientDelegate() {
        NHClientDelegate delegate = clientDelegate.get();
        return delegate == null ? DEFAULT_NHCLIENT_DELEGATE : delegate;
    }

    /**
     * Sets the client delegate which provides things like icons
     *
     * @param delegate NHClientDelegate custom delegate related to the app
     */
    public void setClientDelegate(NHClientDelegate delegate) {
        // Passing null is allowed; getClientDelegate then returns DEFAULT_NHCLIENT_DELEGATE.
        this.clientDelegate = new WeakReference<>(delegate);
    }

    /**
     * Getter for determining if the wlan setup is supported
     *
     * @return true only if the wlan setup is supported
     */
    public boolean wlanSetupSupported() {
        return versionManager != null && versionManager.wlanSetupSupported();
    }

    /**
     * Getter for determining if the booster setup is supported
     *
     * @return true only if the booster setup is supported
     */
    public boolean boosterSetupSupported() {
        return versionManager != null && versionManager.boosterSetupSupported();
    }

    /**
     * Getter for checking if the full device list is supported
     *
     * @return true only if the full device list is supported
     */
    public boolean deviceListFlowSupported() {
        return versionManager != null && versionManager.deviceListFlowSupported();
    }

    /**
     * Getter to check if the wlan test is supported
     *
     * @return true only if the wlan test flow is supported
     */
    public boolean briviVikFlowSupported() {
        return versionManager != null && versionManager.briviVikFlowSupported();
    }

    /**
     * Hardware LED status flow is supported
     *
     * @return true only if the status LED is supported
     */
    public boolean internetBoxLEDStatusSupported() {
        return versionManager != null && versionManager.internetBoxLEDStatusSupported();
    }

    /**
     * Extended set of icons flow is supported
     *
     * @return true only if the extended set of icons is supported
     */
    public boolean extendedSetOfIconsSupported() {
        return versionManager != null && versionManager.extendedSetOfIconsSupported();
    }

    /**
     * Update the gateway type with version and also pass logins credentials of the box.
     *
     * @param user     gateway logged in user
     * @param password gateway password for the logged in user
     * @param type     gateway type
     * @param version  gateway version
     */
    public void updateGatewayCredentialsWithUserName(String user, String password, NHGatewayType type,
                                                     String version) {
        this.user = user;
        this.password = password;
        // Each call replaces the version manager, so feature checks follow the latest type and
        // version. type must not be null, because every check switches on it.
        versionManager = new NHVersionManager(type, version);
    }

    /**
     * Getter for the user name currently set in the NHClient
     *
     * @return the user name, or null if none is set
     */
    public String getUser() {
        return user;
    }

    /**
     * Getter for password
     *
     * @return user's password
     */
    public String getPassword() {
        return password;
    }

    /**
     * Getter for the gateway type of the current box
     *
     * @return return what gateway type is the internet box.
     */
    public NHGatewayType getGatewayType() {
        // Before any credentials are set, InternetBox2 is reported as the type.
        return versionManager != null ? versionManager.getGatewayType() : NHGatewayType.NHGatewayTypeInternetBox2;
    }

    /**
     * Method to launch the Framework.
     *
     * @param activity Activity
     */
    public void launch(Activity activity) {
        WlanActivity.start(activity);
    }

    /**
     * Method to close the Framework
     */
    public void close() {
        // close and all cancel methods make this same call, so none of them is limited to a single
        // flow.
        ActivitiesManager.finishAll();
    }

    /**
     * Launches the booster flow
     *
     * @param activity Activity
     */
    public void launchBoosterSetup(Activity activity) {
        WlanActivity.startBooster(activity);
    }

    /**
     * Finishes the booster setup flow
     */
    public void cancelBoosterSetup() {
        ActivitiesManager.finishAll();
    }

    /**
     * Launches the list of connected devices
     *
     * @param activity Activity
     */
    public void launchDeviceList(Activity activity) {
        WlanActivity.startFullDeviceList(activity);
    }

    /**
     * Finishes the device list setup flow
     */
    public void cancelDeviceList() {
        ActivitiesManager.finishAll();
    }

    /**
     * Shows the Wi-Fi test flow
     *
     * @param activity Activity
     */
    public void launchBriviVik(Activity activity) {
        WlanActivity.startBriviVik(activity);
    }

    /**
     * Finishes the Wi-Fi test flow
     */
    public void cancelBriviVik() {
        ActivitiesManager.finishAll();
    }

    /**
     * @return the version of the library
     */
    public String getFrameworkVersion() {
        // This is a fixed literal, not read from build settings, and it is the only source of the
        // value.
        return "1.39.0";
    }

    /**
     * Adds the provided logger to Timber unless it is already planted
     *
     * @param logger the client logger
     */
    public void registerClientLogger(Timber.Tree logger) {
        // A logger that Timber.forest() already contains is not planted again; a debug line is written
        // instead.
        if (Timber.forest().contains(logger)) {
            Log.d("<ENCODED>HHwuELmqxAxWCLbSgSfQpSklQJuwsMFIFyqsdxHKueQ=</ENCODED>",
                    "<ENCODED>o71xacKhqJSN55rtQsIoqCPO7TAHOHZ1C+2n4+G9czTqHNUtH78CgTCdQgT5bcdL</ENCODED>");
        } else {
            Timber.plant(logger);
        }
    }

    /**
     * Function remoteAccessStateChanged passes the remote access value to the gateway connector
     *
     * @param port the remote access port
     */
    public void remoteAccessStateChanged(int port) {
        // The port is passed to the injected connector unchanged, so the connector must already be
        // injected.
        nhGatewayConnector.setPort(port);
    }

    /**
     * This method can be called from the client library to start the fetching of the WlanBoxInfo
     *
     * @return a Single that returns a list of NHWLANBoxInfo
     */
    public Single<List<NHWLANBoxInfo>> checkWLANBoxInfo() {
        // The Single comes straight from the injected provider; NHClient adds nothing to it.
        return nhwlanBoxInfoProvider.getWlanBoxInfos();
    }

    /**
     * This method can be called from the client library to start the fetching of the Wlan booster status
     *
     * @return a NHBoosterStatus cast in a Single
     */
    public Single<NHBoosterStatus> checkBoosterStatus() {
        return boosterStatusProvider.fetchStatus();
    }
}
