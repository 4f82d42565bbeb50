/*
 * Wizard step that only inflates the replace layout into itself from each constructor. It reports
 * the ids the WelcomeScreenView base asks for: scroll view, scroll content, bottom separator, blue
 * next button and title, plus its analytics string.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

public class ReplaceIBView extends WelcomeScreenView {

    public ReplaceIBView(Context context) {
        super(context);
        inflateLayout();
    }

    /**
     * Final, so no subclass can change what the constructors call while the object is still being
     * built.
     */
    public final void inflateLayout() {
        inflate(getContext(), R.layout.view_welcome_4_replace, this);
    }

    public ReplaceIBView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public ReplaceIBView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    @Override
    public int getScrollViewId() {
        return R.id.installation_wizard_scrollview;
    }

    @Override
    public int getScrollContentId() {
        return R.id.scroll_content;
    }

    @Override
    public int getBottomSeparatorId() {
        return R.id.bottom_separator;

    }

    /**
     * 0 means this step names no grey button.
     */
    @Override
    public int getGreyBtnId() {
        return 0;
    }

    @Override
    public int getNextBtnId() {
        return R.id.btnBlue;
    }

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallationStep_Clarification1_ReplaceIB;
    }

    @Override
    public int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }
}
