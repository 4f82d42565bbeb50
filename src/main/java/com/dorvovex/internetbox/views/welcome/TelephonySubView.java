/*
 * Wizard step for the telephone setup. It shows a picture and two HTML descriptions chosen by
 * SubscriptionType, plus a link text whose click handler the caller sets. initView inflates the
 * layout, binds the four views, then applies a type: an integer from the TelephonySubView
 * styleable when the XML gives one, else the constructor argument, else FIBER. setType sets the
 * picture, the type's first description and the shared second description.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;


public class TelephonySubView extends WelcomeScreenView {
    public ImageView imageView;

    public TextView description1;

    public TextView description2;

    public TextView linkDescription;

    /**
     * Each constant pairs a picture with a first-description string. Only the DIGITAL variants use
     * the digital text; the rest share IBTelephoneInstallationDescription1. The order also maps
     * XML integers, from 0 for FIBER to 5 for OTHER_IB_V3.
     */
    public enum SubscriptionType {
        FIBER(R.drawable.ib_installation_telephony_subsr_fiber, R.string.IBTelephoneInstallationDescription1),
        DIGITAL(R.drawable.ib_installation_telephony_subsr_digital, R.string.IBTelephoneInstallationDigitalDescription1),
        OTHER(R.drawable.ib_installation_telephony_subsr_other_sockets, R.string.IBTelephoneInstallationDescription1),
        FIBER_IB_V3(R.drawable.ib_installation_telephony_subsr_fiber_ib_v3, R.string.IBTelephoneInstallationDescription1),
        DIGITAL_IB_V3(R.drawable.ib_installation_telephony_subsr_digital_ib_v3, R.string.IBTelephoneInstallationDigitalDescription1),
        OTHER_IB_V3(R.drawable.ib_installation_telephony_subsr_other_sockets_ib_v3, R.string.IBTelephoneInstallationDescription1);

        public int iconRes;
        public int descriptionRes;

        SubscriptionType(int imageId, int descId) {
            this.iconRes = imageId;
            this.descriptionRes = descId;
        }
    }

    public TelephonySubView(Context context, SubscriptionType type) {
        super(context);
        initView(null, type);
    }

    /**
     * Treats the XML value as an ordinal, so 4 selects DIGITAL_IB_V3; a value outside 0..5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setType(int index) {
        final SubscriptionType[] types = SubscriptionType.values();
        setType(types[index]);
    }

    public final void initView(AttributeSet attrs, SubscriptionType type) {
        inflate(getContext(), R.layout.view_welcome_11_telephony_subscr, this);
        // Binding comes first because setType writes to three of the bound views.
        ButterKnife.bind(this);

        // A type given in XML takes precedence over the constructor argument
        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TelephonySubView, 0, 0);

            // The first attribute of the styleable holds the type, and its value wins over the
            // constructor argument.
            if (a.hasValue(0)) {
                setType(a.getInt(0, 0));
            } else {
                // On this path type is always null, since only the XML constructors pass attrs, so
                // FIBER is used.
                SubscriptionType t = type;
                if (t == null) {
                    t = SubscriptionType.FIBER;
                }
                setType(t);
            }
        } else {
            SubscriptionType t = type;
            if (t == null) {
                t = SubscriptionType.FIBER;
            }
            setType(t);
        }
    }

    /**
     * linkDescription is bound in initView during construction, so this can be called on any
     * constructed view.
     */
    public void setOnLinkClickListener(OnClickListener listener) {
        linkDescription.setOnClickListener(listener);
    }

    /**
     * Public, so a caller can change the type after construction; description2 is rewritten with
     * the same string each time.
     */
    public void setType(SubscriptionType type) {
        imageView.setImageResource(type.iconRes);
        description1.setText(Html.fromHtml(getContext().getString(type.descriptionRes)));
        description2.setText(Html.fromHtml(getContext().getString(R.string.IBTelephoneInstallationDescription2)));
    }

    public TelephonySubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, null);
    }

    public TelephonySubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, null);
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
        return R.string.analytics_IBInstallationStep_Telephone;
    }

    @Override
    public int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

}
