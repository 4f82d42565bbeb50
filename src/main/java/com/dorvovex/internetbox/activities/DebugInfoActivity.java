/*
 * Shows a debug screen with two logging switches, a live log view and three read-only values: the
 * Firebase push token, the marketing cloud ID and a fixed version string. The user can share these
 * values as text. onCreate binds the views, then setupViews wires the switches and fills the
 * values, and updateLoggingViews re-syncs both switches and both view groups from LogSettings. The
 * log view refreshes only while debug logging is on, the screen is resumed and the scroll area is
 * not being touched. Sharing attaches the log file only when debug logging is enabled.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.logger.LoggerTextView;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.models.ShareData;
import com.weldenor.commonutilityandroid.utils.ShareDataUtils;
import com.weldenor.commonutilityandroid.utils.StringUtils;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

import com.adobe.mobile.Visitor;
import app.logging.LogSettings;
import app.ui.listeners.DebugInfoDialogListener;
import app.ui.DialogFactory;
import org.apache.commons.lang3.text.StrBuilder;

public class DebugInfoActivity extends BaseActivity {
    
    public ExSwitch exSwitchSimpleLogging;
    public TextView simpleLoggingState;
    public ExSwitch exSwitchAdvancedLogging;
    public TextView advancedLoggingState;
    public LoggerTextView tvDebugLogContent;
    public ScrollView scrollView;
    public Group loggerViewState;
    public Group advancedLoggerViewState;
    public TextView tvRulesParserVersionContent;
    public TextView tvFirebaseTokenContent;
    public TextView tvMidContent;
    
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout goes through initActivity instead of super.onCreate, hence the suppressed
        // MissingSuperCall. ButterKnife.bind must run next so the public view fields are filled
        // before setupViews dereferences them.
        super.initActivity(savedInstanceState, R.layout.debug_info_activity);
        ButterKnife.bind(this);
    
        setupViews();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Stops log refreshing whenever the screen leaves the foreground; onResume turns it back
        // on only if debug logging is still enabled.
        updateLoggerState(false);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        updateLoggerState(isLoggingEnabled());
    
        AppImmersionTrackingHelper.setAtLevel(2, R.string.analytics_DebugMode);
        TrackingHelper.trackNavigation();
    }
    
    /**
     * The result has the push-token label and the token on two lines, then a blank line, then the
     * MID label and the marketing cloud ID, e.g. "label\ntoken\n\nlabel\nid".
     */
    public final String getDebugInfoText() {
        StrBuilder textBuilder = new StrBuilder();
        textBuilder.append(getString(R.string.PushToken));
        textBuilder.append("\n");
        textBuilder.append(FirebaseInstanceId.getInstance().getToken());
        textBuilder.append("\n");
        textBuilder.append("\n");
        textBuilder.append(getString(R.string.MID));
        textBuilder.append("\n");
        textBuilder.append(Visitor.getMarketingCloudId());
    
        return textBuilder.toString();
    }
    
    public final boolean isLoggingEnabled() {
        return LogSettings.isDebugLogEnabled();
    }
    
    public final void shareDebugInfo() {
        ShareData shareData = new ShareData(getDebugInfoText());
    
        if (isLoggingEnabled()) {
            // The log file is attached next to the text only while debug logging is on; otherwise
            // only the text is shared.
            ShareDataUtils.openShareTextAndFileChooser(shareData, StringUtils.getFileByUri("/InternetBox.log"));
        } else {
            ShareDataUtils.openShareTextChooser(shareData);
        }
    }
    
    public final void setupViews() {
        // Both lambdas ignore the passed checked state, and the toggle handlers read isChecked
        // from the switch itself.
        exSwitchSimpleLogging.setOnCheckedChangeListener((buttonView, isChecked1) -> onSimpleLoggingToggled());
        exSwitchAdvancedLogging.setOnCheckedChangeListener((buttonView, isChecked1) -> onAdvancedLoggingToggled());
        tvDebugLogContent.setDisallowTouchTarget(scrollView);
        tvDebugLogContent.setLogRefreshDelay(1000);
        tvMidContent.setText(Visitor.getMarketingCloudId());
        tvRulesParserVersionContent.setText(getRulesParserVersion());
        tvFirebaseTokenContent.setText(FirebaseInstanceId.getInstance().getToken());
        // Returning false leaves the event unconsumed, so the ScrollView still scrolls while
        // refreshing is paused.
        scrollView.setOnTouchListener((v, event) -> {
            onScrollAreaTouch(event);
            return false;
        });
    
        setTitle(getString(R.string.DebugInformation));
        updateLoggingViews();
    }
    
    // pause log refreshing while the user touches the scroll area
    public final void onScrollAreaTouch(MotionEvent event) {
        // A finger down pauses refreshing and lifting it resumes it, but only when debug logging
        // is enabled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            updateLoggerState(false);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            updateLoggerState(isLoggingEnabled());
        }
    }
    
    /**
     * The parameter only switches the log view's refreshing on or off; it does not change
     * visibility.
     */
    public final void updateLoggerState(boolean visible) {
        tvDebugLogContent.setRefreshing(visible);
    }
    
    public final void updateAdvancedLoggingState() {
        boolean enabled = LogSettings.isLoggingEnabled();
        advancedLoggingState.setText(getText(enabled ? R.string.on : R.string.off));
        // The listener is detached around setChecked so this programmatic change does not fire
        // onAdvancedLoggingToggled, which would call back into this method again.
        exSwitchAdvancedLogging.setOnCheckedChangeListener(null);
        exSwitchAdvancedLogging.setChecked(enabled);
        exSwitchAdvancedLogging.setOnCheckedChangeListener((buttonView, isChecked1) -> onAdvancedLoggingToggled());
    
        // The warning appears every time this runs with advanced logging on. This includes
        // setupViews at creation and every debug-logging toggle through updateLoggingViews.
        if (enabled) {
            DialogFactory.showMessageDialog(getString(R.string.AdvancedLoggingWarning),
                    new DebugInfoDialogListener(this));
        }
    }
    
    public final void updateLoggingViews() {
        boolean enabled = isLoggingEnabled();
        // Both groups follow the debug-logging state, so the advanced-logging controls are hidden
        // whenever debug logging is off.
        loggerViewState.setVisibility(enabled ? View.VISIBLE : View.GONE);
        advancedLoggerViewState.setVisibility(enabled ? View.VISIBLE : View.GONE);
    
        simpleLoggingState.setText(getText(enabled ? R.string.on : R.string.off));
        // As with the advanced switch, the listener is removed while the state is set so
        // onSimpleLoggingToggled does not recurse through this method.
        exSwitchSimpleLogging.setOnCheckedChangeListener(null);
        exSwitchSimpleLogging.setChecked(enabled);
        exSwitchSimpleLogging.setOnCheckedChangeListener((buttonView, isChecked1) -> onSimpleLoggingToggled());
    
        updateLoggerState(enabled);
        updateAdvancedLoggingState();
    }
    
    public void handleClearDebugLog() {
        // Clears both the on-screen text and the stored logs, so a later share attaches an emptied
        // log file.
        tvDebugLogContent.clearLog();
        LogSettings.clearLogs();
    }
    
    public void handleSendLogs() {
        shareDebugInfo();
    }
    
    public void onSimpleLoggingToggled() {
        // Persists the new switch state, reports it to analytics, then rebuilds every logging view
        // from the stored settings.
        LogSettings.setEnabledAndApply(exSwitchSimpleLogging.isChecked());
        AnalyticsAction.build(R.string.analytics_DebugLogging,
                exSwitchSimpleLogging.isChecked() ? R.string.analytics_On : R.string.analytics_Off).send();
        updateLoggingViews();
    }
    
    public void onAdvancedLoggingToggled() {
        LogSettings.setEnabled(exSwitchAdvancedLogging.isChecked());
        updateAdvancedLoggingState();
    }
    
    /**
     * Fills the placeholders with fixed numbers, giving "B1 SR3 TB2 SC1 G2 H1 PN1".
     */
    public final String getRulesParserVersion() {
        return String.format("B%s SR%s TB%s SC%s G%s H%s PN%s",
                1,
                3, 2,
                1, 2, 1,
                1);
    }
    
}
