/*
 * A switch whose check-change callbacks pass through the analytics wrapper. It adds a flag that
 * can suppress analytics info for one programmatic state change. setChecked with the extra
 * argument sets the flag, changes the state, and then restores the flag to true. While the flag is
 * false, getAnalyticsInfo returns null.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

public class ExSwitch extends SwitchCompat implements AnalyticsActionsWrapper.AnalyticsActionListener {

    public AnalyticsActionsWrapper analyticsActionsWrapper;
    public String analyticsInfo;
    /**
     * Defaults to true, and the two-argument setChecked resets it to true afterwards, so
     * suppression lasts only for that one change.
     */
    public boolean isReadyToSendAnalytics = true;

    public ExSwitch(Context context) {
        super(context);
        // Calls init without attrs, so analyticsInfo stays null for switches built this way.
        init();
    }

    public ExSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        init();
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, attrs);
    }

    @Override
    public String getAnalyticsInfo() {
        // Reads the info from the current view instead of the stored field; it returns null only
        // while the flag is false.
        return isReadyToSendAnalytics ? AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this) : null;
    }

    public boolean isReadyToSendAnalytics() {
        return isReadyToSendAnalytics;
    }

    /**
     * Changes the checked state; analytics info is only reported for this change
     * when {@code isReadyToSendAnalytics} is true.
     */
    public void setChecked(boolean checked, boolean isReadyToSendAnalytics) {
        // The flag must be set before super.setChecked, because the check-change listener runs
        // inside that call and reads getAnalyticsInfo there.
        this.isReadyToSendAnalytics = isReadyToSendAnalytics;
        super.setChecked(checked);
        // Restored unconditionally, so later user toggles report info again even if suppression
        // was requested.
        this.isReadyToSendAnalytics = true;
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The caller's listener is stored before the wrapper is registered as the platform
        // listener.
        analyticsActionsWrapper.setWrappedOnCheckedChangeListener(listener);
        super.setOnCheckedChangeListener(analyticsActionsWrapper);
    }

    public void setReadyToSendAnalytics(boolean readyToSendAnalytics) {
        isReadyToSendAnalytics = readyToSendAnalytics;
    }

    private void init() {
        analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
    }

}
