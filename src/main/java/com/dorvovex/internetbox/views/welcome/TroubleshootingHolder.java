/*
 * Modal that holds a TroubleshootingView list and trims it by ViewVariant. initView inflates the
 * holder layout and binds the list. For any variant other than IB_V3, including null, which
 * becomes OTHER, it removes the list's last row through the adapter. The XML constructors always
 * take the OTHER path.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

public class TroubleshootingHolder extends WelcomeModalView {
    public enum ViewVariant {
        IB_V3, OTHER
    }

    /**
     * The adapter cast in initView relies on SimpleListView setting an ItemAdapter in its
     * constructor.
     */
    @SuppressWarnings("WeakerAccess")
    public TroubleshootingView troubleshootingView;

    public TroubleshootingHolder(Context context, ViewVariant variant) {
        super(context);
        initView(variant);
    }

    public final void initView(ViewVariant variant) {
        inflate(getContext(), R.layout.view_welcome_9_1_troubleshooting_holder, this);

        ButterKnife.bind(this);

        // Null falls back to OTHER, so only an explicit IB_V3 keeps every row.
        if (variant == null) {
            variant = ViewVariant.OTHER;
        }

        // The last troubleshooting entry applies only to the IB v3
        if (variant != ViewVariant.IB_V3) {
            ((SimpleListView.ItemAdapter) troubleshootingView.getAdapter()).removeLastItem();
        }
    }

    public TroubleshootingHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(null);
    }

    public TroubleshootingHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(null);
    }

    @Override
    public int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallationStep_Troubleshooting;
    }
}
