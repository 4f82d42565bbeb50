/*
 * Glues a native library to the Android app. It keeps, for the whole process, the state that
 * screens share: the session cookie, the active device and its disks, the browse and destination
 * location stacks, the current directory entries and pending uploads. Native methods declared at
 * the end start work such as login, pairing or device changes. Results come back through the
 * public *Callback methods, which move to the UI thread of currentContext and cast it to the
 * interface the screen is expected to implement. Main-thread Handlers poll the device list and
 * DLNA paths while a user is logged in. Saved accounts live in SecurePreferences under keys
 * formatted with the selected server label.
 */
package com.dorvovex.internetbox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import androidx.fragment.app.FragmentActivity;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.securepreferences.SecurePreferences;
import com.dorvovex.internetbox.activities.ChangePasswordActivity;
import com.dorvovex.internetbox.activities.CommmunicationProblemActivity;
import com.dorvovex.internetbox.activities.HomeActivity;
import com.dorvovex.internetbox.activities.InternetConnectionProblemActivity;
import com.dorvovex.internetbox.activities.LoginActivity;
import com.dorvovex.internetbox.activities.LoginPinProtectionActivity;
import com.dorvovex.internetbox.activities.ResetPasswordActivity;
import com.dorvovex.internetbox.activities.SimplePairActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.dialogs.InfoDialogAction;
import com.dorvovex.internetbox.activities.dialogs.InfoDialogFragment;
import com.dorvovex.internetbox.activities.dialogs.InfoDialogWithActionFragment;
import com.dorvovex.internetbox.activities.dirlist.DirChooserActivity;
import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListActivity;
import com.dorvovex.internetbox.activities.interfaces.ActivateLanDeviceInterface;
import com.dorvovex.internetbox.activities.interfaces.AuthorizationInterface;
import com.dorvovex.internetbox.activities.interfaces.DiscoverStargateInterface;
import com.dorvovex.internetbox.activities.interfaces.HMInterface;
import com.dorvovex.internetbox.activities.interfaces.RegisterInterface;
import com.dorvovex.internetbox.activities.interfaces.SaveAccountInterface;
import com.dorvovex.internetbox.activities.interfaces.UnpairInterface;
import com.dorvovex.internetbox.activities.media.MediaPlayerService;
import com.dorvovex.internetbox.activities.upload.UploadController;
import com.dorvovex.internetbox.activities.upload.UploadFileTask;
import com.dorvovex.internetbox.activities.upload.UploadHandler;
import com.dorvovex.internetbox.activities.voip.VoipService;
import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.internetbox.InternetBox;
import com.weldenor.commonclient.model.Device;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetbox.model.Location;
import com.dorvovex.internetbox.model.ResponseCode;
import com.dorvovex.internetbox.receivers.ScreenOnOffReceiver;
import com.dorvovex.internetbox.receivers.VoipAlarmReceiver;
import com.dorvovex.internetbox.rest.HttpResponseCallback;
import com.dorvovex.internetbox.rest.RESTAsyncTask;
import com.dorvovex.internetbox.rest.RestClient;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetboxsettingslibrary.util.SettingsLauncher;
import com.dorvovex.swisscomutils.DorvovexApplication;
import com.dorvovex.swisscomutils.receivers.NetworkChangeReceiver;
import com.dorvovex.swisscomutils.utils.BaseDialogUtils;
import com.dorvovex.swisscomutils.utils.BaseNavigationUtils;
import com.dorvovex.swisscomutils.utils.BaseTextUtils;
import com.dorvovex.swisscomutils.utils.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import app.dlna.DlnaMediaManager;
import app.ui.MediaUtils;
import app.update.AppUpdateChecker;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.annotation.ReportsCrashes;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ACRA crash reports carry the app version, Android version, phone model, custom data, stack trace
 * and logcat; the logcat arguments request the last 1000 lines with timestamps. ACRA is
 * initialised only in DEBUG builds, by initializeTestMode.
 */
@ReportsCrashes(mailTo = "crashreports@mail.example", customReportContent = {
		ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME, ReportField.ANDROID_VERSION, ReportField.PHONE_MODEL,
		ReportField.CUSTOM_DATA, ReportField.STACK_TRACE, ReportField.LOGCAT }, logcatArguments = { "-t", "1000", "-v", "time" })
public abstract class RemoteNAS extends DorvovexApplication implements UploadHandler {

  /********************************************************
   * CONSTANTS
   ********************************************************/

  // log tag
  private static final String           TAG                                    = "RemoteNAS ";

  // account params pattern
  private static final String           ACCOUNT_EMAIL                          = "ACCOUNT_EMAIL(%s)";
  // Each account key pattern is filled with the selected server label by String.format, so every
  // server keeps its own saved account; label "A" gives "ACCOUNT_EMAIL(A)". ACCOUNT_PASSWORD_NEW
  // holds a generated password that is waiting for the server to confirm it, and
  // handleAccountPasswords either moves it into ACCOUNT_PASSWORD or drops it.
  private static final String           ACCOUNT_NEW_PASSWORD                   = "ACCOUNT_PASSWORD_NEW(%s)";
  private static final String           ACCOUNT_PASSWORD                       = "ACCOUNT_PASSWORD(%s)";
  private static final String           ACCOUNT_NAME                           = "ACCOUNT_NAME(%s)";
  // Per-server MAC written by saveAccount from internetBox.getMac(); getMac() and isPaired() read
  // it back.
  private static final String           MAC                                    = "MAC(%s)";
  private static final String           WIFI_MAC                               = "WIFI_MAC(%s)";
  // Per-server activation flag: activateLanDeviceCallback writes it with the result, and
  // saveAccount and removeAccount delete it.
  private static final String           SG_ACTIVATED                           = "SG_ACTIVATED(%s)";

  // account pin key
  private static final String           LOGIN_PIN_PROTECTION_KEY               = "loginPinProtection";
  // These SecurePreferences keys are not formatted with a server label, so one PIN hash, one
  // wrong-attempt counter and one block time apply across servers; clearIncorrectPinAttemps
  // removes the last two together.
  private static final String           INCORRECT_PIN_ATTEMPS_KEY              = "incorrectPinAttemps";
  private static final String           BLOCK_APP_TIME                         = "blockAppTime";
  // Plain app preferences holding indexes into resource arrays: the cache size arrays and the
  // server value and label arrays. When nothing is stored, the default index is parsed from a
  // resource string.
  private static final String           SELECTED_CACHE_SPACE_KEY               = "selectedCacheSpaceIndex";
  private static final String           SELECTED_SERVER_KEY                    = "selectedServerIndex";

  // native callback statuses
  private static final int              ACTIVATE_LAN_DEVICE_SUCCESS            = 0;
  // Status values compared in the callbacks: discovery reports success as 1, while LAN activation,
  // pairing, registration and unsharing report it as 0.
  private static final int              DISCOVER_STARGATE_SUCCESS              = 1;
  private static final int              PAIR_STARGATE_SUCCESS                  = 0;
  private static final int              REGISTER_SUCCESS                       = 0;
  private static final int              UNSHARE_DEVICE_OK                      = 0;

  // admin username
  public static final String            ADMIN_USER                             = "admin";

  // interval that app is collecting status data from server
  private static final int              STATUS_REFRESH_INTERVAL                = 10000;

  // interval that dlna paths check is performed
  private static final int              DLNA_PATHS_CHECK_INTERVAL              = 10000;

  // interval that dlna paths are refreshed
  private static final int              DLNA_PATHS_REFRESH_INTERVAL            = 60000;

  // application statuses changes
  public static final String            MOVE_FOLDER_ACTION                     = "com.dorvovex.internetbox.moveFolders";
  // Status broadcasts; the ones sent through sendStatusBroadcast require the RECEIVE_DEVICE_STATUS
  // permission, so only receivers holding it get them. MEDIA_PLAYER_SERVICE_READY is sent by the
  // service connection with plain sendBroadcast.
  public static final String            MOVE_FILEFOLDER_ACTION                 = "com.dorvovex.internetbox.moveFileFolder";
  public static final String            LOCAL_DEVICE_AVAILABLE_BROADCAST_ACTION = "com.dorvovex.internetbox.localDeviceAvailable";
  public static final String            ACTIVE_STATUS_CHANGE_BROADCAST_ACTION  = "com.dorvovex.internetbox.activeStatus";
  public static final String            DEVICE_LIST_STATUS_CHANGE_BROADCAST_ACTION = "com.dorvovex.internetbox.deviceListStatus";
  public static final String            DEVICE_ROOT_STATUS_CHANGE_BROADCAST_ACTION = "com.dorvovex.internetbox.deviceRootStatus";
  public static final String            MEDIA_PLAYER_SERVICE_READY_ACTION      = "com.dorvovex.internetbox.mediaPlayerServiceReady";

  // DLNA statuses changes
  public static final String            DLNA_PATHS_READY_ACTION                = "com.dorvovex.internetbox.dlnaPathsReady";
  // dlnaReady sends DLNA_PATHS_READY and dlnaOff sends DLNA_OFF, after updating dlnaPathsReady so
  // receivers read the new state.
  public static final String            DLNA_MEDIA_PATHS_READY_ACTION          = "com.dorvovex.internetbox.dlnaMediaPathsReady";
  public static final String            DLNA_PATHS_REFRESH_ACTION              = "com.dorvovex.internetbox.dlnaPathsRefresh";
  public static final String            DLNA_OFF_ACTION                        = "com.dorvovex.internetbox.dlnaOff";

  // params of device tunnel urls
  public static final String            STREAM_TRANSPORT_PARAM                 = "transport=stream";
  public static final String            REFRESH_PARAM                          = "refresh=yes";

  // files size constants
  public static final long              MAX_SIZE                               = 1073741824;
  // Bytes per megabyte, used to turn the selected cache size (in MB) into bytes and to print the
  // cache limit in MB.
  private static int                    MB                                     = 1024 * 1024;

  // killing chooser activity
  public static final String            KILL_ACTION                            = "com.dorvovex.internetbox.kill";
  // Sent by killAllActivities and killChooserActivities with the RECEIVE_STATUS permission;
  // screens registered for these actions close themselves.
  public static final String            KILL_CHOOSER_ACTION                    = "com.dorvovex.internetbox.killCHooser";

  /********************************************************
   * VARIABLES
   ********************************************************/

  // variable for thread synchronization
  private Object                        mLock                                  = new Object();

  // device variables
  private CookieStore                   mCookie;
  // The selected id, position and name are written together by setSelecetedDevice and only read
  // through their getters.
  private int                           selectedDeviceId;
  private int                           selectedPosition;
  private String                        selectedDeviceName;
  // Visible top-level disks of the active device. GetRootDirectoryCallback replaces the list on
  // each successful OK response, and clearDeviceContent and restart empty it.
  private List<Disk>                    deviceDisks                            = new ArrayList<Disk>();

  // currentDisk plus currentLocation form the browse stack: setCurrentDisk pushes a root Location
  // with an empty path and the disk label, and pushCurrentLocation/popCurrentLocation go down and
  // up one folder.
  private Disk                          currentDisk;

  // changeCurrentToDestination replaces this list with a new copy, so a reference to the old list
  // taken earlier stops tracking the current path.
  private List<Location>                currentLocation                        = new ArrayList<Location>();

