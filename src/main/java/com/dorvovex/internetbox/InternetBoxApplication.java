/*
 * Builds the app's controllers at startup, keeps them in fields and moves state between the box
 * connection, VoIP calls, the NAS storage session, camera sessions and device sync. onCreate sets
 * the user agent, then logging, analytics and initControllers, and only then starts Koin, so any
 * method that reads a controller field expects initControllers to have run. A login goes through
 * startConnection or startLogin, which park one ConnectCallbacks in pendingCallback; finishLogin
 * later reports the outcome to it and clears it. Background and foreground transitions stop and
 * restart the pollers. Incoming calls go from handleIncomingCall to the wake lock, the
 * notification and either ringing or the call screen, while status text goes from
 * receiveCallStatus through handleCallStatus to onCallFinished.
 */
package com.dorvovex.internetbox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.dorvovex.internetbox.activities.CommmunicationProblemActivity;
import com.dorvovex.internetbox.activities.DeleteOldAccountsActivity;
import com.dorvovex.internetbox.activities.LoginPinProtectionActivity;
import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.voip.CallActivity;
import com.dorvovex.internetbox.controller.camera.LogitechController;
import com.dorvovex.internetbox.controller.camera.QBeeController;
import com.dorvovex.internetbox.controller.gigaset.GigasetController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.controller.recommendations.RecommendationsController;
import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.interfaces.SessionCheckListener;
import com.dorvovex.internetbox.model.ActiveCall;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.model.SimpleContact;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.receivers.RingerModeChangedReceiver;
import com.dorvovex.internetbox.services.CallForegroundService;
import com.dorvovex.internetbox.services.OnClearFromRecentService;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.dorvovex.internetbox.widget.scenes.ScenesWidgetProvider;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.apprating.AppRate;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.log.BaseLog;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.AppUtils;
import com.weldenor.commonutilityandroid.utils.BaseUtils;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceFactory;
import com.weldenor.redisconnectionlibrary.models.rules.Command;

import com.weldenor.homeapi.providers.HomeUserAgentProvider;
import camera.stream.CameraStreamHelper;
import app.automation.scene.Scene;
import app.config.defaults.AppConfig;
import app.main.core.CameraLoginCallback;
import app.actions.ApplicationAction;
import app.main.core.LogoutCallbacks;
import app.main.core.ReloginCallbacks;
import app.actions.ContextCallback;
import app.actions.ChainedAction;
import app.main.core.StateChangeObserver;
import app.actions.RefreshAction;
import app.actions.LoginCheckAction;
import app.call.notify.CallNotifier;
import app.ui.callback.ConnectCallbacks;
import app.ui.callback.LoadingCallbacks;
import app.session.LogoutListener;
import app.ui.callback.ScreenHost;
import app.contacts.ContactsManager;
import app.main.core.contacts.ContactsObserver;
import app.contacts.NoOpContactsManager;
import app.contacts.NullRegistrationCallback;
import app.connect.CommClientController;
import app.camera.control.CameraManager;
import app.camera.control.QBeeCameraController;
import app.camera.control.CameraStreamController;
import app.camera.control.LogitechAuth;
import app.dordatix.DordatixChartsPresenter;
import app.wlan.control.InternetBoxConnectionManager;
import app.wlan.control.WlanPresenter;
import app.vendor.GigasetAuth;
import app.gateway.GatewayClient;
import app.nas.session.HomeNasController;
import app.recommendations.RecommendationsPresenter;
import app.api.InternetBoxApi;
import app.sync.redis.RedisDeviceSync;
import app.update.AppUpdateChecker;
import app.voip.call.VoipCallManager;
import app.data.AppDataManager;
import d.l.a.di.ModuleRegistry;
import app.main.core.lifecycle.ForegroundTracker;
import app.main.core.network.ApiClientFactory;
import app.main.core.network.CameraHttpClient;
import app.main.core.network.MediaHttpClient;
import app.api.InternetBoxConfig;
import app.fcm.FcmManager;
import app.logging.LogSettings;
import app.ui.AnalyticsTracker;
import app.ui.DialogFactory;
import com.dorvovex.internetbox.utils.DialogUtils;
import app.ui.AudioController;
import app.main.core.ui.AuthState;
import app.ui.BulbColorUtils;
import app.ui.MediaCapture;
import app.ui.MobileUtils;
import app.ui.NavigationUtils;
import app.ui.ServerSettings;
import app.ui.TextHelper;
import app.main.core.ui.VibrationHelper;
import com.dorvovex.internetboxvoiplibrary.CallInterface;
import app.ui.MediaUtils;
import app.sdk.push.PushTokenRegistry;
import voiceassistant.VoiceAssistantManager;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Fields such as pinVerified, pinScreenShown, adminSession and deviceInfo come from
 * BaseInternetBoxApplication and are read and written here directly. Most instance fields stay
 * null until initControllers assigns them.
 */
public class InternetBoxApplication extends BaseInternetBoxApplication implements Command.CommandClientInterface {
   /**
    * Set by createNotificationChannels; getNotificationManager calls that method when the field is
    * still null.
    */
   public static NotificationManager notificationManager;
   /**
    * initControllers initialises the three image loaders: this one with Picasso's default client,
    * the second with the camera HTTP client and the third with the media HTTP client.
    */
   public static PicassoManager primaryPicassoManager = new PicassoManager();
   public static PicassoManager secondaryPicassoManager = new PicassoManager();
   public static PicassoManager tertiaryPicassoManager = new PicassoManager();

   /**
    * initControllers sets this to NoOpContactsManager, and setContactsManager replaces it. The
    * getter and getSceneHolder return whichever instance is current.
    */
   public ContactsManager contactsManager;
   /**
    * voipFlag and secondaryFlag are only stored and returned through their setters and getters in
    * this class.
    */
   public boolean voipFlag;
   public boolean secondaryFlag;
   /**
    * Created on first use by registerRingerReceiver. Its handled flag records whether it is
    * registered, so registration and unregistration stay paired.
    */
   public RingerModeChangedReceiver ringerModeReceiver;
   public CallNotifier callNotifier;
   /**
    * Created lazily by createWakeLock the first time acquireWakeLock needs it.
    */
   public PowerManager.WakeLock wakeLock;
   /**
    * At most one caller waits for a login at a time. A non-null value means a connection is under
    * way: startConnection and checkCallFlow check it, and finishLogin notifies it and sets it back
    * to null.
    */
   public ConnectCallbacks pendingCallback;
   /**
    * startLogin sets this to true. The static setLoginPending writes it from outside.
    */
   public boolean loginPending;
   /**
    * Holds the last result of updateInternetProviderState, so that observers are notified only
    * when the result changes.
    */
   public boolean internetProviderConnected;
   public VoipCallManager callController;
   public CommClientController controllerRegistry;
   public HomeNasController deviceController;
   public CameraManager homeMonitorController;
   public InternetBoxConnectionManager stateObservable;
   public QBeeCameraController cameraSessionController;
   public LogitechAuth streamController;
   /**
    * initControllers assigns this to the same RedisDeviceSync object as deviceManager, so starting
    * or stopping either field acts on that one instance.
    */
   public RedisDeviceSync dataCoordinator;
   public DordatixChartsPresenter nasController;
   public GigasetAuth sceneManager;
   public RedisDeviceSync deviceManager;
   public AppUpdateChecker notificationHelper = new AppUpdateChecker();
   public AudioController statusBroadcaster = new AudioController();
   public MediaCapture contactStore = new MediaCapture();
   public RecommendationsPresenter timeoutController = new RecommendationsPresenter();
   /**
    * An audio-focus runnable whose shouldPlay stays true while the call controller reports an
    * active call.
    */
   public CallStateProvider stateProvider = new CallStateProvider();
   /**
    * Built with no Looper argument, so it is bound to the thread that constructs the application,
    * which is the main thread. It carries the delayed wake-lock release and the login posted by
    * runWithFallback.
    */
   public Handler handler = new Handler();
   /**
    * One instance is kept so that removeCallbacks in acquireWakeLock can find and cancel a release
    * timer posted earlier.
    */
   private final Runnable releaseWakeLockRunnable = this::releaseWakeLock;
   /**
    * initControllers registers this listener for memory callbacks, and release unregisters it.
    */
   public MemoryTrimListener memoryListener = new MemoryTrimListener();
   public VoiceAssistantManager voiceAssistantManager;
   /**
    * Holds the Rx subscriptions from the incoming-call contact lookup and from logout, so release
    * can cancel any still running.
    */
   public CompositeDisposable disposables = new CompositeDisposable();

   /**
    * These static helpers take the application as an argument and forward to its members. The ones
    * that return controller fields return null if initControllers has not assigned them yet.
    */
   public static void triggerStateFlow(InternetBoxApplication application) {
      application.startStateFlow();
   }

   public static PicassoManager getTertiaryPicassoManager() {
      return tertiaryPicassoManager;
   }

   public static GigasetAuth sceneManagerOf(InternetBoxApplication application) {
      return application.sceneManager;
   }

   public static RedisDeviceSync dataCoordinatorOf(InternetBoxApplication application) {
      return application.dataCoordinator;
   }

   public static RedisDeviceSync deviceManagerOf(InternetBoxApplication application) {
      return application.deviceManager;
   }

   public static VoipCallManager callControllerOf(InternetBoxApplication application) {
      return application.callController;
   }

   public static void startCallSync(InternetBoxApplication application) {
      application.startCallSyncTask();
   }

   public static void refreshAfterRelogin(InternetBoxApplication application) {
      application.restoreAfterLogin();
   }

