/*
 * Drives the path from a user action either to the box settings screen or to switching on central
 * storage. launch() reads stored context, session and device IDs from shared preferences. With all
 * three present it verifies the session on a background thread; otherwise it logs in with the
 * application's cached admin password, or shows a login dialog after asking the box about password
 * recovery. checkCentralStorage() does the same ID check, then polls access-point and data-access
 * status through AsyncAPChecker and, if the user agrees, turns them on through AsyncAPStarter and
 * waits for the device through CheckDeviceActiveTask. Outcomes reach the caller as empty messages
 * carrying the public codes on the Handler given to getInstance, and the dialog field holds the
 * dialog on screen so each new one can replace it.
 */
package com.dorvovex.internetboxsettingslibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.activity.BoxSettingsActivity;
import com.dorvovex.internetboxsettingslibrary.dialog.APProgressDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.ChoiceDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.LoginDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.LoginDialog.LoginDialogListener;
import com.dorvovex.internetboxsettingslibrary.dialog.NoticeDialog;
import com.dorvovex.internetboxsettingslibrary.dialog.NoticeDialog.NoticeDialogListener;
import com.dorvovex.internetboxsettingslibrary.http.AsyncHttpPost;
import com.dorvovex.internetboxsettingslibrary.http.AsyncHttpPost.HttpPostResponseListener;
import com.dorvovex.internetboxsettingslibrary.http.HttpClientFactory;
import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.internetboxsettingslibrary.json.JSONParser;
import com.dorvovex.swisscomutils.json.JSONUtils;
import com.dorvovex.speedtestlibrary.utils.HttpUtils;
import com.dorvovex.swisscomutils.DorvovexApplication;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;
import com.dorvovex.swisscomutils.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.IOException;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class contains settings launch functionality. It handles user credentials, opens login dialog and manages
 * the startup of the central storage
 */
public class SettingsLauncher implements LoginDialogListener, HttpPostResponseListener, NoticeDialogListener {
    /**
     * Milliseconds AsyncAPStarter keeps polling access-point status after the toggle request;
     * 150000 is two and a half minutes. It is also added into the progress dialog's maximum when
     * the access point was off.
     */
    public static final long AP_START_TIMEOUT = 150000;
    /**
     * Milliseconds AsyncAPStarter keeps polling data access after toggling it on; added to the
     * progress dialog's maximum when data access was off.
     */
    public static final long DATA_ACCESS_START_TIMEOUT = 60000;
    /**
     * Sleep between access-point polls; with the 150000 ms limit this allows at most about 30
     * rounds, fewer when the requests themselves take time.
     */
    public static final long CHECK_AP_START_DELAY = 5000;
    /**
     * Sleep between data-access polls; at most about 20 rounds within the 60000 ms limit.
     */
    public static final long CHECK_DATA_ACCESS_START_DELAY = 3000;
    /**
     * Interval at which CheckDeviceActiveTask re-posts itself on the local handler.
     */
    public static final long CHECK_DEVICE_ACTIVE_DELAY = 1000;
    /**
     * Total wait in CheckDeviceActiveTask for the application to report central storage available
     * before ACTIVATE_DEVICE_TIMEOUT is sent.
     */
    public static final long CHECK_DEVICE_ACTIVE_TIMEOUT = 120000;

    /**
     * Codes sent as empty messages to settingsHandler, so the caller tells outcomes apart by these
     * values and they must stay distinct. CHANGE_PASSWORD_CODE comes from the change-password
     * click of either login listener.
     */
    public static final int CHANGE_PASSWORD_CODE = 0;
    /**
     * Sent when AsyncAPStarter reports both parts on, just before device polling starts;
     * AP_READY_CODE is sent instead when both were already on, and AP_TIMEOUT_CODE when the start
     * sequence ends without both on.
     */
    public static final int AP_STARTED_CODE = 1;
    public static final int AP_READY_CODE = 2;
    public static final int AP_TIMEOUT_CODE = 3;

    /**
     * Final results of CheckDeviceActiveTask, sent from its finish method.
     */
    public static final int ACTIVATE_DEVICE_READY = 4;
    public static final int ACTIVATE_DEVICE_TIMEOUT = 5;

    /**
     * Sent when the central storage flow is abandoned: negative choice, cancelled central storage
     * login, failed authentication there, or an error in the status check.
     */
    public static final int CANCEL_VIEW_LUNCH = 6;
    
    private static final String TAG = "SettingsLauncher";

    /**
     * Shared instance; getInstance rebinds its Activity and Handler on every call, so the IDs,
     * password, current dialog and status flags carry over between callers.
     */
    private static SettingsLauncher settingsLauncher;
    /**
     * Process-wide flag that this class only exposes through the static accessors; no method here
     * changes it on its own.
     */
    private static boolean settingsActive = false;

    /**
     * Activity used for preferences, strings, dialogs and UI-thread posting. It is replaced on
     * each getInstance call, so a running background task reports through whichever Activity was
     * bound last.
     */
    private Activity context;

    /**
     * In-memory copies of the stored identifiers, reloaded from preferences by launch,
     * checkCentralStorage and AsyncAPChecker.prepare; every box request is built from these three.
     */
    private String contextID;
    private String sessionID;
    /**
     * Password of the latest login attempt; it is handed to the application only after a
     * successful login and cleared by sessionInvalidated. launch reads the application's copy into
     * a local variable, not into this field.
     */
    private String adminPassword;
    private String deviceID;

    /**
     * Dialog currently shown. The show methods dismiss it before storing the new one, and
     * CheckDeviceActiveTask.finish and the failed-start branch dismiss it to close the progress
     * dialog.
     */
    private BaseDialogFragment dialog;

    /**
     * Created with the singleton, so it is bound to the looper of the thread that first calls
     * getInstance; CheckDeviceActiveTask runs and re-posts on it, not on the caller's Handler.
     */
    private Handler handler = new Handler();