  // Second stack used while choosing a target folder. resetDestinationLocation seeds it from the
  // root of the current stack, and changeCurrentToDestination copies it into the current stack.
  private Disk                          destinationDisk;
  private List<Location>                destinationLocation                    = new ArrayList<Location>();
  // Directory listing on screen. loadEntries fills it, and isDirectory, isDrive, findEntry and
  // getEntryIndex read it by position or name; getEntries hands out this same list.
  private List<DirEntry>                entries                                = new ArrayList<DirEntry>();
  // Pending uploads, keyed by the path string that getCurrentPath returned for their folder. The
  // upload callbacks update or remove entries by name; a non-empty map keeps the session alive
  // when the app moves to the background.
  private Map<String, List<DirEntry>>   uploads                                = new HashMap<String, List<DirEntry>>();
  // Built during field initialisation with this application, before onCreate runs.
  private DLNA                          dlna                                   = new DLNA(this);
  // Set only when logcat output is being written to a file; sendLogs prints it when present.
  private String                        externalLogsFile;
  // loggedIn and viewerStarted gate the pollers: StatusUpdater and the DLNA updaters stop
  // rescheduling once either is false.
  private boolean                       loggedIn;
  private String                        username;
  // Guard for generateAccountPassword so only one expired-password change runs at a time;
  // changeExpiredPasswordCallback and restart reset it.
  private boolean                       expiredPasswordChangeStarted;
  private float                         screenWidth;
  // Set by a successful loginCallback and cleared by stopRemoteNAS; restart calls the native stop
  // only while it is true.
  private boolean                       viewerStarted;
  // False while a device add or remove is pending or after a failed login;
  // updateDeviceAndSendBroadcast sets it to true when the native configuration reports status 1.
  private boolean                       configurationReady;
  // Device object that activeCallback looks up with deviceWithId; clearDevice sets it to null, and
  // getUrlOfDevice needs it together with an active status.
  private Device                        device;
  // -1 after clearDevice or restart, so neither isDeviceActive nor isDeviceInactive holds;
  // otherwise the value activeCallback received, where 1 means active and 0 inactive.
  private int                           deviceActiveStatus;
  private String                        subscriptionValidTo;
  private String                        externalFilesDir;
  private String                        cacheDir;
  private String                        cacheDatabaseDir;
  private int                           selectedCameraId;
  private String                        selectedCameraName;
  private int                           foregroundActivities;
  private boolean                       removeAllDevices;
  // unpairAccount records the device being removed and whether the whole account is being
  // unpaired.
  private Integer                       removedDeviceId;
  private boolean                       isUploadOn;
  // Set on the UI thread by localDeviceAvailableCallback before its broadcast, and reset only
  // through setLocalDeviceAvailable.
  private boolean                       localDeviceAvailable;
  // Three states: null while unknown (after clearDeviceContent), true after dlnaReady, false after
  // dlnaOff.
  private Boolean                       dlnaPathsReady;
  private boolean                       passwordRecoveryEnabled;
  private boolean                       stargateWifi;
  // Shuffle setting kept while no media service runs: stopMediaPlayerService saves it and
  // onServiceConnected hands it to the next service instance.
  private boolean                       mediaPlayerShuffle;

  // helpers
  private InternetBox                   internetBox;

  // timers
  private Handler                       timingHandler                          = new Handler();
  private Handler                       uploadHandler                          = new Handler();

  // status updater
  private Handler                       statusHandler                          = new Handler();
  // StatusUpdater reposts itself every STATUS_REFRESH_INTERVAL (10,000 ms, so every 10 s) while
  // logged in with the viewer started. startStatusHandler removes a pending run first, so repeated
  // starts never create two chains.
  private StatusUpdater                 statusUpdater                          = new StatusUpdater();

  // DLNA status updater
  private Handler                       dlnaHandler                            = new Handler();
  // One handler serves both DLNA runnables. dlnaStatusUpdater runs once, STATUS_REFRESH_INTERVAL
  // after startDLNAStatusCheck, and does not reschedule. dlnaPathsUpdater repeats every
  // DLNA_PATHS_REFRESH_INTERVAL (60,000 ms).
  private DLNAStatusUpdater             dlnaStatusUpdater                      = new DLNAStatusUpdater();
  private DLNAPathsUpdater              dlnaPathsUpdater                       = new DLNAPathsUpdater();

  // upload controller
  private UploadController              uploadController;
  private UploadFileTask                fileUploadTask;

  // network status reciever
  private NetworkChangeReceiver         networkChangeReceiver                  = new NetworkChangeReceiver();

  // VCA features
  private boolean                       passwordAuthorization;
  // Like passwordAuthorization, this flag is read from a resource string and can be true only in
  // DEBUG builds; release builds use SecurePreferences accounts and a fixed server.
  private boolean                       serverChooseEnabled;

  // Sent by showUploadFinishedAlert after a successful upload so the open listing can reload.
  public static final String            DIR_REFRESHED_BROADCAST_ACTION         = "com.dorvovex.internetbox.dirRefreshed";

  // media player service
  private static MediaPlayerService     mediaPlayerService;
  // Tracks this app's binding separately from the static service reference, because bindService
  // returns before onServiceConnected sets the reference.
  private boolean                       mediaPlayerServiceIsBound;

  // native libraries
  static {
    // The libraries load once, when the class initialises, so the native methods declared at the
    // end can be resolved before onCreate calls initialize(); if any library is missing,
    // loadLibrary throws UnsatisfiedLinkError and the application does not start.
    System.loadLibrary("gnustl_shared");
    System.loadLibrary("crypto_hm");
    System.loadLibrary("ssl_hm");
    System.loadLibrary("RNASJNI");
    Log.d(TAG, "libraries loaded");
  }

  // Connection for MediaPlayerService. On connect it stores the service in the static field,
  // initialises it with this application, restores the saved shuffle flag and broadcasts
  // MEDIA_PLAYER_SERVICE_READY so waiting screens can call getMediaPlayerService(). Disconnect
  // only logs.
  private ServiceConnection mediaPlayerServiceConnection = new ServiceConnection() {

                                                           @Override
                                                           public void onServiceConnected(ComponentName className, IBinder service) {
                                                             Log.d(TAG, "mediaPlayerService connected");
                                                             mediaPlayerService = ((MediaPlayerService.ServiceBinder) service).getService();
                                                             mediaPlayerService.init(RemoteNAS.this);
                                                             mediaPlayerService.setShuffle(mediaPlayerShuffle);
                                                             Intent intent = new Intent();
                                                             intent.setAction(MEDIA_PLAYER_SERVICE_READY_ACTION);
                                                             sendBroadcast(intent);
                                                           }

                                                           @Override
                                                           public void onServiceDisconnected(ComponentName className) {
                                                             Log.d(TAG, "mediaPlayerService disconnected");
                                                           }
                                                         };

  // BIND_AUTO_CREATE creates the service if needed. The bound flag is set at once, even though the
  // connection arrives later.
  private void doBindService() {
    Log.d(TAG, "mediaPlayerService binded");
    bindService(new Intent(RemoteNAS.this, MediaPlayerService.class), mediaPlayerServiceConnection, Context.BIND_AUTO_CREATE);
    mediaPlayerServiceIsBound = true;
  }

  // Guarded by the flag because unbinding a connection that is not bound throws
  // IllegalArgumentException.
  private void doUnbindService() {
    if (mediaPlayerServiceIsBound) {
      Log.d(TAG, "mediaPlayerService unbinded");
      unbindService(mediaPlayerServiceConnection);
      mediaPlayerServiceIsBound = false;
    }
  }

  // Binds first and then also starts the service, so the service can keep running once it is
  // unbound. Acts only while the static reference is null, meaning no connection has arrived yet.
  public synchronized void startMediaPlayerService() {
    Log.d(TAG, "mediaPlayerService try to start");
    if (mediaPlayerService == null) {
      Log.d(TAG, "mediaPlayerService start");
      doBindService();
      startService(new Intent(this, MediaPlayerService.class));
    }
  }

  // Runs if either the service is connected or a bind is pending. It saves the shuffle state from
  // the live service (or keeps the previous one), unbinds, stops the service and clears the
  // reference, so the next start binds again.
  public synchronized void stopMediaPlayerService() {
    if (mediaPlayerService != null || mediaPlayerServiceIsBound) {
      Log.d(TAG, "mediaPlayerService stop");
      mediaPlayerShuffle = mediaPlayerService != null ? mediaPlayerService.isShuffle() : mediaPlayerShuffle;
      doUnbindService();
      stopService(new Intent(this, MediaPlayerService.class));
      mediaPlayerService = null;
    }
  }

  // Null until onServiceConnected runs and again after stopMediaPlayerService.
  public static MediaPlayerService getMediaPlayerService() {
    return mediaPlayerService;
  }

  public void startStatusHandler() {
    statusHandler.removeCallbacks(statusUpdater);
    statusHandler.postDelayed(statusUpdater, STATUS_REFRESH_INTERVAL);
  }

  // One-shot: dlnaStatusUpdater prepares the device paths 10 s later, only if the session is still
  // active then.
  public void startDLNAStatusCheck() {
    dlnaHandler.removeCallbacks(dlnaStatusUpdater);
    dlnaHandler.postDelayed(dlnaStatusUpdater, STATUS_REFRESH_INTERVAL);
  }

  public void stopDLNAPathsCheck() {
    dlnaHandler.removeCallbacks(dlnaPathsUpdater);
  }

  // Starts the 60 s refresh chain, removing any pending run first; the first refresh comes after a
  // full interval, not at once.
  public void startDLNAPathsCheck() {
    stopDLNAPathsCheck();
    dlnaHandler.postDelayed(dlnaPathsUpdater, DLNA_PATHS_REFRESH_INTERVAL);
  }

  public void showCommunicationProblemAlert() {
    currentContext.startActivity(new Intent(currentContext, CommmunicationProblemActivity.class));
  }

  // Opens the problem screen only when there is a live, unfinished activity, the settings library
  // is not in front, the app is not in the background and central storage is not starting up. It
  // returns whether the screen was launched.
  @Override
  public boolean showInternetConnectionProblemAlert() {
    boolean shown = false;
    if (currentContext != null && !currentContext.isFinishing() && !SettingsLauncher.isSettingsActive() && !isMovedToBackground()
        && !isCentralStorageStartup()) {
      currentContext.startActivity(new Intent(currentContext, InternetConnectionProblemActivity.class));
      shown = true;
    }
    return shown;
  }

  // Resets everything read from the device. dlnaPathsReady goes back to null (unknown) and the
  // DLNA helper drops its paths, so nothing stale is shown for the next device.
  private void clearDeviceContent() {
    deviceDisks.clear();
    entries.clear();
    clearCurrentLocation();
    destinationLocation.clear();

    dlnaPathsReady = null;
    dlna.clearDevicePaths();
  }

  // Status -1 makes getUrlOfDevice return null until a new activeCallback arrives.
  private void clearDevice() {
    device = null;
    deviceActiveStatus = -1;
    clearDeviceContent();
  }

  public void clearLocation() {
    clearCurrentLocation();
    setFileDirs();
  }

  // The native viewer is stopped only if it was started. After the session flags and device state
  // are reset, intentHome opens HomeActivity; otherwise clearLocation runs setFileDirs again,
  // which ends in prepareRnas and sets up the native side once more.
  @Override
  public void restart(boolean intentHome) {
    Log.d(TAG, "restart");
    if (viewerStarted) {
      stopRemoteNAS();
    }
    deviceActiveStatus = -1;

    deviceDisks.clear();
    clearCurrentLocation();
    clearDestinationLocation();

    loggedIn = false;
    expiredPasswordChangeStarted = false;

    clearDevice();

    if (intentHome) {
      BaseNavigationUtils.changeActivity(currentContext, HomeActivity.class);
    } else
      clearLocation();
  }

  // Each call creates a new client but shares one cookie store. The first client's store becomes
  // mCookie, and later clients adopt it, so JSESSIONID survives across requests. mLock keeps two
  // threads from both creating the store.
  public DefaultHttpClient getHttpClient() {
    DefaultHttpClient httpClient = Utils.getHttpClient(30000, false);
    synchronized (mLock) {
      if (mCookie == null)
        mCookie = httpClient.getCookieStore();
      else
        httpClient.setCookieStore(mCookie);
      return httpClient;
    }
  }

  /********************************************************
   * APPLICATION METHODS
   ********************************************************/

  public void setUsername(String username) {
    // The username is cached in the field and also saved under "username", so getUsername can load
    // it again after the process restarts.
    this.username = username;
    SharedPreferences.Editor prefs = getAppPrefs().edit();
    prefs.putString("username", username);
    prefs.commit();
  }

  public String getUsername() {
    if (username == null) {
      username = getAppPrefs().getString("username", null);
    }
    return username;
  }