   public static InternetBoxConnectionManager stateObservableOf(InternetBoxApplication application) {
      return application.stateObservable;
   }

   /**
    * The manager field is set on every call, but channels are created only on API 26 and later,
    * where notifications need a channel. Creating a channel with an existing id again updates it
    * and does not add a duplicate.
    */
   public static void createNotificationChannels() {
      notificationManager = (NotificationManager) AppHolder.getSystemService(Context.NOTIFICATION_SERVICE);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel notificationChannel = new NotificationChannel(
                 "default",
                 AppHolder.getString(R.string.GeneralNotificationChannelName),
                 NotificationManager.IMPORTANCE_DEFAULT);
         notificationChannel.setDescription(AppHolder.getString(R.string.GeneralNotificationChannelDescription));
         notificationManager.createNotificationChannel(notificationChannel);

         // Low importance lets music notifications appear without sound. The channel reuses the
         // general channel's description.
         NotificationChannel musicChannel = new NotificationChannel(
                 "music",
                 AppHolder.getString(R.string.Music),
                 NotificationManager.IMPORTANCE_LOW);
         musicChannel.setDescription(AppHolder.getString(R.string.GeneralNotificationChannelDescription));
         notificationManager.createNotificationChannel(musicChannel);
      }
   }

   public static LogitechAuth streamControllerOf(InternetBoxApplication application) {
      return application.streamController;
   }

   public static DordatixChartsPresenter nasControllerOf(InternetBoxApplication application) {
      return application.nasController;
   }

   /**
    * Creates the channels lazily on first use, so they exist before any notification is posted
    * through the returned manager.
    */
   public static NotificationManager getNotificationManager() {
      if (notificationManager == null) {
         createNotificationChannels();
      }
      return notificationManager;
   }

   public static PicassoManager getPrimaryPicassoManager() {
      return primaryPicassoManager;
   }

   public static PicassoManager getSecondaryPicassoManager() {
      return secondaryPicassoManager;
   }

   /**
    * Turns the rating library's debug mode off and starts its monitoring. Runs at the end of
    * initControllers.
    */
   public final void configureAppRate() {
      AppRate.getInstance().setDebug(false).monitor();
   }

   /**
    * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
    * registered. The handled check makes sure only a registered receiver is passed to it.
    */
   public final void unregisterRingerReceiver() {
      if (ringerModeReceiver != null && ringerModeReceiver.getHandled()) {
         ringerModeReceiver.setHandled(false);
         unregisterReceiver(ringerModeReceiver);
      }
   }

   /**
    * updateInternetProviderState runs first on every call, so checking the login can also fire a
    * change notification. The base class check runs only when that call returns false.
    */
   @Override
   public boolean isLoggedIn() {
      return updateInternetProviderState() || super.isLoggedIn();
   }

   /**
    * Log priority is VERBOSE in dev mode and DEBUG otherwise; since isDevMode returns false here,
    * it is DEBUG. File logging needs the resource flag, a passing SD card check and a non-null
    * external files directory. Any exception is logged as a warning and startup goes on, and
    * initDevMode runs in every case.
    */
   public final void initLogging() {
      try {
         BaseLog.setPriority(isDevMode() ? android.util.Log.VERBOSE : android.util.Log.DEBUG);
         LogSettings.applyLogState();

         if (AppHolder.getBoolean(R.bool.save_logs_to_file) && BaseUtils.checkSDCard()) {
            File filesDir = getExternalFilesDir(null);
            if (filesDir != null) {
               BaseLog.open(filesDir.getPath() + "/InternetBox.log");
            }
         }
      } catch (Exception e) {
         Log.w(this, e);
      }
      initDevMode();
   }

   /**
    * Starts the box state when connected and not yet running; otherwise, including when not
    * connected, it only refreshes it. The call controller is then refreshed and re-registered.
    * Call handling is decided only when the vendor side is ready, and the gateway credentials are
    * updated at the end in every case.
    */
   public void refreshCallState() {
      boolean isLoggedIn = isConnectedToInternetBox();

      if (isLoggedIn && !stateObservable.isRunning()) {
         stateObservable.start();
      } else {
         stateObservable.refresh();
      }

      callController.refresh();
      callController.startRegistration();

      if (isCallControllerActive()) {
         boolean hasActiveCall = callController.hasActiveCall();
         // Three cases follow. Connected and in the foreground starts the call controller, while
         // connected in the background changes nothing. Not connected with no active call
         // broadcasts voipInactive and stops the controller. Not connected during a call ends that
         // call.
         if (isLoggedIn) {
            if (!isMovedToBackground()) {
               Log.d(this, "<ENCODED>ItOagkh48Q1Eor/1u3Mx7+vCmFGtsqWvMDFtMQjedln0zHPjQToI03jdbfbPmYHNpAzy61t+TDCjSvQF6J40aw==</ENCODED>");
               callController.start();
            }
         } else if (!hasActiveCall) {
            Log.d(this, "<ENCODED>t9B8CfNTfJej9nIpFyyAWTlVsyVTw7gWC7Y6kkytBsBaI5yW9hDAZhpuz5T2ajXp</ENCODED>");
            broadcastAction("com.dorvovex.internetbox.voipInactive");
            Log.d(this, "<ENCODED>vlWZQvp/h/WXruH8/8wvVEh8oyxDCIO1kvnskTML+tzDpKa0TwNtDFuo4VGk8D1cl2sZGEdsywS2qRpml0cjmw==</ENCODED>");
            callController.stop();
         } else if (!isPairedWifi()) {
            Log.d(this, "Interrupted call force disconnect", CallInterface.CallStatus.DISCONNECTED.toString(), callController.getActiveCall().getNumber());
            // DISCONNECTED falls into handleCallStatus's default case, which stops the foreground
            // call service and runs onCallFinished as if the box had reported the hang-up.
            handleCallStatus(CallInterface.CallStatus.DISCONNECTED.toString(), callController.getActiveCall().getNumber());
         }
      }

      GatewayClient.getInstance().updateGatewayCredentials();
   }

   /**
    * appConfig is set to AppConfig.DEFAULT on every call, whatever isDevMode returns.
    */
   public void initDevMode() {
      isDevMode();
      appConfig = AppConfig.DEFAULT;
   }

   public AppConfig appConfig;

   /**
    * Reads the current system ringer mode into the AudioController, so isRingerNormal is correct
    * before the receiver gets its first broadcast.
    */
   public void updateRingerMode() {
      AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
      getStatusBroadcaster().setRingerMode(audioManager.getRingerMode());
   }

   public boolean hasLocalAccount() {
      return AppDataManager.getInstance().isAppInstalledVoipFeature();
   }

   public boolean isDevModeEnabled() {
      return isDevMode();
   }

   public boolean isVoipFlagSet() {
      return voipFlag;
   }

   public boolean isSecondaryFlagSet() {
      return secondaryFlag;
   }

   /**
    * Reads the stored setting for incoming VoIP calls. isLoggedInAndAllowed combines it with
    * paired Wi-Fi to gate incoming calls and missed-call notifications.
    */
   public boolean isRemoteAccessAllowed() {
      return AppDataManager.getInstance().isVoipIncomingCallsEnabled();
   }

   public boolean isDeviceBusy() {
      return deviceController.isCaching();
   }

   /**
    * Hands back the audio focus held through CallStateProvider.
    */
   public void pollStateProvider() {
      stateProvider.releaseFocus();
   }

   public boolean isPairedNpv7() {
      return isConnectedToInternetBox() && DeviceInfo.isPairedDeviceNPv7_5();
   }

   public void acceptLicense() {
      AppDataManager.getInstance().setLicenseAccepted(true);
   }

   public boolean isStateLoaded() {
      return stateObservable.isLoaded();
   }

   /**
    * Called for each incoming call. Any held lock is released and then acquired again with no
    * timeout. The handler timer below is the only thing that bounds how long the lock is held.
    */
   public final void acquireWakeLock() {
      // Releasing first means the next acquire happens fresh, and the ACQUIRE_CAUSES_WAKEUP flag
      // from createWakeLock turns the screen on again for the new call.
      releaseWakeLock();

      Log.d(this, "<ENCODED>tBWBElTWwDshiqv3dBxIGjeVt+sfnXnnbvFyAw+IKV1HrqxD7NklwdforHACxenF</ENCODED>");

      if (wakeLock == null) {
         createWakeLock();
      }

      if (!wakeLock.isHeld()) {
         wakeLock.acquire();
         Log.d(this, "<ENCODED>BhREIXIoEKtpYSSlkoBVxT/srlsm4TYCGOCfjyjRFL+v2QWVB+LUydwxl0Sa8VR1</ENCODED>");
      }

      // Only an earlier release timer is removed from the shared handler. Each call therefore
      // restarts the 30000 ms (30 s) countdown after which the lock is
      // released.
      handler.removeCallbacks(releaseWakeLockRunnable);
      handler.postDelayed(releaseWakeLockRunnable, 30000L);
   }

   public boolean isSessionActive() {
      return deviceController.isStorageConnected();
   }

   /**
    * Needs both the box's own Wi-Fi and incoming calls enabled; either one alone gives false.
    */
   public final boolean isLoggedInAndAllowed() {
      return isPairedWifi() && isRemoteAccessAllowed();
   }

   /**
    * Returns false only when a PIN is set and not verified, the PIN screen has not been shown yet,
    * the current screen is a ScreenHost that reports logged in, and the NAS device is available.
    * In every other case it returns true.
    */
   public boolean canShowNotification() {
      String pinCode = getPinCode();
      boolean movedToBackground = isMovedToBackground();
      boolean canShow = true;

      // The elapsed time is checked only once per stay in the background, because the recorded
      // time is cleared below.
      if (movedToBackground && getMovedToBackgroundTime() != null) {
         // the PIN has to be entered again after ten minutes in the background
         if (pinCode != null && pinVerified) {
            // Example: after 540000 ms (9 min) in the background the PIN stays verified; after
            // 660000 ms (11 min), which is past the 600000 ms limit, it has to be entered again.
            pinVerified = new Date().getTime() - getMovedToBackgroundTime().getTime() < 600000L;
            if (!pinVerified) {
               Log.d(this, "<ENCODED>kc1ikbImSk49eJ3/HqmqqaH+oKW4UpTkawExvShvOn5TmLh2jy1YkuLPjjZXCEyB1nXRqRADBaqch1JK0aXp4HoB8e92eb82n+mJBkJnSEk=</ENCODED>");
            }
         }
         // Clearing the time stops later calls in the same foreground period from checking the
         // elapsed time again.
         setMovedToBackgroundTime(null);
      }
      // isPinScreen is 1 only when the current context is a ScreenHost that reports it is logged
      // in, and 0 otherwise, including when there is no current context.
      int isPinScreen = getCurrentContext() != null && getCurrentContext() instanceof ScreenHost
              && ((ScreenHost) getCurrentContext()).isLoggedIn() ? 1 : 0;
      boolean internetBoxAvailable = deviceController.isDeviceAvailable();

      return pinCode != null && !pinVerified && !pinScreenShown && isPinScreen != 0 && internetBoxAvailable ? false : canShow;
   }

   /**
    * Paired Wi-Fi short-circuits the check, so updateInternetProviderState runs only off the box's
    * network.
    */
   public boolean isConnectedToInternetBox() {
      return isPairedWifi() || updateInternetProviderState();
   }

   /**
    * Returns true only when the box state is loaded, DeviceInfo reports an NPv10 device that fails
    * its isPairedWithStarlink check, the phone is off paired Wi-Fi and the NAS device is
    * available. On a change the result is stored and the gateway client and state observers are
    * told; repeated calls with the same result notify nobody.
    */
   public boolean updateInternetProviderState() {
      boolean isInternetProviderDelta;
      if (isStateLoaded() && !DeviceInfo.isPairedWithStarlink() && DeviceInfo.isPairedDeviceNPv10() && !isPairedWifi() && deviceController.isDeviceAvailable()) {
         isInternetProviderDelta = true;
      } else {
         isInternetProviderDelta = false;
      }

      if (internetProviderConnected != isInternetProviderDelta) {
         internetProviderConnected = isInternetProviderDelta;

         GatewayClient.getInstance().notifyRemoteAccessChanged();

         stateObservable.notifyObservers(InternetBoxConnectionManager.ConnectionEvent.INTERNET_PROVIDER_CHANGED);
      }

      return isInternetProviderDelta;
   }

   public boolean isCallFeatureAvailable() {
      return isAnyAuthorized() && isConnectedToInternetBox() && !DeviceInfo.isPairedWithStarlink();
   }

   /**
    * Only available when connected. For an isStargateType device it is true unless it is V2 with
    * the WAN test turned off. For isStarlite it follows the device's speed-test support flag, and
    * every other type gets false.
    */
   public boolean isSpeedTestAvailable() {
      if (isConnectedToInternetBox()) {
         DeviceInfo info = AppDataManager.getInstance().getDeviceInfo();
         if (info.isStargateType()) {
            return !info.isStargateV2Type() || info.isSpeedTestWanTestEnabled();
         } else if (info.isStarlite()) {
            return info.isStarliteSpeedtestSupported();
         }
      }
      return false;
   }

   public boolean isOnline() {
      return isAnyAuthorized() && isConnectedToInternetBox();
   }

   /**
    * Reports whether the VoIP vendor side is ready. refreshCallState makes no start or stop
    * decision until it is.
    */
   public boolean isCallControllerActive() {
      return callController.isVendorReady();
   }

   /**
    * Runs after each auth state change. It starts a connection only on paired Wi-Fi, with an NPv7
    * device, no stored VoIP user key, admin authorisation and loaded state, and only when no login
    * is already waiting.
    */
   public final void checkCallFlow() {
      if (isPairedWifi() && deviceInfo.isNPv7() && AppDataManager.getInstance().getVoipUserKey() == null && isAdminAuthorized() && isStateLoaded() && pendingCallback == null) {
         // Passing null leaves pendingCallback null, so finishLogin will have no caller to notify
         // for this connection.
         startConnection((ConnectCallbacks) null);
      }
   }

   public void killChooserApp() {
      broadcastAction("com.dorvovex.internetbox.killChooser");
   }

   public void reloadState() {
      stateObservable.reload();
   }

   public void killQBeeApp() {
      broadcastAction("com.dorvovex.internetbox.killQBee");
   }

   public void clearDeviceSession() {
      AppDataManager.getInstance().clearSecurityLockState();
   }

   /**
    * Drops the stored device info and clears the paired-Wi-Fi flag on the in-memory copy. That
    * copy can be null before any device info has been read.
    */
   public void clearPairedWifi() {
      AppDataManager.getInstance().clearDeviceInfo();
      DeviceInfo info = deviceInfo;
      if (info != null) {
         info.setPairedInternetBoxWifi(false);
      }
   }

   public String getRouterHostname() {
      return deviceController.getServerUrl();
   }

   public void startCallController() {
      callController.start();
   }

   public String getStoredPassword() {
      return adminSession.getPassword();
   }

   public AudioController getStatusBroadcaster() {
      return statusBroadcaster;
   }

   /**
    * True only in the background while the NAS controller is still running. stopStatusPolling uses
    * it to decide whether to stop that controller as well.
    */
   public boolean shouldStopInBackground() {
      return isMovedToBackground() && !deviceController.isStopped();
   }

   public long getLastLoginTime() {
      return AppDataManager.getInstance().getLastLoginTime();
   }

   /**
    * Undoes what initControllers and the call paths set up: it detaches the call controller,
    * unregisters the memory listener and cancels pending Rx work.
    */
   public void release() {
      callController.onAppDetached();
      unregisterComponentCallbacks(memoryListener);
      DisposableUtils.clear(disposables);
   }

   /**
    * Creates the notifier lazily on first use. The method is not synchronized, so concurrent first
    * calls could each create one.
    */
   public CallNotifier getCallNotifier() {
      if (callNotifier == null) {
         callNotifier = new CallNotifier();
      }
      return callNotifier;
   }

   /**
    * The synchronized check makes repeated calls harmless, which matters because
    * MemoryTrimListener calls this on each UI_HIDDEN trim. The time recorded here is what
    * canShowNotification measures the PIN timeout against.
    */
   public synchronized void onMovedToBackground() {
      if (isMovedToBackground()) {
         return;
      }
      Log.d(this,
              "<ENCODED>LvapGrsiMpuv1Sz/Qw09KdTfwedm2LeAjzu0wGlBYa+SWc4xFcEQ1WYtFsp67vsM74BVFOEmAU6Jb4m0n+UzSQ==</ENCODED>",
              getCurrentContext());
      setMovedToBackground(true);
      setMovedToBackgroundTime(new Date());
      deviceController.stop();
      controllerRegistry.startNetworkCheck();
      cameraSessionController.stopPolling();
      callController.onAppBackground();
      // dataCoordinator is the same object as deviceManager, so this stops device sync.
      dataCoordinator.stop();
      ContactsObserver.getInstance().stop();
      ForegroundTracker.onBackground();
   }

   public MediaCapture getContactStore() {
      return contactStore;
   }

   /**
    * Reverses onMovedToBackground and restarts OnClearFromRecentService if it is not running.
    * Unlike the background method, this one has no guard and is not synchronized, so every call
    * restarts the pollers.
    */
   public void onMovedToForeground() {
      Log.d(this, "<ENCODED>wqqf0Pwr6Aq5p+LiZ5KjllhVMMxe80alzf0EB+EA69y4bddQRSbIG8ZI8+TSvaZb</ENCODED>");
      setMovedToBackground(false);
      controllerRegistry.onNetworkChanged();
      deviceManager.refresh();
      callController.resume();
      cameraSessionController.refresh();
      dataCoordinator.start();
      ContactsObserver.getInstance().start();
      if (!OnClearFromRecentService.isRunning()) {
         // Before API 28 the service starts at once. On newer versions the start waits 500 ms and
         // any IllegalStateException is caught, because Android refuses service starts from an app
         // it does not yet treat as foreground.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            startService(new Intent(this, OnClearFromRecentService.class));
         } else {
            // new Handler() binds to the calling thread's Looper, so this path must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(() -> {
               try {
                  startService(new Intent(this, OnClearFromRecentService.class));
               } catch (IllegalStateException e) {
                  Log.e(this, e);
               }
            }, 500L);
         }
      }
      ForegroundTracker.onForeground();
   }

   /**
    * The current context must be a non-null Activity, because startActivityForResult is called on
    * it. The password screen reports back with request code 0.
    */
   public void startSetPasswordActivity() {
      getCurrentContext()
              .startActivityForResult(new Intent(getCurrentContext(), SetInternetBoxPasswordActivity.class), 0);
   }

   /**
    * Clears the NAS controller's stopped flag so it can run again, and gives it an
    * ApplicationAction as the callback for the result.
    */
   public void reconnectInternetBox() {
      Log.d(this, "<ENCODED>rzF6UPQifhgmEJwes/iyh/9Hdp31ZaDbSeC/EnVDfYc=</ENCODED>");
      deviceController.stopped = false;
      deviceController.setPendingCallback(new ApplicationAction(this));
   }

   /**
    * MultiDex.install has to follow super.attachBaseContext and run before any class from a
    * secondary dex is loaded. On API 21 and later the runtime loads every dex itself.
    */
   @Override
   public void attachBaseContext(Context context) {
      super.attachBaseContext(context);
      MultiDex.install(this);
   }

   public CommClientController getControllerRegistry() {
      return controllerRegistry;
   }

   public final void startStateFlow() {
      // The state is requested: the callback waits for the connection check that reconnect starts.
      stateObservable.addListener(new LoginCheckAction(this));
      stateObservable.reconnect();
   }

   public ContactsManager getContactsManager() {
      return contactsManager;
   }

   /**
    * Marks the state as loaded, reports success to a waiting caller through finishLogin, and
    * restarts device sync. Both start calls reach the same RedisDeviceSync object.
    */
   public final void restoreAfterLogin() {
      Log.d(this, "<ENCODED>y9gLusBrpRZM208uiDPNaDpzBdd6GZQmMlkdQAQAU/k=</ENCODED>");
      stateObservable.setLoaded(true);
      finishLogin(true, false);
      Log.d(this, "<ENCODED>NUTiGsVUMvtKLTNyZPkDRNf5iiYwLJP4I1UTLb2R1MM=</ENCODED>");
      deviceManager.start();
      dataCoordinator.start();
   }

   public String getDeviceAddress() {
      return deviceController.getServerUrl();
   }

   /**
    * Hooks a RefreshAction onto the call controller, so the call controller's next result triggers
    * the refresh.
    */
   public final void startCallSyncTask() {
      callController.addListener(new RefreshAction(this));
   }

   public Integer getNasDeviceId() {
      return deviceController.getDeviceId();
   }

   /**
    * Registering first refreshes the ringer mode, so isRingerNormal sees the current mode. The
    * ringtone plays only in normal mode, but vibration starts in every mode. getRingerVolume
    * supplies the stored ringtone index.
    */
   public void startRinging() {
      registerRingerReceiver();
      if (statusBroadcaster.isRingerNormal()) {
         statusBroadcaster.playRingtone(getRingerVolume(), true);
      }
      VibrationHelper.start();
   }

   public Device getDevice() {
      return deviceController.getDevice();
   }

   /**
    * Starts tracking, then registers the push token if one is already known.
    */
   public final void initAnalytics() {
      AnalyticsTracker.initTracking();
      registerPushToken();
   }

   @Override
   public com.weldenor.redisconnectionlibrary.models.devices.Device findDeviceByID(String id) {
      return deviceManager.findDevice(id);
   }

   public int getDevicePort() {
      return deviceController.getDevicePort();
   }

   /**
    * The order of creation matters. The state and call controllers exist before the
    * StateChangeObserver. The NAS and camera sessions are taken from the CommClientController. The
    * camera session is handed to DeviceFactory and the stream helper, and deviceManager is built
    * before the controllers that wrap it. One try covers the whole block, so an exception leaves
    * every later field null, is logged, and startup continues.
    */
   public final void initControllers() {
      try {
         VibrationHelper.init();
         migrateAppVersion();
         applyServerSettings(false);
         stateObservable = new InternetBoxConnectionManager();
         callController = new VoipCallManager();
         stateObservable.addObserver(new StateChangeObserver(this));
         controllerRegistry = new CommClientController();
         deviceController = controllerRegistry.getClientStats();
         homeMonitorController = controllerRegistry.getDeviceSession();
         DeviceFactory.setHomeMonitorController(homeMonitorController);
         CameraStreamHelper.setController(new CameraStreamController(homeMonitorController));
         deviceManager = new RedisDeviceSync();
         cameraSessionController = new QBeeCameraController(homeMonitorController, deviceManager);
         streamController = new LogitechAuth(homeMonitorController, deviceManager);
         nasController = new DordatixChartsPresenter(deviceManager);
         sceneManager = new GigasetAuth(deviceManager);
         dataCoordinator = deviceManager;
         contactsManager = NoOpContactsManager.getInstance();
         deviceManager.registerControllers();
         ContactsObserver.getInstance().start();
         AudioController.AudioFocusRunnable.setApplication(this);
         registerComponentCallbacks(memoryListener);
         configureAppRate();
      } catch (Exception e) {
         Log.e(this, e);
      }
      // These image-loader and bitmap steps sit outside the try, so they run even when building a
      // controller failed.
      primaryPicassoManager.init(this);
      secondaryPicassoManager.init(this, CameraHttpClient.getInstance().getClient());
      tertiaryPicassoManager.init(this, MediaHttpClient.getInstance().getClient());
      // Both bitmaps are decoded once at startup and kept by BulbColorUtils for the colour and
      // colour-temperature pickers.
      BulbColorUtils.setColorBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.color_bitmap));
      BulbColorUtils.setTempBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.color_temperature_bitmap));
   }

   @Override
   public String getAnalyticsGatewayType() {
      return DeviceInfo.getAnalyticsGatewayType();
   }

   @Override
   public String getPushNotificationToken() {
      return FcmManager.getToken();
   }

   @Override
   public String getUsername() {
      // the account saveCredentials keeps under the server's label
      return AppDataManager.getInstance().getAccountEmail(ServerSettings.getServerLabel());
   }

   public List<DirEntry> getDirEntries() {
      return deviceController.getDirEntries();
   }

   public GigasetAuth getSceneManager() {
      return sceneManager;
   }

   /**
    * The receiver is created once and registered only while its handled flag is false, so repeated
    * calls during a ring never register it twice. The ringer mode is read before registration, and
    * the filter listens for the system ringer-mode broadcast.
    */
   public final void registerRingerReceiver() {
      if (ringerModeReceiver == null) {
         ringerModeReceiver = new RingerModeChangedReceiver(this);
      }
      if (!ringerModeReceiver.getHandled()) {
         updateRingerMode();
         ringerModeReceiver.setHandled(true);
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.media.RINGER_MODE_CHANGED");
         registerReceiver(ringerModeReceiver, filter);
      }
   }

   public RedisDeviceSync getDeviceManager() {
      return deviceManager;
   }

   /**
    * Also runs from the 30 s handler timer, which is why it checks that the lock is still held
    * before releasing it.
    */
   public final void releaseWakeLock() {
      Log.d(this, "<ENCODED>c+1HrFKNmyghSOGSRh0vz1tmGB36lHF8giBgkLtdeqKYD5iXav8E0pKygpZOIGw2</ENCODED>");
      PowerManager.WakeLock lock = wakeLock;
      if (lock != null && lock.isHeld()) {
         wakeLock.release();
         Log.d(this, "<ENCODED>b6sOYquxuzInAx2CNet0Q8RWdlnyRsUO47LBMkOWQU4JHos9Lv5v6gMy0RZcP4cG</ENCODED>");
      }
   }

   public CameraManager getHomeMonitorController() {
      return homeMonitorController;
   }

   /**
    * Stored accounts are keyed by this device's ANDROID_ID. finishLogin and onTooManyPinAttempts
    * call this to drop the account.
    */
   public void forgetUser() {
      Log.d(this, "<ENCODED>MG9sGFM3tYQm1g395HjmRolAf8EZStj+Ubqy1QulbkQ=</ENCODED>");
      String deviceId = MobileUtils.getAndroidId(this);
      AppDataManager.getInstance().clearAccount(deviceId);
   }

   public int getLastShownVersion() {
      return AppDataManager.getInstance().getLastShownVersion();
   }

   public void notifyIncomingCall() {
      stateProvider.startOrResume();
   }

   public LogitechAuth getStreamController() {
      return streamController;
   }

   /**
    * TextUtils.isEmpty covers both null and an empty token, so nothing is registered before the
    * messaging service has issued one.
    */
   public void registerPushToken() {
      String token = FcmManager.getToken();
      if (!TextUtils.isEmpty(token)) {
         PushTokenRegistry.register(token);
      }
   }

   public HomeNasController getDeviceController() {
      return deviceController;
   }

   // full wake lock that also turns the screen on and keeps it lit for a moment after release
   @SuppressLint("InvalidWakeLockTag")
   public final void createWakeLock() {
      wakeLock = ((PowerManager) AppHolder.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "InternetBoxApplication");
   }

   public DordatixChartsPresenter getNasController() {
      return nasController;
   }

   public boolean shouldShowAppRate() {
      return AppRate.isMeetingConditionsForShowinAppRate();
   }

   /**
    * The user agent is set before anything can send a request, and logging is set up before the
    * steps that log. Koin starts last, with four modules and this application as its Android
    * context.
    */
   @Override
   public void onCreate() {
      super.onCreate();
      HomeUserAgentProvider.getInstance().initUserAgent(AppHolder.getString(R.string.app_name), "11.2.1");
      initLogging();
      initAnalytics();
      initControllers();
      org.koin.core.KoinApplication dependencies = org.koin.core.KoinApplication.init().modules(Arrays.asList(new org.koin.core.module.Module[]{ModuleRegistry.INSTANCE.getCoreModule(), ModuleRegistry.INSTANCE.getSessionModule(), ModuleRegistry.INSTANCE.getLoginModule(), ModuleRegistry.INSTANCE.getVoiceAssistantModule()}));
      org.koin.android.ext.koin.KoinExtKt.androidContext(dependencies, this);
      org.koin.core.context.GlobalContextExtKt.startKoin(org.koin.core.context.GlobalContext.INSTANCE, dependencies);
      Log.d(this, "<ENCODED>xk3kynt8atHBCf41Esb3av/uvv+XR9WdSia9yO8RGoM=</ENCODED>");
   }

   public void setAppRateShown() {
      AppRate.setAppRateShownAtLeastOnceAndWaitUntilRemindDatePassed();
   }

   /**
    * The call screen is started from the current Activity, so nothing happens when no screen
    * exists. In that case handleIncomingCall rings instead of calling this method.
    */
   public void startCallActivity() {
      if (getCurrentContext() != null) {
         Intent intent = new Intent(getCurrentContext(), CallActivity.class);
         getCurrentContext().startActivity(intent);
      }
   }

   /**
    * Returns the stored PIN hash, which verifyPin compares against; null means no PIN is set.
    */
   public String getPinCode() {
      return AppDataManager.getInstance().getLoginPinProtection();
   }

   /**
    * Navigates only when there is a screen, the app is not in demo mode or logging in, and that
    * screen is not already showing, so the problem screen is never stacked on itself.
    */
   public void showCommunicationProblem() {
      Log.d(this, "<ENCODED>9I9zeiY5icE8dGn4gKq8ZEhKqJVv8x6s0PBPIZJGjvMdw7kEsCe7UTOravA1CK5h</ENCODED>",
              getCurrentContext());
      if (shouldShowCommunicationProblem() && !(getCurrentContext() instanceof CommmunicationProblemActivity)) {
         NavigationUtils.changeActivity(CommmunicationProblemActivity.class);
      }
   }

   // DorvovexApplication's members, which the settings library's screens, SettingsLauncher and the
   // network receiver call, answered by this application's own parts

   @Override
   public boolean showInternetConnectionProblemAlert() {
      // The result is computed before navigating, so callers learn whether the problem screen
      // applied.
      boolean show = shouldShowCommunicationProblem();
      showCommunicationProblem();
      return show;
   }

   @Override
   public boolean isPinChecked() {
      // With no PIN set this is true whatever pinVerified holds.
      return getPinCode() == null || pinVerified;
   }

   @Override
   public void setPinChecked(boolean pinChecked) {
      setPinVerified(pinChecked);
   }

   @Override
   public void checkNetwork() {
      checkNetworkChange();
   }

   @Override
   public String getAdminPassword() {
      return getAdminSession().getPassword();
   }

   @Override
   public void setAdminPassword(String password) {
      getAdminSession().setPassword(password);
   }

   @Override
   public String getPin() {
      return getPinCode();
   }

   /**
    * Every restart resets the app through resetApp, whatever intentHome says.
    */
   @Override
   public void restart(boolean intentHome) {
      resetApp();
   }

   /**
    * The NAS's active status: 1 active, 0 inactive, -1 none found (DorvovexApplication's DEVICE_*).
    */
   @Override
   public int getDeviceStatus() {
      return deviceController.mode;
   }

   @Override
   public Class getHomeActivity() {
      return NavigationUtils.getMainNavigationClass();
   }

   @Override
   public void startLoginPinProtectionActivity() {
      showPinProtection();
   }

   public QBeeCameraController getCameraSessionController() {
      return cameraSessionController;
   }

   /**
    * The dialog's positive action is handled by ContextCallback; the Yes and No labels come from
    * resources.
    */
   public void showRemoveOldAccountsDialog() {
      BaseDialogUtils.showDialog(DialogFactory.showPositiveDialog(null, getString(R.string.RemoveOldAccountPopupInfo), new ContextCallback(this), R.string.Yes, R.string.No));
   }

   @Override
   public void sendDeviceStatusBroadcast(Intent intent) {
      // The intent is limited to this app's package and is delivered only to receivers holding the
      // device-status permission.
      intent.setPackage("com.dorvovex.internetbox");
      sendBroadcast(intent, "com.dorvovex.internetbox.permission.RECEIVE_DEVICE_STATUS");
   }

   /**
    * True only with a current screen, outside demo mode and outside a login.
    * showCommunicationProblem and the settings alert both depend on it.
    */
   public final boolean shouldShowCommunicationProblem() {
      return getCurrentContext() != null && !isDemoMode() && !isLoggingIn();
   }

   public RecommendationsPresenter getTimeoutController() {
      return timeoutController;
   }

   // The older controller generation (com.dorvovex.internetbox.controller), which the older screens,
   // widgets and the injection modules use beside the parts above. Each is made on first use.
   public HAEngineController haEngineController;
   public PairNASController pairNASController;
   public QBeeController qBeeController;
   public LogitechController logitechController;
   public GigasetController gigasetController;
   public VoipController voipController;
   public SettingsController settingsController;
   public RecommendationsController recommendationsController;

   /**
    * Each getter below is synchronized, so two threads cannot create two instances. The camera and
    * gigaset controllers share the one HAEngineController through its getter, whichever is
    * requested first.
    */
   public synchronized HAEngineController getHAEngineController() {
      if (haEngineController == null) {
         haEngineController = new HAEngineController();
      }
      return haEngineController;
   }

   public synchronized PairNASController getPairNASController() {
      if (pairNASController == null) {
         pairNASController = new PairNASController();
      }
      return pairNASController;
   }

   /**
    * Takes whatever homeMonitorController holds at first use, so it should be called only after
    * initControllers.
    */
   public synchronized QBeeController getQBeeController() {
      if (qBeeController == null) {
         qBeeController = new QBeeController(homeMonitorController, getHAEngineController());
      }
      return qBeeController;
   }

   public synchronized LogitechController getLogitechController() {
      if (logitechController == null) {
         logitechController = new LogitechController(homeMonitorController, getHAEngineController());
      }
      return logitechController;
   }

   public synchronized GigasetController getGigasetController() {
      if (gigasetController == null) {
         gigasetController = new GigasetController(getHAEngineController());
      }
      return gigasetController;
   }

   public synchronized VoipController getVoipController() {
      if (voipController == null) {
         voipController = new VoipController();
      }
      return voipController;
   }

   public synchronized SettingsController getSettingsController() {
      if (settingsController == null) {
         settingsController = new SettingsController();
      }
      return settingsController;
   }

   public synchronized RecommendationsController getRecommendationsController() {
      if (recommendationsController == null) {
         recommendationsController = new RecommendationsController();
      }
      return recommendationsController;
   }

   /**
    * True while the box is reached from outside its Wi-Fi through the NAS tunnel, so requests to it
    * go to this device's end of the tunnel (the storage session's port).
    */
   public boolean isInitialized() {
      return !isPairedWifi() && deviceController.isDeviceAvailable();
   }

   /**
    * The surf-time limit is set on the box itself, so it needs a connection to it.
    */
   public boolean isAllaTiaLimitSupported() {
      return isConnectedToInternetBox();
   }

   /**
    * Dev builds send no analytics, as they check for no updates.
    */
   public boolean isTrackingEnabled() {
      return !isDevMode();
   }

   /**
    * A NAS session that ended with no caller waiting, or a logout, brings the box and call state
    * up to date.
    */
   public void persistUsername() {
      refreshCallState();
   }

   /**
    * Ends the media player service that plays from the NAS.
    */
   public void resumeDeviceSync() {
      deviceController.cacheRunner.stop();
   }

   /**
    * The box state, which the main screen refreshes when it comes back.
    */
   public InternetBoxConnectionManager shouldFinishTask() {
      return stateObservable;
   }

   /**
    * Device info was read from a box on this network, yet the app is not connected to its own box:
    * the phone is on another Internet-Box.
    */
   public boolean isLocalDifferentInternetBox() {
      return !isConnectedToInternetBox() && hasDeviceInfo();
   }

   /**
    * The box reached through a router of its own, which reports its WAN link type.
    */
   public boolean isRouterDevice() {
      return isStarliteDevice();
   }

   /**
    * The box refused the local user after the retries, so it may have been disabled there. An
    * admin login restores it: onRestored runs once that is done and onDisabled when it fails.
    */
   public void runWithFallback(Runnable onRestored, Runnable onDisabled) {
      // The handler runs on the main Looper and handles the login's result messages. Codes other
      // than restored or error are ignored but still counted as handled.
      Handler resultHandler = new Handler(Looper.getMainLooper(), msg -> {
         WlanPresenter.ResultCode result = WlanPresenter.ResultCode.fromMessage(msg);
         if (WlanPresenter.ResultCode.SMARTVOICE_USER_RESTORE.equals(result)) {
            onRestored.run();
         } else if (WlanPresenter.ResultCode.ACTION_ERROR.equals(result)) {
            onDisabled.run();
         }
         // Returning true tells Handler the message was handled, so no further dispatch happens.
         return true;
      });
      // The login may show dialogs, so it starts on the main thread whichever thread asks.
      handler.post(() -> WlanPresenter.getInstance(resultHandler).processAction(WlanPresenter.ActionType.SMARTVOICE_USER_DISABLED));
   }

   // The screens and controllers reach the objects above under these names as well.

   public QBeeCameraController getQBeeCameraController() {
      return cameraSessionController;
   }

   public QBeeCameraController getDataManager() {
      return cameraSessionController;
   }

   public LogitechAuth getLogitechAuth() {
      return streamController;
   }

   public LogitechAuth getNetworkManager() {
      return streamController;
   }

   public GigasetAuth getGigasetAuth() {
      return sceneManager;
   }

   public GigasetAuth getReachabilityManager() {
      return sceneManager;
   }

   public DordatixChartsPresenter getDordatixChartsPresenter() {
      return nasController;
   }

   public DordatixChartsPresenter getPushManager() {
      return nasController;
   }

   public RedisDeviceSync getRedisDeviceSync() {
      return dataCoordinator;
   }

   public CommClientController getCommClientController() {
      return controllerRegistry;
   }

   public CommClientController getCommClient() {
      return controllerRegistry;
   }

   public CallNotifier getCallManager() {
      return getCallNotifier();
   }

   public ContactsManager getSceneHolder() {
      return contactsManager;
   }

   /**
    * The voice assistant connection is made on first use.
    */
   public synchronized VoiceAssistantManager getCameraManager() {
      if (voiceAssistantManager == null) {
         voiceAssistantManager = new VoiceAssistantManager();
      }
      return voiceAssistantManager;
   }

   public void requestAdminLogin(Handler handler) {
      startAdminLoginFlow(handler);
   }

   /**
    * Contacts are looked up only with READ_CONTACTS granted; without it the no-op manager is used.
    * The foreground service starts at once with the number and name currently known. For a real
    * call, an address-book lookup runs afterwards and its subscription is kept in disposables.
    */
   public final void showIncomingCallNotification() {
      ActiveCall call = callController.getActiveCall();
      SimpleContact contact = call.getContact();
      ContactsManager lookup = AppUtils.checkPermission("android.permission.READ_CONTACTS") ? ContactsManager.getInstance() : NoOpContactsManager.getInstance();
      StringBuilder builder;
      if (call == null) {
         builder = new StringBuilder();
         builder.append("<ENCODED>Am9TAHU+Vql37fLyPGtFdOdv8RQxJiktspL4PIz/zgSTZFlgdIUNAiyvvWSGxqxs</ENCODED>");
         builder.append(call);
      } else {
         builder = new StringBuilder();
         builder.append("<ENCODED>DrI5552+yCMNzz5hZWD74H5YOy5Chy1irmMgMKLC06Q=</ENCODED>");
         builder.append(call.isRingtest());
      }
      Log.d(this, builder.toString());
      // Starting before the lookup makes the call notification appear without waiting for the
      // address book.
      CallForegroundService.start(true, contact.getNumber(), contact.getName(), this);
      if (!call.isRingtest()) {
         // refresh the notification once the caller is resolved from the address book
         disposables.add(lookup.findSimpleContact(contact.getNumber()).doOnSuccess(contact::copy)
                 .doOnEvent((foundContact, error) -> CallForegroundService.start(true, contact.getNumber(), contact.getName(),
                         this)).ignoreElement()
                 .subscribe(() -> {}, error -> Log.e(this, "Error on showing incoming call", error.getMessage())));
      }
   }

   /**
    * Returns the stored ringtone index, which startRinging passes to playRingtone.
    */
   public int getRingerVolume() {
      return AppDataManager.getInstance().getVoipSelectedRingtoneIndex();
   }

   /**
    * The flag is set before navigating. canShowNotification reads it, so the PIN screen is not
    * counted as still needed.
    */
   public void showPinProtection() {
      Log.d(this,
              "<ENCODED>zcXWGvALgQY1HAig75QGXBfoP+8Pm7UR0V9Tu+/F40n5H74fBwW+QsI6Yxolafd6/5Tlmhqp748/EVkrrFABWw==</ENCODED>");
      setPinScreenShown(true);
      NavigationUtils.changeActivity(LoginPinProtectionActivity.class);
   }

   public InternetBoxConnectionManager getStateObservable() {
      return stateObservable;
   }

   public void startStatusPolling() {
      deviceController.startPollingIfIdle();
   }

   public AppUpdateChecker getNotificationHelper() {
      return notificationHelper;
   }

   /**
    * Running tasks are always stopped. The NAS controller itself stops only in the background and
    * when it is not stopped already.
    */
   public void stopStatusPolling() {
      deviceController.stopTasks();
      if (shouldStopInBackground()) {
         deviceController.stop();
      }
   }

   public RedisDeviceSync getDataCoordinator() {
      return dataCoordinator;
   }

   public void stopRinging() {
      statusBroadcaster.stopRingtone();
      VibrationHelper.stop();
   }

   public VoipCallManager getCallController() {
      return callController;
   }

   /**
    * Unregisters first, so a ringer-mode change arriving while ringing stops is not acted on.
    */
   public void stopRingingAndMonitoring() {
      unregisterRingerReceiver();
      stopRinging();
   }

   public static void finishLoginOf(InternetBoxApplication application, boolean success, boolean interrupted) {
      application.finishLogin(success, interrupted);
   }

   public static void loginCameraSessionOf(InternetBoxApplication application, ConnectCallbacks callbacks) {
      application.loginCameraSession(callbacks);
   }

   /**
    * Marks the login as pending and the box as not connected, and resets the configured host so
    * later requests pick it up again. The actual login goes through loginWhenReady.
    */
   public void startLogin(ConnectCallbacks callbacks) {
      Log.d(this, "<ENCODED>6Cf1nbsakuNEDWzPwDqNilmDLWx61p6xRLIi/o/eHfyVS2XnXTzWr6DGhaxWVrwV</ENCODED>");
      loginPending = true;
      stateObservable.setConnected(false);
      InternetBoxConfig.resetHost();
      loginWhenReady(callbacks);
   }

   public void saveCredentials(String username, String password) {
      // kept under the server's label, where the storage session reads the account
      AppDataManager.getInstance().saveAccountCredentials(username, password, ServerSettings.getServerLabel());
   }

   /**
    * With no storage session and no NAS connection, the camera session logs in now. Otherwise the
    * login is chained behind the NAS controller through ChainedAction, which continues with the
    * same callbacks.
    */
   public final void loginWhenReady(ConnectCallbacks callbacks) {
      if (!isSessionActive() && !deviceController.isConnected()) {
         loginCameraSession(callbacks);
      } else {
         Log.d(this, "<ENCODED>Dx/IuUxlcCKJVJ5QEURiskQnYueINN5RNCK7ix2WbEs=</ENCODED>");
         deviceController.addListener(new ChainedAction(this, callbacks));
      }
   }

   public void setVoipFlag(boolean enabled) {
      voipFlag = enabled;
   }

   public void setSecondaryFlag(boolean enabled) {
      secondaryFlag = enabled;
   }

   /**
    * The session is cleared first, so no session made with the old password outlives it.
    */
   public void updatePassword(String password) {
      adminSession.clearSession();
      adminSession.setPassword(password);
   }

   /**
    * With reset true, the stored addresses are cleared and then read back into InternetBoxConfig,
    * and the API clients are flagged for a rebuild. With reset false this happens only in dev
    * mode. Because isDevMode returns false here, the call from initControllers with false does
    * nothing.
    */
   public void applyServerSettings(boolean reset) {
      if (reset) {
         AppDataManager.getInstance().clearNpAddresses();
      }
      if (reset || isDevModeEnabled()) {
         InternetBoxConfig.setHomeHost(AppDataManager.getInstance().getNpDomainAddress());
         InternetBoxConfig.setHomeIp(AppDataManager.getInstance().getNpIpAddress());
         InternetBoxConfig.resetHost();
         ApiClientFactory.setResetRequired(true);
      }
   }

   /**
    * A null hash gives false. With no PIN stored, equals(null) is false, so the result is false;
    * isPinChecked still passes in that case because getPinCode is null.
    */
   public void verifyPin(String pin) {
      pinVerified = MediaUtils.hashSha256(pin) != null && MediaUtils.hashSha256(pin).equals(AppDataManager.getInstance().getLoginPinProtection());
   }

   public static boolean setLoginPending(InternetBoxApplication application, boolean pending) {
      application.loginPending = pending;
      return pending;
   }

   /**
    * Only the first request starts work: reconnecting the NAS controller on paired Wi-Fi, or the
    * state flow otherwise. A later non-null callback replaces the waiting one. Example: A calls
    * and the work starts; B calls before it ends and only replaces pendingCallback; finishLogin
    * then notifies B only, and A hears nothing.
    */
   public void startConnection(ConnectCallbacks callbacks) {
      Log.d(this, "<ENCODED>oESLzQLov66jeolKV1rI3sQK6CzYOiOlvju8EnpelKg=</ENCODED>");
      int isFirstRequest = pendingCallback == null ? 1 : 0;
      if (callbacks != null) {
         pendingCallback = callbacks;
      }
      if (isFirstRequest != 0) {
         Log.d(this, "<ENCODED>KuOcghKi5BkhQzcLcJWQzRfv8SIvz8NJWaCb86ooQdE=</ENCODED>");
         if (isPairedWifi()) {
            reconnectInternetBox();
         } else {
            startStateFlow();
         }
      }
   }

   /**
    * The action goes out through sendStatusBroadcast, so only receivers holding the status
    * permission in this package get it.
    */
   public void broadcastAction(String action) {
      Intent intent = new Intent();
      intent.setAction(action);
      sendStatusBroadcast(intent);
   }

   public void broadcastDeviceStatusAction(String action) {
      Intent intent = new Intent();
      intent.setAction(action);
      sendDeviceStatusBroadcast(intent);
   }

   public static ConnectCallbacks setPendingCallback(InternetBoxApplication application, ConnectCallbacks callbacks) {
      application.pendingCallback = callbacks;
      return callbacks;
   }

   /**
    * The listener is added before refresh, so the result of this refresh is not missed.
    */
   public final void loginCameraSession(ConnectCallbacks callbacks) {
      Log.d(this, "<ENCODED>KL2KQG0SDziYEFCSRo++KD1ziEMeAicIsIzcBavZwjY=</ENCODED>");
      cameraSessionController.addListener(new CameraLoginCallback(this, callbacks));
      cameraSessionController.refresh();
   }

   public void setVoipIncomingCallsEnabled(boolean enabled) {
      AppDataManager.getInstance().setVoipIncomingCallsEnabled(enabled);
   }

   public void setLastShownVersion(int version) {
      AppDataManager.getInstance().setLastShownVersion(version);
   }

   public void setLastLoginTime(long time) {
      AppDataManager.getInstance().setLastLoginTime(time);
   }

   /**
    * The path is appended as is, with no separator added between it and the server URL.
    */
   public String buildDeviceUrl(String path) {
      return deviceController.getServerUrl() + path;
   }

   /**
    * A call is taken only with a non-empty number, paired Wi-Fi and incoming calls enabled. Audio
    * focus, the wake lock and the notification come first. A visible screen then shows the call
    * screen; otherwise ringing starts only when the active call differs from the one held before,
    * so a repeated report of the same call does not restart it.
    */
   public void handleIncomingCall(String callData) {
      Log.d("<ENCODED>Pt2yzKABdDqjtKa6gq+KM6MAfJoDQTlmqsBow8xAVwo2Cjx/Ni5P7FA3HKqderof</ENCODED>",
              "<ENCODED>S0vlu9iDPDvZ1rH51RsLBmXMQOmaqGYJerMiQ01DI1U=</ENCODED>");
      Log.d(this, "<ENCODED>WSgMPCc3rPx2SzTTCmyPzycJ77i8yca2vvE3osuKihc=</ENCODED>", callData,
              "<ENCODED>RXcE6EVF1tl4lss7yzC1hhtAP7ueOk1qq8suSWBz0YnhqLodBK5i/Iafpl1lakDV</ENCODED>",
              Boolean.valueOf(isLoggedInAndAllowed()));
      SimpleContact contact = TextHelper.parseContact(callData);
      StringBuilder builder;
      if (contact == null) {
         builder = new StringBuilder();
         builder.append("<ENCODED>XRZ/vZciwPrN+1nZX3KkavNU2DfhM3p+Nznk0jSZRWs=</ENCODED>");
         builder.append(contact);
      } else {
         builder = new StringBuilder();
         builder.append("<ENCODED>axBxZQ8q6HJMWPhFXjor0jkRY7+/3zTMi9RBqFHV59obk046LmImIYMLkVsZYJwP</ENCODED>");
         builder.append(contact.getNumber());
      }
      Log.d(this, builder.toString());
      if (!TextUtils.isEmpty(contact.getNumber()) && isLoggedInAndAllowed()) {
         ActiveCall previousCall = callController.getActiveCall();
         callController.startIncomingCall(contact, true);
         notifyIncomingCall();
         acquireWakeLock();
         showIncomingCallNotification();
         if (!isMovedToBackground() && getCurrentContext() != null) {
            startCallActivity();
         } else if (!callController.getActiveCall().equals(previousCall)) {
            Log.d(this, "<ENCODED>XGoVJQbGqsDSVSuOcjW8UkaCz0ynh6u7+7ml17JxjMrNdtsRQHT828Gtg0YJoBtL</ENCODED>");
            startRinging();
         }
      } else {
         Log.w(this, "<ENCODED>O/R8yFYtMGKuP4HCIH9oSA4Lj+bBiCVhXOCDF2oGhmdmFPow0/bu65U19JS4Ggsw</ENCODED>");
      }
   }

   /**
    * Replaces the device info, leaves demo mode and refreshes call state. The NAS controller is
    * restarted only with a network, a storage session and no caching, after its stopped flag is
    * cleared. Device sync runs only on the box's own Wi-Fi.
    */
   public void updateDeviceInfo(DeviceInfo newDeviceInfo) {
      Log.d(this, "<ENCODED>U5GAZwTXBsG1fp5y5akKc0o+q7hk6oDh939uGYtqMfPRROJocAL+5exwnB815MuA</ENCODED>", newDeviceInfo);
      deviceInfo = newDeviceInfo;
      if (isDemoMode()) {
         exitDemoMode();
      }
      stateObservable.notifyObservers(InternetBoxConnectionManager.ConnectionEvent.INTERNET_PROVIDER_CHANGED);
      refreshCallState();
      if (NetworkChangeReceiver.isConnected() && deviceController.isStorageConnected() && !deviceController.isCaching()) {
         if (deviceController.isStopped()) {
            deviceController.stopped = false;
         }
         deviceController.start();
      }
      if (isPairedWifi()) {
         deviceManager.start();
      } else {
         deviceManager.stop();
      }
   }

   // the status text is "<caller> <status>", split at the last space
   public void receiveCallStatus(String statusText) {
      Log.d(this, "<ENCODED>4q0EVDatcb9Tr5uRgUd655XE8MDeEx/MJMLPF6jr2uU=</ENCODED>", statusText);
      // Example: "1234 RINGING" gives status "RINGING", and the contact is parsed from "1234".
      // Text with no space is only logged as a warning.
      int lastIndexOf = statusText.lastIndexOf(' ');
      if (lastIndexOf != -1) {
         handleCallStatus(statusText.substring(lastIndexOf + 1), TextHelper.parseContact(statusText.substring(0, lastIndexOf)).getNumber());
      } else {
         Log.w(this, "<ENCODED>FbMW78aNNIDMCVbziWwRn/OrzvzjVk5VxnR+anfV9IR58AUxCq4ZkMqzB405PSqV</ENCODED>", statusText);
      }
   }

   /**
    * Does nothing when no device info is stored yet; otherwise the stored object gets the new type
    * and observers are told.
    */
   public void setConnectionType(String connectionType) {
      DeviceInfo info = AppDataManager.getInstance().getDeviceInfo();
      if (info != null) {
         info.setConnectionType(connectionType);
         stateObservable.notifyObservers(InternetBoxConnectionManager.ConnectionEvent.INTERNET_PROVIDER_CHANGED);
      }
   }

   public void setRingerVolume(int volume) {
      AppDataManager.getInstance().setVoipSelectedRingtoneIndex(volume);
   }

   /**
    * An empty status is ignored. The status must be an exact CallStatus name, or valueOf throws.
    * TRYING and RINGING change nothing here, and CONNECTED updates the notifier's ongoing-call
    * notice. Every other status stops the foreground service and finishes the call.
    */
   public final void handleCallStatus(String status, String number) {
      if (!TextUtils.isEmpty(status)) {
         if (getCurrentContext() instanceof CallActivity && !TextUtils.isEmpty(number)) {
            forwardCallStatus(status, number);
         }
         CallInterface.CallStatus callState = CallInterface.CallStatus.valueOf(status);
         switch (callState) {
            case TRYING:
            case RINGING:
               break;
            case CONNECTED:
               getCallNotifier().showMissedCallsNotificationForOngoing(null, number);
               break;
            default:
               CallForegroundService.stop(this);
               onCallFinished(callState, number);
               break;
         }
      }
   }

   public final void forwardCallStatus(String status, String number) {
      // Both the cast and the mapping to the listener's enum can fail. Any failure, including a
      // screen that is not a CallListener, is caught and logged as a warning.
      try {
         ((voip.call.CallListener) getCurrentContext()).onCallStateChanged(voip.call.CallListener.CallState.valueOf(status), number);
      } catch (Throwable e) {
         Log.w(this, "receiveCallStatus - not on CallInterface activity or incorrect status", getCurrentContext(),
                 status);
      }
   }

   /**
    * Does nothing for other device types. The info is persisted only on the box's own Wi-Fi, but
    * observers are told in either case.
    */
   public void setStargateV2Info(boolean isStable, boolean isSpeedTestWanLocatedOnAp, boolean isSpeedTestLanLocatedOnAp, boolean isSpeedTestIsUdpLanTestType, boolean isSpeedTestLanTestEnabled, boolean isSpeedTestWanTestEnabled, String speedTestLanTestPort, String speedTestWanTestPort) {
      if (isStargateV2()) {
         deviceInfo.setStargateV2Info(isStable, isSpeedTestWanLocatedOnAp, isSpeedTestLanLocatedOnAp, isSpeedTestIsUdpLanTestType, isSpeedTestLanTestEnabled, isSpeedTestWanTestEnabled, speedTestLanTestPort, speedTestWanTestPort);
         Log.d(this, deviceInfo.toString());
         if (isPairedWifi()) {
            Log.d(this,
                    "<ENCODED>db2o1YTggz6xbgzkesQADWL/cjLZXyMlBUa3t68obBYIgnubUmMZOjaiBEUyH3qk9tgXQY3n9PkLDHdYZULDIw==</ENCODED>",
                    deviceInfo);
            AppDataManager.getInstance().saveDeviceInfo(deviceInfo);
         }
         stateObservable.notifyObservers(InternetBoxConnectionManager.ConnectionEvent.INTERNET_PROVIDER_CHANGED);
      }
   }

   public void startLoginFlow(Handler handler) {
      WlanPresenter.getInstance(handler).processAction(WlanPresenter.ActionType.LOGIN);
   }

   /**
    * A failure forgets the stored account before the caller hears of it. pendingCallback is
    * cleared after either outcome, so the next startConnection starts fresh. Widgets and gateway
    * credentials are refreshed even when no caller was waiting.
    */
   public final void finishLogin(boolean success, boolean interrupted) {
      ConnectCallbacks callbacks = pendingCallback;
      if (callbacks != null) {
         if (success) {
            callbacks.onConnected();
         } else {
            forgetUser();
            pendingCallback.onConnectFailed(interrupted);
         }
         pendingCallback = null;
      }
      CustomAppWidgetProvider.notifyItemStateChanged();
      ScenesWidgetProvider.registerItemStateChanged();
      GatewayClient.getInstance().updateGatewayCredentials();
      Log.d(this, "<ENCODED>RsUUm0OpBE06nyvZSgPZ6TtDBh7OB8YOqRYWy++y9oJEIB/C2lsqONJNLrphl4cl</ENCODED>");
   }

   public void sendStatusBroadcast(Intent intent) {
      intent.setPackage("com.dorvovex.internetbox");
      sendBroadcast(intent, "com.dorvovex.internetbox.permission.RECEIVE_STATUS");
   }

   /**
    * The camera id travels as the "cameraId" extra, and only receivers holding the camera-status
    * permission get the broadcast.
    */
   public void sendCameraStatusBroadcast(int cameraId, String action) {
      Intent intent = new Intent();
      intent.setAction(action);
      intent.putExtra("cameraId", cameraId);
      intent.setPackage("com.dorvovex.internetbox");
      sendBroadcast(intent, "com.dorvovex.internetbox.permission.RECEIVE_CAMERA_STATUS");
   }

   @Override
   public void onAuthStateChanged(AuthState authState, String value) {
      // The base class updates its auth state first, so checkCallFlow reads the new authorisation.
      super.onAuthStateChanged(authState, value);
      checkCallFlow();
   }

   @Override
   public void setKeepLoggedIn(boolean keepLoggedIn) {
      AppDataManager.getInstance().setKeepLoggedIn(keepLoggedIn);
   }

   /**
    * A missed-call notification is shown only when calls are allowed, the call did not end
    * elsewhere, and it never started or no call is recorded. Example: a ringing call the caller
    * hangs up reports DISCONNECTED with an unstarted call, so it counts as missed. finishCall runs
    * in every case.
    */
   public void onCallFinished(CallInterface.CallStatus callState, String number) {
      Log.d(this, "<ENCODED>kNfYRCsF+xcVKAee6sO/DpBtShAtwnPfii7XHAhxLYPclIB3bn9ppiguQsolmcVZ</ENCODED>",
              Boolean.valueOf(isLoggedInAndAllowed()), "<ENCODED>rm4j6f4sWl5vD1ZNn/YlQeebspQ62V8X5X2ka3SVq0A=</ENCODED>", callState);
      ActiveCall call = callController.getActiveCall();
      Log.d(this, "<ENCODED>o7S+0o0VYYcKqatbN2isAYlL28HnxTH3wEUIWf/GETHsZzq8S06If/wNgn+0NQrz</ENCODED>", call);
      if (isLoggedInAndAllowed() && !CallInterface.CallStatus.DISCONNECTED_ELSEWHERE.equals(callState) && (call == null || !call.isStarted())) {
         getCallNotifier().showMissedCall(number);
      } else {
         getCallNotifier().cancelNotification();
      }
      callController.finishCall();
   }

   /**
    * Calls go out only on the box's own Wi-Fi, together with a foreground call service. Elsewhere
    * the user gets a dialog about remote access.
    */
   public void startCall(String number, String name) {
      if (isPairedWifi()) {
         callController.startOutgoingCall(number, name);
         CallForegroundService.start(false, number, name, this);
      } else {
         DialogUtils.showTitledMessage(getString(R.string.PhoneRemoteAccess), getString(R.string.PhoneRemoteAccessMessage));
      }
   }

   /**
    * The welcome, set-password and delete-old-accounts screens get the admin login without its
    * dialog; every other screen gets the dialog version.
    */
   public void startAdminLoginFlow(Handler handler) {
      WlanPresenter loginFlow = WlanPresenter.getInstance(handler);
      if (getCurrentContext() != null && (getCurrentContext() instanceof WelcomeActivity
              || getCurrentContext() instanceof SetInternetBoxPasswordActivity
              || getCurrentContext() instanceof DeleteOldAccountsActivity)) {
         loginFlow.processAction(WlanPresenter.ActionType.LOGIN_AS_ADMIN_WITHOUT_DIALOG);
      } else {
         loginFlow.processAction(WlanPresenter.ActionType.LOGIN_AS_ADMIN);
      }
   }

   /**
    * The admin authorization is cleared, then the box connection's logout drops its requests under
    * way, the app's box user with its stored credentials (so the next login asks for the admin
    * password) and the paired Wi-Fi, before the server logout. With a session, the
    * callback runs on both success and error, so it always fires. The progress dialog is hidden
    * only while a screen exists.
    */
   public void logout(LogoutListener callbacks) {
      clearAdminSession();
      stateObservable.connectWithCallback(new NullRegistrationCallback());
      if (getSession() != null) {
         DialogFactory.showLoadingDialog();
         Runnable runnable = () -> {
            if (getCurrentContext() != null) {
               DialogFactory.dismissCurrentDialog();
            }
            callbacks.onLogout();
         };
         CompositeDisposable disposable = disposables;
         Completable completable = InternetBoxApi.logout();
         // The error path runs the same runnable, so the listener hears onLogout even when the
         // server logout fails.
         disposable.add(completable.subscribe(runnable::run, e -> runnable.run()));
      } else {
         callbacks.onLogout();
      }
   }

   public void logout(Runnable runnable, Runnable runnable1) {
      logout(new LogoutCallbacks(this, runnable, runnable1));
   }

   /**
    * The session is cleared first, so the new login does not reuse the old one. ReloginCallbacks
    * wraps the caller's callbacks.
    */
   public void relogin(ConnectCallbacks callbacks) {
      setSession((Session) null);
      startLogin(new ReloginCallbacks(this, callbacks));
   }

   /**
    * A screen whose loading needs a login gets a new one. A failed login is reported to the screen;
    * after a successful one the screen's loading goes on through the controllers it listens to.
    */
   public void withCompletionCallback(LoadingCallbacks callbacks) {
      relogin(new ConnectCallbacks() {
         @Override
         public void onConnected() {
            // Nothing to tell: LoadingCallbacks has no success case.
         }

         @Override
         public void onConnectFailed(boolean isError) {
            callbacks.onLoginFailed();
         }
      });
   }

   /**
    * The older settings launcher asks for a new login the same way; a failed one is reported to it
    * as a session error.
    */
   public void checkSession(SessionCheckListener listener) {
      relogin(new ConnectCallbacks() {
         @Override
         public void onConnected() {
            // Nothing to tell: the launcher goes on when its next request succeeds.
         }

         @Override
         public void onConnectFailed(boolean isError) {
            listener.onSessionError();
         }
      });
   }

   public String buildDeviceUrl(String s1, String s2, String s3) {
      return deviceController.getPathUrl(s1, s2, s3);
   }

   public String buildDeviceUrl(String s1, String s2, String s3, boolean z) {
      return deviceController.getPathUrl(s1, s2, s3, z);
   }

   /**
    * Opens the delete-old-accounts screen with the back stack cleared, so returning from it does
    * not reach the earlier screens.
    */
   public void showDeleteOldAccounts(Activity activity) {
      NavigationUtils.changeActivityClearAll(DeleteOldAccountsActivity.class);
   }

   public void setContactsManager(ContactsManager manager) {
      contactsManager = manager;
   }

   @Override
   public Scene findSceneByID(String id) {
      // No scene is ever found through this class, so callers get null for every id.
      return null;
   }

   /**
    * An update from a version before 3.15 drops the box data that version stored, so the box is
    * read again on the next connection.
    */
   @Override
   public void onAppVersionChanged(boolean fromOldVersion) {
      if (fromOldVersion) {
         AppDataManager.getInstance().clearDeviceInfo();
      }
   }

   @Override
   public boolean isDevMode() {
      // Because this returns false, dev-only paths such as VERBOSE logging and the dev reload in
      // applyServerSettings are skipped, and isTrackingEnabled is true.
      return false;
   }

   @Override
   public boolean isSecureMode() {
      return false;
   }

   /**
    * Only the hash is stored; the new PIN counts as entered, as the older application did.
    */
   public void savePin(String pin) {
      setPinVerified(AppDataManager.getInstance().saveLoginPinProtection(pin));
   }

   /**
    * Too many wrong PINs: the stored account with its PIN is dropped and the box is logged in to
    * anew; the callback hears the result either way.
    */
   public void onTooManyPinAttempts(ConnectCallbacks callbacks) {
      forgetUser();
      relogin(callbacks);
   }

   /**
    * Boxes paired with Starlink have no guest WLAN.
    */
   public boolean isGuestWlanAvailable() {
      return isOnline() && !isStarlinkDevice();
   }

   /**
    * TRIM_MEMORY_UI_HIDDEN, which Android sends once none of the app's UI is visible, is used as
    * the signal that the app went to the background. Other trim levels are only logged.
    */
   class MemoryTrimListener implements ComponentCallbacks2 {
      public MemoryTrimListener() {}

      @Override
      public void onTrimMemory(int level) {
         Log.d(this, "<ENCODED>KvZQMt2nPtLyhshqdJCoz4/Fh3DGNLdyt8vSjKuT7RE=</ENCODED>", Integer.valueOf(level));
         if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            InternetBoxApplication.this.onMovedToBackground();
         }
      }

      @Override
      public void onConfigurationChanged(Configuration configuration) {}

      @Override
      public void onLowMemory() {}
   }

   class CallStateProvider extends AudioController.AudioFocusRunnable {
      public CallStateProvider() {}

      @Override
      public boolean shouldPlay() {
         // Audio focus is kept only while the call controller reports an active call.
         return InternetBoxApplication.callControllerOf(InternetBoxApplication.this).hasActiveCall();
      }
   }
}
