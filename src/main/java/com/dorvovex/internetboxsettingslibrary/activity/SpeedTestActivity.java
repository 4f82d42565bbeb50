/*
 * Runs a two-stage network speed test and shows its progress live. An InternetSpeedTester reports
 * through a main-thread Handler, which sends what=1 messages to the internet handlers and what=2
 * messages to the local (WLAN) handlers; each updates its text fields, the shared progress bar and
 * a row of eight animated dots. Background AsyncTasks step through each dot row with sleeps and
 * post the start and stop calls back to the UI thread. The final maxima are kept in fields so
 * that, after the local upload ends, checkSpeed can compare WLAN against internet speed and turn
 * one LAN dot into a tappable warning that opens a tips screen. A test starts from onResume when
 * the launching intent asks for it, or from the restart button once a test has finished; back,
 * home, abort and dialog OK each close the screen.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.dialog.NoticeDialog;
import com.dorvovex.speedtestlibrary.InternetSpeedTester;
import com.dorvovex.speedtestlibrary.enums.StatusCode;
import com.dorvovex.speedtestlibrary.enums.TestMode;
import com.dorvovex.speedtestlibrary.interfaces.BaseMessage;
import com.dorvovex.speedtestlibrary.message.ErrorMessage;
import com.dorvovex.speedtestlibrary.message.StatusMessage;
import com.dorvovex.speedtestlibrary.message.SuccessMessage;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;
import com.weldenor.commonutilityandroid.log.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the magic-number check for the fixed dot count of eight, the +100 progress offset and
 * the speed constants below.
 */
@SuppressWarnings("checkstyle:magicnumber")
public class SpeedTestActivity extends BaseActivity implements View.OnClickListener, NoticeDialog.NoticeDialogListener {
    private static final String TAG = "SpeedTestActivity";

    /**
     * A warning appears when a WLAN maximum times this factor is still below the matching internet
     * maximum. For example, WLAN download 50 × 1.1 = 55 against an internet download of 60
     * triggers it.
     */
    private static final double LAN_SPEED_RATIO = 1.1;
    /**
     * Once a warning is due, any internet maximum above this value selects the non-clickable "WLAN
     * slower than internet" message instead of the optimization tips.
     */
    private static final double WAN_BORDER_SPEED = 300;

    /**
     * Passed to the tester as both the download and the upload sampling period of the local test.
     */
    private static final int LOCAL_TEST_PERIOD = 100;
    /**
     * Used both as the tester's local download duration and as the total time the WLAN download
     * dot animation is spread over.
     */
    private static final int LOCAL_DOWNLOAD_DURATION = 5000;
    private static final int LOCAL_UPLOAD_DURATION = 5000;

    /**
     * The TextViews show grey while a measurement is in progress and switch to blue once a final
     * value is set.
     */
    TextView ping;
    TextView internetDownload;
    TextView internetUpload;
    TextView lanDownload;
    TextView lanUpload;

    /**
     * After getAnimations this field points at the fourth dot of the LAN row. That dot doubles as
     * the warning indicator that the fade animator targets and the click listener checks.
     */
    ImageView dot;

    Button abortRestartButton;

    ProgressBar progressBar;
    TextView progressBarDescription;

    List<BaseMessage> messages;

    String baseURI;

    /**
     * Each array holds the eight dot drawables in left-to-right order, and the animators walk them
     * by index.
     */
    AnimationDrawable[] internetAnimations;
    AnimationDrawable[] lanAnimations;

    /**
     * Filled from the success message and used to time the internet dot animations; it stays 0
     * until such a message arrives.
     */
    int remoteDownloadDuration;
    int remoteUploadDuration;

    /**
     * These flags decide whether the button aborts or restarts. The remote flag is set at
     * preTestDone and the local flag at the first local download status.
     */
    boolean remoteTestRunning;
    boolean localTestRunning;

    /**
     * Stays false until the local upload completes, so the button does nothing between opening the
     * screen and the end of the first test.
     */
    boolean oneTestDone;

    InternetSpeedTester tester;

