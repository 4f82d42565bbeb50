/*
 * Shows the registration step as a modal: every constructor inflates the registration layout into
 * this view, and the two overrides give the title view id and the analytics string resource.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

public class RegistrationView extends WelcomeModalView {

    public RegistrationView(Context context) {
        super(context);
        initView();
    }

    /**
     * Only inflates the layout; no fields are bound, so nothing in it is changed from code.
     */
    public final void initView() {
        inflate(getContext(), R.layout.view_welcome_11_2_registration, this);
    }

    public RegistrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RegistrationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallationStep_RegistrationMode;
    }
}
