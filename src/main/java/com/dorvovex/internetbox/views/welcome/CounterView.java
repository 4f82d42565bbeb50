/*
 * Welcome-wizard waiting screen that shows a countdown, a Lottie animation and a tappable blue
 * text. Construction inflates the layout and binds those three views through ButterKnife. Callers
 * then drive it with setTime on each tick, restartAnimation to replay the animation and
 * setOnLinkClickListener for the text. The other overrides give the base WelcomeScreenView this
 * layout's resource IDs.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;

public class CounterView extends WelcomeScreenView
{
    public TextView countDownTimerView;
    public LottieAnimationView lottieAnimationView;
    public TextView blueText;

    public CounterView(Context context)
    {
        super(context);
        initView(null);
    }

    public CounterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(attrs);
    }

    public CounterView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public final void initView(AttributeSet attrs)
    {
        inflate(getContext(), R.layout.view_welcome_9_counter, this);
        ButterKnife.bind(this);
    }

    @Override
    public int getAnalyticsPath()
    {
        return R.string.analytics_IBInstallationStep_PleaseWait;
    }

    @Override
    public int getScrollViewId()
    {
        return R.id.installation_wizard_scrollview;
    }

    @Override
    public int getScrollContentId()
    {
        return R.id.scroll_content;
    }

    @Override
    public int getBottomSeparatorId()
    {
        return R.id.bottom_separator;
    }

    @Override
    public int getWelcomeCustomTitleId()
    {
        return R.id.welcome_title;
    }

    @Override
    public int getGreyBtnId()
    {
        return R.id.btnGrey;
    }

    @Override
    public int getNextBtnId()
    {
        return R.id.btnBlue;
    }

    public void setTime(long seconds)
    {
        // Splits a count of seconds into minutes and the remainder for an mm:ss label. For
        // example, 125 gives 2 and 5, shown as 02:05. The width of 2 is only a minimum, so 6000
        // seconds shows as 100:00.
        long minutes = seconds / 60;
        long newSeconds = seconds % 60;
        countDownTimerView.setText(String.format("%02d:%02d", minutes, newSeconds));
    }

    public void restartAnimation()
    {
        // Cancelling first stops any playback in progress, so the following call starts the
        // animation again.
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.playAnimation();
    }

    public void setOnLinkClickListener(View.OnClickListener listener)
    {
        blueText.setOnClickListener(listener);
    }
}
