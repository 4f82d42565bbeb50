/*
 * Builds the wizard step that shows a power adapter picture. Each constructor inflates the step
 * layout, binds imageView through ButterKnife, then sets the drawable from the AdapterType, using
 * OTHER when none is given. The overridden getters report to the WelcomeScreenView base the ids of
 * the scroll view, scroll content, bottom separator, blue next button and title, plus the
 * analytics string; the grey button id is 0.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

public class PowerAdapterView extends WelcomeScreenView {

    public ImageView imageView;

    /**
     * Maps each adapter variant to the drawable that initView puts into imageView.
     */
    public enum AdapterType {
        IB_V3(R.drawable.ib_installation_power_adapter_ib_v3), OTHER(R.drawable.ib_installation_power_adapter);


        public int iconRes;

        AdapterType(int iconId) {
            this.iconRes = iconId;
        }
    }

    public PowerAdapterView(Context context, AdapterType type) {
        super(context);
        initView(type);
    }

    /**
     * bind() has to follow inflate(), because the image view only exists once the layout is inside
     * this view; setImageResource needs that bound field.
     */
    public final void initView(AdapterType type) {
        inflate(getContext(), R.layout.view_welcome_6_power_adapter, this);
        ButterKnife.bind(this);

        // The XML constructors pass null, so a view declared in a layout always shows the OTHER
        // picture.
        if (type == null) {
            type = AdapterType.OTHER;
        }

        imageView.setImageResource(type.iconRes);
    }

    public PowerAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(null);
    }

    public PowerAdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(null);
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
     * Returns 0 instead of a view id, so this step names no grey button.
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
        return R.string.analytics_IBInstallationStep_PowerAdapter;
    }

    @Override
    public int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }
}
