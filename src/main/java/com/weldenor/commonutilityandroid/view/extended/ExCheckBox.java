/*
 * A checkbox whose check-change callbacks pass through the analytics wrapper. The wrapper is
 * registered with the platform in place of the caller's listener and forwards to it. Analytics
 * info is computed once at construction, from the view and its XML attributes.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

public class ExCheckBox extends CheckBox implements AnalyticsActionsWrapper.AnalyticsActionListener {

    public AnalyticsActionsWrapper analyticsActionsWrapper;
    public String analyticsInfo;

    public ExCheckBox(Context context) {
        super(context);
        init(null);
    }

    public ExCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The wrapper is created after the superclass constructor has finished. attrs is null when the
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

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The caller's listener is stored in the wrapper before the wrapper is registered, so the
        // first callback already reaches the caller.
        analyticsActionsWrapper.setWrappedOnCheckedChangeListener(listener);
        super.setOnCheckedChangeListener(analyticsActionsWrapper);
    }
}
