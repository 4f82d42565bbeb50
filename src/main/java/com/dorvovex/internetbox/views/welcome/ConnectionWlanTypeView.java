/*
 * Welcome-wizard screen for the WLAN connection step that shows one of two description texts,
 * chosen by WlanConnectionType. It inflates its layout and binds bottomDescription and
 * linkDescription through ButterKnife. The type comes from the XML attribute when the view is
 * inflated from a layout, or from the constructor argument when it is built in code, and defaults
 * to NEW otherwise. The remaining overrides give the base WelcomeScreenView the resource IDs of
 * this layout's scroll view, separator, title and buttons. setOnLinkClickListener works only once
 * initView has bound linkDescription, which every constructor does.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;


public class ConnectionWlanTypeView extends WelcomeScreenView
{
    public TextView bottomDescription;
    public TextView linkDescription;

    public ConnectionWlanTypeView(Context context, WlanConnectionType connectionType)
    {
        super(context);
        initView(null, connectionType);
    }

    public ConnectionWlanTypeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(attrs, null);
    }

    public ConnectionWlanTypeView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(attrs, null);
    }

    public final void initView(AttributeSet attrs, WlanConnectionType connectionType)
    {
        inflate(getContext(), R.layout.view_welcome_12_connect_wlan, this);
        // Binding has to follow inflate, because the generated binding looks the IDs up among the
        // children just added and throws if one is missing.
        ButterKnife.bind(this);

        if (attrs != null)
        {
            // The XML constructors pass a null connectionType, so when they are used and the
            // attribute is absent, the fallback below yields NEW.
            var ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ConnectionWlanTypeView, 0, 0);
            if (ta.hasValue(0))
            {
                this.setType(ta.getInt(0, 0));
            }
            else
            {
                this.setType(connectionType == null ? ConnectionWlanTypeView.WlanConnectionType.NEW : connectionType);
            }
            ta.recycle();
        }
        else
        {
            this.setType(connectionType == null ? ConnectionWlanTypeView.WlanConnectionType.NEW : connectionType);
        }
    }

    private void setType(int type)
    {
        // Maps the XML integer to the enum by declaration order: 0 is NEW and 1 is REPLACE. Any
        // other value throws ArrayIndexOutOfBoundsException.
        this.setType(ConnectionWlanTypeView.WlanConnectionType.values()[type]);
    }

    public void setType(WlanConnectionType type)
    {
        bottomDescription.setText(type.descriptionId);
    }

    @Override
    public int getAnalyticsPath()
    {
        return R.string.analytics_IBInstallationStep_WlanConnection;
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

    public void setOnLinkClickListener(View.OnClickListener listener)
    {
        linkDescription.setOnClickListener(listener);
    }

    public enum WlanConnectionType
    {
        NEW(R.string.IBInstallationWlanNewIBConnectionDescription2),
        REPLACE(R.string.IBInstallationWlanReplaceIBConnectionDescription2),
        ;

        public int descriptionId;

        WlanConnectionType(int descriptionId)
        {
            this.descriptionId = descriptionId;
        }
    }
}
