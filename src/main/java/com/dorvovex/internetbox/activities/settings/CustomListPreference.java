package com.dorvovex.internetbox.activities.settings;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.dorvovex.internetbox.activities.HMPreferenceActivity;
import com.dorvovex.swisscomutils.DorvovexApplication;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

/**
 * A list preference that reports its settings page when its choice dialog opens, and hands the
 * index of a confirmed choice to the preference screen that set itself as its activity.
 */
public class CustomListPreference extends ListPreference {

    private HMPreferenceActivity activity;
    private TrackingHelper.Page page;

    public CustomListPreference(Context context) {
        super(context);
    }

    public CustomListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(HMPreferenceActivity activity) {
        this.activity = activity;
    }

    public void setPage(TrackingHelper.Page page) {
        this.page = page;
    }

    @Override
    protected void onClick() {
        if (page != null && getContext().getApplicationContext() instanceof DorvovexApplication) {
            ((DorvovexApplication) getContext().getApplicationContext()).settingAnalyticsReport(page);
        }
        super.onClick();
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // Only a confirmed choice reaches the screen; cancelling keeps the stored value.
        if (positiveResult && activity != null) {
            activity.onPreferenceValueChange(findIndexOfValue(getValue()));
        }
    }
}
