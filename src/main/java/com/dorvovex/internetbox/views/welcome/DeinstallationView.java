/*
 * Welcome-wizard screen for the deinstallation step that consists only of its inflated layout. No
 * views are bound, so the class holds no fields. Its overrides give the base WelcomeScreenView the
 * analytics string and the IDs of the scroll view, separator, title and next button.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

public class DeinstallationView extends WelcomeScreenView
{

    public DeinstallationView(Context context)
    {
        super(context);
        initView();
    }

    public DeinstallationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public DeinstallationView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView()
    {
        inflate(getContext(), R.layout.view_welcome_10_deinstallation, this);
    }


    @Override
    public int getAnalyticsPath()
    {
        return R.string.analytics_IBInstallationStep_Deinstallation;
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
        // 0 is never a valid Android resource ID, so no view of this layout is named as the grey
        // button.
        return 0;
    }

    @Override
    public int getNextBtnId()
    {
        return R.id.btnBlue;
    }
}
