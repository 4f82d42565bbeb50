/*
 * A text view whose click and long-click listeners are replaced by the analytics wrapper, which
 * forwards to the caller's listeners. Analytics info is computed once at construction from the
 * view and the XML attributes, and those attributes are also kept in a public field. The wrapper
 * is created by init or by setOnClickListener, whichever runs first.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

@SuppressWarnings("unused")
public class ExTextView extends AppCompatTextView implements AnalyticsActionsWrapper.AnalyticsActionListener {

    public AnalyticsActionsWrapper analyticsActionsWrapper;
    public String analyticsInfo;

    /**
     * Holds the attrs passed to the constructor, or null when the context-only constructor is
     * used.
     */
    public AttributeSet attributeSet;

    public ExTextView(Context context) {
        super(context);
        init(null);
    }

    public ExTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * The null check keeps a wrapper that setOnClickListener may have created during the
     * superclass constructor; the field has no initializer that would reset it.
     */
    private void init(AttributeSet attributeSet) {
        this.attributeSet = attributeSet;
        if (analyticsActionsWrapper == null) {
            analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        }
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, attributeSet);
    }

    @Override
    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Can run before init, so the wrapper is created here if it is still absent.
        if (analyticsActionsWrapper == null) {
            analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        }
        analyticsActionsWrapper.setWrappedOnClickListener(listener);
        super.setOnClickListener(analyticsActionsWrapper);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        // Relies on a wrapper already created by init or by setOnClickListener.
        analyticsActionsWrapper.setWrappedOnLongClickListener(listener);
        super.setOnLongClickListener(analyticsActionsWrapper);
    }
}
