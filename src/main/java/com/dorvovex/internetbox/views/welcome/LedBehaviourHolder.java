/*
 * Modal that hosts a LedBehaviorView and trims its list to the box version. initView inflates the
 * layout and binds ledBehaviorView. For any version other than IB_V3, it then removes the list's
 * last entry through the list's adapter. The XML constructors pass null, which counts as OTHER.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

public class LedBehaviourHolder extends WelcomeModalView
{
    public LedBehaviorView ledBehaviorView;

    public LedBehaviourHolder(Context context, LedBehaviourHolder.BoxVersion boxVersion)
    {
        super(context);
        initView(boxVersion);
    }

    public LedBehaviourHolder(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(null);
    }

    public LedBehaviourHolder(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(null);
    }

    public final void initView(BoxVersion boxVersion)
    {
        inflate(getContext(), R.layout.view_welcome_9_2_led_behaviour_holder, this);
        ButterKnife.bind(this);

        if (boxVersion == null) boxVersion = BoxVersion.OTHER;

        if (boxVersion != BoxVersion.IB_V3)
        {
            // The cast assumes the list's adapter is a SimpleListView.ItemAdapter; any other
            // adapter type throws ClassCastException here.
            var iItemAdapter = (SimpleListView.ItemAdapter) ledBehaviorView.getAdapter();
            iItemAdapter.removeLastItem();
        }
    }

    @Override
    public int getAnalyticsPath()
    {
        return R.string.analytics_IBInstallationStep_LedBehaviour;
    }

    @Override
    public int getWelcomeCustomTitleId()
    {
        return R.id.welcome_title;
    }

    public enum BoxVersion
    {
        IB_V3,
        OTHER
    }
}
