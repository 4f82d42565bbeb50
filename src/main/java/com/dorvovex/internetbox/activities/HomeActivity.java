/*
 * Home screen with four category buttons and a settings button, which works out from the device
 * state whether taps may open content. onCreate sets no layout. initView builds it only when
 * handleDeviceReady or handleDeviceInactive runs from handleNavigationReady, and onPause clears
 * viewInitialized so the layout is rebuilt on the next pass. If a category is tapped while central
 * storage is unavailable, the choice is kept in viewTypeToLunch and the launcher's result codes
 * reach SettingsHandler; a later ready pass then opens it. CheckDeviceActiveTask polls on the same
 * handler when the device is neither active nor inactive.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.DirListActivity;
import com.dorvovex.internetbox.activities.media.image.ImageListActivity;
import com.dorvovex.internetbox.activities.media.music.MusicListActivity;
import com.dorvovex.internetbox.activities.media.video.VideoListActivity;
import com.dorvovex.internetbox.activities.settings.SettingsActivity;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetboxsettingslibrary.util.SettingsLauncher;
import com.dorvovex.swisscomutils.utils.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper.Page;

import java.util.Date;

public class HomeActivity extends NavigationActivity {

    private static final String TAG = "HomeActivity";

    private TextView buttonAllFolders;
    private TextView buttonPictures;
    private TextView buttonVideos;
    private TextView buttonMusic;


    /**
     * One handler does two jobs: it is passed to SettingsLauncher.getInstance, whose message codes
     * it handles, and it schedules CheckDeviceActiveTask.
     */
    private SettingsHandler handler = new SettingsHandler();
    /**
     * Set by initView and cleared in onPause, so the ready and inactive handlers call
     * setContentView again after every pause.
     */
    private boolean viewInitialized;

    /**
     * Start of the current wait for the device; null means no wait is running. It starts as the
     * construction time, so a first poll before any handler clears it measures from creation
     * instead of opening a new wait.
     */
    private Date startActivateDeviceTime = new Date();

    /**
     * Wait length in milliseconds (10 s), used both as the first recheck delay and as the limit
     * before the device is treated as inactive.
     */
    private static final int ACTIVATE_DEVICE_TIMEOUT = 10 * 1000;
    /*
     * View type to open once the central storage has been checked and
     * becomes available. Null value indicates that no additional action
     * is pending.
     */
    private ViewType viewTypeToLunch;
    /**
     * Kept as a single instance so onPause can cancel it with removeCallbacks.
     */
    private CheckDeviceActiveTask checkDeviceActiveTask = new CheckDeviceActiveTask();
    /**
     * Marks the view as built before anything else, then binds each category button to a listener
     * carrying its fixed ViewType.
     */
    private void initView() {
        viewInitialized = true;
        setContentView(R.layout.home);

        buttonAllFolders = (TextView) findViewById(R.id.button_all_folders);
        buttonPictures = (TextView) findViewById(R.id.button_pictures);
        buttonVideos = (TextView) findViewById(R.id.button_videos);
        buttonMusic = (TextView) findViewById(R.id.button_music);
        buttonAllFolders.setOnClickListener(new HomeIconsListener(ViewType.ALL));
        buttonPictures.setOnClickListener(new HomeIconsListener(ViewType.PICTURES));
        buttonVideos.setOnClickListener(new HomeIconsListener(ViewType.VIDEOS));
        buttonMusic.setOnClickListener(new HomeIconsListener(ViewType.MUSIC));
        setButtonListener(R.id.button_settings, new OnClickListener() {

            public void onClick(View v) {
                // The settings launcher runs only when app.isStargateWifi() holds; otherwise an
                // alert is shown instead. Both paths report a distinct analytics page.
                if (app.isStargateWifi()) {
                    app.settingAnalyticsReport(Page.SETTINGS_BUTTON_WLAN);
                    SettingsLauncher launcher = SettingsLauncher.getInstance(HomeActivity.this, handler);
                    launcher.launch();
                } else {
                    app.settingAnalyticsReport(Page.SETTINGS_BUTTON_3G);
                    DialogUtils.showAlertDialog(HomeActivity.this, getString(R.string.NotOnWLAN),
                            getString(R.string.NotOnWLANMessage), null);
                }
            }
        });
        app.nasAnalyticsReport(Page.HOMESCREEN);
        Utils.setMusicBarVisibility(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout here: the content view appears only once the device state is known.
        NavigationUtils.setActionBarBackDisabled(this);
    }

    @Override
    protected void onResume() {
        // Set before super.onResume() so the inherited resume logic already sees the block while
        // central storage is starting up.
        if (app.isCentralStorageStartup()) {
            blockRedirect = true;
        }

        super.onResume();
        if(!blockRedirect) {
            app.setMovedToPreview(false);
            // Coming back from the background clears the stored location, so browsing does not
            // resume at the old path.
            if (app.isMovedToBackground()) {
                Log.d(TAG, "return from background to home screen");
                app.setMovedToBackground(false);
                // reset current location
                app.clearLocation();
            }
        }

        // Cleared after use, so the block applies to this one resume only.
        blockRedirect = false;
        if (!redirect) {
            navigation();
        }
    }

    @Override
    protected void onPause() {
        // Cancels any pending poll so it cannot fire while paused. It also forces initView to run
        // again on the next ready or inactive pass.
        handler.removeCallbacks(checkDeviceActiveTask);
        viewInitialized = false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the app through NavigationUtils.exit instead of the default behaviour.
        NavigationUtils.exit(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.settings_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.item_settings:
                app.settingAnalyticsReport(Page.CLICK_MENU);
                app.nasAnalyticsReport(Page.SETTINGS);
                NavigationUtils.changeActivity(this, SettingsActivity.class);
                handled = true;
                break;
            default:
                // Items other than settings go to the superclass, which decides whether they were
                // handled.
                handled = super.onMenuItemSelected(featureId, item);
        }
        return handled;

    }

    @Override
    protected void handleNavigationReady() {
        // Three outcomes: an active device goes to the PIN check or to the ready state, an
        // inactive device or a communication error gives the inactive state, and any other status
        // starts polling. An active device whose PIN is both checked and already checked gets no
        // action at all.
        int deviceStatus = app.getDeviceStatus();
        Log.d(TAG, "deviceStatus: " + deviceStatus);

        if (app.isDeviceActive()) {
            if(!app.isPinChecked()){
                app.startLoginPinProtectionActivity();
            } else if (!app.isPinAlreadyChecked()){
                handleDeviceReady();
            }
        } else if (communicationError || app.isDeviceInactive()) {

            handleDeviceInactive();
        } else {
            handler.post(checkDeviceActiveTask);
        }
        // Reset only after handleDeviceInactive has read it, so an error affects just this one
        // pass.
        communicationError = false;
    }

    protected void handleDeviceReady() {
        Log.d(TAG, "device ready");
        DialogUtils.dismissDialog(progressDialog);
        invalidateOptionsMenu();
        // Ends any running wait, so a later poll starts a fresh 10 s window.
        startActivateDeviceTime = null;
        if (!viewInitialized) {
            initView();
            app.genericAnalyticsReport(Page.HOMESCREEN_PAIRED);
        }
        buttonAllFolders.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_icn_allfolders, 0, 0);
        buttonPictures.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_icn_pics, 0, 0);
        buttonVideos.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_icn_videos, 0, 0);
        buttonMusic.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_icn_music, 0, 0);

        // A pending category opens automatically unless silentMode was set by message code 1;
        // onHomeIconClick clears the pending value as well.
        if (!silentMode && viewTypeToLunch != null) {
            onHomeIconClick(viewTypeToLunch);
            viewTypeToLunch = null;
        }
    }

    protected void handleDeviceInactive() {
        Log.d(TAG, "device inactive");
        DialogUtils.dismissDialog(progressDialog);
        invalidateOptionsMenu();
        startActivateDeviceTime = null;
        if (!viewInitialized) {

            initView();
            // Analytics page depends on pairing here, while the ready path always reports the
            // paired page.
            app.genericAnalyticsReport(app.isPaired() ? Page.HOMESCREEN_PAIRED : Page.HOMESCREEN_NOT_PAIRED);
        }
        buttonAllFolders.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_icn_allfolders_off, 0, 0);
        buttonPictures.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_icn_pics_off, 0, 0);
        buttonVideos.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_icn_videos_off, 0, 0);
        buttonMusic.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_icn_music_off, 0, 0);
        // The connection alert appears only if this inactive pass came from a communication error
        // while a category was waiting.
        if (!silentMode && communicationError && viewTypeToLunch != null) {
            handleSGInternetConnectionProblem();
        }
    }

    private void handleSGInternetConnectionProblem() {
        Log.d("SettingsLuncher", "InternetConnectionProblem");
        showAlertDialog(R.string.PleaseCheckInternetConnection);
        // Dropping the pending view and silent mode means a later ready pass opens nothing
        // unasked.
        viewTypeToLunch = null;
        silentMode = false;
    }

    private void onHomeIconClick(ViewType viewType) {
        // Cleared first so an old pending choice cannot survive a new tap; it is set again only on
        // the storage-check path.
        viewTypeToLunch = null;
        if (app.isCentralStorageAvailable()) {
            switch (viewType) {
                case ALL:
                    app.nasAnalyticsReport(Page.ALL_FILES);
                    showAllFiles();
                    break;
                case PICTURES:
                    app.nasAnalyticsReport(Page.PHOTOS);
                    NavigationUtils.changeActivity(this, ImageListActivity.class);
                    break;
                case VIDEOS:
                    app.nasAnalyticsReport(Page.VIDEOS);
                    NavigationUtils.changeActivity(this, VideoListActivity.class);
                    break;
                case MUSIC:
                    app.nasAnalyticsReport(Page.MUSIC_ARTIST);
                    NavigationUtils.changeActivity(this, MusicListActivity.class);
                    break;
                default:
                    break;
            }

        } else {
            if (app.isStargateWifi()) {
                Log.d(TAG, "CheckCentralStorage");
                // The tapped category is remembered and the launcher is asked to check central
                // storage; its reply arrives as SettingsHandler codes, which lead back here
                // through navigation and handleDeviceReady.
                viewTypeToLunch = viewType;
                SettingsLauncher.getInstance(this, handler).checkCentralStorage();
            } else {
                Log.d("SettingsLuncher", "NasOff");
                showAlertDialog(R.string.NASOff);
            }
        }
    }

    private void showAllFiles() {
        Disk singleDisk = app.getSingleDisk();
        // When the app reports a single disk, the listing opens inside it; otherwise the root path
        // "/" is pushed.
        if (singleDisk != null) {
            app.setCurrentDisk(singleDisk);
        } else {
            app.pushCurrentLocation("/", null);
        }
        try {
            NavigationUtils.changeActivity(this, DirListActivity.class);
        } catch (Exception e) {
            // A failed activity change is only logged, and the user stays on the home screen.
            Log.d(TAG, e.getMessage());
        }
    }

    public void onCentralStorageReady() {
        app.settingAnalyticsReport(Page.CENTRAL_STORAGE_TURN_ON);

        app.setDiscoverFailure(false);
        // Clears the discovery-failure flag and runs navigation again, so the device state is
        // re-evaluated and a waiting category can open.
        navigation();
    }

    private void onChangePasswordClick() {
        app.settingAnalyticsReport(Page.SETTINGS_PASSWORD_RECOVERY);
        NavigationUtils.changeActivity(this, SetInternetBoxPasswordActivity.class);
    }


    /*
     * Inner classes
     */
    class HomeIconsListener implements OnClickListener {

        /**
         * Each listener holds the category of the button it was attached to in initView.
         */
        private ViewType viewType;

        public HomeIconsListener(ViewType viewType) {
            this.viewType = viewType;
        }

        @Override
        public void onClick(View v) {
            onHomeIconClick(viewType);
        }
    }

    class SettingsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 0 opens the password screen.
                case 0:
                    onChangePasswordClick();
                    break;
                case 1:
                    Log.d(TAG, "AP_STARTED_CODE");
                    silentMode = true;
                    // falls through: AP started is followed by AP ready handling
                case 2:
                    Log.d(TAG, "AP_READY_CODE");
                    onCentralStorageReady();
                    break;
                // Code 6 drops the waiting category without opening anything.
                case 6:
                    Log.d(TAG, "CANCEL_VIEW_LUNCH");
                    viewTypeToLunch = null;
                    break;
                case 4:
                    Log.d(TAG, "ACTIVATE_DEVICE_READY");
                    // Code 4 restarts the app state, clears silentMode and re-runs navigation;
                    // codes 3 and 5 both end in the connection alert. Any unlisted code is
                    // ignored.
                    app.restart(false);
                    silentMode = false;
                    navigation();
                    break;
                case 3:
                    Log.d(TAG, "ACTIVATE_DEVICE_TIMEOUT");
                    handleSGInternetConnectionProblem();
                    break;
                case 5:
                    Log.d(TAG, "ACTIVATE_DEVICE_TIMEOUT");
                    handleSGInternetConnectionProblem();
                    break;

            }
        }

    }

    private enum ViewType {
        ALL, PICTURES, MUSIC, VIDEOS
    }
    class CheckDeviceActiveTask implements Runnable {
        @Override
        public void run() {
            // Trace: the first run with no wait shows the connection dialog (unless silent),
            // records the start and rechecks after 10,000 ms. A run at 3,500 ms reposts after
            // 6,500 ms, and a run at 10,000 ms or later calls handleDeviceInactive.
            if (!app.isCentralStorageAvailable()) {
                if (startActivateDeviceTime == null) {

                    if (!silentMode) {
                        showConnectionDialog();
                    }

                    startActivateDeviceTime = new Date();
                    handler.postDelayed(checkDeviceActiveTask, ACTIVATE_DEVICE_TIMEOUT);
                } else {
                    Date now = new Date();
                    long timeout = now.getTime() - startActivateDeviceTime.getTime();
                    if (timeout >= ACTIVATE_DEVICE_TIMEOUT) {
                        handleDeviceInactive();
                    } else {
                        handler.postDelayed(this, ACTIVATE_DEVICE_TIMEOUT - timeout);
                    }
                }
            } else {
                // Available storage just ends the wait; this task never calls handleDeviceReady
                // itself.
                startActivateDeviceTime = null;
            }
        }
    }

}
