/*
 * Wraps a DurationScheduleView with surf-time and remaining-time labels, passing mode and time
 * queries through to it. It registers itself as the schedule's listener in onFinishInflate, hides
 * the remaining-time views when a touch starts, and forwards each schedule change to the base
 * class listener as a refresh.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.internetbox.model.AllaTiaMode;

public class ScheduleLayoutView extends BaseScheduleLayoutView implements BaseScheduleView.OnScheduleChangedListener {

    public LinearLayout surf_time_info;

    public TextView surf_time_label;

    public TextView surf_time;

    public TextView remain_label;

    public TextView remain_time;

    public DurationScheduleView schedule;

    public ScheduleLayoutView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    public ScheduleLayoutView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSwipeable(boolean swipeable) {

    }

    public void hideRemainTime()
    {
        remain_time.setVisibility(GONE);
        remain_label.setVisibility(GONE);
    }

    public AllaTiaMode getMode()
    {
        return schedule.getMode();
    }

    public int getTime()
    {
        // Returns 0 while schedule has not been bound.
        return schedule != null ? schedule.getTime() : 0;
    }

    @Override
    public void invalidate() {
        // Forwards the redraw to the schedule child instead of invalidating this layout.
        schedule.invalidate();
    }

    @Override
    public void onTouchStarted() {
        hideRemainTime();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // schedule must already be bound here, or this call throws.
        schedule.setOnScheduleChangedListener(this);
    }

    @Override
    public void onScheduleChanged(View v) {
        getListener().onRefresh();

    }

    public void setControlsVisiblity(boolean show)
    {
        this.setVisibility(show? View.VISIBLE: View.GONE);
        // surf_time and remain_time are set VISIBLE whatever show is; the null checks allow calls
        // before binding.
        if(surf_time != null)
        {
            surf_time.setVisibility(View.VISIBLE);
        }

        if(remain_time != null)
        {
            remain_time.setVisibility(View.VISIBLE);
        }
    }

    public void setMode(AllaTiaMode mode)
    {
        schedule.setMode(mode);


    }


}
