/*
 * A list view whose item clicks pass through the analytics wrapper, which is registered in place
 * of the caller's listener and forwards to it. Analytics info is computed at construction from the
 * view and its XML attributes. It is recomputed whenever the content description changes.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListView;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

public class ExListView extends ListView implements AnalyticsActionsWrapper.AnalyticsActionListener {

    public AnalyticsActionsWrapper analyticsActionsWrapper;
    public String analyticsInfo;

    public ExListView(Context context) {
        super(context);
        init(null);
    }

    public ExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * The wrapper is always created here, after the superclass constructor. attrs is null when the
     * context-only constructor is used.
     */
    private void init(AttributeSet attrs) {
        analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, attrs);
    }

    @Override
    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

    /**
     * Calls super first, so the recomputed info, read without attrs, sees the new description.
     */
    @Override
    public void setContentDescription(CharSequence contentDescription) {
        super.setContentDescription(contentDescription);
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, null);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // The caller's listener is stored before the wrapper is registered, so item clicks reach
        // it from the first callback.
        analyticsActionsWrapper.setWrappedOnItemClickListener(listener);
        super.setOnItemClickListener(analyticsActionsWrapper);
    }
}