  // Stored under "rememberMe"; isRememberMe reads this key only when password authorization is
  // enabled.
  public void setRememberMe(boolean remember) {
    SharedPreferences.Editor prefs = getAppPrefs().edit();
    prefs.putBoolean("rememberMe", remember);
    prefs.commit();
  }

  /** Remembers that the new-features screen was shown. */
  public void setNewFeaturesDisplayed(boolean displayed) {
    SharedPreferences.Editor prefs = getAppPrefs().edit();
    prefs.putBoolean("newFeaturesDisplayed", displayed);
    prefs.commit();
  }

  /** Remembers whether the app still runs for the first time; the overview's Continue clears it. */
  public void setFirstAppRun(boolean firstAppRun) {
    SharedPreferences.Editor prefs = getAppPrefs().edit();
    prefs.putBoolean("firstAppRun", firstAppRun);
    prefs.commit();
  }

  /** Columns of the tile grids of the NAS screens (at least two). */
  public int getColumnCount() {
    return getResources().getInteger(R.integer.tiles_column_count);
  }

  // With password authorization this is the stored flag, false by default. Otherwise it is true
  // whenever an email and password are saved for the selected server.
  public boolean isRememberMe() {
    return (passwordAuthorization) ? getAppPrefs().getBoolean("rememberMe", false) : isSecurePreferencesAccountSaved();
  }

  // In password mode the user goes to ResetPasswordActivity. In SecurePreferences mode the app
  // picks a new password itself and changes it on the server.
  public void passwordExpired() {
    if (passwordAuthorization) {
      Log.d(TAG, "Password expired");
      BaseNavigationUtils.changeActivity(currentContext, ResetPasswordActivity.class);
    } else
      generateAccountPassword();
  }

  // Looks the disk up by Disk.equals and returns the instance held in deviceDisks, or null.
  public Disk findDisk(Disk disk) {
    int index = deviceDisks.indexOf(disk);
    return (index != -1) ? deviceDisks.get(index) : null;
  }

  // Returns the first disk whose label matches, or null if none does.
  public Disk findDisk(String label) {
    Disk disk;
    for (Iterator<Disk> iterator = deviceDisks.iterator(); iterator.hasNext();) {
      disk = iterator.next();
      if (disk.getLabel().equals(label)) {
        return disk;
      }
    }
    disk = null;
    return disk;
  }

  public boolean isDeviceActive() {
    return deviceActiveStatus == 1;
  }

  public boolean isDeviceInactive() {
    return deviceActiveStatus == 0;
  }

  @Override
  public int getDeviceStatus() {
    return deviceActiveStatus;
  }

  public CookieStore getmCookie() {
    return mCookie;
  }

  public void setmCookie(CookieStore mCookie) {
    this.mCookie = mCookie;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Log.d(TAG, "onApplicationCreate");
    // SESSION_ID in the settings library's preferences is set to null at every start, so a session
    // from an earlier process is never reused.
    SharedPreferences securePrefs = getSharedPreferences("com.dorvovex.internetboxsettingslibrary.prefs", Context.MODE_PRIVATE);
    securePrefs.edit().putString("SESSION_ID", null).commit();

    initializeTestMode();
    TrackingHelper.configureAppMeasurement(this);

    // extract if RNAS will password authorization via Accounts or SecurePreferences
    passwordAuthorization = DEBUG && Boolean.parseBoolean(getString(R.string.password_authorization));
    // extract if server may be choose later at runtime
    serverChooseEnabled = DEBUG && Boolean.parseBoolean(getString(R.string.server_choose_enabled));

    // ComponentCallbacks2 exists from API 14. On older versions onTrimMemory never reaches this
    // code, so the background handling below is not triggered from here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      registerComponentCallbacks(new ComponentCallbacks2() {

        @Override
        public void onTrimMemory(int level) {
          // TRIM_MEMORY_UI_HIDDEN arrives when the app's last visible UI goes away, which is the
          // point at which the session may be torn down.
          if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            onApplicationMovedToBackground();
          }
        }

