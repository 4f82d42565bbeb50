/*
 * First welcome-wizard screen, made of its inflated layout alone with no bound views or state. All
 * three constructors inflate the same layout. The overrides give the base WelcomeScreenView the
 * analytics string and the IDs of its scroll view, scroll content, separator, title, grey button
 * and blue next button.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

public class InstallationStartView extends WelcomeScreenView
{
    public InstallationStartView(Context context)
    {
        super(context);
        initView();
    }

    public InstallationStartView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public InstallationStartView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly under it.
     */
    public final void initView()
    {
        inflate(getContext(), R.layout.view_welcome_1_installation_start, this);
    }

    @Override
    public int getAnalyticsPath()
    {
        return R.string.analytics_IBInstallation;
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
}