    /**
     * Caller's Handler that receives the result codes; swapped by getInstance.
     */
    private Handler settingsHandler;

    /**
     * Last status from checkCentralStorageMode; showAPProgressDialog uses it, together with
     * dataAccessOn, to size the timeout and to decide whether a progress dialog appears at all.
     */
    private boolean apOn;

    private boolean dataAccessOn;

    /**
     * Private so that instances come only from getInstance.
     */
    private SettingsLauncher(Activity context, Handler handler) {
        this.context = context;
        this.settingsHandler = handler;
    }

    /**
     * First call creates the instance; later calls keep its state and only swap in the new
     * Activity and Handler, so replies and dialogs go to the latest caller.
     */
    public static SettingsLauncher getInstance(Activity context, Handler handler) {
        if (settingsLauncher == null) {
            settingsLauncher = new SettingsLauncher(context, handler);
        }
        else {
            settingsLauncher.context = context;
            settingsLauncher.settingsHandler = handler;
        }

        return settingsLauncher;
    }

    public void launch() {

        // retrieve stored IDs
        SharedPreferences prefs = context.getSharedPreferences("com.dorvovex.internetboxsettingslibrary.prefs",
                0);
        // A missing identifier means no usable session, so a fresh login is needed instead of
        // verification.
        contextID = prefs.getString("CONTEXT_ID", null);
        sessionID = prefs.getString("SESSION_ID", null);
        deviceID = prefs.getString("DEVICE_ID", null);
        DorvovexApplication application = ((DorvovexApplication) context.getApplication());
        // Password cached by the application after an earlier successful login; when present the
        // login runs without showing a dialog.
        String adminPassword = application.getAdminPassword();

        // Example: with all three IDs stored no login is attempted; AsyncVerifier decides between
        // opening settings, asking for the password again or showing the not-found notice.
        if (contextID == null || sessionID == null || deviceID == null) {
            if (adminPassword == null) {
                checkPasswordRecoveryAndShowLoginDialog(this);
            }
            else {
                login(adminPassword);
            }
        }
        else {
            // check if session is still valid and internetbox is available
            AsyncVerifier verifier = new AsyncVerifier();
            // Runs on the shared thread pool rather than the default serial executor, so it does
            // not wait behind other AsyncTasks.
            verifier.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
        }

    }

    /**
     * Entry of the central storage path. Missing IDs always lead to the password dialog through
     * CentralStorageLoginDialogListener, even when the application holds a cached password; stored
     * IDs are first checked with the same device request AsyncVerifier uses, and a 200 leads to
     * checkCentralStorageMode.
     */
    public void checkCentralStorage() {
        // retrieve stored IDs
        SharedPreferences prefs = context.getSharedPreferences("com.dorvovex.internetboxsettingslibrary.prefs",
                0);
        contextID = prefs.getString("CONTEXT_ID", null);
        sessionID = prefs.getString("SESSION_ID", null);
        deviceID = prefs.getString("DEVICE_ID", null);

        if (contextID == null || sessionID == null || deviceID == null) {
            checkPasswordRecoveryAndShowLoginDialog(new CentralStorageLoginDialogListener());
        }
        else {
            // check if session is still valid and internetbox is available
            try
            {
                Log.d(TAG, "checkCentralStorage()");
                // Building the request may throw; the catch below turns that into the not-found
                // notice.
                AsyncHttpPost asyncPost = new AsyncHttpPost(HttpRequestFactory.getInternetBoxDeviceLocalIPPost(contextID, sessionID, deviceID));
                asyncPost.setHandler(new HttpPostResponseListener()
                {
                    @Override public void onResponseReceived(HttpResponse httpResponse)
                    {
                        Log.d(TAG, "checkCentralStorage() response");
                        // Status codes other than these three are ignored: no dialog is shown and
                        // no message is sent.
                        switch (httpResponse.getStatusLine().getStatusCode())
                        {
                            case HttpStatus.SC_OK:
                                checkCentralStorageMode();
                                break;
                            // The stored session is no longer accepted, so the password is asked
                            // for again; a successful login there continues into
                            // checkCentralStorageMode.
                            case HttpStatus.SC_UNAUTHORIZED:
                                checkPasswordRecoveryAndShowLoginDialog(new CentralStorageLoginDialogListener());
                                break;
                            case HttpStatus.SC_NOT_FOUND:
                                Log.d(TAG, "checkCentralStorage internetBoxNotFound HttpStatus.SC_NOT_FOUND");
                                internetBoxNotFound();
                                break;
                        }
                    }

                    @Override public void onException(Exception e)
                    {
                        internetBoxNotFound();
                    }
                });
                asyncPost.execute();


            }
            catch (Exception e)
            {
                Log.d(TAG, "checkCentralStorage internetBoxNotFound exception " + e.getMessage());
                internetBoxNotFound();
            }
        }

    }

    /**
     * Runs the read-only status chain on the thread pool. If both access point and data access are
     * already on, AP_READY_CODE is sent; otherwise the user is offered to switch them on. The two
     * results are kept in apOn and dataAccessOn before either branch, because the progress dialog
     * reads them.
     */
    private void checkCentralStorageMode()
    {
        AsyncAPChecker checker = new AsyncAPChecker(new OnAPCheckedListener() {
            @Override public void onError(Exception e)
            {
                Log.d(TAG, "checkCentralStorageMode internetBoxNotFound exception " + e.getMessage());
                // On error the caller is told to cancel and the user sees the not-found notice.
                settingsHandler.sendEmptyMessage(CANCEL_VIEW_LUNCH);
                internetBoxNotFound();
            }

            @Override public void onAPChecked(boolean ap, boolean dataAccess)
            {
                Log.d(TAG, "onAPChecked ap " + ap + " data " + dataAccess);
                apOn = ap;
                dataAccessOn = dataAccess;
                if (ap && dataAccess)
                {
                    Log.d(TAG, "APReady");
                    settingsHandler.sendEmptyMessage(AP_READY_CODE);
                } else
                {
                    displayAPChoiceDialog();
                }
            }
        });

        checker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
    }

