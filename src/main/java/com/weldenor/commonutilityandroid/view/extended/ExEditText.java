/*
 * An edit text whose editor-action and touch-outside callbacks pass through the analytics wrapper.
 * For each callback the wrapper is registered in place of the caller's listener and forwards to
 * it. Analytics info is not cached: it is recomputed from the view on every request, so it follows
 * the view's current state.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;
import com.weldenor.commonutilityandroid.view.CommonEditText;

public class ExEditText extends CommonEditText implements AnalyticsActionsWrapper.AnalyticsActionListener {

    public AnalyticsActionsWrapper analyticsActionsWrapper;

    public ExEditText(Context context) {
        super(context);
        init();
    }

    public ExEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
    }

    /**
     * Computed fresh on each call rather than stored at construction.
     */
    @Override
    public String getAnalyticsInfo() {
        return AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this);
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        // The wrapper is registered even when l is null; only the forwarded listener is then null.
        analyticsActionsWrapper.setWrappedOnEditorActionListener(l);
        super.setOnEditorActionListener(analyticsActionsWrapper);
    }

    @Override
    public void setOnTouchOutsideListener(OnTouchOutsideListener onTouchOutsideListener) {
        // Same wrapping for touches outside the field, using the listener type that CommonEditText
        // defines.
        analyticsActionsWrapper.setWrappedOnTouchOutsideListener(onTouchOutsideListener);
        super.setOnTouchOutsideListener(analyticsActionsWrapper);
    }

}
