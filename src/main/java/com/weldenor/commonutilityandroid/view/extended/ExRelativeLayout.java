/*
 * A relative layout whose click and long-click listeners are replaced by the analytics wrapper,
 * which forwards to the caller's listeners. Analytics info is computed at construction from the
 * view and its XML attributes. It is recomputed without attrs whenever the content description
 * changes. The wrapper is created lazily by either init or setOnClickListener, whichever runs
 * first.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

public class ExRelativeLayout extends RelativeLayout implements AnalyticsActionsWrapper.AnalyticsActionListener {

    public AnalyticsActionsWrapper analyticsActionsWrapper;
    public String analyticsInfo;

    public ExRelativeLayout(Context context) {
        super(context);
        init(null);
    }

    public ExRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * The null check keeps a wrapper created by setOnClickListener if that ran during the
     * superclass constructor, because the field has no initializer that would reset it.
     */
    private void init(AttributeSet attrs) {
        if (analyticsActionsWrapper == null) {
            analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        }
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, attrs);
    }

    @Override
    public String getAnalyticsInfo() {
        return analyticsInfo;
    }


    /**
     * Calls super first, so the helper reads the updated description.
     */
    @Override
    public void setContentDescription(CharSequence contentDescription) {
        super.setContentDescription(contentDescription);
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, null);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // This may run before init, so the wrapper is created on demand here.
        if (analyticsActionsWrapper == null) {
            analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        }
        analyticsActionsWrapper.setWrappedOnClickListener(listener);
        super.setOnClickListener(analyticsActionsWrapper);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {

        // Depends on a wrapper already existing, from init or an earlier setOnClickListener.
        analyticsActionsWrapper.setWrappedOnLongClickListener(listener);
        super.setOnLongClickListener(analyticsActionsWrapper);
    }
}