    /**
     * Positive choice starts the switch-on sequence; negative choice cancels the flow and closes
     * the dialog.
     */
    private void displayAPChoiceDialog()
    {
        showChoiceDialog(new ChoiceDialog.ChoiceDialogListener()
        {
            @Override public void onPositiveChoiceDialogClick(BaseDialogFragment dialogFragment)
            {
                // These application flags stay set until CheckDeviceActiveTask.finish or a failed
                // start clears them.
                setMovedToPreview(true);
                setCentralStorageStartup(true);
                // Shown after apOn and dataAccessOn were set by the check, since its maximum
                // timeout is derived from them.
                showAPProgressDialog();

                // onAPChecked here means the start sequence has ended; true and true come only
                // when both status pairs passed before their timeouts.
                AsyncAPStarter starter = new AsyncAPStarter(new OnAPCheckedListener() {
                    @Override public void onError(Exception e)
                    {
                        Log.e(TAG, "Exception AsyncAPStarter: " + e.getMessage());
                        // An error replaces the progress dialog with the not-found notice; no code
                        // is sent to the caller from this branch.
                        internetBoxNotFound();
                    }

                    @Override public void onAPChecked(boolean ap, boolean data)
                    {
                        if (ap && data)
                        {
                            settingsHandler.sendEmptyMessage(SettingsLauncher.AP_STARTED_CODE);
                            // Device polling starts on the local handler; the progress dialog
                            // stays up until CheckDeviceActiveTask finishes with ready or timeout.
                            handler.post(new CheckDeviceActiveTask());
                        }
                        else
                        {
                            // The start ended without both parts on: close the progress dialog,
                            // reset the two flags set above and report the timeout.
                            BaseDialogUtils.dismissDialogFragment(dialog);
                            setCentralStorageStartup(false);
                            setMovedToPreview(false);
                            settingsHandler.sendEmptyMessage(AP_TIMEOUT_CODE);
                        }
                    }
                });

                starter.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null);
            }

            @Override public void onNegativeChoiceDialogClick(BaseDialogFragment dialog)
            {
                // The caller is told first, then the choice dialog passed to this callback is
                // dismissed.
                settingsHandler.sendEmptyMessage(CANCEL_VIEW_LUNCH);
                BaseDialogUtils.dismissDialogFragment(dialog);
            }
        });
    }
    
    /**
     * Static accessors for the process-wide flag; callers set and read it, this class does not.
     */
    public static boolean isSettingsActive() {
        return settingsActive;
    }
    
    public static void setSettingsActive(boolean active) {
        SettingsLauncher.settingsActive = active;
    }

    /**
     * Shows a dialog that asks to turn on the central storage
     */
    private void showChoiceDialog(final ChoiceDialog.ChoiceDialogListener listener) {
        // Replace whatever dialog was shown before.
        BaseDialogUtils.dismissDialogFragment(dialog);

        Bundle args = new Bundle();
        args.putString("TITLE", context.getString(R.string.central_storage_off_title));
        args.putString("MESSAGE", context.getString(R.string.central_storage_off_message));
        args.putString("POSITIVE_LABEL", context.getString(R.string.central_storage_turn_on));
        args.putString("NEGATIVE_LABEL", context.getString(R.string.Cancel));

        ChoiceDialog choiceDialog = new ChoiceDialog();
        choiceDialog.setArguments(args);
        choiceDialog.setListener(listener);

        // Stored before showing so later dismiss calls reach this dialog.
        this.dialog = choiceDialog;
        BaseDialogUtils.showDialogFragment(context, dialog, "CHOICE_DIALOG");
    }

    /**
     * Callback shared by AsyncAPChecker and AsyncAPStarter. onError gets the thrown exception, or
     * null when checkResponseStatus reacts to a 404 or 504; onAPChecked gets whether both
     * access-point stages passed and whether both data-access stages passed.
     */
    private interface OnAPCheckedListener
    {
        void onError(Exception e);

        void onAPChecked(boolean ap, boolean data);
    }

    /**
     * Asks the box whether password recovery is offered before the login dialog is shown, so the
     * dialog's change-password option matches. The listener decides what a successful login leads
     * to: settings for this instance, the central storage check for
     * CentralStorageLoginDialogListener.
     */
    private void checkPasswordRecoveryAndShowLoginDialog(final LoginDialogListener listener) {
        // dismiss previous dialog
        BaseDialogUtils.dismissDialogFragment(dialog);

        final HttpPost post = HttpRequestFactory.getPasswordRecoveryStatusPost();

        AsyncHttpPost asyncPost = new AsyncHttpPost(post);
        asyncPost.setHandler(new HttpPostResponseListener()
        {
            @Override public void onResponseReceived(HttpResponse httpResponse)  {
                try
                {
                    switch (httpResponse.getStatusLine().getStatusCode())
                    {
                        // Only 200 and 404 are handled; any other status shows no dialog.
                        case HttpStatus.SC_OK:
                            JSONObject json = JSONUtils.readJSONFromResponse(httpResponse);
                            JSONArray jsonArray = json.getJSONArray("status");
                            // The status array is read by position: index 0 is a recovery flag and
                            // index 1 a text state. Missing entries default to false and
                            // "Disabled". Example: [true, "enabled"] turns recovery on because
                            // case is ignored; [true] or [false, "Enabled"] leaves it off.
                            boolean passwordRecovery = jsonArray.optBoolean(0, false);
                            String isCentralStorage = jsonArray.optString(1, "Disabled");

                            // prepare login dialog with or without password recovery
                            showLoginDialog(passwordRecovery && isCentralStorage.equalsIgnoreCase("Enabled"), listener);
                            break;
                        case HttpStatus.SC_NOT_FOUND:
                            Log.d(TAG, "checkPasswordRecoveryAndShowLoginDialog internetBoxNotFound HttpStatus.SC_NOT_FOUND");
                            internetBoxNotFound();
                            break;
                    }
                }
                catch (Exception e)
                {
                    // JSON errors from the body land here and show the same not-found notice as
                    // network failures.
                    onException(e);
                }

            }

            @Override public void onException(Exception e) {
                Log.d(TAG, "checkPasswordRecoveryAndShowLoginDialog internetBoxNotFound exception " + e.getMessage());
                internetBoxNotFound();
            }
        });

        asyncPost.execute();
    }

    /**
     * Shows a dialog that asks for a password
     *
     * @param passwordRecovery
     *            <code>true</code> if password recovery option
     *            should be enabled
     */
    private void showLoginDialog(boolean passwordRecovery, LoginDialogListener listener) {

        // This method does not dismiss the previous dialog; its only caller has already done so.
        // Arguments are set only to turn the change-password option off, so with recovery on the
        // dialog gets no arguments.
        LoginDialog login = new LoginDialog();
        login.setListener(listener);

        if (!passwordRecovery) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("PASS_CHNG_ENABLED", false);
            login.setArguments(bundle);
        }

        dialog = login;
        BaseDialogUtils.showDialogFragment(context, dialog, "LOGIN_FRAGMENT");
    }

    /**
     * Shows a notice dialog with the given message and title
     */
    private void showNoticeDialog(String message, String title, NoticeDialogListener listener) {
        // The notice replaces the current dialog.
        BaseDialogUtils.dismissDialogFragment(dialog);

        final Bundle bundle = new Bundle();
        bundle.putString("MESSAGE", message);
        bundle.putString("TITLE", title);

        NoticeDialog noticeDialog = new NoticeDialog();
        noticeDialog.setArguments(bundle);
        noticeDialog.setListener(listener);

        dialog = noticeDialog;

        BaseDialogUtils.showDialogFragment(context, dialog, "NOTICE_FRAGMENT");
    }

    /**
     * The maximum is the sum of the waits still needed. Example: access point off and data access
     * on gives 150000 ms; both off gives 210000 ms. With both on no progress dialog appears, but
     * the previous dialog is still dismissed.
     */
    private void showAPProgressDialog()
    {
        BaseDialogUtils.dismissDialogFragment(dialog);

        if (!apOn || !dataAccessOn)
        {
            APProgressDialog noticeDialog = new APProgressDialog();
            long maxTimeout = !apOn ? AP_START_TIMEOUT : 0;
            maxTimeout = maxTimeout + (!dataAccessOn ? DATA_ACCESS_START_TIMEOUT : 0);
            noticeDialog.setMaxTimeout(maxTimeout);
            dialog = noticeDialog;
            BaseDialogUtils.showDialogFragment(context, dialog, "NOTICE_FRAGMENT");
        }
    }

    /**
     * Launches the settings activity
     */
    private void launchSettings() {
        // Started from the bound Activity after a verified session or a successful login.
        Intent intent = new Intent(context, BoxSettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Handles internet box not found error. Displays notice dialog in place of the current dialog
     */
    private void internetBoxNotFound() {
        // With this instance as listener, OK on the notice only dismisses it; the flow stops
        // there.
        showNoticeDialog(context.getString(R.string.login_failed_not_found),
                context.getString(R.string.error), this);
    }

    /**
     * Also clears the application's cached password so the next launch asks for it. Only
     * SESSION_ID is removed; the context and device IDs stay stored, but launch still treats the
     * missing session as needing a login.
     */
    private void sessionInvalidated() {
        // session is invalidated. Delete SESSION_ID from preferences and ask for the password again
        adminPassword = null;
        ((DorvovexApplication) context.getApplication()).setAdminPassword(adminPassword);
        SharedPreferences prefs = context.getSharedPreferences("com.dorvovex.internetboxsettingslibrary.prefs",
                0);
        // A null value removes the key; commit writes before returning, so a following launch sees
        // the change.
        prefs.edit().putString("SESSION_ID", null).commit();

        checkPasswordRecoveryAndShowLoginDialog(this);
    }

    /**
     * Reached only from AsyncVerifier after a 200 that carries data.
     */
    private void sessionVerified() {
        // launch settings
        launchSettings();
    }

    /**
     * Asynchronous task for session verification
     */
    private class AsyncVerifier extends AsyncTask<Void, Void, Void> {
        /**
         * Runs the request synchronously on the worker thread. Each outcome method changes dialogs
         * or starts an Activity, so it is posted to the UI thread through the bound Activity.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // 3000 ms timeout so an unreachable box fails fast. The outcome methods below are
            // posted from this worker thread to the UI thread.
            HttpClient httpClient = HttpClientFactory.getDefaultClient(3000);
            HttpResponse httpResponse;

            try {
                HttpPost post = HttpRequestFactory.getInternetBoxDeviceLocalIPPost(contextID, sessionID, deviceID);
                httpResponse = httpClient.execute(post);
                switch (httpResponse.getStatusLine().getStatusCode())
                {
                    case HttpStatus.SC_OK:
                        JSONObject json = HttpUtils.readJsonObject(httpResponse);
                        // A 200 whose body has no data, or a JSON null there, is treated as an
                        // expired session, the same as a 401.
                        if (json.isNull("data"))
                        {
                            context.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    sessionInvalidated();
                                }
                            });
                        }
                        else
                        {
                            context.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    sessionVerified();
                                }
                            });
                        }
                        break;
                    case HttpStatus.SC_UNAUTHORIZED:
                        context.runOnUiThread(new Runnable() {
                            @Override public void run() {
                                sessionInvalidated();
                            }
                        });
                        break;
                    // Other status codes fall through and nothing is posted.
                    case HttpStatus.SC_NOT_FOUND:
                        Log.d(TAG, "AsyncVerifier internetBoxNotFound HttpStatus.SC_NOT_FOUND");
                        context.runOnUiThread(new Runnable() {
                            @Override public void run() {
                                internetBoxNotFound();
                            }
                        });
                        break;
                }
            }
            catch (Exception e) {
                // Covers network and parse failures alike; each is shown as the box not being
                // found.
                Log.d(TAG, "AsyncVerifier internetBoxNotFound exception " + e.getMessage());
                context.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        internetBoxNotFound();
                    }
                });
            }

            return null;
        }
    }

    /**
     * Login from the launch path; the reply arrives in onResponseReceived or onException of this
     * instance.
     */
    @Override
    public void onLoginDialogOkClick(LoginDialog dialog) {
        // start login process
        String password = dialog.getPassword();
        login(password);
    }

    /**
     * Unlike the central storage listener, cancelling here sends no code to the caller.
     */
    @Override
    public void onLoginDialogCancelClick(LoginDialog dialog) {
        // cancel dialog. Do nothing
    }

    /**
     * The password is kept in the field so that onResponseReceived can hand it to the application
     * only after a successful login.
     */
    private void login(String password) {
        try {
            adminPassword = password;
            AsyncHttpPost post = HttpRequestFactory.getLoginPost(password, this);
            post.execute();
        }
        catch (Exception e) {
            // Failure to build or start the request shows the not-found notice.
            showNoticeDialog(context.getString(R.string.login_failed_not_found), context.getString(R.string.error), this);
        }
    }

    public String getAdminPassword()
    {
        return adminPassword;
    }

    /**
     * Passed on to the caller, which handles the change itself.
     */
    @Override
    public void onChangePasswordClick(LoginDialog dialog) {
        settingsHandler.sendEmptyMessage(CHANGE_PASSWORD_CODE);
    }

    /**
     * Reply to a launch-path login. AuthenticationHandler turns the response into a result; an
     * exception from it shows the not-found notice and stops.
     */
    @Override
    public void onResponseReceived(HttpResponse response) {
        AuthenticationResult result = null;
        try {
            result = AuthenticationHandler.getAuthenticationResult(response);
        }
        catch (AuthenticationException error) {
            showNoticeDialog(context.getString(R.string.login_failed_not_found), context.getString(R.string.error), this);
            return;
        }

        // Each ID is committed separately; once all three are stored, a later launch goes through
        // AsyncVerifier instead of logging in.
        if (result.succesfullyAuthenticated()) {
            contextID = result.contextID;
            SharedPreferences prefs = context.getSharedPreferences("com.dorvovex.internetboxsettingslibrary.prefs",
                    0);
            prefs.edit().putString("CONTEXT_ID", contextID).commit();
            prefs.edit().putString("DEVICE_ID", result.deviceID).commit();
            prefs.edit().putString("SESSION_ID", result.sessionID).commit();

            ((DorvovexApplication) context.getApplication()).setAdminPassword(adminPassword);

            // launch settings
            launchSettings();
        }
        else {
            // Only 404 and 401 get a notice; other failure codes show nothing.
            switch (result.statusCode) {
                case HttpStatus.SC_NOT_FOUND:
                    showNoticeDialog(context.getString(R.string.login_failed_not_found), context.getString(R.string.error), this);
                    break;
                case HttpStatus.SC_UNAUTHORIZED:
                    // Bad password: OK on the notice asks the box about recovery again and reopens
                    // the login dialog with this instance as listener.
                    showNoticeDialog(context.getString(R.string.login_failed_bad_password), context.getString(R.string.login_failed_bad_password_title),
                            new NoticeDialogListener() {

                                @Override
                                public void onNoticeDialogOkClick(BaseDialogFragment dialog) {
                                    // if password is invalid show password dialog again
                                    checkPasswordRecoveryAndShowLoginDialog(SettingsLauncher.this);
                                }
                            });
                    break;
            }
        }
    }

    /**
     * Default listener for error notices: closes the notice and nothing else.
     */
    @Override
    public void onNoticeDialogOkClick(BaseDialogFragment dialog) {
        // only dismiss the notice dialog
        BaseDialogUtils.dismissDialogFragment(dialog);
    }

    /**
     * Network failure of a login post from this instance shows the not-found notice.
     */
    @Override
    public void onException(Exception exception) {
        showNoticeDialog(context.getString(R.string.login_failed_not_found), context.getString(R.string.error), this);
    }

    /**
     * Extends the checker to switch things on. It toggles the access point, polls both
     * access-point stages until they pass or AP_START_TIMEOUT elapses, then toggles data access
     * and polls its two stages for up to DATA_ACCESS_START_TIMEOUT. prepare() is not run, so the
     * IDs already held in the outer fields are used.
     */
    private class AsyncAPStarter extends AsyncAPChecker
    {
        private long startTime;

        private AsyncAPStarter(OnAPCheckedListener listener)
        {
            super(listener);
            // Makes the one-argument checkResponseStatus accept 404 as responseOk, so polling
            // continues through 404 replies while the box switches.
            ignoreNotFoundResponseStatus = true;
        }

        @Override
        protected Void doInBackground(Void ... params)
        {
            try
            {
                Log.d(TAG, "AsyncAPStarter");
                // Own client with a 30000 ms timeout, created here because prepare() is skipped.
                client = HttpClientFactory.getDefaultClient(30000);
                startAP();
                // If the toggle answered with neither 200 nor 404 the task ends; statusCode is
                // then not 200, so onPostExecute reports nothing. A 404 still counts as ok and
                // polling starts.
                if (responseOk)
                {
                    startTime = System.currentTimeMillis();
                    while(!(firstAPRequestPassed && secondAPRequestPassed))
                    {
                        // Checked at the top of each round, so the real wait can exceed 150000 ms
                        // by up to one sleep plus the request times.
                        if (startTime + AP_START_TIMEOUT < System.currentTimeMillis())
                        {
                            Log.d(TAG, "Start AP timeout");
                            // Returning here leaves the flags as last seen. The status is set to
                            // 200 so onPostExecute reports them and the caller sends
                            // AP_TIMEOUT_CODE.
                            statusCode = HttpStatus.SC_OK;
                            return null;
                        }
                        Log.d(TAG, "Try to turn on CS");
                        if (!firstAPRequestPassed)
                        {
                            // A passed flag is never reset, so once the first stage passes only
                            // the second stage is polled in later rounds.
                            checkAPStatusFirstStage();
                            if (!responseOk)
                            {
                                // A status other than 200 or 404 stops the task with statusCode
                                // left at that value, so onPostExecute stays silent.
                                return null;
                            }
                        }
                        // Runs in the same round in which the first stage passed, so no sleep
                        // separates the two checks.
                        if (firstAPRequestPassed)
                        {
                            checkAPStatusSecondStage();
                            if (!responseOk)
                            {
                                return null;
                            }
                        }
                        if (firstAPRequestPassed && secondAPRequestPassed)
                        {
                            break;
                        }
                        else
                        {
                            Thread.sleep(CHECK_AP_START_DELAY);
                        }
                    }
                    // Counts as started only for a 200 whose status field is true. Otherwise the
                    // task ends; with a 200 the listener gets the access-point result and false
                    // for data access, so the caller sends AP_TIMEOUT_CODE.
                    boolean dataAccessStarted = startDataAccess();
                    if (dataAccessStarted)
                    {
                        startTime = System.currentTimeMillis();
                        while (!(dataAccessEnabledRequestPassed && dataAccessPairingRequestPassed))
                        {
                            // Same timeout rule as the access-point loop: status is set to 200 so
                            // the partial result is still reported.
                            if (startTime + DATA_ACCESS_START_TIMEOUT < System.currentTimeMillis())
                            {
                                Log.d(TAG, "Start Data Access timeout");
                                statusCode = HttpStatus.SC_OK;
                                return null;
                            }
                            if (!dataAccessEnabledRequestPassed)
                            {
                                checkDataAccessEnabled();
                                if (!responseOk)
                                {
                                    return null;
                                }
                            }

                            if (dataAccessEnabledRequestPassed)
                            {
                                checkDataAccessPairing();
                                if (!responseOk)
                                {
                                    return null;
                                }
                            }
                            if (dataAccessEnabledRequestPassed && dataAccessPairingRequestPassed)
                            {
                                break;
                            }
                            else
                            {
                                Thread.sleep(CHECK_DATA_ACCESS_START_DELAY);
                            }
                        }
                        // The last pairing check returned 200, so onPostExecute reports true for
                        // both parts.
                        Log.d(TAG, "AsyncAPStarter finished successfull");
                    }
                }
            }
            catch (final Exception e)
            {
                Log.d(TAG, "Exception in AsyncAPStarter: " + e.getMessage());
                // Keeps onPostExecute from also reporting, so the listener hears only onError.
                exception = true;
                context.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        listener.onError(e);
                    }
                });
            }
            return null;
        }

        /**
         * Passes true explicitly, so a 404 reply to the toggle counts as ok regardless of the
         * field.
         */
        protected void startAP() throws ClientProtocolException, IOException, JSONException
        {
            HttpResponse response = client.execute(HttpRequestFactory.getAPTogglePost(contextID, sessionID, deviceID, true));
            checkResponseStatus(response, true);
        }

        /**
         * Reads the boolean status field from a 200 body; any other status returns false without
         * reading the body.
         */
        protected boolean startDataAccess() throws ClientProtocolException, IOException, JSONException
        {
            HttpResponse response = client.execute(HttpRequestFactory.getDataOnTheMoveTogglePost(contextID, sessionID, deviceID, true));
            boolean enabled = false;
            checkResponseStatus(response, true);
            if (statusCode == HttpStatus.SC_OK)
            {
                JSONObject json = JSONUtils.readJSONFromResponse(response);
                enabled = json.getBoolean("status");
            }
            return enabled;
        }
    }

    /**
     * Read-only status check in four dependent requests. Each request runs only when the previous
     * flag passed, so a false flag stops the chain and the later flags stay false. The listener
     * gets one result through onPostExecute on the UI thread, or onError when an exception is
     * thrown.
     */
    private class AsyncAPChecker extends AsyncTask<Void, Void, Void>
    {
        /**
         * Listener receiving onAPChecked or onError; also used directly by checkResponseStatus.
         */
        protected OnAPCheckedListener listener;
        protected HttpClient client;

        /**
         * Each flag becomes true only from a 200 reply whose body the parser accepts; every task
         * instance starts with all four false.
         */
        protected boolean firstAPRequestPassed;
        protected boolean secondAPRequestPassed;
        protected boolean dataAccessEnabledRequestPassed;
        protected boolean dataAccessPairingRequestPassed;

        /**
         * Status of the most recent request only; onPostExecute reports only when it is 200.
         */
        protected int statusCode;
        protected boolean responseOk;

        /**
         * Set when doInBackground caught an exception and onError has already been posted.
         */
        protected boolean exception;

        /**
         * False for the plain checker, so a 404 goes to onError; AsyncAPStarter sets it true.
         */
        protected boolean ignoreNotFoundResponseStatus;

        private AsyncAPChecker(OnAPCheckedListener listener)
        {
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void ... params)
        {
            Log.d(TAG, "AsyncAPChecker");
            // Reloads the outer ID fields from preferences and creates the client before any
            // request.
            prepare();
            try
            {
                checkAPStatusFirstStage();
                if (firstAPRequestPassed)
                {
                    checkAPStatusSecondStage();
                    if (secondAPRequestPassed)
                    {
                        checkDataAccessEnabled();
                        if (dataAccessEnabledRequestPassed)
                        {
                            checkDataAccessPairing();
                            Log.d(TAG, "AsyncAPChecker finished successfull");
                        }
                    }
                }
            }
            catch (final Exception e)
            {
                Log.d(TAG, "Exception in AsyncAPChecker: " + e.getMessage());
                exception = true;
                context.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        listener.onError(e);
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // Example: first stage 200 and passed, second stage 200 and not passed, so the chain
            // stops with status 200 and the listener gets false for both, which leads to the
            // choice dialog.
            if (statusCode == HttpStatus.SC_OK && !exception)
            {
                listener.onAPChecked(firstAPRequestPassed && secondAPRequestPassed,
                        dataAccessEnabledRequestPassed && dataAccessPairingRequestPassed);
            }
        }

        private void prepare() {
            // retrieve stored IDs
            SharedPreferences prefs = context.getSharedPreferences("com.dorvovex.internetboxsettingslibrary.prefs",
                    0);

            contextID = prefs.getString("CONTEXT_ID", null);
            sessionID= prefs.getString("SESSION_ID", null);
            deviceID = prefs.getString("DEVICE_ID", null);

            // Client with the factory's default settings; AsyncAPStarter replaces it with its own.
            client = HttpClientFactory.getDefaultClient();
        }

        protected void checkAPStatusFirstStage() throws ClientProtocolException, IOException, JSONException
        {
            Log.d(TAG, "checkAPStatusFirstStage");
            HttpResponse response = client.execute(HttpRequestFactory.getFirstAPStatusPost(contextID, sessionID, deviceID));
            checkResponseStatus(response);
            if (statusCode == HttpStatus.SC_OK)
            {
                JSONObject json = JSONUtils.readJSONFromResponse(response);
                firstAPRequestPassed = JSONParser.getAPModeFromFirstRequest(json);
                Log.d(TAG, "checkAPStatusFirstStage " + firstAPRequestPassed);
            }
        }

        protected void checkAPStatusSecondStage() throws ClientProtocolException, IOException, JSONException
        {
            Log.d(TAG, "checkAPStatusSecondStage");
            HttpResponse response = client.execute(HttpRequestFactory.getSecondAPStatusPost(contextID, sessionID, deviceID));
            checkResponseStatus(response);
            if (statusCode == HttpStatus.SC_OK)
            {
                JSONObject json = JSONUtils.readJSONFromEscapedResponse(response);
                secondAPRequestPassed = JSONParser.getAPModeFromSecondRequest(json);
                Log.d(TAG, "checkAPStatusSecondStage " + secondAPRequestPassed);
            }
        }

        protected void checkDataAccessEnabled() throws ClientProtocolException, IOException, JSONException
        {
            Log.d(TAG, "checkDataAccessEnabled");
            HttpResponse response = client.execute(HttpRequestFactory.getDataOnTheMoveEnabledPost(contextID, sessionID, deviceID));
            checkResponseStatus(response);

            if (statusCode == HttpStatus.SC_OK)
            {
                JSONObject json = JSONUtils.readJSONFromEscapedResponse(response);
                dataAccessEnabledRequestPassed = JSONParser.getDataAccessOnTheMoveEnabled(json);
                Log.d(TAG, "checkDataAccessEnabled " + dataAccessEnabledRequestPassed);
            }
        }

        protected void checkDataAccessPairing() throws ClientProtocolException, IOException, JSONException
        {
            Log.d(TAG, "checkDataAccessPairing");
            HttpResponse response = client.execute(HttpRequestFactory.getDataOnTheMovePairingPost(contextID, sessionID, deviceID));
            checkResponseStatus(response);
            if (statusCode == HttpStatus.SC_OK)
            {
                JSONObject json = JSONUtils.readJSONFromEscapedResponse(response);
                dataAccessPairingRequestPassed = JSONParser.getDataAccessOnTheMovePairing(json);
                Log.d(TAG, "checkDataAccessPairing " + dataAccessPairingRequestPassed);
            }
        }

        /**
         * Uses the instance's 404 setting: off for the checker, on for the starter.
         */
        protected void checkResponseStatus(HttpResponse response)
        {
            checkResponseStatus(response, ignoreNotFoundResponseStatus);
        }

        /**
         * It runs inside doInBackground, so these callbacks run on the worker thread. Because &&
         * binds tighter than ||, a 504 always reaches onError, while a 404 does so only when not
         * ignored. A 401 opens the central storage login. responseOk is true for 200, and for 404
         * only when ignored. Example: ignoring on, a 404 gives no onError and responseOk true, and
         * a 504 gives onError and responseOk false.
         */
        protected void checkResponseStatus(HttpResponse response, boolean ignoreNotFoundResponseStatuscode)
        {
            statusCode = response.getStatusLine().getStatusCode();
            Log.d(TAG, "AsyncAPChecker response received " + statusCode);

            if (!ignoreNotFoundResponseStatuscode && statusCode == HttpStatus.SC_NOT_FOUND ||
                    statusCode == HttpStatus.SC_GATEWAY_TIMEOUT)
            {
                listener.onError(null);
            }
            else if (statusCode == HttpStatus.SC_UNAUTHORIZED)
            {
                checkPasswordRecoveryAndShowLoginDialog(new CentralStorageLoginDialogListener());
            }

            responseOk = statusCode == HttpStatus.SC_OK || (ignoreNotFoundResponseStatuscode && statusCode == HttpStatus.SC_NOT_FOUND);
        }
    }

    /**
     * Login listener for the central storage path. Success stores the IDs and continues into
     * checkCentralStorageMode instead of opening settings; a failed authentication result and a
     * cancel also send CANCEL_VIEW_LUNCH.
     */
    private class CentralStorageLoginDialogListener implements LoginDialogListener
    {

        @Override public void onLoginDialogOkClick(LoginDialog dialog)
        {
            // start login process
            adminPassword = dialog.getPassword();
            try {
                AsyncHttpPost post = HttpRequestFactory.getLoginPost(adminPassword, new HttpPostResponseListener() {

                    @Override public void onResponseReceived(HttpResponse response)
                    {
                        AuthenticationResult result = null;
                        try {
                            result = AuthenticationHandler.getAuthenticationResult(response);
                        }
                        catch (AuthenticationException error) {
                            // An unreadable login reply cancels the caller's flow and shows the
                            // not-found notice.
                            settingsHandler.sendEmptyMessage(CANCEL_VIEW_LUNCH);
                            showNoticeDialog(context.getString(R.string.login_failed_not_found), context.getString(R.string.error), SettingsLauncher.this);
                            return;
                        }

                        if (result.succesfullyAuthenticated()) {
                            contextID = result.contextID;
                            SharedPreferences prefs = context.getSharedPreferences("com.dorvovex.internetboxsettingslibrary.prefs",
                                    0);
                            prefs.edit().putString("CONTEXT_ID", contextID).commit();
                            prefs.edit().putString("DEVICE_ID", result.deviceID).commit();
                            // Stored before the mode check because AsyncAPChecker.prepare reloads
                            // the IDs from preferences.
                            prefs.edit().putString("SESSION_ID", result.sessionID).commit();

                            ((DorvovexApplication) context.getApplication()).setAdminPassword(adminPassword);

                            // check the central storage mode
                            checkCentralStorageMode();
                        }
                        else {
                            // Sent before the switch, so even failure codes without a notice
                            // cancel the caller's flow.
                            settingsHandler.sendEmptyMessage(CANCEL_VIEW_LUNCH);
                            switch (result.statusCode) {
                                case HttpStatus.SC_NOT_FOUND:
                                    showNoticeDialog(context.getString(R.string.login_failed_not_found), context.getString(R.string.error), SettingsLauncher.this);
                                    break;
                                case HttpStatus.SC_UNAUTHORIZED:
                                    showNoticeDialog(context.getString(R.string.login_failed_bad_password), context.getString(R.string.login_failed_bad_password_title),
                                            new NoticeDialogListener() {

                                                @Override
                                                public void onNoticeDialogOkClick(BaseDialogFragment dialog) {
                                                    // if password is invalid show password dialog again
                                                    checkPasswordRecoveryAndShowLoginDialog(new CentralStorageLoginDialogListener());
                                                }
                                            });
                                    break;
                            }
                        }
                    }

                    @Override public void onException(Exception exception)
                    {
                        // Network failure shows the notice; unlike the failed-result branch, no
                        // cancel code is sent.
                        showNoticeDialog(context.getString(R.string.login_failed_not_found), context.getString(R.string.error), SettingsLauncher.this);
                    }
                });
                post.execute();
            }
            catch (Exception e) {
                showNoticeDialog(context.getString(R.string.login_failed_not_found), context.getString(R.string.error), SettingsLauncher.this);
            }
        }

        @Override public void onChangePasswordClick(LoginDialog dialog)
        {
            settingsHandler.sendEmptyMessage(CHANGE_PASSWORD_CODE);
        }

        @Override public void onLoginDialogCancelClick(LoginDialog dialog)
        {
            // Cancelling the password dialog ends the central storage flow for the caller.
            settingsHandler.sendEmptyMessage(CANCEL_VIEW_LUNCH);
        }
    }
    
    /**
     * Posted to the local handler; each run checks the application's central storage flag and
     * re-posts itself every 1000 ms. startTime is fixed when the task is created, so the 120000 ms
     * window counts from its post in displayAPChoiceDialog, giving about 120 checks at most.
     */
    class CheckDeviceActiveTask implements Runnable {
        private Date startTime = new Date();

        @Override
        public void run() {
            if (((DorvovexApplication) context.getApplication()).isCentralStorageAvailable()) {
                finish(ACTIVATE_DEVICE_READY);
            } else {
                Date now = new Date();
                // Example: at 119999 ms elapsed it re-posts once more; at 120000 ms or later it
                // finishes with the timeout code.
                if (now.getTime() - startTime.getTime() < CHECK_DEVICE_ACTIVE_TIMEOUT) {
                    handler.postDelayed(this, CHECK_DEVICE_ACTIVE_DELAY);
                } else {
                    finish(ACTIVATE_DEVICE_TIMEOUT);
                }
            }
        }
        
        /**
         * Closes the progress dialog, clears both application flags set by the positive choice,
         * then tells the caller the result.
         */
        private void finish(int sendEmptyMessageCode) {
            BaseDialogUtils.dismissDialogFragment(dialog);
            setCentralStorageStartup(false);
            setMovedToPreview(false);
            settingsHandler.sendEmptyMessage(sendEmptyMessageCode);
        }
    }
    
    /**
     * Sets the application's flag, which the positive choice turns on and the end of the start
     * sequence turns off.
     */
    private void setMovedToPreview(boolean away) {
        ((DorvovexApplication) context.getApplication()).setMovedToPreview(away);
    }
    
    /**
     * Marks on the application that central storage is starting; cleared on timeout or when device
     * polling finishes.
     */
    private void setCentralStorageStartup(boolean startUp) {
        ((DorvovexApplication) context.getApplication()).setCentralStorageStartup(startUp);
    }
}
