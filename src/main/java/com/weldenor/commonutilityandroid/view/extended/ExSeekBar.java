/*
 * A seek bar whose change callbacks pass through the analytics wrapper, which is registered in
 * place of the caller's listener and forwards to it. Analytics info is recomputed from the view on
 * each request, so it reflects the current state of the bar.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

public class ExSeekBar extends AppCompatSeekBar implements AnalyticsActionsWrapper.AnalyticsActionListener {

    public AnalyticsActionsWrapper analyticsActionsWrapper;

    public ExSeekBar(Context context) {
        super(context);
        init();
    }

    public ExSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Creates the wrapper after the superclass constructor, replacing any existing value.
     */
    private void init() {
       analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
    }

    /**
     * Nothing is cached; each call reads the view again.
     */
    @Override
    public String getAnalyticsInfo() {
        return AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this);
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        // The caller's listener is stored first, and then the wrapper takes its place with the
        // platform.
        analyticsActionsWrapper.setWrappedOnSeekBarChangeListener(l);
        super.setOnSeekBarChangeListener(analyticsActionsWrapper);
    }
}
