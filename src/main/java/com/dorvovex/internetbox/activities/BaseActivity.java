/*
 * Base for the app's screens. initialize runs the shared setup: the application reference, the
 * entry animation, orientation, the finish receiver and the inflater. Only after that does it call
 * the framework's onCreate. Layouts go through data binding, with plain inflation as the fallback,
 * and loading, error, session and permission callbacks are routed to DialogFactory. The lifecycle
 * callbacks register broadcast receivers for media, camera and finish actions and unregister them
 * later, each guarded by its own registered flag. The isPaused, awaitingResult and
 * wasFinishRequested flags carry state between onStart, onResume, onPause, onStop and
 * onActivityResult, while subclasses customize through hook methods that do nothing here.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.BaseInternetBoxApplication;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.AuthorizationType;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import camera.model.CameraDevice;

import app.json.ErrorConsumer;

import app.ui.AnalyticsTracker;
import app.ui.DialogFactory;
import app.ui.MediaUtils;
import app.ui.MobileUtils;
import app.ui.NavigationUtils;
import app.ui.OrientationController;

import app.ui.callback.LoadingCallbacks;
import app.ui.callback.ScreenHost;

import app.ui.listeners.AudioCameraPermissionHelper;
import app.ui.listeners.MediaReceiver;

import com.afollestad.materialdialogs.MaterialDialog;

import androidx.lifecycle.Lifecycle;
import com.dorvovex.internetbox.interfaces.BaseActivityInterface;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.weldenor.homeapi.RetrofitResponseListener;

import permissions.dispatcher.PermissionRequest;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity implements ScreenHost, LoadingCallbacks, OrientationController.OrientationHost, ErrorConsumer.Callback2, BaseActivityInterface, RetrofitResponseListener.RetrofitResponseActivityInterface {

    /**
     * Set in onStart from the orientation controller's result and possibly in onResume from
     * NavigationUtils.resetSession. While true, onResume skips authorization, receiver
     * registration and analytics, and onPause resets it to false.
     */
    public boolean isPaused;
    /**
     * When true, back and the home arrow call BaseNavigationUtils.exit instead of the default back
     * handling. It is also passed to NavigationUtils.setupActionBar on every resume.
     */
    public boolean exitOnBack;
    /**
     * Read from the "fromHome" intent extra in initialize. When true, entry and finish play the
     * right-side slide animations.
     */
    public boolean fromHome;
    /**
     * Read in onResume: if set and the screen is not paused, the activity finishes there instead
     * of resuming its work. Nothing in this class sets it.
     */
    public boolean wasFinishRequested;

    /* Listener Fields */
    public boolean mediaReceiverRegistered;
    /**
     * Registered by registerMediaReceiver on an authorized resume and unregistered in onPause
     * (screen on) or onDestroy, with mediaReceiverRegistered tracking which state it is in.
     */
    public BroadcastReceiver mediaReceiver = new MediaReceiver(this);

    public boolean cameraReceiverRegistered;

    /**
     * Actions the camera receiver listens for. While null, registerCameraReceiver does nothing, so
     * a subclass must fill this before onResume to get camera callbacks.
     */
    public String[] cameraActions;

    public BroadcastReceiver cameraReceiver = new CameraEventReceiver();

    /**
     * Finishes the activity on any of finishActions unless it is already finishing, so a repeated
     * broadcast does not call finish again.
     */
    private final class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    public FinishReceiver finishReceiver = new FinishReceiver();
    public boolean finishReceiverRegistered;
    /**
     * registerFinishReceiver runs inside initialize, so these must be set before onCreate reaches
     * it. A null or empty array means no finish receiver is registered.
     */
    public String[] finishActions;

    /**
     * The dialog handed to attachDialog. dismissDialog closes it and sets this back to null.
     */
    public MaterialDialog dialogHolder;

    public LayoutInflater layoutInflater;

    /**
     * True from a successful openUri launch until onResume or onActivityResult with request code
     * 100 clears it. While it is true, onStop marks the application as moved to preview.
     */
    public boolean awaitingResult;

    public ViewDataBinding binding;

    /**
     * From the "PAUSE_AUTHORISATION" extra. When true, an authorized onResume skips onRestoreState
     * but still registers the receivers.
     */
    public boolean pauseAuthorisation;

    /* Orientation-related Fields */
    public OrientationController orientationHelper;
    /**
     * If a subclass sets this before onCreate, initialize builds orientationHelper. If it stays
     * null there is no controller, and the orientation steps in onStart, onConfigurationChanged,
     * onPause and onSaveInstanceState are skipped.
     */
    public OrientationController.Orientation orientationType;
    /**
     * Assigned in initialize. Methods that use it before onCreate runs would throw
     * NullPointerException.
     */
    public InternetBoxApplication application;
    public AuthorizationType authorizationType = AuthorizationType.NONE;
    /**
     * Disposed in onDestroy through DisposableUtils.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The flag is set before registering, so the call made on every authorized resume registers
     * the receiver only once until onPause or onDestroy clears it. The filter covers media
     * mounted, media eject and the app's active status action.
     */
    public final void registerMediaReceiver() {
        if (!mediaReceiverRegistered) {
            mediaReceiverRegistered = true;

            // register media_listener
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            filter.addAction(Intent.ACTION_MEDIA_EJECT);
            filter.addAction("com.dorvovex.internetbox.activeStatus");
            registerReceiver(mediaReceiver, filter);
        }
    }

    /**
     * Skips when no actions are configured or the receiver is already registered. The filter is
     * built from every entry of cameraActions.
     */
    public final void registerCameraReceiver() {
        if (cameraActions != null && !cameraReceiverRegistered) {
            cameraReceiverRegistered = true;

            IntentFilter filter = new IntentFilter();
            for (String action : cameraActions) {
                filter.addAction(action);
            }

            registerReceiver(cameraReceiver, filter);
        }
    }

    /**
     * Called from both onPause and onDestroy. Clearing the flag first makes the second call a
     * no-op instead of a second unregisterReceiver.
     */
    public final void unregisterCameraReceiver() {
        if (cameraReceiverRegistered) {
            cameraReceiverRegistered = false;

            unregisterReceiver(cameraReceiver);
        }
    }

    /* AppInterfaces */
    @Override
    public void clearScreen() {
        // Drops whatever dialog DialogFactory shows before the application shows its communication
        // problem screen.
        DialogFactory.dismissCurrentDialog();
        application.showCommunicationProblem();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public void hideScreen() {
        DialogFactory.showLoadingDialog();
    }

    @Override
    public void refreshScreen() {
        DialogFactory.dismissCurrentDialog();
    }

    @Override
    public void onLoginFailed() {
        DialogFactory.showLoginFailedNotFoundDialog();
    }

    @Override
    public void onSessionExpired() {
        DialogFactory.showSessionExpiredDialog();
    }

    @Override
    public void onRequireLogin() {
        // Reached from onResume when the application reports no authorization for the current
        // context. This activity is handed over as the completion callback.
        application.withCompletionCallback(this);
    }

    public void showSessionExpired() {
        DialogFactory.showSessionExpiredDialog();
    }

    public void onCameraPermissionDenied() {
        DialogFactory.showPermissionDeniedDialog();
    }

    public void onMicrophonePermissionDenied() {
        DialogFactory.showPermissionDeniedDialog();
    }

    public void closeTaskIfBusy() {
        // isBusy returns false in this class, so the task is closed only for subclasses that
        // override it.
        if (isBusy()) {
            NavigationUtils.closeTask((Activity) this);
        }
    }

    /* Back-related methods */

    public void applyExitTransition() {
        // Runs on every resume, so a change to exitOnBack takes effect the next time the screen
        // comes to the front.
        NavigationUtils.setupActionBar(this, exitOnBack);
    }

    public void playEnterAnimation() {
        overrideEnterAnimation(true);
    }

    public void playExitAnimation() {
        overrideExitAnimation(true);
    }

    /**
     * true slides the new screen in from the right and false from the bottom. The outgoing screen
     * stays still (no_change), and playEnterAnimation always passes true.
     */
    public void overrideEnterAnimation(boolean right) {
        if (right) {
            overridePendingTransition(R.anim.in_from_right, R.anim.no_change);
        } else {
            overridePendingTransition(R.anim.in_from_bottom, R.anim.no_change);
        }
    }

    /**
     * Mirror of the enter case: true slides this screen out to the right, false to the bottom.
     * playExitAnimation always passes true.
     */
    public void overrideExitAnimation(boolean right) {
        if (right) {
            overridePendingTransition(R.anim.no_change, R.anim.out_to_right);
        } else {
            overridePendingTransition(R.anim.no_change, R.anim.out_to_bottom);
        }
    }

    public void showToolbarShadow() {
        // Does nothing without a support action bar. The shadow view is optional and is shown only
        // if the layout has one.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            View view = findViewById(R.id.material_toolbar_shadow);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideToolbarShadow() {
        // The shadow is hidden before the bar, and neither step happens when there is no support
        // action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            View view = findViewById(R.id.material_toolbar_shadow);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            actionBar.hide();
        }
    }

    public void refreshOptionsMenu() {
        invalidateOptionsMenu();
    }

    public void exitActivity() {
        finish();
    }

    /**
     *
     * METHODS
     *
     */

    public void checkConnectionAndProceed() {
        // When both the device network and the box connection report connected, the application's
        // network error handling runs and the screen is cleared. Otherwise only a log entry is
        // written.
        if (NetworkChangeReceiver.isConnected() && application.isConnectedToInternetBox()) {
            application.onNetworkError();
            this.clearScreen();
        } else {
            Log.e(this, "<ENCODED>Ztiv8ZTlwgoskK9r9ZUmwC3r4zwFXjjMereWzVwDvnefb9NF4PGXFrOZ2eMj+yProY3En/mFiYL5mdhH6n2Gra60H8BKTK61j19lMJ7/Pj0=</ENCODED>");
        }
    }

    public final void registerFinishReceiver() {
        // Registers at most once, and only when finishActions has at least one entry.
        if (!finishReceiverRegistered
                && finishActions != null && finishActions.length > 0) {
            finishReceiverRegistered = true;

            IntentFilter filter = new IntentFilter();
            for (String action : finishActions) {
                filter.addAction(action);
            }
            registerReceiver(finishReceiver, filter);
        }
    }

    public void applyOrientation() {
        // A phone whose screen returns false from isRotationAllowed (the default here) is locked
        // to portrait. On a tablet, or where rotation is allowed, a LOCKED request is released to
        // UNSPECIFIED, for example a tablet currently LOCKED becomes UNSPECIFIED, and any other
        // request is left as it is.
        if (!AndroidUtils.isTablet() && !isRotationAllowed()) {
            Log.d("<ENCODED>ss7IA8bM6DaEXpJxRE5o1XcOd+d0WSWaU6CHYa71kfE=</ENCODED>", "<ENCODED>wO0DMcW3WFK8y8Z9mshIKYH8Y88CQpfRNXP/5tHlvrKjuJW70FpY35yd0y5wswdVFYf7JDwNGCYv2agI54EzwA==</ENCODED>");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LOCKED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public final View inflateBinding(int layout) {
        // Needs layoutInflater, which initialize sets, and the root is not attached to a parent.
        // When DataBindingUtil returns null, the layout is inflated plainly and binding stays
        // null.
        binding = DataBindingUtil.inflate(layoutInflater, layout, null, false);

        if (binding != null) {
            return binding.getRoot();
        } else {
            return layoutInflater.inflate(layout, null, false);
        }
    }

    public void initialize(Bundle savedInstanceState) {
        // The application and current context come first because every later step and most other
        // methods use application.
        application = (InternetBoxApplication) getApplication();
        application.setCurrentContext(this);

        // for home context-aware
        fromHome = getIntent().getBooleanExtra("fromHome", false);
        if (fromHome) {
            playEnterAnimation();
        }

        // Orientation and the finish receiver are set up before the framework's onCreate runs at
        // the end of this method.
        applyOrientation();
        registerFinishReceiver();

        pauseAuthorisation = getIntent().getBooleanExtra("PAUSE_AUTHORISATION", false);

        if (orientationType != null) {
            boolean forceOrientation = false;
            boolean orientationForced = false;

            // Fresh start: forceOrientation is true and orientationForced false. Recreation after
            // onSaveInstanceState stored ORIENTATION_FORCED: forceOrientation is false and
            // orientationForced true.
            if (savedInstanceState != null) {
                orientationForced = savedInstanceState.getBoolean("ORIENTATION_FORCED", false);
            } else {
                forceOrientation = true;
            }
            orientationHelper = new OrientationController(this, orientationType, forceOrientation, orientationForced);
            Log.d("Orientation", "setOnCreate", "forceOrientation", forceOrientation, "orientationForced", orientationForced);
        }

        // The inflater comes from AppHolder rather than this activity and is used by
        // inflateBinding for every layout.
        layoutInflater = (LayoutInflater) AppHolder.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The framework onCreate is called here, so subclass code in onCreate that runs after
        // super.onCreate sees all of the setup above.
        super.onCreate(savedInstanceState);
    }

    public void initActivityWithOptions(Bundle savedInstanceState, int layout, boolean indeterminateProgress) {
        // The window feature is requested before initialize and setContentView, as Android
        // requires features to be requested before content is added.
        if (indeterminateProgress) {
            requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        }
        initialize(savedInstanceState);
        // Goes through the overridden setContentView, so the layout is data-bound when possible
        // and ButterKnife binds its views.
        setContentView(layout);
        Log.d(this, "<ENCODED>ucZx178ixiPGAehHjrENTRaiZmoOq8twMWAqtsELm9U=</ENCODED>");
    }

    public void initActivity(Bundle savedInstanceState, int layout) {
        initActivityWithOptions(savedInstanceState, layout, false);
    }

    public void dismissDialog() {
        // Clears both the held dialog and the one DialogFactory currently shows.
        DialogFactory.dismissQuietly(dialogHolder);
        // Cleared so a later dismissDialog or attachDialog does not dismiss a dialog that is
        // already gone.
        dialogHolder = null;
        DialogFactory.dismissCurrentDialog();
    }

    /**
     * Shows the loading dialog as the current dialog; dismissDialog closes it. Screens with their
     * own progress view override this.
     */
    public void showProgress() {
        DialogFactory.showLoadingDialog();
    }

    /** Closes what showProgress shows. */
    @Override
    public void hideProgress() {
        dismissDialog();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /** Started and not yet stopped. */
    @Override
    public boolean isVisibleToUser() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** Resumed and not yet paused. */
    @Override
    public boolean isActivityActive() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    @Override
    public boolean isDestroyedState() {
        return isDestroyed();
    }

    /** The box's own message where it sent one, else the default error. */
    @Override
    public void onWrongResponseStatus(String userMessage, String message) {
        if (userMessage != null) {
            DialogUtils.showMessage(userMessage);
        } else {
            DialogUtils.showDefaultErrorDialog();
        }
    }

    public void attachDialog(MaterialDialog newDialog) {
        // Dismisses both the held dialog and DialogFactory's current one first, so only the new
        // dialog is shown and held.
        dismissDialog();
        dialogHolder = newDialog;

        DialogFactory.showBuiltDialog(dialogHolder);
    }

    public void applyNetworkType(BaseInternetBoxApplication.NetworkType networkType) {
        // Order: the subclass hook runs first, then the application may show its saving state, and
        // only then is the new network type applied.
        onBeforeNetworkTypeChange();
        application.showSavingIfNeeded();
        application.setNetworkType(networkType);
    }

    public void setStreamAudio(CameraDevice device, boolean streamAudio) {
        AudioCameraPermissionHelper.withAudioPermission(this, device, streamAudio);
    }

    public boolean isRotationAllowed() {
        // Returning false makes applyOrientation lock phones to portrait. Subclasses override it
        // to allow rotation.
        return false;
    }

    public void showMessageDialog(final Integer messageTextResourceId) {
        // createDialog builds the dialog and BaseDialogUtils shows it, and a null resource id is
        // passed through unchanged.
        BaseDialogUtils.showDialog(createDialog(messageTextResourceId));
    }

    /* Life-cycle callbacks */

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch first goes to the helper that handles taps outside an edit text, then
        // continues through normal dispatch.
        ActivityUtils.handleClickOutsideEditText(motionEvent);

        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only screens that set orientationType have a controller, and it is handed the new
        // configuration.
        if (orientationHelper != null) {
            Log.d("<ENCODED>qAAO733ksUN82xpWTR4GwqkbinD+7C8xLonvMXgsPxM=</ENCODED>", "<ENCODED>1UEdKV11oWLdjGZU7m5yAmiabxXZgDLoPX7ojcSuYsf7VphlBsL0JVij1SKdAeiM</ENCODED>");
            orientationHelper.resume(newConfig);
        }
    }

    // super.onCreate is called at the end of initialize()
    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // A subclass calling super.onCreate gets the whole shared setup plus the framework
        // onCreate in one call.
        initialize(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The flag is saved only while an orientation is requested, and initialize reads it back.
        if (orientationHelper != null && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            Log.d("<ENCODED>DbT8qAJ3COkDAbcpzOqCXeUXNKbnXX0NQOnsVy3VN4I=</ENCODED>", "<ENCODED>yUQXenNPH8Mrdm7AtQx0B0HyJqBNrt+2foFW0aBENsoLoQ+vtsN6fr3sO0+rK6r/</ENCODED>");
            outState.putBoolean("ORIENTATION_FORCED", true);
        }
    }

    @Override
    public void onError(String categoryKey, String actionKey) {
        // The current dialog is dismissed first so the alert replaces it. The message resource
        // comes from getErrorMessageRes, which is NetworkError unless overridden.
        DialogFactory.dismissCurrentDialog();
        DialogFactory.showAlertDialog(getString(getErrorMessageRes(categoryKey, actionKey)));
    }

    public void onDevicesLoaded() {

    }

    public void onEnterForeground() {

    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d(this, "<ENCODED>SP6CGtZreC5fzgFFf7OSIfn5rYSUxHJIiAvHQxhnnFo=</ENCODED>");

        // Set again on each resume, since another activity may have set itself as current since
        // initialize ran.
        application.setCurrentContext(this);

        AnalyticsTracker.startTracking(this);

        // Applied before the pause check, so the action bar setup runs even when the rest of
        // onResume is skipped.
        applyExitTransition();

        // Being back in the foreground means an app opened by openUri is no longer
        // pending.
        awaitingResult = false;
        // Stays true if onStart already set it, and resetSession can also set it. Example: the
        // controller applied its configuration (false) and resetSession returns false, so the rest
        // of this method runs.
        isPaused = isPaused || NavigationUtils.resetSession(this);

        // a finish was requested while the activity was not resumed
        if (!isPaused && wasFinishRequested) {
            finish();
            // Set after finishing so the authorization and registration block below is skipped.
            isPaused = true;
        }

        if (!isPaused) {
            // An unauthorized screen goes to the login path and its receivers are not registered,
            // and analytics are still recorded below.
            if (!application.isAuthorizedForCurrentContext()) {
                onRequireLogin();
            } else {
                registerMediaReceiver();
                registerCameraReceiver();
                if (!pauseAuthorisation) {
                    onRestoreState(true);
                }
                MediaUtils.updateMusicBar();
            }

            AppImmersionTrackingHelper.navigationAnalytics(this.getClass(), getIntent().getExtras());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(this, "<ENCODED>g2DriC7EQky32iGX+PQOy/6gg0zG8busJhUL7IZ6XIfBvX9ZMb1GS698EMXy5n7q</ENCODED>");

        if (orientationHelper != null) {
            // If the controller cannot apply the current configuration, isPaused becomes true and
            // the next onResume skips its work.
            isPaused = !orientationHelper.applyConfiguration(getResources().getConfiguration());
        }
    }

    @Override
    public void onStop() {
        // While waiting on the external app opened by openUri, the application is marked as moved
        // to preview. onActivityResult for code 100 clears the mark, and while it is set onPause
        // keeps the current dialogs.
        if(awaitingResult) application.setMovedToPreview(true);
        super.onStop();
    }

    public void onMuteChanged(int cameraId) {
        Log.d(this, "<ENCODED>hY78ckvg2RBJBeFl6sk+Y596KRt/Z75vavdGpLoAYGZlQHlJ5CQi40GJbMn4ZaJaEAG/KEuZLX90v0UxNBL1SA==</ENCODED>", cameraId);
        application.getHomeMonitorController().mute(cameraId);
    }


    @Override
    public void onPause() {
        Log.d(this, "<ENCODED>T+wT3DLR9jIEcQ9/kgVWHbdwAdWBjdxnM5IuPxnyVEc=</ENCODED>");

        // Screen on: receivers are removed, dialogs are closed unless the app moved to preview,
        // and the orientation controller is suspended. Screen off: receivers stay registered and
        // only the application's logging-in flag is cleared.
        if (MobileUtils.isScreenOn()) {
            if (mediaReceiverRegistered) {
                mediaReceiverRegistered = false;
                unregisterReceiver(mediaReceiver);
                // The camera receiver is removed only in this branch, that is, when the media
                // receiver was registered too.
                unregisterCameraReceiver();
            }

            if (!application.isMovedToPreview()) {
                dismissDialog();
            }

            if (orientationHelper != null) {
                orientationHelper.suspend();
            }
        } else {
            application.setLoggingIn(false);
        }

        // Reset so the next onStart and onResume decide afresh whether to skip their work.
        isPaused = false;

        AnalyticsTracker.stopTracking(this);

        // The framework onPause runs last, after the analytics tracking has stopped.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.d(this, "<ENCODED>v2NWuSH1pvXuzMPVRQJ/PYqs0+T21Q0FRhVvRm2OsIg=</ENCODED>");

        // The framework onDestroy runs first. The dialog, disposables and receivers are released
        // after it.
        super.onDestroy();

        dismissDialog();
        DisposableUtils.dispose(disposables);

        application.removeCurrentContext(this);

        // Checked again here because a pause with the screen off leaves the receivers registered.
        if (mediaReceiverRegistered) {
            mediaReceiverRegistered = false;
            unregisterReceiver(mediaReceiver);
        }
        unregisterCameraReceiver();

        if (finishReceiverRegistered) {
            finishReceiverRegistered = false;
            unregisterReceiver(finishReceiver);
        }
        // Removes this activity from the application's cache holder as the last step.
        BaseInternetBoxApplication.getCacheHolder().remove(this);
    }

    /* Action bar */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The right item is added only when hasRightAction is true, which onPrepareOptionsMenu
        // relies on.
        if (hasRightAction()) {
            getMenuInflater().inflate(R.menu.single_item_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (hasRightAction()) {
            // findItem finds the item here, since it was inflated under the same hasRightAction
            // condition.
            MenuItem item = menu.findItem(R.id.item_right);
            item.setVisible(isRightActionEnabled());

            CharSequence title = getRightActionTitle();
            // A null or empty title falls back to the "Done" string.
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.Done);
            }
            // Bold takes precedence: a title that is both bold and grey gets only the semibold
            // typeface.
            if (isRightActionBold()) {
                title = CharSequenceUtils.applyTypefaceSpan(title, R.font.the_sans_b6_semibold);
            } else if (isRightActionGrey()) {
                title = CharSequenceUtils.applyForegroundColorSpan(title, R.color.warm_grey);
            }
            item.setTitle(title);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow is handled as back and consumed. The right item calls its hook and
            // then still reaches super.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.item_right:
                onRightActionClicked();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onRightActionClicked() {
    }

    public boolean hasRightAction() {
        return false;
    }

    public String getRightActionTitle() {
        return null;
    }

    public boolean isRightActionEnabled() {
        return false;
    }

    public boolean isRightActionBold() {
        return false;
    }

    public boolean isRightActionGrey() {
        return false;
    }

    /* --- */

    // result of an external app opened by openUri
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100, the one openUri uses, is handled here, and every other code goes
        // to the framework.
        switch (requestCode) {
            // 100 is the request code openUri uses. This clears both flags it set.
            case 100: {
                awaitingResult = false;
                application.setMovedToPreview(false);
                ActivityUtils.hideKeyboard();
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to the framework first and then to the audio and camera permission helper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // perform on activity
        AudioCameraPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated through inflateBinding, then ButterKnife binds the activity's
        // views and the sticky keyboard is turned off for the screen.
        super.setContentView(inflateBinding(layoutResID));

        ButterKnife.bind(this);

        ActivityUtils.setIsStickyKeyboardEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // With exitOnBack set, back leaves via BaseNavigationUtils.exit instead of popping this
        // activity.
        if (exitOnBack) {
            BaseNavigationUtils.exit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean canChangeOrientation() {
        return true;
    }

    @Override
    public void finish() {
        // The framework finish runs before the exit animation is overridden.
        super.finish();

        if (fromHome) {
            playExitAnimation();
        }

        // A screen that asks to finish its task and is the task's root routes to the start screen
        // with a null argument.
        if (shouldFinishTask() && isTaskRoot()) {
            NavigationUtils.routeToStartScreen((String) null);
        }
    }

    public void onPrepareLayout() {

    }

    public boolean shouldFinishTask() {
        return false;
    }

    public void onRestoreState(boolean force) {
    }

    public void onBeforeNetworkTypeChange() {
    }

    public void showMessage(String message) {
        // Shown through DialogFactory's progress dialog rather than a plain message dialog.
        DialogFactory.showProgressDialog(message);
    }

    public void releaseOrientation() {
        NavigationUtils.navigateToMain();
    }

    /*
    CAPTURE
     */

    public void requestCaptureAction(CaptureAction action) {
        // The capture action goes through the camera permission helper, and handleCaptureAction
        // then forwards it to the onCaptureAction hook.
        AudioCameraPermissionHelper.withCameraPermission(this, action);
    }

    public void handleCaptureAction(CaptureAction action) {
        this.onCaptureAction(action);
    }

    public enum CaptureAction {
        TAKE_PICTURE, RECORD_VIDEO, SCAN_QR_CODE
    }

    public void showCameraRationale(PermissionRequest callback) {
        DialogFactory.showConfirmDialog(callback, R.string.EnablePermissionToAccessCamera);
    }

    public void showMicrophoneRationale(PermissionRequest callback) {
        DialogFactory.showConfirmDialog(callback, R.string.PermissionMicrophoneRationale);
    }

    /** overrides */
    public void onCaptureAction(CaptureAction action) {
    }

    public int getErrorMessageRes(String category, String action) {
        // The same NetworkError resource for every category and action unless a subclass overrides
        // this.
        return R.string.NetworkError;
    }

    public boolean openUri(final Uri uri, final String folderPath, final String fileName, boolean shouldSendEmail) {
        try {
            // Builds an intent for an external app or email, then shows a chooser whose title
            // depends on shouldSendEmail, using request code 100.
            Intent intent = BaseNavigationUtils.getExternalAppIntent(uri, folderPath, fileName, shouldSendEmail);
            startActivityForResult(Intent.createChooser(intent, getResources().getText(shouldSendEmail ? R.string.SendEmailWith : R.string.OpenFileWith)), 100);
            // Set only after the chooser started successfully. When no app can handle the intent,
            // the method returns false and the flag is unchanged.
            awaitingResult = true;
            return true;
        } catch (ActivityNotFoundException e) {
            // no filemanager or external app installed
        }
        return false;
    }

    @Override
    public boolean isBusy() {
        return false;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    /** Only screens that show a media preview override this; a plain screen shows none. */
    @Override
    public boolean isVisible() {
        return false;
    }

    public boolean isBlocking() {
        return false;
    }

    public AuthorizationType getAuthorizationType() {
        return authorizationType;
    }

    public void applyCameraToggle(CameraDevice camera, boolean isTalkToCamera) {
        // true toggles talking to the camera, false toggles its mute state.
        if (isTalkToCamera) {
            camera.toggleTalkToCamera();
        } else {
            camera.toggleMute();
        }
    }

    public void onEnvironmentChanged(int cameraId) {

    }

    public void onRecordingChanged(int cameraId) {

    }

    public void onPrivacyChanged(int cameraId) {

    }

    public Dialog createDialog(Integer messageTextResourceId) {
        // Only builds the dialog, and showMessageDialog is what shows it.
        return DialogFactory.showMessageDialog(null, messageTextResourceId).build();
    }

    class CameraEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent without a "cameraId" extra gives -1 to the callback.
            int id = intent.getIntExtra("cameraId", -1);
            Log.d(this, "<ENCODED>dHZzyPxzZss3cmX3KPPkzhYo7zeLPdHPSwLSEaLU7kdMkbXQtcq5lW0FiPSN7zY5</ENCODED>", action, "<ENCODED>rYtYGFMz/95RrEPDoUlwfSOe8ePVBh2SXOGYu7JlQaE=</ENCODED>", id);

            // Only actions listed in cameraActions reach this receiver. A registered action not
            // matched here is ignored, and the devices-loaded case calls onDevicesLoaded without
            // the id.
            switch (action) {
                case "com.dorvovex.internetbox.cameraStatus": {
                    BaseActivity.this.onMuteChanged(id);
                    break;
                }
                case "com.dorvovex.internetbox.cameraPrivacy": {
                    BaseActivity.this.onPrivacyChanged(id);
                    break;
                }
                case "com.dorvovex.internetbox.cameraEnviroment": {
                    BaseActivity.this.onEnvironmentChanged(id);
                    break;
                }
                case "com.dorvovex.internetbox.activity.recording": {
                    BaseActivity.this.onRecordingChanged(id);
                    break;
                }
                case "com.dorvovex.internetbox.qbeeDevicesLoaded": {
                    BaseActivity.this.onDevicesLoaded();
                    break;
                }
            }
        }
    }
}