        @Override
        public void onLowMemory() {
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }
      });
    }
    // The native side is initialised before UploadController and InternetBox are built with this
    // application, and before the network receiver can deliver events to them.
    initialize();

    uploadController = new UploadController(this);
    internetBox = new InternetBox(this);

    // register network status broadcast receiver
    networkChangeReceiverRegister();

    // the service stops itself when VoIP is not configured
    startService(new Intent(this, VoipService.class));
  }

  @Override
  public void onTerminate() {
    unregisterReceiver(networkChangeReceiver);
    super.onTerminate();
  }

  // Registered on the application context, so connectivity and Wi-Fi state changes are received
  // for as long as the process lives, whatever activity is showing.
  public void networkChangeReceiverRegister() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
    registerReceiver(networkChangeReceiver, intentFilter);
  }

  @Override
  public void checkNetwork() {
    internetBox.checkNetwork();
  }

  // ACRA and the logcat file exist only in DEBUG builds.
  private void initializeTestMode() {
    if (DEBUG) {
      ACRA.init(this);
      saveLogcatOutput();
    }
  }

  // The request goes to the selected server through a client that shares the session cookies, and
  // CheckAppVersionCallback handles the reply.
  public void checkAppVersion() {
    RestClient.checkAppVersion(new CheckAppVersionCallback(), getHttpClient(), getSelectedServer());
  }

  // Resolves a market: view intent and reports whether any handler belongs to a package starting
  // with "com.android.vending"; the id in the URI only serves to make the intent resolvable.
  private boolean hasGooglePlayInstalled() {
    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy"));
    PackageManager manager = currentContext.getPackageManager();
    List<ResolveInfo> apps = manager.queryIntentActivities(marketIntent, 0);
    if (apps == null || apps.size() <= 0)
      return false;
    else {
      for (int i = 0; i < apps.size(); i++) {
        ResolveInfo info = apps.get(i);
        if (info.activityInfo.packageName.startsWith("com.android.vending"))
          return true;
      }
    }
    return false;
  }

  public String getUrlOfDevice() {
    String url = null;
    if (device == null)
      Log.d(TAG, "getUrlOfDevice: device not found");
    else if (!isDeviceActive())
      Log.d(TAG, "getUrlOfDevice: device not active");
    else
      url = "http://localhost:" + device.getPort();
    return url;
  }

  // Scans the shared cookie store for JSESSIONID. It returns null when no client has been created
  // yet (the store is still null) or the cookie is missing.
  public String getSessionId() {
    String sessionId = null;
    if (mCookie != null) {
      List<Cookie> cookies = mCookie.getCookies();
      for (Cookie cookie : cookies) {
        if (cookie.getName().equals("JSESSIONID")) {
          sessionId = cookie.getValue();
          break;
        }
      }
    } else {
      Log.w(TAG, "mCookie is null!");
    }
    return sessionId;
  }

  public void setSessionId(final String value) {
    BasicClientCookie cookie = new BasicClientCookie("JSESSIONID", value);
    URL url = null;
    String httpUrl = "http://127.0.0.1";
    try {
      url = new URL(httpUrl);
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    cookie.setDomain(url.getHost());
    cookie.setPath(url.getPath());
    cookie.setVersion(0);
    cookie.setExpiryDate(null);

    mCookie.addCookie(cookie);
  }

  public boolean isConfigurationReady() {
    return configurationReady;
  }

  public void setConfigurationReady(final boolean configReady) {
    this.configurationReady = configReady;
  }

  // The background time is recorded for the 10-minute PIN window in isPinChecked. A playing media
  // service is reported to analytics, and an idle one is stopped. Pending uploads set
  // movedToPreview. The native session is stopped and the device cleared only if logged in, not in
  // preview and no media service is left; with music playing, nothing is torn down.
  public void onApplicationMovedToBackground() {
    Log.i(TAG, "onApplicationMovedToBackground from " + currentContext);
    movedToBackground = true;
    movedToBackgroundTime = new Date();
    if (mediaPlayerService != null) {
      if (mediaPlayerService.isPlaying()) {
        nasAnalyticsReport(TrackingHelper.Page.BACKGROUND_PLAY);
      } else
        stopMediaPlayerService();
    }
    if(uploads.isEmpty() != true)
      movedToPreview = true;
    if (loggedIn && !movedToPreview && mediaPlayerService == null) {
      loggedIn = false;
      clearDevice();

      uploadController.suspendUpload();
      stopRemoteNAS();
      Log.i(TAG, "RemoteNAS stopped");
    }
    TrackingHelper.setOffline();
  }

  // Clearing the flags first makes the pollers stop rescheduling at their next run; the native
  // stop comes after.
  private void stopRemoteNAS() {
    viewerStarted = false;
    configurationReady = false;
    stop();
  }

  // Passes !passwordAuthorization to setRememberMe, so SecurePreferences mode always remembers,
  // and the username is stored only in password mode.
  public void register(Activity activity, String firstName, String lastName, String username, String password) {
    if (passwordAuthorization)
      setUsername(username);
    setRememberMe(!passwordAuthorization);
    register(firstName, lastName, username, password);
  }

  // The typed username is stored only in password mode; in SecurePreferences mode it comes from
  // the saved account.
  public void login(Activity activity, String username, String password, boolean rememberMe) {
    if (passwordAuthorization)
      setUsername(username);
    setRememberMe(rememberMe);
    login(username, password, rememberMe);
  }

  // In password mode it sends the stored remember-me cookie and returns true at once; the outcome
  // arrives in loginCallback. In SecurePreferences mode it returns false only when no account is
  // saved for the selected server.
  public boolean autologin() {
    boolean auth = false;
    if (passwordAuthorization) {
      autologin(getRememberMeCookie());
      auth = true;
    } else {
      auth = securePreferencesAuthorization();
    }
    return auth;
  }

  // Only the hash from MediaUtils.hashSha256 is stored, never the PIN itself. The PIN counts as
  // checked as soon as a hash is stored, so the user is not asked for it right after setting it.
  public void setPin(String pin) {
    pin = MediaUtils.hashSha256(pin);
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    SecurePreferences.Editor editor = securePrefs.edit();
    editor.putString(LOGIN_PIN_PROTECTION_KEY, pin);
    editor.commit();
    pinChecked = (pin != null);
  }

  @Override
  public String getPin() {
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    return securePrefs.getString(LOGIN_PIN_PROTECTION_KEY, null);
  }

  // After the app comes back from the background, a PIN that was checked before stays valid only
  // if less than 10 × 60 × 1000 = 600,000 ms passed: 9 minutes keeps it, 11 minutes clears it. The
  // background time is then cleared, so this is judged once per return. The result passes when no
  // PIN is set, it is still checked, it was already checked, or central storage is unavailable.
  @Override
  public boolean isPinChecked() {
    boolean isPinChecked = false;
    String pin = getPin();
    if (movedToBackground && movedToBackgroundTime != null) {
      if (pin != null && pinChecked) {
        Date currentDate = new Date();
        pinChecked = (currentDate.getTime() - movedToBackgroundTime.getTime() < 10 * 60 * 1000);
      }
      movedToBackgroundTime = null;
    }
    boolean active = isCentralStorageAvailable();
    isPinChecked = (pin == null || pinChecked || pinAlreadyChecked || !active);
    return isPinChecked;
  }

  @Override
  public void setPinChecked(boolean isChecked) {
    this.pinChecked = isChecked;
  }

  // Wrong PIN attempts are counted in SecurePreferences, so the count survives restarts; it reads
  // 0 when nothing is stored.
  public void setIncorrectPinAttemps(int value) {
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    SecurePreferences.Editor editor = securePrefs.edit();
    editor.putInt(INCORRECT_PIN_ATTEMPS_KEY, value);
    editor.commit();
  }

  public int getIncorrectPinAttemps() {
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    return securePrefs.getInt(INCORRECT_PIN_ATTEMPS_KEY, 0);
  }

  // Block time is stored as a long; getBlockAppTime gives 0 when none is stored.
  // clearIncorrectPinAttemps removes it together with the counter.
  public void setBlockAppTime(long value) {
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    SecurePreferences.Editor editor = securePrefs.edit();
    editor.putLong(BLOCK_APP_TIME, value);
    editor.commit();
  }

  public long getBlockAppTime() {
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    return securePrefs.getLong(BLOCK_APP_TIME, 0);
  }

  public void clearIncorrectPinAttemps() {
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    SecurePreferences.Editor editor = securePrefs.edit();
    editor.remove(INCORRECT_PIN_ATTEMPS_KEY);
    editor.remove(BLOCK_APP_TIME);
    editor.commit();
  }

  // Stores email, password, first name and the InternetBox MAC under the selected server's keys.
  // It drops the activation flag and the global PIN, so a newly saved account starts unactivated
  // and without a PIN. The current screen must implement SaveAccountInterface; the attempt counter
  // is cleared only when the commit succeeds.
  public void saveAccount(String firstName, String username, String password) {
    String selectedServer = getSelectedServerLabel();
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    SecurePreferences.Editor editor = securePrefs.edit();
    editor.putString(String.format(ACCOUNT_EMAIL, selectedServer), username);
    editor.putString(String.format(ACCOUNT_PASSWORD, selectedServer), password);
    editor.putString(String.format(ACCOUNT_NAME, selectedServer), firstName);
    editor.putString(String.format(MAC, selectedServer), internetBox.getMac());
    editor.remove(String.format(SG_ACTIVATED, selectedServer));
    editor.remove(LOGIN_PIN_PROTECTION_KEY);
    boolean success = editor.commit();
    if (success) {
      clearIncorrectPinAttemps();
      ((SaveAccountInterface) currentContext).handleSaveAccountSuccess();
    } else {
      ((SaveAccountInterface) currentContext).handleSaveAccountFailure();
    }
  }

  // Removes every per-server key, including a pending new password, plus the global PIN and the
  // attempt state. It only clears loggedIn and does not navigate.
  public void removeAccount() {
    Log.d(TAG, "removeAccount");
    String selectedServer = getSelectedServerLabel();
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    SecurePreferences.Editor editor = securePrefs.edit();
    editor.remove(String.format(ACCOUNT_EMAIL, selectedServer));
    editor.remove(String.format(ACCOUNT_PASSWORD, selectedServer));
    editor.remove(String.format(ACCOUNT_NEW_PASSWORD, selectedServer));
    editor.remove(String.format(ACCOUNT_NAME, selectedServer));
    editor.remove(String.format(MAC, selectedServer));
    editor.remove(String.format(SG_ACTIVATED, selectedServer));
    editor.remove(LOGIN_PIN_PROTECTION_KEY);
    editor.commit();
    clearIncorrectPinAttemps();
    loggedIn = false;
  }

  // Runs once until the guard is reset. A random password is generated again until it differs from
  // the current one, and it is committed as pending before the server change starts. If the
  // process dies, securePreferencesAuthorization therefore still tries the new password. A missing
  // account or a failed commit is reported as auth failure 4.
  private void generateAccountPassword() {
    if (!expiredPasswordChangeStarted) {
      expiredPasswordChangeStarted = true;
      String selectedServer = getSelectedServerLabel();
      SecurePreferences securePrefs = new SecurePreferences(currentContext);
      String username = securePrefs.getString(String.format(ACCOUNT_EMAIL, selectedServer), null);
      String password = securePrefs.getString(String.format(ACCOUNT_PASSWORD, selectedServer), null);
      if (username != null && password != null) {
        String newPassword;
        do {
          newPassword = TextUtils.generateRandomPassword();
        } while (password.equals(newPassword));

        SecurePreferences.Editor editor = securePrefs.edit();
        editor.putString(String.format(ACCOUNT_NEW_PASSWORD, selectedServer), newPassword);
        boolean success = editor.commit();
        if (success) {
          Log.d(TAG, "Expired password change");
          changeExpiredPassword(username, newPassword, password);
          return;
        }
      }
      Log.d(TAG, "Save new generated password fail");
      try {
        ((AuthorizationInterface) currentContext).handleAuthFailure(4);
      } catch (ClassCastException e) {
        Log.e(TAG, "Cast exception in generateAccountPassword msg: " + e.getMessage());
      }
    }
  }

  // Acts only when both the current and the pending password are stored. When newPasswordCorrect
  // is true, the pending password becomes the current one; either way the pending key is removed.
  // It returns the commit result, or false when nothing was pending.
  private boolean handleAccountPasswords(boolean newPasswordCorrect) {
    boolean success = false;
    final String selectedServer = getSelectedServerLabel();
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    String password = securePrefs.getString(String.format(ACCOUNT_PASSWORD, selectedServer), null);
    String newPassword = securePrefs.getString(String.format(ACCOUNT_NEW_PASSWORD, selectedServer), null);
    if (newPassword != null && password != null) {
      SecurePreferences.Editor editor = securePrefs.edit();
      if (newPasswordCorrect) {
        editor.putString(String.format(ACCOUNT_PASSWORD, selectedServer), newPassword);
      }
      editor.remove(String.format(ACCOUNT_NEW_PASSWORD, selectedServer));
      success = editor.commit();
    }
    return success;
  }

  // On failure, a pending password that was just dropped leads to one more login with the stored
  // password. If that login fails too, no pending password is left, so handleAuthFailure(1) ends
  // the retries instead of looping.
  private void handleAccountPasswordLogin(boolean success) {
    boolean savePassword = handleAccountPasswords(success);
    try {
      if (success) {
        ((AuthorizationInterface) currentContext).handleAuthSuccess();
      } else {
        if (savePassword)
          securePreferencesAuthorization();
        else
          ((AuthorizationInterface) currentContext).handleAuthFailure(1);
      }
    } catch (ClassCastException e) {
      Log.e(TAG, "Cast exception in handleAccountPasswordLogin msg: " + e.getMessage());
    }
  }

  // Prefers the pending new password over the current one, so an interrupted password change can
  // still log in. The login runs without remember-me and reports through loginCallback. This
  // returns false only when no account is saved.
  private boolean securePreferencesAuthorization() {
    boolean success = true;
    final String selectedServer = getSelectedServerLabel();
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    String username = securePrefs.getString(String.format(ACCOUNT_EMAIL, selectedServer), null);
    String password = securePrefs.getString(String.format(ACCOUNT_PASSWORD, selectedServer), null);
    password = securePrefs.getString(String.format(ACCOUNT_NEW_PASSWORD, selectedServer), password);
    if (username != null && password != null) {
      String firstName = securePrefs.getString(String.format(ACCOUNT_NAME, selectedServer), username);
      setUsername(username);
      login(username, password, false);
    } else
      success = false;
    return success;
  }

  // Only the current email and password count; a pending new password alone does not make an
  // account saved.
  private boolean isSecurePreferencesAccountSaved() {
    String selectedServer = getSelectedServerLabel();
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    String username = securePrefs.getString(String.format(ACCOUNT_EMAIL, selectedServer), null);
    String password = securePrefs.getString(String.format(ACCOUNT_PASSWORD, selectedServer), null);
    return (username != null && password != null);
  }

  public boolean isSGActivated() {
    boolean isSGActivated = false;
    String selectedServer = getSelectedServerLabel();
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    isSGActivated = securePrefs.getBoolean(String.format(SG_ACTIVATED, selectedServer), false);
    return isSGActivated;
  }

  public void setSGActivated(boolean isActivated) {
    String selectedServer = getSelectedServerLabel();
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    SecurePreferences.Editor editor = securePrefs.edit();
    editor.putBoolean(String.format(SG_ACTIVATED, selectedServer), isActivated);
    editor.commit();
  }

  public String getMac() {
    String selectedServer = getSelectedServerLabel();
    SecurePreferences securePrefs = new SecurePreferences(currentContext);
    return securePrefs.getString(String.format(MAC, selectedServer), null);
  }

  // Paired when the selected server has a saved MAC or the native side knows at least one device.
  public boolean isPaired() {
    return getMac() != null || deviceCount() > 0;
  }

  // configurationReady stays false until configurationCallback reports status 1.
  public void addDevice(Activity activity, String activationCode) {
    configurationReady = false;
    addDevice(activationCode);
  }

  // Acts on the current device field. A device the user owns is removed, while a device shared
  // with the user is only unshared for the stored username; the device must be non-null.
  public void removeDevice(Activity activity, int index) {
    configurationReady = false;
    if (isDeviceOwned(device)) {
      removeDevice(device.getId());
    } else
      unshareDevice(device.getId(), username);
  }

  // Records the device being removed and the remove-all flag before delegating. With no device, it
  // reports unpair success at once.
  public void unpairAccount(Activity activity) {
    if (device != null) {
      removeAllDevices = true;
      removedDeviceId = device.getId();
      removeDevice(activity, removedDeviceId);
    } else {
      removeAllDevices = false;
      removedDeviceId = null;
      ((UnpairInterface) currentContext).handleUnpairSuccess();
    }
  }

  // handlers
  public void handleUnpairSuccess() {
    // The admin password is cleared and the media service stopped before the start screen for the
    // current authorization mode opens.
    Log.d(TAG, "Unpair account success");
    setAdminPassword(null);
    stopMediaPlayerService();
    BaseNavigationUtils.changeActivity(currentContext, getStartActivity());
  }

  public void handleRemoveUserSuccess() {
    // In SecurePreferences mode the saved account is also erased, so autologin cannot reuse it
    // after logout.
    Log.d(TAG, "Delete account success");
    setAdminPassword(null);
    stopMediaPlayerService();
    if (!isPasswordAuthorization())
      removeAccount();
    logout();
  }

  /********************************************************
   * RNAS CALLBACKS
   ********************************************************/

  public void localDeviceAvailableCallback() {
    // The flag is set on the UI thread just before the broadcast, so receivers already read true.
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        localDeviceAvailable = true;
        sendStatusBroadcast(LOCAL_DEVICE_AVAILABLE_BROADCAST_ACTION);
      }
    });
  }

  // Every callback here follows the same pattern: it posts to the UI thread of currentContext and
  // casts it to the interface the waiting screen implements. If another screen is in front, the
  // ClassCastException is logged and the result is dropped.
  public void registerCallback(final int status, final String sessionID) {
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        try {
          if (status == REGISTER_SUCCESS) {
            ((RegisterInterface) currentContext).handleRegistrationSuccess();
          } else {
            ((RegisterInterface) currentContext).handleRegistrationFailure(status);
          }
        } catch (ClassCastException e) {
          Log.e(TAG, "Cast exception in registerCallback msg: " + e.getMessage());
        }
      }
    });
  }

  public void resetPasswordCallback(final boolean success, final String msg) {
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        try {
          if (success) {
            ((ResetPasswordActivity) currentContext).handleResetPasswordSuccess();
          } else {
            ((ResetPasswordActivity) currentContext).handleResetPasswordFailure(msg);
          }
        } catch (ClassCastException e) {
          Log.e(TAG, "Cast exception in resetPasswordCallback msg: " + e.getMessage());
        }
      }
    });
  }

  public void changePasswordCallback(final boolean success, final String msg) {
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        try {
          if (success) {
            ((ChangePasswordActivity) currentContext).handleChangePasswordSuccess();
          } else {
            ((ChangePasswordActivity) currentContext).handleChangePasswordFailure(msg);
          }
        } catch (ClassCastException e) {
          Log.e(TAG, "Cast exception in changePasswordCallback msg: " + e.getMessage());
        }
      }
    });
  }

  // The pending password is resolved first (kept on success, dropped on failure) and the guard
  // reset. On success the app logs in again with the stored password, which is now the new one.
  public void changeExpiredPasswordCallback(final boolean success) {
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        try {
          handleAccountPasswords(success);
          expiredPasswordChangeStarted = false;
          if (success) {
            securePreferencesAuthorization();
          } else {
            ((AuthorizationInterface) currentContext).handleAuthFailure(1);
          }
        } catch (ClassCastException e) {
          Log.e(TAG, "Cast exception in changeExpiredPasswordCallback msg: " + e.getMessage());
        }
      }
    });
  }

  public void removeUserCallback(final boolean success, final String msg) {
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        try {
          if (success) {
            ((UnpairInterface) currentContext).handleRemoveUserSuccess();
          } else {
            ((UnpairInterface) currentContext).handleRemoveUserFailure(msg);
          }
        } catch (ClassCastException e) {
          Log.e(TAG, "Cast exception in removeUserCallback msg: " + e.getMessage());
        }
      }
    });
  }

  // Status 0 means success: remember-me is turned off if the server sent a blank cookie, the
  // viewer is marked started and status polling begins. In SecurePreferences mode a success also
  // confirms a pending password. On failure the remember-me state and configuration are cleared.
  // In SecurePreferences mode status 1 leads to the single retry in handleAccountPasswordLogin;
  // any other status goes straight to handleAuthFailure.
  public void loginCallback(final int status, final String rememberMeCookie) {
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        try {
          boolean success = status == 0;
          if (success) {
            if (BaseTextUtils.isBlank(rememberMeCookie))
              setRememberMe(false);
            setRememberMeCookie(rememberMeCookie);
            setLoggedIn(true);
            viewerStarted = true;
            startStatusHandler();

            if (passwordAuthorization) {
              ((AuthorizationInterface) currentContext).handleAuthSuccess();
            } else {
              handleAccountPasswordLogin(success);
            }
          } else {
            setRememberMe(false);
            setRememberMeCookie(null);
            setLoggedIn(false);
            setConfigurationReady(false);

            if (!passwordAuthorization && status == 1) {
              handleAccountPasswordLogin(success);
            } else {
              ((AuthorizationInterface) currentContext).handleAuthFailure(status);
            }
          }
        } catch (ClassCastException e) {
          Log.e(TAG, "Cast exception in loginCallback msg: " + e.getMessage());
        }
      }
    });
  }

  public void moveFolderCallback(final boolean success) {
    currentContext.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        try {
          if (success) {
            ((DirChooserActivity) currentContext).handleMoveSuccess();
          } else {
            ((DirChooserActivity) currentContext).handleMoveFailure();
          }
        } catch (ClassCastException e) {
          Log.e(TAG, "Cast exception in moveFolderCallback msg: " + e.getMessage());
        }
      }
    });
  }

  // Discovery reports success as 1; the access point IP is stored on the InternetBox instance and
  // the other IP through its static setter before the screen is told.
  public void discoverStargateCallback(final int status, final String ipAP, final String ipNP) {
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        try {
          if (status == 1) {
            internetBox.setIpAp(ipAP);
            InternetBox.setIpNp(ipNP);
            ((DiscoverStargateInterface) currentContext).handleDiscoverStargateSuccess();
          } else {
            ((DiscoverStargateInterface) currentContext).handleDiscoverStargateFailure(status);
          }
        } catch (ClassCastException e) {
          Log.e(TAG, "Cast exception in discoverStargateCallback msg: " + e.getMessage());
        }
      }
    });
  }

  public void handleGetPasswordRecoveryStatusSuccess(boolean success) {
    // The flag is written on the calling thread before the Welcome screen refresh is posted, so
    // the refresh reads the new value.
    passwordRecoveryEnabled = success;
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        try {
          ((WelcomeActivity) currentContext).refreshWelcomeView();
        } catch (ClassCastException e) {
          Log.e(TAG, "Cast exception in handleGetPasswordRecoveryStatusSuccess msg: " + e.getMessage());
        }
      }
    });
  }

  public void pairStargateCallback(final int status, String mac) {
    Log.d(TAG, "pairStargateCallback " + status);
    // The MAC is stored before the UI post and whatever the status, so saveAccount can later save
    // it.
    internetBox.setMac(mac);
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        try {
          if (status == 0) {
            ((SimplePairActivity) currentContext).handlePairStargateSuccess();
          } else {
            ((SimplePairActivity) currentContext).handlePairStargateFailure(status);
          }
        } catch (ClassCastException e) {
          Log.e(TAG, "Cast exception in pairStargateCallback msg: " + e.getMessage());
        }
      }
    });
  }

  public void activateLanDeviceCallback(final int status) {
    Log.d(TAG, "activateLanDeviceCallback " + status);
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        try {
          // Checks the type before casting, so other screens just log. The per-server activation
          // flag is written before the screen is told, either way.
          if (currentContext instanceof ActivateLanDeviceInterface) {
            if (status == ACTIVATE_LAN_DEVICE_SUCCESS) {
              setSGActivated(true);
              ((ActivateLanDeviceInterface) currentContext).handleActivateLanDeviceSuccess();
            } else {
              setSGActivated(false);
              ((ActivateLanDeviceInterface) currentContext).handleActivateLanDeviceFailure(status);
            }
          } else {
            Log.d(TAG, "activateLanDeviceCallback for context: " + currentContext);
          }
        } catch (ClassCastException e) {
          Log.e(TAG, "Cast exception in activateLanDeviceCallback msg: " + e.getMessage());
        }
      }
    });
  }

  public void activeCallback(final int aStatus, final int ldId) {
    Log.d(TAG, "activeCallback: status=" + aStatus + " ldId=" + ldId);
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        // The device is looked up again by id on each report. When the status is 1, upload state
        // is checked for that device, its root listing is fetched and DLNA path preparation
        // starts.
        device = deviceWithId(ldId);

        deviceActiveStatus = aStatus;
        sendStatusBroadcast(ACTIVE_STATUS_CHANGE_BROADCAST_ACTION);

        if (aStatus == 1) {
          uploadController.checkUploadState(ldId);
          getRootDirectoryList();
          dlna.prepareDevicePaths();
        }
      }

    });
  }

  public Boolean getDlnaPathsStatus() {
    return this.dlnaPathsReady;
  }

  public void dlnaReady() {
    Log.d(TAG, "DLNA ready");
    this.dlnaPathsReady = true;
    sendStatusBroadcast(DLNA_PATHS_READY_ACTION);
  }

  public void dlnaOff() {
    Log.d(TAG, "DLNA off");
    this.dlnaPathsReady = false;
    dlnaHandler.removeCallbacks(dlnaPathsUpdater);
    sendStatusBroadcast(DLNA_OFF_ACTION);
  }

  // configurationReady is set before DEVICE_LIST_STATUS_CHANGE goes out, so receivers see it as
  // true.
  private void updateDeviceAndSendBroadcast() {
    if (device != null)
      getRootDirectoryList();
    configurationReady = true;
    sendStatusBroadcast(DEVICE_LIST_STATUS_CHANGE_BROADCAST_ACTION);
  }

  public void configurationCallback(final int aStatus) {
    Log.d(TAG, "configurationCallback: status=" + aStatus);
    currentContext.runOnUiThread(new Runnable() {

      public void run() {
        // Only status 1 counts; any other status leaves configurationReady as it was, false after
        // an add or remove.
        if (aStatus == 1) {
          updateDeviceAndSendBroadcast();
        }
      }
    });
  }

  /********************************************************
   *
   * DATA REQUEST METHODS
   *
   ********************************************************/

  public void sendStatusBroadcast(String statusAction) {
    Intent intent = new Intent();
    intent.setAction(statusAction);
    sendBroadcast(intent, "com.dorvovex.internetbox.permission.RECEIVE_DEVICE_STATUS");
  }

  public void getRootDirectoryList() {
    String url = getUrlOfDevice();
    if (url != null) {
      url += "/";
      RestClient.getPath(url, new GetRootDirectoryCallback(), getHttpClient());
    }
  }

  // Only a response whose "hc" equals ResponseCode.OK changes deviceDisks. Names starting with "."
  // are skipped, and an empty label falls back to the name: {"n":"usb1","l":""} becomes
  // Disk("usb1","usb1",icon). The list is always replaced, but DEVICE_ROOT_STATUS_CHANGE is
  // broadcast only when it differs by equals.
  class GetRootDirectoryCallback implements HttpResponseCallback {

    @Override
    public void onSuccess(JSONObject response) {
      try {
        if (response != null) {

          int respCode = response.getInt("hc");
          if (respCode == ResponseCode.OK.getValue()) {
            JSONArray jarr = response.getJSONArray("entries");

            List<Disk> disks = new ArrayList<Disk>();

            for (int i = 0; i < jarr.length(); i++) {

              JSONObject fs = jarr.getJSONObject(i);
              String name = fs.getString("n");
              String label = fs.optString("l");
              String icon = TextUtils.getStringFromJSON(fs, "icon");
              if (!name.startsWith(".")) {
                label = (label.isEmpty() ? name : label);
                disks.add(new Disk(name, label, icon));
              }
            }
            boolean changed = !deviceDisks.equals(disks);
            deviceDisks = disks;

            if (changed) {
              sendStatusBroadcast(RemoteNAS.DEVICE_ROOT_STATUS_CHANGE_BROADCAST_ACTION);
            }
          }
        }

      } catch (JSONException e) {
        Log.e(TAG, "GetRootDirectoryCallback: JSONException " + e.getMessage());
      }
    }

    @Override
    public void onFailure(Exception e) {
      Log.d(TAG, "Get root dir failure");
    }
  }

  public InternetBox getInternetBox() {
    return internetBox;
  }

  @Override
  public String getAdminPassword() {
    return internetBox.getAdminPassword();
  }

  @Override
  public void setAdminPassword(String adminPassword) {
    internetBox.setAdminPassword(adminPassword);
  }

  public boolean isDiscoverFailure() {
    return internetBox.isDiscoverFailure();
  }

  public void setDiscoverFailure(boolean discoverFailure) {
    internetBox.setDiscoverFailure(discoverFailure);
  }

  public RESTAsyncTask getDLNAEntries(SimpleMediaListActivity activity, DlnaMediaManager.MediaType2 mediaType, DlnaMediaManager.BrowseCategory viewType, String sort,
      boolean notify, boolean refresh) {
    // Both getDLNAEntries overloads return null when there is no device, instead of starting a
    // request.
    return (device != null) ? dlna.getEntries(activity, mediaType, viewType, sort, notify, refresh) : null;
  }

  public RESTAsyncTask getDLNAEntries(SimpleMediaListActivity activity, Location location, String sort, boolean notify, boolean refresh) {
    return (device != null) ? dlna.getEntries(activity, location, sort, notify, refresh) : null;
  }

  public String getDLNAReourcePath(String diskEntry, String parentPath, String objectId) {
    return getDLNAReourcePath(diskEntry, parentPath, objectId, false);

  }

  public String getThumbnailPath(String name) {
    String thumbnailPath = null;
    try {
      // Builds a local tunnel URL for the entry in the current path with the "action=thumbnail"
      // query; it returns null when the URI cannot be built. A device must be set.
      thumbnailPath = app.ui.TextHelper.buildLocalHttpUrl(device.getPort(), getCurrentDiskName(getCurrentPath()), getCurrentPath(), name,
          "action=thumbnail");
    } catch (URISyntaxException e) {
      Log.d(TAG, "getThumbnailPath exception, name=" + name);
    }
    return thumbnailPath;
  }

  public String getDLNAReourcePath(String diskEntry, String parentPath, String objectId, boolean stream) {
    return (device != null) ? dlna.getResourcePath(diskEntry, parentPath, objectId, stream) : null;
  }

  public boolean isDLNAReady(DlnaMediaManager.MediaType2 mediaType, DlnaMediaManager.BrowseCategory viewType) {
    return (device != null) ? dlna.isReady(mediaType, viewType) : false;
  }

  public String getDLNAPath(DlnaMediaManager.MediaType2 mediaType, DlnaMediaManager.BrowseCategory viewType) {
    // Needs a current device, since device.getId() is called without a null check.
    return dlna.getPath(device.getId(), mediaType, viewType);
  }

  public boolean isNewVersion() {
    // True from API 12 up (above HONEYCOMB).
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB;
  }

  public boolean isLoggedIn() {
    return loggedIn;
  }

  public void setLoggedIn(boolean loggedIn) {
    this.loggedIn = loggedIn;
  }

  public boolean isExpiredPasswordChangeStarted() {
    return expiredPasswordChangeStarted;
  }

  public boolean isViewerStarted() {
    return viewerStarted;
  }

  public void setViewerStarted(boolean viewerStarted) {
    this.viewerStarted = viewerStarted;
  }

  public float getScreenWidth() {
    return screenWidth;
  }

  public void setScreenWidth(float xdpi) {
    this.screenWidth = xdpi;
  }

  // autologin sends this cookie in password mode; loginCallback stores what the server returns,
  // and logout stores null.
  public void setRememberMeCookie(String rememberMeCookieValue) {
    SharedPreferences.Editor prefs = getAppPrefs().edit();
    prefs.putString("rememberMeCookie", rememberMeCookieValue);
    prefs.commit();
  }

  public String getRememberMeCookie() {
    return getAppPrefs().getString("rememberMeCookie", "");
  }

  // Accepting the license also switches analytics online before reporting the acceptance page.
  public void acceptLicense() {
    SharedPreferences.Editor prefs = getAppPrefs().edit();
    prefs.putBoolean("acceptLicense", true);
    prefs.commit();
    TrackingHelper.setOnline();
    nasAnalyticsReport(TrackingHelper.Page.ACCEPT_GTC);
  }

  public void setSelecetedDevice(int index, int position, String name) {
    selectedDeviceId = index;
    selectedPosition = position;
    selectedDeviceName = name;
  }

  public int getSelectedDeviceId() {
    return this.selectedDeviceId;
  }

  public int getSelectedPosition() {
    return this.selectedPosition;
  }

  public CharSequence getSelectedDeviceName() {
    return this.selectedDeviceName;
  }

  // Both clear methods also empty the shared entries list, since the listing belongs to the
  // location being left.
  public void clearCurrentDisk() {
    entries.clear();
    clearCurrentLocation();
  }

  public void clearDestinationDisk() {
    entries.clear();
    clearDestinationLocation();
  }

  public void clearCurrentLocation() {
    currentDisk = null;
    currentLocation.clear();
  }

  public void clearDestinationLocation() {
    destinationDisk = null;
    destinationLocation.clear();
  }

  // Path string built from the current stack; it is "/" at the disk-list level, which is how
  // isDiskDevicesPath and isRootPath recognise the root.
  public String getCurrentPath() {
    return app.ui.NavigationUtils.buildPathString(currentLocation);
  }

  public Location getCurrentPathLastPart() {
    return app.ui.NavigationUtils.getLastLocation(currentLocation);
  }

  public int getCurrentPathSize() {
    return currentLocation.size();
  }

  public boolean isDiskDevicesPath() {
    return isRootPath(getCurrentPath());
  }

  public String getCurrentDir() {
    return app.ui.NavigationUtils.getCurrentDir(currentLocation);
  }

  public String getCurrentDLNADir() {
    // A DLNA location keeps the id of its folder as its path.
    Location lastLocation = app.ui.NavigationUtils.getLastLocation(currentLocation);
    return lastLocation != null ? lastLocation.getPath() : null;
  }

  public void pushCurrentLocation(Location entry) {
    currentLocation.add(entry);
  }

  public void pushCurrentLocation(String entry, String label) {
    currentLocation.add(new Location(entry, label));
  }

  public void popCurrentLocation() {

    // Popping an empty stack does nothing.
    if (!currentLocation.isEmpty()) {

      currentLocation.remove(currentLocation.size() - 1);
    }
  }

  // The destination restarts from the first location of the current stack. When that root has an
  // empty path (a disk root pushed by setCurrentDisk), the destination disk becomes a copy of the
  // current disk. With an empty current stack, only an error is logged and the destination stays
  // cleared.
  public void resetDestinationLocation() {
    clearDestinationLocation();
    if (!currentLocation.isEmpty()) {
      Location root = currentLocation.get(0);
      destinationLocation.add(new Location(root));
      if (root.getPath().equals("")) {
        setDestinationDisk(new Disk(currentDisk));
      }
    } else
      Log.e(TAG, "Current path empty!");
  }

  public String getDestinationPath() {
    return app.ui.NavigationUtils.buildPathString(destinationLocation);
  }

  public Location getDestinationPathLastPart() {
    return app.ui.NavigationUtils.getLastLocation(destinationLocation);
  }

  // The disk is copied only if it differs. The location list is copied into a new list, so later
  // changes to the destination do not reach the current stack.
  public void changeCurrentToDestination() {
    if (!currentDisk.equals(destinationDisk))
      currentDisk = new Disk(destinationDisk);
    currentLocation = new ArrayList<Location>(destinationLocation);
  }

  public int getDestinationPathSize() {
    return destinationLocation.size();
  }

  public String getDestinationPathCurrentDir() {
    return app.ui.NavigationUtils.getCurrentDir(destinationLocation);
  }

  public void pushDestinationLocation(String entry, String label) {
    destinationLocation.add(new Location(entry, label));
  }

  public void popDestinationLocation() {

    if (destinationLocation.size() > 0) {

      destinationLocation.remove(destinationLocation.size() - 1);
    }
  }

  public boolean isDestinationEqualsCurrent() {
    // Compares the built path strings, so two stacks with the same labels and paths count as
    // equal.
    return getCurrentPath().equals(getDestinationPath());
  }

  // -1 and null say there is no device.
  public int getDevicePort() {
    return device != null ? device.getPort() : -1;
  }

  public Integer getNasDeviceId() {
    return device != null ? device.getId() : null;
  }

  // synchronized so that two listing responses cannot interleave their updates of entries. Each
  // item is parsed by Gson into a DirEntry. With reverse, the batch is reversed and put in front:
  // entries [C,D] and a new batch [A,B] give [B,A,C,D]. Otherwise the batch alone is sorted, when
  // a comparator is given, and appended after what is already there.
  public synchronized void loadEntries(JSONArray jarr, boolean dlna, boolean newList, Comparator<DirEntry> sort, boolean reverse)
      throws JSONException {
    if (newList)
      entries.clear();

    /*
     * Hidden entries (names starting with a dot) are skipped unless the list comes from DLNA
     */
    List<DirEntry> newEntries = new ArrayList<DirEntry>();
    for (int i = 0; i < jarr.length(); i++) {
      // The entries are read the way the NAS responses are parsed elsewhere, by gson.
      DirEntry entry = new Gson().fromJson(jarr.getJSONObject(i).toString(), DirEntry.class);
      if (dlna || !entry.getName().startsWith(".")) {
        newEntries.add(entry);
      }
    }

    if (reverse) {
      Collections.reverse(newEntries);
      entries.addAll(0, newEntries);
    } else {
      if (sort != null) {
        Collections.sort(newEntries, sort);
      }
      entries.addAll(newEntries);
    }
  }

  // Returns the live list, so changes by callers show up in every reader.
  public List<DirEntry> getEntries() {
    return entries;
  }

  public Map<String, List<DirEntry>> getUploads() {
    return uploads;
  }

  public List<DirEntry> getCurrentPathUploads() {
    // Null when no upload is pending in the current folder.
    return uploads.get(getCurrentPath());
  }

  // The native stop runs here; restart(true) then finds viewerStarted false and does not stop
  // again. It opens HomeActivity, and the kill broadcast closes the other screens.
  public void logout() {
    setRememberMe(false);
    setRememberMeCookie(null);
    loggedIn = false;
    stopRemoteNAS();
    restart(true);
    killAllActivities();
  }

  public void killAllActivities() {
    // Resetting movedToPreview lets the next move to the background tear the session down again.
    setMovedToPreview(false);
    Intent intent = new Intent();
    intent.setAction(KILL_ACTION);
    sendBroadcast(intent, "com.dorvovex.internetbox.permission.RECEIVE_STATUS");
  }

  public void killChooserActivities() {
    Intent intent = new Intent();
    intent.setAction(KILL_CHOOSER_ACTION);
    sendBroadcast(intent, "com.dorvovex.internetbox.permission.RECEIVE_STATUS");
  }

  public boolean hasCamera() {
    return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
  }

  public static boolean isIntentAvailable(Context context, String action) {
    final PackageManager packageManager = context.getPackageManager();
    final Intent intent = new Intent(action);

    List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

    // True when at least one activity answers the action as a default handler.
    return list.size() > 0;
  }

  // downloads
  public String generateTempDirectory() {
    // Unique folder such as externalFilesDir + "/download" + milliseconds + a random UUID + "/";
    // cleanupFilesDir later deletes top-level folders whose names start with "download".
    return externalFilesDir + "/download" + new Date().getTime() + UUID.randomUUID() + "/";
  }

  public boolean isDirectory(int position) {
    // A negative position gives false; any other position must be below the size of entries.
    return position < 0 ? false : entries.get(position).isDirectory();
  }

  public boolean isDrive(int position) {
    return position < 0 ? false : entries.get(position).isDrive();
  }

  public int getNumberOfOptionsToOpenTheFile(String fileExtension, boolean isSharing) {
    final PackageManager packageManager = getPackageManager();
    Intent intent = null;

    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);

    if (type == null) {
      type = "*/*";
      intent = new Intent(Intent.ACTION_SEND);
    } else if (isSharing) {
      intent = new Intent(Intent.ACTION_SEND);
    } else {
      intent = new Intent(Intent.ACTION_VIEW);
    }

    intent.setType(type);

    List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

    return list.size();
  }

  public boolean canDisplayFile(String fileExtension, boolean isSharing) {
    return getNumberOfOptionsToOpenTheFile(fileExtension, isSharing) > 0;
  }

  public boolean checkSDCard() {
    return (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()));
  }

  // upload
  public DirEntry findEntry(String name) {
    return MediaUtils.findEntryByName(name, entries);
  }

  public int getEntryIndex(String name) {
    // Index of the first entry with exactly this name, or -1.
    for (int i = 0; i < entries.size(); i++) {
      if (entries.get(i).getName().equals(name))
        return i;
    }
    return -1;
  }

  public UploadController getUploadController() {
    return uploadController;
  }

  public void showUploadAdditionAlert(boolean isUploading, String fileName) {
    String title = (isUploading) ? getString(R.string.Upload_added) : getString(R.string.Upload_failed);
    // Both alerts need a current activity and cast it to FragmentActivity to show the dialog.
    String message = (isUploading) ? getString(R.string.Upload_added_of, fileName) : getString(R.string.Upload_not_added_of, fileName);
    if (currentContext != null) {
      showInfoDialog(title, message, (FragmentActivity) currentContext);
    }
  }

  public void showUploadFinishedAlert(boolean isSuccess, String fileName) {
    String title = (isSuccess) ? getString(R.string.File_uploaded_successfully) : getString(R.string.Upload_failed);
    String message = (isSuccess) ? getString(R.string.Upload_complete_of, fileName) : getString(R.string.Upload_failed_of, fileName);
    if (currentContext != null) {
      // A successful upload only sends DIR_REFRESHED so the listing reloads; only a failure shows
      // a dialog.
      if (isSuccess) {
        sendStatusBroadcast(DIR_REFRESHED_BROADCAST_ACTION);
      } else
        showInfoDialog(title, message, (FragmentActivity) currentContext);
    }
  }

  // device disks methods

  public Disk getSingleDisk() {
    // Non-null only when the device has exactly one visible disk.
    return (deviceDisks.size() == 1) ? deviceDisks.get(0) : null;
  }

  public int getDeviceDiskNum() {
    return deviceDisks.size();
  }

  public Disk getCurrentDisk() {
    return currentDisk;
  }

  public void setCurrentDisk(Disk disk) {
    // Pushes the disk's root location (empty path, disk label) before storing the disk; the stack
    // is expected to be at the disk-list level here.
    pushCurrentLocation("", disk.getLabel());
    this.currentDisk = disk;
  }

  public String getCurrentDiskName() {
    return (currentDisk != null) ? currentDisk.getName() : null;
  }

  public String getCurrentDiskName(String path) {
    return (currentDisk != null) ? currentDisk.getName(path) : null;
  }

  public Disk getDestinationDisk() {
    return destinationDisk;
  }

  public void setDestinationDisk(Disk disk) {
    this.destinationDisk = disk;
  }

  public void setDestinationDisk(String name, String label, String icon) {
    // Pushes the destination root the same way setCurrentDisk does for the current stack.
    pushDestinationLocation("", label);
    this.destinationDisk = new Disk(name, label, icon);
  }

  // directories

  public static String getLanguage() {
    String lang = Locale.getDefault().getLanguage();
    // Languages other than en, fr, it and de fall back to English: "es" gives "en".
    return (!lang.equals("en") && !lang.equals("fr") && !lang.equals("it") && !lang.equals("de")) ? "en" : lang;
  }

  public String getExternalFilesDir() {
    return externalFilesDir;
  }

  public void setFileDirs() {
    // Starts from internal storage and switches to external files and cache dirs when storage is
    // mounted; externalFilesDir stays null without it. If creating cache.db or the "cache" folder
    // fails, the method returns before prepareRnas, so the native side is never set up with
    // missing paths.
    externalFilesDir = null;
    cacheDir = getCacheDir().getPath();
    if (checkSDCard()) {
      Log.d(TAG, "SDcard available");
      File file = getExternalFilesDir(null);
      if (file != null) {
        externalFilesDir = file.getPath();
      }
      file = getExternalCacheDir();
      if (file != null) {
        cacheDir = file.getPath();
      }
    }
    File tmpCacheDatabaseDir = new File(cacheDir, "cache.db");
    if (!tmpCacheDatabaseDir.exists()) {
      try {
        tmpCacheDatabaseDir.createNewFile();
      } catch (IOException e) {
        Log.e(TAG, "could not create cache database file!");
        return;
      }
    }

    cacheDatabaseDir = tmpCacheDatabaseDir.getPath();
    Log.d(TAG, "cache database dir: " + cacheDatabaseDir);

    File path = new File(cacheDir, "cache");
    if (!path.exists()) {
      boolean result = path.mkdir();
      if (!result) {
        Log.e(TAG, "could not create cache directory!");
        return;
      }
    }
    prepareRnas();
  }

  private void saveLogcatOutput() {
    try {
      // Only DEBUG builds with the resource flag set write logs. The old file is deleted, and a
      // separate logcat process keeps writing to the new one.
      boolean saveToFile = DEBUG && Boolean.parseBoolean(getString(R.string.save_logs_to_file));
      if (saveToFile) {
        if (checkSDCard()) {
          File file = getExternalFilesDir(null);
          if (file != null) {
            externalLogsFile = file.getPath() + "/InternetBox.log";
            File logs = new File(externalLogsFile);
            if (logs.exists())
              logs.delete();
            logs.createNewFile();
            String cmd = "logcat -f " + logs.getAbsolutePath();
            Runtime.getRuntime().exec(cmd);
          }
        }
      }
    } catch (Exception e) {
      Log.d(TAG, "saveLogcatOutput exception: " + e.getMessage());
    }
  }

  public void prepareRnas() {
    long RAM = getAvailableRAM();
    // The base URL is the selected server value with "app" appended; a value "S/" gives "S/app".
    // setSelectedServerIndex builds the same string for setBasePath.
    String basePath = getSelectedServer() + "app";
    setupRnas(basePath, cacheDir, cacheDatabaseDir, RAM);
    updateCache();
  }

  private long getAvailableRAM() {
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    activityManager.getMemoryInfo(mi);
    // Half of the memory the system reports as available is handed to the native setup.
    return mi.availMem / 2;
  }

  public void updateCache() {
    long maxDiskSpace = getCacheMaxDiskSpace();
    Log.i(TAG, "cacheMaxDiskSpace: " + (maxDiskSpace / MB) + " MB");
    // A limit of 0, meaning not enough free space, leaves the native cache limit unchanged.
    if (maxDiskSpace > 0) {
      setCacheMaxDiskSpace(maxDiskSpace);
    }
  }

  private long getBytesAvailable() {
    long value = 0;
    // Free bytes are counted only on mounted storage with a known cache dir; otherwise 0 is
    // returned, and getCacheMaxDiskSpace then always gives 0.
    if (cacheDir != null && checkSDCard()) {
      StatFs stat = new StatFs(cacheDir);
      value = (long) stat.getBlockSize() * stat.getAvailableBlocks();
      Log.i(TAG, "Bytes available: " + value);
    }
    return value;
  }

  private long getCacheMaxDiskSpace() {
    // The selected size must fit below the free space: 500 MB is 500 × 1,048,576 = 524,288,000
    // bytes, kept with 2 GB free but turned into 0 with 400 MB free.
    long cacheMaxDiskSpace = getSelectedCacheSpace() * MB;
    long bytesAvailable = getBytesAvailable();
    if (cacheMaxDiskSpace >= bytesAvailable)
      cacheMaxDiskSpace = 0;
    return cacheMaxDiskSpace;
  }

  private int getDefaultCacheSize() {
    return Integer.parseInt(getResources().getString(R.string.default_cache_size_index));
  }

  public int getSelectedCacheSpaceIndex() {
    return getAppPrefs().getInt(SELECTED_CACHE_SPACE_KEY, getDefaultCacheSize());
  }

  public String getSelectedCacheSpaceLabel() {
    // The label and value arrays are read at the same stored index, so they must stay the same
    // length and in the same order.
    return getResources().getStringArray(R.array.max_cache_disk_space_labels)[getSelectedCacheSpaceIndex()];
  }

  public int getSelectedCacheSpace() {
    return getResources().getIntArray(R.array.max_cache_disk_space_values)[getSelectedCacheSpaceIndex()];
  }

  public void setSelectedCacheSpaceIndex(int value) {
    SharedPreferences.Editor prefs = getAppPrefs().edit();
    prefs.putInt(SELECTED_CACHE_SPACE_KEY, value);
    prefs.commit();
    updateCache();
  }

  private int getDefaultServerIndex() {
    return Integer.parseInt(getResources().getString(R.string.default_server_index));
  }

  public int getSelectedServerIndex() {
    return getAppPrefs().getInt(SELECTED_SERVER_KEY, getDefaultServerIndex());
  }

  public String getSelectedServer() {
    return getResources().getStringArray(R.array.server_values)[getSelectedServerIndex()];
  }

  public String getSelectedServerLabel() {
    return getResources().getStringArray(R.array.server_labels)[getSelectedServerIndex()];
  }

  public void setSelectedServerIndex(int value) {
    SharedPreferences.Editor prefs = getAppPrefs().edit();
    prefs.putInt(SELECTED_SERVER_KEY, value);
    prefs.commit();
    String server = getSelectedServer();
    // The native base path switches to the new server, then logout follows, since saved accounts
    // and the activation flag are keyed by server label.
    setBasePath(server + "app");
    logout();
  }

  // others
  public static boolean isRootPath(String path) {
    return path.equals("/");
  }

  private void recursiveDeleteFile(File file) {
    // Depth first: children are removed before the folder, and the folder is deleted only once its
    // listing is empty.
    if (file.isDirectory()) {
      if (file.list().length == 0) {
        file.delete();
        Log.v(RemoteNAS.TAG, "Directory is deleted : " + file.getAbsolutePath());
      } else {
        String files[] = file.list();
        for (String temp : files) {
          File fileDelete = new File(file, temp);
          recursiveDeleteFile(fileDelete);
        }
        if (file.list().length == 0) {
          file.delete();
          Log.v(RemoteNAS.TAG, "Directory is deleted : " + file.getAbsolutePath());
        }
      }
    } else {
      file.delete();
      Log.v(RemoteNAS.TAG, "File is deleted : " + file.getAbsolutePath());
    }
  }

  public void cleanupFilesDir() {
    if (externalFilesDir != null) {
      File downloadedFilesDir = new File(externalFilesDir);
      if (downloadedFilesDir != null && downloadedFilesDir.exists()) {
        String[] arrayOfDownloadedFolder = downloadedFilesDir.list();
        if (arrayOfDownloadedFolder != null && arrayOfDownloadedFolder.length > 0) {
          for (int i = 0; i < arrayOfDownloadedFolder.length; i++) {
            // Only top-level "download…" folders are removed; "upload…" temp folders stay.
            if (arrayOfDownloadedFolder[i].startsWith("download")) {
              recursiveDeleteFile(new File(externalFilesDir, arrayOfDownloadedFolder[i]));
            }
          }
        }
      }
    }
  }

  // upload
  public String generateTempDirectoryForUpload() {
    return externalFilesDir + "/upload" + new Date().getTime() + UUID.randomUUID() + "/";
  }

  public boolean isNameCorrect(Activity activity, String name, boolean alert) {
    boolean result = false;
    // With alerts, only the first failing check (blank name, then illegal characters) is shown;
    // without alerts, both checks are just combined.
    if (alert) {
      if (BaseTextUtils.isBlank(name)) {
        BaseDialogUtils.showAlertDialog(activity, getString(R.string.Empty_name));
      } else if (!BaseTextUtils.validateName(name)) {
        BaseDialogUtils.showAlertDialog(activity, getString(R.string.Illegal_characters_in_name));
      } else
        result = true;
    } else
      result = (!BaseTextUtils.isBlank(name) && BaseTextUtils.validateName(name));
    return result;
  }

  public static void showInfoDialog(String title, String message, String okButton, String cancelButton, FragmentActivity activity,
      InfoDialogAction action) {
    InfoDialogWithActionFragment infoDialog = new InfoDialogWithActionFragment();
    // The action runs from the dialog's confirm button; the button labels come from the bundle.
    infoDialog.setAction(action);
    Bundle bundle = new Bundle(2);
    bundle.putString("title", title);
    bundle.putString("message", message);
    bundle.putString("okButton", okButton);
    bundle.putString("cancelButton", cancelButton);
    infoDialog.setArguments(bundle);
    infoDialog.show(activity.getSupportFragmentManager(), "");
  }

  public static void showInfoDialog(String title, String message, FragmentActivity activity, InfoDialogAction action) {
    InfoDialogWithActionFragment infoDialog = new InfoDialogWithActionFragment();
    infoDialog.setAction(action);
    Bundle bundle = new Bundle(2);
    bundle.putString("title", title);
    bundle.putString("message", message);
    infoDialog.setArguments(bundle);
    infoDialog.show(activity.getSupportFragmentManager(), "");
  }

  public static void showInfoDialog(String title, String message, FragmentActivity activity) {
    InfoDialogFragment infoDialog = new InfoDialogFragment();
    Bundle bundle = new Bundle(2);
    bundle.putString("title", title);
    bundle.putString("message", message);
    infoDialog.setArguments(bundle);
    infoDialog.show(activity.getSupportFragmentManager(), "");
  }

  public static void showInfoDialog(int title, int message, FragmentActivity activity) {
    showInfoDialog(activity.getString(title), activity.getString(message), activity);
  }

  // device ownership and features

  public boolean isDeviceOwned(Device device) {
    // A device counts as owned when it is not shared or its owner email equals the stored
    // username.
    return !device.isShared() || device.getOwnerEmail().equals(username);
  }

  public boolean isDeviceOwned(int index) {
    return isDeviceOwned(device);
  }

  public Device getDevice() {
    return device;
  }

  public boolean isLocalTunnelType() {
    return (device != null) ? isLocalTunnelType(device.getId()) : false;
  }

  public boolean isStargateWifi() {
    return stargateWifi;
  }

  public void setStargateWifi(boolean stargateWifi) {
    this.stargateWifi = stargateWifi;
  }

  public boolean isSupportSortingByDate() {
    return (device != null) ? isSupportSortingByDate(device.getId()) : false;
  }

  public boolean isLocalDeviceAvailable() {
    return localDeviceAvailable;
  }

  public boolean isPasswordRecoveryEnabled() {
    return passwordRecoveryEnabled;
  }

  public boolean isPasswordAuthorization() {
    return passwordAuthorization;
  }

  public boolean isChooseServerAvailable() {
    return serverChooseEnabled;
  }

  public Class getStartActivity() {
    // Password mode starts at LoginActivity, SecurePreferences mode at WelcomeActivity.
    return (passwordAuthorization) ? LoginActivity.class : WelcomeActivity.class;
  }

  @Override
  public Class getHomeActivity() {
    return HomeActivity.class;
  }

  @Override
  public void startLoginPinProtectionActivity() {
    // The PIN is marked already checked first; isPinChecked treats that flag as passing, so later
    // checks do not open the PIN screen again.
    setPinAlreadyChecked(true);
    BaseNavigationUtils.changeActivity(currentContext, LoginPinProtectionActivity.class);
  }

  public void setLocalDeviceAvailable(boolean localDeviceAvailable) {
    this.localDeviceAvailable = localDeviceAvailable;
  }

  public void broadcastPictureAdded(File file) {
    // The file is scanned through MediaScannerConnection, and its parent folder is also announced
    // with a scan broadcast.
    MediaScannerConnection.scanFile(this, new String[] { file.toString() }, null, null);
    String dir = file.getParent();
    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dir))));
  }

  // upload handler

  private void notifyIfListChanged(String path) {
    String currentPath = getCurrentPath();
    // The current screen is told to redraw only when the upload belongs to the folder being shown;
    // it must implement HMInterface.
    if (currentPath.equals(path) && currentContext != null) {
      HMInterface hmInterface = (HMInterface) currentContext;
      hmInterface.notifyListChanged();
    }
  }

  private void removeUpload(long uploadId, String name, String path) {
    // The entry is found by name in its folder's list, and the screen is notified only if
    // something was removed.
    List<DirEntry> pathUploads = uploads.get(path);
    if (pathUploads != null) {
      DirEntry entry = MediaUtils.findEntryByName(name, pathUploads);
      if (entry != null) {
        pathUploads.remove(entry);
        notifyIfListChanged(path);
      }
    }
  }

  @Override
  public void onUploadError(long uploadId, String name, String path, String url) {
    Log.d(TAG, "Upload error");
    removeUpload(uploadId, name, path);
  }

  @Override
  public void onUploadComplete(long uploadId, String name, String path, String diskName, String url) {
    Log.d(TAG, "Upload complete");
    removeUpload(uploadId, name, path);
  }

  @Override
  public void onUploadProgress(long uploadId, String name, String path, long sent) {
    Log.d(TAG, "Upload progress " + sent);
    List<DirEntry> pathUploads = uploads.get(path);
    if (pathUploads != null) {
      DirEntry entry = MediaUtils.findEntryByName(name, pathUploads);
      if (entry != null) {
        // Progress is stored on the pending entry as bytes sent, so the listing can draw it.
        entry.setUploadedSize(sent);
        notifyIfListChanged(path);
      }
    }
  }

  public void sendLogs() {
    if (DEBUG) {
      if (externalLogsFile != null) {
        Log.d(TAG, "You'll find full logs in: " + externalLogsFile);
      }
      // ACRA builds a report with the configured fields, logcat included, without a real
      // exception.
      ACRA.getErrorReporter().handleException(null);
    }
  }

  class CheckAppVersionCallback implements HttpResponseCallback {

    @Override
    public void onSuccess(JSONObject response) {
      if (response == null) {
        Log.w("CheckAppVersionCallback", "response is null");
      } else {
        try {
          // The version is read from response.mobile.android. When AppUpdateChecker finds it
          // newer, the "production" flag chooses between sending the user to the Play Store and
          // downloading the APK from the selected server. Either action finishes the current
          // activity. A missing key only logs a warning.
          JSONObject androidInfo = response.getJSONObject("mobile").getJSONObject("android");
          String version = androidInfo.optString("version");
          Log.d(TAG, "version = " + version);
          if (new AppUpdateChecker().isNewerVersion(version)) {
            if (androidInfo.optBoolean("production")) {
              showInfoDialog(getString(R.string.New_version_title), getString(R.string.New_version_available),
                  getString(R.string.go_to_google_play), getString(R.string.Continue_with_current_version),
                  (FragmentActivity) currentContext, new InfoDialogAction() {

                    @Override
                    public void performAction() {
                      Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                      // Opens the Play Store app when it is installed, otherwise its web page.
                      if (hasGooglePlayInstalled()) {
                        browserIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                      } else {
                        browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                      }
                      currentContext.startActivity(browserIntent);
                      currentContext.finish();
                    }
                  });
            } else {
              showInfoDialog(getString(R.string.New_version_title), getString(R.string.New_version_available),
                  getString(R.string.Update_now), getString(R.string.Continue_with_current_version),
                  (FragmentActivity) currentContext, new InfoDialogAction() {

                    @Override
                    @SuppressLint("NewApi")
                    public void performAction() {
                      // DownloadManager is not available before API 9, open the link in a browser instead
                      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(getSelectedServer() + "android"));
                        currentContext.startActivity(browserIntent);
                      } else {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getSelectedServer() + "android"));
                        // The APK is saved as "android.apk" in the public Downloads folder,
                        // fetched from the server value with "android" appended.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "android.apk");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                          // The completion notification setting exists only from API 11.
                          request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        }
                        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        downloadManager.enqueue(request);
                      }
                      currentContext.finish();
                    }
                  });
            }
          }
        } catch (JSONException e) {
          Log.w("CheckAppVersionCallback", e.getMessage());
        }
      }
    }

    @Override
    public void onFailure(Exception e) {
      Log.w("CheckAppVersionCallback", e.getMessage());
    }
  }

  class DLNAPathsUpdater implements Runnable {

    @Override
    public void run() {
      // Once logged out, with the viewer stopped or with no device, the chain ends;
      // startDLNAPathsCheck must be called to restart it.
      if (loggedIn && viewerStarted && device != null) {
        dlna.refreshDevicePaths();
        dlnaHandler.postDelayed(this, DLNA_PATHS_REFRESH_INTERVAL);
      }
    }
  }

  class DLNAStatusUpdater implements Runnable {

    @Override
    public void run() {
      // Runs once per startDLNAStatusCheck and never reschedules itself.
      if (loggedIn && viewerStarted && device != null) {
        dlna.prepareDevicePaths();
      }
    }
  }

  class StatusUpdater implements Runnable {

    @Override
    public void run() {
      // The device list is refreshed and the next run is posted; when the check fails, the chain
      // ends until startStatusHandler is called again.
      if (loggedIn && viewerStarted) {
        refreshDeviceList();
        statusHandler.postDelayed(this, STATUS_REFRESH_INTERVAL);
      }
    }
  }

  /********************************************************
   *
   * VOIP
   *
   ********************************************************/

  // tag of the wake lock held while the VoIP connection runs with the screen off
  private static final String           VOIP_WAKE_LOCK_TAG                     = "RemoteNAS:VoipService";

  // delay of the alarm that sets up the VoIP connection again when no wake lock is held
  private static final long             VOIP_REFRESH_NETWORK_INTERVAL          = 5 * 60 * 1000;

  private com.dorvovex.internetbox.controller.voip.VoipController voipController;
  private PowerManager.WakeLock         voipServiceWakeLock;
  private ScreenOnOffReceiver           screenOnOffReceiver;

  public synchronized com.dorvovex.internetbox.controller.voip.VoipController getVoipController() {
    // Created once, on first use, under the application lock.
    if (voipController == null) {
      voipController = new com.dorvovex.internetbox.controller.voip.VoipController();
    }
    return voipController;
  }

  /**
   * The VoIP service runs only while VoIP is configured.
   */
  public boolean shouldRunVoipService() {
    return getVoipController().isVoipEnabled();
  }

  /**
   * The screen receiver is registered on this application, which it casts its context to.
   */
  public void startVoipBackgroundTasks() {
    // The screen receiver is registered only once; further calls only start the SIP extension and
    // handset checks again.
    if (screenOnOffReceiver == null) {
      screenOnOffReceiver = new ScreenOnOffReceiver();
      IntentFilter screenOnOffIntentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
      screenOnOffIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
      registerReceiver(screenOnOffReceiver, screenOnOffIntentFilter);
    }
    getVoipController().startSipExtensionsCheck();
    getVoipController().startHandsetCheck();
  }

  public void stopVoipBackgroundTasks() {
    // The receiver is unregistered, the pending alarm cancelled and the wake lock released before
    // the SIP checks stop, so no screen event or alarm restarts work after the stop.
    if (screenOnOffReceiver != null) {
      unregisterReceiver(screenOnOffReceiver);
      screenOnOffReceiver = null;
    }
    cancelVoipBackgroundRefreshNetworkAlarm();
    releaseVoipServiceWakeLock();
    getVoipController().stopSipExtensionsCheck();
  }

  public synchronized void acquireVoipServiceWakeLock() {
    // The partial wake lock keeps the CPU running with the screen off. Acquiring only when not
    // held keeps its reference count at one, so a single release frees it.
    if (voipServiceWakeLock == null) {
      PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
      voipServiceWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, VOIP_WAKE_LOCK_TAG);
    }
    if (!voipServiceWakeLock.isHeld()) {
      Log.d(TAG, "acquireVoipServiceWakeLock");
      voipServiceWakeLock.acquire();
    }
  }

  public synchronized void releaseVoipServiceWakeLock() {
    // Releasing is skipped when the lock was never created or is not held, since releasing an
    // unheld lock throws.
    if (voipServiceWakeLock != null && voipServiceWakeLock.isHeld()) {
      Log.d(TAG, "releaseVoipServiceWakeLock");
      voipServiceWakeLock.release();
    }
  }

  /**
   * VoipAlarmReceiver wakes the device after the interval and starts VoipAlarmService, which
   * checks the network again.
   */
  public void scheduleVoipBackgroundRefreshNetworkAlarm() {
    Log.d(TAG, "scheduleVoipBackgroundRefreshNetworkAlarm");
    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    // ELAPSED_REALTIME_WAKEUP wakes the device 5 × 60 × 1000 = 300,000 ms after now, measured on
    // the clock that keeps counting in deep sleep.
    alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + VOIP_REFRESH_NETWORK_INTERVAL,
        getVoipAlarmIntent());
  }

  public void cancelVoipBackgroundRefreshNetworkAlarm() {
    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    // The cancel matches the scheduled alarm because getVoipAlarmIntent builds the same
    // PendingIntent (same receiver, request code 0).
    alarmManager.cancel(getVoipAlarmIntent());
  }

  public void replaceVoipWakeLockWithAlarm() {
    // The wake lock is released first and the 5-minute alarm then takes over waking the device.
    releaseVoipServiceWakeLock();
    scheduleVoipBackgroundRefreshNetworkAlarm();
  }

  private PendingIntent getVoipAlarmIntent() {
    Intent intent = new Intent(this, VoipAlarmReceiver.class);
    // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent each time, so
    // scheduling again replaces the previous alarm instead of adding one.
    return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /********************************************************
   *
   * RNAS INTERFACE
   *
   ********************************************************/
  public native void initialize();

  @Override
  public native void finalize();

  public native void activateLanDevice(String username);

  public native void moveFolder(int camId, String oldPath, String newPath);

  // prepareRnas calls this with the base path, the cache folder, the cache.db file and half the
  // available memory.
  public native void setupRnas(String basePath, String cacheDirPath, String cacheDatabasePath, long RAM);

  public native void setBasePath(String basePath);

  public native void addDevice(String code);

  public native void removeDevice(int camId);

  public native void register(String firstName, String lastName, String username, String password);

  public native void login(String value, String password, boolean rememberMe);

  public native void autologin(String cookieValue);

  public native Device deviceAtIndex(int index);

  // activeCallback uses this to turn the reported id into the Device kept in the device field.
  public native Device deviceWithId(int id);

  public native int deviceCount();

  public native void pairStargate(String ipAP, String ipNP, String regCode);

  public native void discoverStargate();

  public native void setCacheMaxDiskSpace(long size);

  public native void stop();

  // StatusUpdater calls this every 10 s while the viewer runs.
  public native void refreshDeviceList();

  public native int getUploadBlockSize(int primaryID);

  public native void changePassword(String oldPass, String newPass);

  public native void unshareDevice(int deviceId, String username);

  public native void removeUser();

  public native boolean isLocalTunnelType(int id);

  public native boolean isSupportSortingByDate(int id);

  public native void resetPassword(String username);

  // generateAccountPassword calls this only after the new password is committed as pending.
  public native void changeExpiredPassword(String username, String newPass, String oldPass);

  public native void showActivationCode();

}
