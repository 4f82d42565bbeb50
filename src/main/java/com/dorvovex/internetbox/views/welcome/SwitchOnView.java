/*
 * Wizard step that shows a switch-on picture chosen by ConnectionType. initView inflates the
 * layout, binds imageView, then picks the type. An integer from the SwitchOnView styleable wins
 * when the XML sets one; otherwise the constructor argument is used, or COPPER if that is null.
 * Both setType overloads end in setImageResource, and the int form indexes
 * ConnectionType.values(), so the XML value acts as an enum ordinal.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;


public class SwitchOnView extends WelcomeScreenView {

    public ImageView imageView;

    /**
     * Declaration order matters: setType(int) maps XML integers by position, so 0 is COPPER, 1
     * FIBER, 2 COPPER_IB_V3 and 3 FIBER_IB_V3. Reordering the constants changes what existing
     * layouts show.
     */
    public enum ConnectionType {
        COPPER(R.drawable.ib_installation_switch_on_copper), FIBER(R.drawable.ib_installation_switch_on_fiber),
        COPPER_IB_V3(R.drawable.ib_installation_switch_on_copper_ib_v3), FIBER_IB_V3(R.drawable.ib_installation_switch_on_fiber_ib_v3);

        public int iconRes;

        ConnectionType(int iconId) {
            this.iconRes = iconId;
        }
    }

    public SwitchOnView(Context context, ConnectionType type) {
        super(context);
        initView(null, type);
    }

    /**
     * Looks up the constant by ordinal, so 3 gives FIBER_IB_V3; an index outside 0..3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setType(int index) {
        final ConnectionType[] types = ConnectionType.values();
        setType(types[index]);
    }

    public final void initView(AttributeSet attrs, ConnectionType type) {
        inflate(getContext(), R.layout.view_welcome_8_switch_on, this);
        // Binding must come before either setType branch, because setType writes to imageView.
        ButterKnife.bind(this);

        // A type given in XML takes precedence over the constructor argument
        if (attrs != null) {
            // Index 0 of R.styleable.SwitchOnView holds the type value.
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SwitchOnView, 0, 0);
            boolean isAttrFound = false;

            if (a.hasValue(0)) {
                setType(a.getInt(0, 0));
                isAttrFound = true;
            }

            // Reached when the XML sets no type. On this path type is always null, since only the
            // XML constructors pass attrs and they pass a null type, so the result is COPPER.
            if (!isAttrFound) {
                ConnectionType t = type;

                if (t == null) {
                    t = ConnectionType.COPPER;
                }

                setType(t);
            }
        } else {
            // Only the programmatic constructor gets here, and it may carry a non-null type.
            ConnectionType t = type;

            if (t == null) {
                t = ConnectionType.COPPER;
            }

            setType(t);
        }
    }

    private void setType(ConnectionType type) {
        imageView.setImageResource(type.iconRes);
    }


    public SwitchOnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, null);
    }

    public SwitchOnView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        return R.string.analytics_IBInstallationStep_SwitchOn;
    }

    @Override
    public int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }
}