    AsyncTask<AnimationDrawable, Void, Void> internetAnimator;
    AsyncTask<AnimationDrawable, Void, Void> wlanAnimator;

    /**
     * Guards against starting a second animator for every status message of the same phase; the
     * done cases clear it so the next phase can start its own animator.
     */
    boolean internetAnimationRunning;
    boolean wlanAnimationRunning;

    /**
     * Maxima kept by the setFinal methods for checkSpeed; they stay 0 for any stage that never
     * reported done.
     */
    double finalWlanDownload;
    double finalWlanUpload;
    double finalInternetDownload;
    double finalInternetUpload;

    AnimatorSet set;

    /**
     * Read from the launching intent's "IMMEDIATE_START" extra and cleared in onPause, so only the
     * first resume starts a test automatically.
     */
    boolean immediateStart;

    /**
     * Built only in checkSpeed, which is also the only place that makes the warning dot clickable,
     * so displayTips never runs before this exists.
     */
    Intent tippsIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        messages = new ArrayList<BaseMessage>();

        baseURI = getString(R.string.speed_check_client_uri);

        setContentView(R.layout.speed_test_layout);

        ping = (TextView) findViewById(R.id.speed_check_ping);
        internetUpload = (TextView) findViewById(R.id.speed_check_internet_upload);
        internetDownload = (TextView) findViewById(R.id.speed_check_internet_download);
        lanUpload = (TextView) findViewById(R.id.speed_check_lan_upload);
        lanDownload = (TextView) findViewById(R.id.speed_check_lan_download);
        abortRestartButton = (Button) findViewById(R.id.speed_check_button);
        progressBar = (ProgressBar) findViewById(R.id.speed_check_progress_bar);
        progressBarDescription = (TextView) findViewById(R.id.speed_check_progress_bar_description);

        // The fade-in/fade-out set is bound to its target only after getAnimations has assigned
        // dot.
        set = (AnimatorSet) AnimatorInflater.loadAnimator(SpeedTestActivity.this, R.animator.fadein_fadeout);

        try {
            // The handler holds the activity weakly, and because it is created here on the main
            // thread its messages are handled on the UI thread. A malformed URI string ends the
            // activity.
            tester = new InternetSpeedTester(new SpeedCheckHandler(SpeedTestActivity.this), baseURI, null, false);
            tester.setSpeedTestDownloadDuration(LOCAL_DOWNLOAD_DURATION);
            tester.setSpeedTestUploadDuration(LOCAL_UPLOAD_DURATION);
            tester.setSpeedTestDownloadPeriod(LOCAL_TEST_PERIOD);
            tester.setSpeedTestUploadPeriod(LOCAL_TEST_PERIOD);
        } catch (URISyntaxException e) {
            finish();
        }

        if (getIntent().getExtras() != null) {
            immediateStart = getIntent().getExtras().getBoolean("IMMEDIATE_START", false);
        }

        // This must run before set.setTarget and setOnClickListener, because it is what leaves dot
        // pointing at the LAN row's fourth dot.
        getAnimations();

        set.setTarget(dot);

        dot.setOnClickListener(this);

        // The warning dot stays inert until checkSpeed finds a speed gap.
        dot.setClickable(false);

