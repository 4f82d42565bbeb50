/*
 * An image view whose click and long-click listeners are replaced by the analytics wrapper, which
 * forwards to the caller's listeners. Analytics info is recomputed from the view each time it is
 * requested. init is written to be safe to call repeatedly, and setOnClickListener calls it again.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

public class ExImageView extends AppCompatImageView implements AnalyticsActionsWrapper.AnalyticsActionListener {

    public AnalyticsActionsWrapper analyticsActionsWrapper;

    public ExImageView(Context context) {
        super(context);
        init();
    }

    public ExImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Creates the wrapper only when absent, so repeated calls reuse the same wrapper and the
     * listeners it already holds.
     */
    private void init() {
       if (analyticsActionsWrapper == null) {
           analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
       }
    }

    /**
     * Derived from the current view state on every call; nothing is cached.
     */
    @Override
    public String getAnalyticsInfo() {
        return AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this);
    }


    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Ensures the wrapper exists even if this runs during the superclass constructor, before
        // init.
        init();
        analyticsActionsWrapper.setWrappedOnClickListener(listener);
        super.setOnClickListener(analyticsActionsWrapper);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {

        // Depends on init having created the wrapper.
        analyticsActionsWrapper.setWrappedOnLongClickListener(listener);
        super.setOnLongClickListener(analyticsActionsWrapper);
    }
}
