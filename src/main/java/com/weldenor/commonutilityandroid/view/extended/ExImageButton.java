/*
 * An image button whose click and long-click listeners are replaced by the analytics wrapper,
 * which forwards to the caller's listeners. The wrapper field has no initializer, so a wrapper
 * created while the superclass constructor runs survives construction. Analytics info is computed
 * once from the view and its XML attributes.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

public class ExImageButton extends AppCompatImageButton implements AnalyticsActionsWrapper.AnalyticsActionListener {

    public AnalyticsActionsWrapper analyticsActionsWrapper;
    public String analyticsInfo;

    public ExImageButton(Context context) {
        super(context);
        init(null);
    }

    public ExImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * The null check keeps a wrapper that setOnClickListener may already have created during the
     * superclass constructor; that wrapper may already hold a listener.
     */
    private void init(AttributeSet attrs) {
        if (analyticsActionsWrapper == null) {
            analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        }
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, attrs);
    }

    @Override
    public String getAnalyticsInfo()
    {
        return analyticsInfo;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // This method can run before init, so the wrapper is created here when it is still absent.
        if (analyticsActionsWrapper == null) {
            analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        }
        analyticsActionsWrapper.setWrappedOnClickListener(listener);
        super.setOnClickListener(analyticsActionsWrapper);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {

        // Unlike setOnClickListener, this relies on the wrapper that init created.
        analyticsActionsWrapper.setWrappedOnLongClickListener(listener);
        super.setOnLongClickListener(analyticsActionsWrapper);
    }
}