        abortRestartButton.setOnClickListener(this);
    }

    /**
     * The first row is looked up from the activity root and the second inside the LAN container,
     * since both rows reuse the same dot ids. The final lookup leaves dot on the LAN fourth dot
     * for onCreate and resetUI.
     */
    private void getAnimations() {
        //read internet animations
        internetAnimations = new AnimationDrawable[8];

        dot = (ImageView) findViewById(R.id.first_dot);
        internetAnimations[0] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) findViewById(R.id.second_dot);
        internetAnimations[1] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) findViewById(R.id.third_dot);
        internetAnimations[2] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) findViewById(R.id.fourth_dot);
        internetAnimations[3] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) findViewById(R.id.fifth_dot);
        internetAnimations[4] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) findViewById(R.id.sixth_dot);
        internetAnimations[5] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) findViewById(R.id.seventh_dot);
        internetAnimations[6] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) findViewById(R.id.eighth_dot);
        internetAnimations[7] = (AnimationDrawable) dot.getDrawable();

        //read local animations
        View lanDots = findViewById(R.id.speed_check_lan_dots);
        lanAnimations = new AnimationDrawable[8];

        dot = (ImageView) lanDots.findViewById(R.id.first_dot);
        lanAnimations[0] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) lanDots.findViewById(R.id.second_dot);
        lanAnimations[1] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) lanDots.findViewById(R.id.third_dot);
        lanAnimations[2] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) lanDots.findViewById(R.id.fourth_dot);
        lanAnimations[3] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) lanDots.findViewById(R.id.fifth_dot);
        lanAnimations[4] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) lanDots.findViewById(R.id.sixth_dot);
        lanAnimations[5] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) lanDots.findViewById(R.id.seventh_dot);
        lanAnimations[6] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) lanDots.findViewById(R.id.eighth_dot);
        lanAnimations[7] = (AnimationDrawable) dot.getDrawable();

        dot = (ImageView) lanDots.findViewById(R.id.fourth_dot);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stops every dot animation and resets the screen's visual state before a possible
        // automatic start.
        for (AnimationDrawable anim : lanAnimations) {
            anim.stop();
        }

        for (AnimationDrawable anim : internetAnimations) {
            anim.stop();
        }

        if (immediateStart) {
            startNewTest();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clearing the flag keeps a later return to this screen from launching another test.
        immediateStart = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void startNewTest() {
        // resetUI runs first so the previous results, the progress bar and the warning dot are
        // cleared before new messages arrive.
        resetUI();

        try {
            this.tester.startTest(TestMode.regular);
        } catch (Exception ex) {
            // A failed start shows a dialog, and confirming that dialog closes the screen through
            // onNoticeDialogOkClick.
            showNoticeDialog(getString(R.string.speed_check_error_test_failed),
                    getString(R.string.speed_check_error_title));
        }
    }

    /**
     * Clears whichever stage is marked as running, then asks the tester to abort.
     */
    private void stopRunningTest() {
        if (remoteTestRunning) {
            remoteTestRunning = false;
        } else if (localTestRunning) {
            localTestRunning = false;
        }

        tester.abortTest();
    }

    /**
     * Reached only from the local uploadDone case, which makes the end of the WLAN upload the end
     * of the whole test.
     */
    private void testDone() {
        progressBar.setVisibility(View.INVISIBLE);
        progressBarDescription.setVisibility(View.INVISIBLE);

        abortRestartButton.setText(R.string.speed_check_restart);

        // Enables the restart branch of abortRestartClick.
        oneTestDone = true;

        checkSpeed();

        app.settingAnalyticsReport(TrackingHelper.Page.SPEEDTEST_DONE);
    }

    private void setFinalPing(String msString) {
        ping.setText(msString);
        ping.setTextColor(getResources().getColor(R.color.blue_gradient_end));
    }

    private void resetPing() {
        ping.setText(getString(R.string.speed_check_ms_zero));
        ping.setTextColor(getResources().getColor(R.color.grey_light_settings));
    }

    private void setInternetDownload(String mbpsString) {
        internetDownload.setText(mbpsString);
        internetDownload.setTextColor(getResources().getColor(R.color.grey_light_settings));
    }

    /**
     * Besides showing the value, this stores it for checkSpeed's comparison; the other setFinal
     * methods do the same for their own measurement.
     */
    private void setFinalInternetDownload(Double mbpsString) {
        internetDownload.setText(formatDouble(mbpsString));
        internetDownload.setTextColor(getResources().getColor(R.color.blue_gradient_end));

        finalInternetDownload = mbpsString;
    }

    private void resetInternetDownload() {
        internetDownload.setText(getString(R.string.speed_check_mbps_zero));
        internetDownload.setTextColor(getResources().getColor(R.color.grey_light_settings));
    }

    private void setInternetUpload(String mbpsString) {
        internetUpload.setText(mbpsString);
        internetUpload.setTextColor(getResources().getColor(R.color.grey_light_settings));
    }

    private void setFinalInternetUpload(Double mbpsString) {
        internetUpload.setText(formatDouble(mbpsString));
        internetUpload.setTextColor(getResources().getColor(R.color.blue_gradient_end));

        finalInternetUpload = mbpsString;
    }

    private void resetInternetUpload() {
        internetUpload.setText(getString(R.string.speed_check_mbps_zero));
        internetUpload.setTextColor(getResources().getColor(R.color.grey_light_settings));
    }

    private void setLanDownload(String mbpsString) {
        lanDownload.setText(mbpsString);
        lanDownload.setTextColor(getResources().getColor(R.color.grey_light_settings));
    }

    private void setFinalLanDownload(Double mbpsString) {
        lanDownload.setText(formatDouble(mbpsString));
        lanDownload.setTextColor(getResources().getColor(R.color.blue_gradient_end));

        finalWlanDownload = mbpsString;
    }

    private void resetLanDownload() {
        lanDownload.setText(getString(R.string.speed_check_mbps_zero));
        lanDownload.setTextColor(getResources().getColor(R.color.grey_light_settings));
    }

    private void setLanUpload(String mbpsString) {
        lanUpload.setText(mbpsString);
        lanUpload.setTextColor(getResources().getColor(R.color.grey_light_settings));
    }

    private void setFinalLanUpload(Double mbpsString) {
        lanUpload.setText(formatDouble(mbpsString));
        lanUpload.setTextColor(getResources().getColor(R.color.blue_gradient_end));

        finalWlanUpload = mbpsString;
    }

    private void resetLanUpload() {
        lanUpload.setText(getString(R.string.speed_check_mbps_zero));
        lanUpload.setTextColor(getResources().getColor(R.color.grey_light_settings));
    }

    /**
     * Restores every field to its zero text and grey colour, and hides the progress bar until the
     * ping arrives.
     */
    private void resetUI() {
        resetPing();
        resetInternetDownload();
        resetInternetUpload();
        resetLanDownload();
        resetLanUpload();

        progressBar.setProgress(0);
        progressBar.setVisibility(View.INVISIBLE);
        progressBarDescription.setText(R.string.speed_check_progress_ping);
        progressBarDescription.setVisibility(View.INVISIBLE);

        abortRestartButton.setText(R.string.speed_check_abort);

        // Puts back the dot's own drawable, which checkSpeed may have replaced with warn_dot, and
        // stops the fade animation.
        dot.setImageDrawable(lanAnimations[3]);
        dot.setClickable(false);
        set.end();
    }

    private void handleExceptionMessage(Exception message) {
        showNoticeDialog(getString(R.string.speed_check_error_test_failed),
                getString(R.string.speed_check_error_title));
    }

    /**
     * Only the internet channel delivers success messages; the durations received here set how
     * long each internet dot animation lasts.
     */
    private void handleSuccessMessage(SuccessMessage message) {
        remoteDownloadDuration = message.getDownloadDuration();
        remoteUploadDuration = message.getUploadDuration();
    }

    private void handleErrorMessage(String errorString) {
        // The tester's "ANOTHER_TEST_IN_PROGRESS" string gets its own message without a title;
        // every other error shares the generic failure dialog.
        if (errorString.equals("ANOTHER_TEST_IN_PROGRESS")) {
            showNoticeDialog(getString(R.string.SpeedTestAlreadyRunning), null);
        } else {
            showNoticeDialog(getString(R.string.speed_check_error_test_failed),
                    getString(R.string.speed_check_error_title));
        }
    }

    /**
     * Handles status updates for the local (WLAN) measurement, which reaches the handler on the
     * what=2 channel.
     */
    private void handleBriviVikStatusMessage(StatusMessage message) {
        if (message.getStatusCode() == StatusCode.error) {
            localTestRunning = false;
        } else {
            switch (message.getStatusCode()) {
                case download:
                    localTestRunning = true;

                    // The animator starts once per phase, on the first download status, and runs
                    // for LOCAL_DOWNLOAD_DURATION.
                    if (!wlanAnimationRunning) {
                        wlanAnimationRunning = true;
                        wlanAnimator = new DotDownloadAnimator(SpeedTestActivity.this, LOCAL_DOWNLOAD_DURATION);
                        wlanAnimator.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lanAnimations);
                    }

                    progressBarDescription.setText(getString(R.string.speed_check_progress_wlan));

                    // local test fills the second half of the progress bar
                    setLanDownload(formatDouble(message.getCurrentValue()));
                    // For example, a local progress of 40 sets the bar to 140.
                    progressBar.setProgress(message.getProgress().intValue() + 100);
                    break;
                case upload:
                    if (!wlanAnimationRunning) {
                        wlanAnimationRunning = true;
                        wlanAnimator = new DotUploadAnimator(SpeedTestActivity.this, LOCAL_UPLOAD_DURATION);
                        wlanAnimator.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lanAnimations);
                    }

                    setLanUpload(formatDouble(message.getCurrentValue()));
                    progressBar.setProgress(message.getProgress().intValue() + 100);
                    break;
                case downloadDone:
                    // Cancelling with interrupt ends the animator's sleep, and clearing the flag
                    // lets the first upload status start the reverse animator.
                    setFinalLanDownload(message.getMaxSpeed());
                    wlanAnimator.cancel(true);
                    wlanAnimationRunning = false;
                    break;
                case uploadDone:
                    setFinalLanUpload(message.getMaxSpeed());
                    wlanAnimator.cancel(true);
                    localTestRunning = false;
                    wlanAnimationRunning = false;
                    // The upload animator starts dot 0 last and never stops it, so it is stopped
                    // here and reset to its first frame.
                    lanAnimations[0].stop();
                    lanAnimations[0].selectDrawable(0);
                    // Both stages are now done, so this triggers the speed comparison.
                    testDone();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles internet measurement status updates. Its progress uses the bar's range without an
     * offset, and its uploadDone only finishes that stage.
     */
    private void handleInternetTestStatusMessage(StatusMessage message) {
        if (message.getStatusCode() == StatusCode.error) {
            remoteTestRunning = false;
        } else {
            switch (message.getStatusCode()) {
                case download:
                    if (!internetAnimationRunning) {
                        // The duration comes from the last success message; without one it is 0,
                        // so the dots advance with no delay.
                        internetAnimator = new DotDownloadAnimator(SpeedTestActivity.this, remoteDownloadDuration);
                        internetAnimator.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, internetAnimations);
                        internetAnimationRunning = true;
                    }

                    setInternetDownload(formatDouble(message.getCurrentValue()));

                    progressBar.setProgress(message.getProgress().intValue());
                    progressBarDescription.setText(getString(R.string.speed_check_progress_internet));
                    break;
                case upload:
                    if (!internetAnimationRunning) {
                        internetAnimator = new DotUploadAnimator(SpeedTestActivity.this, remoteUploadDuration);
                        internetAnimator.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, internetAnimations);
                        internetAnimationRunning = true;
                    }

                    setInternetUpload(formatDouble(message.getCurrentValue()));

                    progressBar.setProgress(message.getProgress().intValue());
                    break;
                case downloadDone:
                    setFinalInternetDownload(message.getMaxSpeed());
                    internetAnimator.cancel(true);
                    internetAnimationRunning = false;
                    break;
                case uploadDone:
                    // The local test follows and calls testDone, so this case only stops the
                    // internet dots and leaves dot 0 reset.
                    setFinalInternetUpload(message.getMaxSpeed());
                    remoteTestRunning = false;
                    internetAnimator.cancel(true);
                    internetAnimationRunning = false;
                    internetAnimations[0].stop();
                    internetAnimations[0].selectDrawable(0);
                    break;
                // From here on, a button tap aborts and closes the screen instead of doing
                // nothing.
                case preTestDone:
                    remoteTestRunning = true;
                    abortRestartButton.setText(getString(R.string.speed_check_abort));
                    break;
                case ping:
                    // The ping is the first result, and it is what makes the progress bar and its
                    // description visible.
                    setFinalPing(message.getPing().toString());
                    progressBar.setVisibility(View.VISIBLE);
                    progressBarDescription.setVisibility(View.VISIBLE);
                    progressBar.setProgress(message.getProgress().intValue());
                    progressBarDescription.setText(getString(R.string.speed_check_progress_ping));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Compares the stored maxima; either direction (download or upload) being slower over WLAN is
     * enough to raise the warning.
     */
    private void checkSpeed() {
        if (finalWlanDownload * LAN_SPEED_RATIO < finalInternetDownload
                || finalWlanUpload * LAN_SPEED_RATIO < finalInternetUpload) {

            tippsIntent = new Intent(this, SpeedTestTipsActivity.class);

            // Example: internet download 400 and WLAN download 200 leads here because 200 × 1.1 <
            // 400 and 400 > 300, so the message is not clickable.
            if ((finalInternetDownload > WAN_BORDER_SPEED) || (finalInternetUpload > WAN_BORDER_SPEED)) {
                tippsIntent.putExtra("ARG_MESSAGE", getString(R.string.WLANSpeedLowerInternetSpeed));
                tippsIntent.putExtra("ARG_CLICKABLE", false);
            } else {
                tippsIntent.putExtra("ARG_MESSAGE", getString(R.string.OptimizationsTippsDescription));
                tippsIntent.putExtra("ARG_CLICKABLE", true);
            }

            // Replaces the dot's animation with the warning image, makes it tappable and starts
            // the fade loop.
            dot.setImageResource(R.drawable.warn_dot);
            dot.setClickable(true);
            set.start();
        }
    }

    /**
     * Always shows exactly two decimals in the device's default locale; for example, 12.5 becomes
     * "12.50" in an English locale, with that locale's separators.
     */
    private String formatDouble(Double mbpsDouble) {
        NumberFormat df = DecimalFormat.getInstance();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        return (df.format(mbpsDouble).toString());
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Only the main button and the warning dot have this listener.
        if (view.getId() == R.id.speed_check_button) {
            abortRestartClick();
        } else if (view.getId() == R.id.fourth_dot) {
            displayTips();
        }
    }

    private void displayTips() {
        app.settingAnalyticsReport(TrackingHelper.Page.SPEEDTEST_OPTIMISATION);

        // Relies on checkSpeed having built tippsIntent, which holds because the dot is clickable
        // only after that.
        startActivity(tippsIntent);
    }

    private void abortRestartClick() {
        // While a stage is running the button aborts and leaves; after a finished test it
        // restarts; otherwise the tap is ignored.
        if (remoteTestRunning || localTestRunning) {
            stopRunningTest();
            finish();
        } else if (oneTestDone) {
            startNewTest();
        }
    }

    /**
     * Back and home both abort any test before leaving, so the tester does not keep running after
     * the screen closes.
     */
    private void abortTestAndFinish() {
        tester.abortTest();
        finish();
    }

    @Override
    public void onBackPressed() {
        abortTestAndFinish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            abortTestAndFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNoticeDialogOkClick(BaseDialogFragment dialog) {
        finish();
    }

    /**
     * Routes tester messages by msg.what: the internet channel accepts success, error and status
     * messages, while the local channel ignores success.
     */
    private static class SpeedCheckHandler extends Handler {
        WeakReference<SpeedTestActivity> reference;

        private SpeedCheckHandler(SpeedTestActivity reference) {
            this.reference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message is logged through its toString before dispatch, including those that
            // arrive after the activity is gone.
            Log.i(TAG, msg.obj.toString());

            // When the activity has been collected, messages are dropped instead of touching
            // views.
            if (reference.get() != null) {
                // -1: exception, 1: remote (internet) measurement, 2: local (WLAN) measurement
                if (msg.what == -1) {
                    reference.get().handleExceptionMessage((Exception) (msg.obj));
                } else if (msg.what == 1) {
                    BaseMessage message = (BaseMessage) msg.obj;

                    switch (message.getMessageType()) {
                        case success:
                            reference.get().handleSuccessMessage((SuccessMessage) message);
                            break;
                        case error:
                            String string = ((ErrorMessage) message).getErrorString();
                            reference.get().handleErrorMessage(string);
                            break;
                        case status:
                            reference.get().handleInternetTestStatusMessage((StatusMessage) message);
                            break;
                        default:
                            break;
                    }
                } else if (msg.what == 2) {
                    BaseMessage message = (BaseMessage) msg.obj;

                    switch (message.getMessageType()) {
                        case error:
                            String string = ((ErrorMessage) message).getErrorString();
                            reference.get().handleErrorMessage(string);
                            break;
                        case status:
                            reference.get().handleBriviVikStatusMessage((StatusMessage) message);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Lights the dots from first to last, each for an equal slice of the duration. The last dot
     * keeps animating so the upload animator can take over from it.
     */
    private static class DotDownloadAnimator extends AsyncTask<AnimationDrawable, Void, Void> {
        WeakReference<Activity> activity;
        long sleepTime;

        private DotDownloadAnimator(Activity activity, int testDuration) {
            this.activity = new WeakReference<>(activity);
            sleepTime = testDuration;
        }

        @Override
        protected Void doInBackground(AnimationDrawable... animationDrawables) {
            // Divides by the dot count plus one; for example, 5000 ms over 8 dots gives 5000 / 9 =
            // 555 ms per dot with long division.
            sleepTime = sleepTime / (animationDrawables.length + 1);

            for (int i = 0; i < animationDrawables.length; i++) {
                startOnUiThread(activity.get(), animationDrawables[i]);

                try {
                    // cancel(true) from the done cases interrupts this sleep and ends the loop.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    break;
                } finally {
                    // Runs even on interrupt, so the current dot is stopped; the final index is
                    // skipped, leaving the last dot running.
                    if (activity.get() != null && i < animationDrawables.length - 1) {
                        activity.get().runOnUiThread(new StopAnimThread(animationDrawables[i]));
                    }
                }
            }

            return null;
        }
    }

    /**
     * Walks the dots from last to first, so the upload moves in the opposite direction to the
     * download.
     */
    private static class DotUploadAnimator extends AsyncTask<AnimationDrawable, Void, Void> {
        WeakReference<Activity> activity;
        long sleepTime;

        private DotUploadAnimator(Activity activity, int testDuration) {
            this.activity = new WeakReference<>(activity);
            sleepTime = testDuration;
        }

        @Override
        protected Void doInBackground(AnimationDrawable... animationDrawables) {
            sleepTime = sleepTime / (animationDrawables.length + 1);

            for (int i = animationDrawables.length - 1; i >= 0; i--) {
                // The last dot is not restarted because the download animator left it running;
                // this pass only waits and then stops it.
                if (i != animationDrawables.length - 1) {
                    startOnUiThread(activity.get(), animationDrawables[i]);
                }

                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    break;
                } finally {
                    // On dot 0 the loop ends without stopping it, and uploadDone stops and resets
                    // that dot.
                    if (activity.get() != null && i != 0) {
                        activity.get().runOnUiThread(new StopAnimThread(animationDrawables[i]));
                    } else {
                        // activity gone or last dot reached: stop animating
                        break;
                    }
                }
            }

            return null;
        }
    }

    /**
     * AnimationDrawable.start is posted to the UI thread; when the activity has been collected the
     * call is skipped.
     */
    private static void startOnUiThread(Activity activity, final AnimationDrawable animation) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    animation.start();
                }
            });
        }
    }

    /**
     * Though it extends Thread, it is only passed to runOnUiThread as a Runnable, so run executes
     * on the UI thread and no new thread is started.
     */
    private static class StopAnimThread extends Thread {
        WeakReference<AnimationDrawable> animation;

        public StopAnimThread(AnimationDrawable animation) {
            this.animation = new WeakReference<>(animation);
        }

        @Override
        public void run() {
            // Stops the dot and shows its first frame again, so an idle dot always looks the same.
            if (animation.get() != null) {
                animation.get().stop();
                animation.get().selectDrawable(0);
            }
        }
    }
}
