/*
 * Shows one wiring step of the installation wizard for a given connection type: a title, a picture
 * and one or two HTML-formatted descriptions. The type comes from the constructor argument or from
 * the styleable attribute at index 0, and defaults to FIBER_1. setType copies the enum's resources
 * into the bound views. The class also supplies WelcomeScreenView with the ids of its scroll view,
 * content, separator and next button, and maps the type to an analytics page.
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


public class ConnectionTypeView extends WelcomeScreenView {

    /**
     * Each constant holds title, image, first-description and second-description resources; a
     * second description of 0 means none. The _IB_V3 constants repeat the plain ones with their
     * own images, and FIBER_1_IB_V3 also has its own first description. Ordinals matter because
     * the XML attribute selects constants by position.
     */
    public enum ConnectionType {
        FIBER_1(
                R.string.ConnectionFiberStep1Header,
                R.drawable.ib_installation_connection_fiber_1,
                R.string.ConnectionFiberStep1Description1,
                R.string.ConnectionFiberStep1Description2
        ),
        FIBER_2(
                R.string.ConnectionFiberStep2Header,
                R.drawable.ib_installation_connection_fiber_2,
                R.string.ConnectionFiberStep2Description1,
                R.string.ConnectionFiberStep2Description2
        ),
        TT83(
                R.string.ConnectionHeader,
                R.drawable.ib_installation_connection_tt83,
                R.string.ConnectionTT83Description,
                0
        ),
        RJ45(
                R.string.ConnectionHeader,
                R.drawable.ib_installation_connection_rj45,
                R.string.ConnectionRJ45Description,
                0
        ),
        VIERPOL(
                R.string.ConnectionHeader,
                R.drawable.ib_installation_connection_vierpol,
                R.string.ConnectionFourPinDescription1,
                R.string.ConnectionFourPinDescription2
        ),
        DIGITAL(
                R.string.ConnectionHeader,
                R.drawable.ib_installation_connection_digital,
                R.string.ConnectionDigitalDescription,
                0
        ),
        FIBER_1_IB_V3(
                R.string.ConnectionFiberStep1Header,
                R.drawable.ib_installation_connection_fiber_1_ib_v3,
                R.string.InternetBox3ConnectionFiberStep1Description1,
                R.string.ConnectionFiberStep1Description2
        ),
        FIBER_2_IB_V3(
                R.string.ConnectionFiberStep2Header,
                R.drawable.ib_installation_connection_fiber_2_ib_v3,
                R.string.ConnectionFiberStep2Description1,
                R.string.ConnectionFiberStep2Description2
        ),
        TT83_IB_V3(
                R.string.ConnectionHeader,
                R.drawable.ib_installation_connection_tt83_ib_v3,
                R.string.ConnectionTT83Description,
                0
        ),
        RJ45_IB_V3(
                R.string.ConnectionHeader,
                R.drawable.ib_installation_connection_rj45_ib_v3,
                R.string.ConnectionRJ45Description,
                0
        ),
        VIERPOL_IB_V3(
                R.string.ConnectionHeader,
                R.drawable.ib_installation_connection_vierpol_ib_v3,
                R.string.ConnectionFourPinDescription1,
                R.string.ConnectionFourPinDescription2
        ),
        DIGITAL_IB_V3(
                R.string.ConnectionHeader,
                R.drawable.ib_installation_connection_digital_ib_v3,
                R.string.ConnectionDigitalDescription,
                0
        );

        public int titleRes;
        public int iconRes;
        public int descriptionRes;
        public int secondDescriptionRes;

        ConnectionType(int titleRes, int iconRes, int descriptionRes, int secondDescriptionRes) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.descriptionRes = descriptionRes;
            this.secondDescriptionRes = secondDescriptionRes;
        }
    }

    public WelcomeCustomTitle welcomeCustomTitle;

    public ImageView imageView;

    public TextView title;

    public TextView description;

    public TextView secondDescription;

    /**
     * Starts as FIBER_1 but is overwritten by setType during construction.
     */
    public ConnectionType type = ConnectionType.FIBER_1;

    public ConnectionTypeView(Context context, ConnectionType passedType) {
        super(context);
        init(null, passedType);
    }

    public ConnectionTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, null);
    }

    public ConnectionTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, null);
    }

    public final void init(AttributeSet attrs, ConnectionType passedType) {
        // Inflate layout
        inflate(getContext(), R.layout.view_welcome_7_conneciton_type, this);

        // Bound before setType, which writes to every bound field.
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.ConnectionTypeView, 0, 0);
            // The attribute is an ordinal into ConnectionType, so 0 to 11 are valid. The array is
            // recycled before setType, and returning here keeps the fallback below from replacing
            // the chosen type.
            if (a.hasValue(0)) {
                int type = a.getInt(0, 0);
                a.recycle();
                setType(type);
                return;
            }
            a.recycle();
        }
        // Reached when no attribute set was given or it had no value at index 0.
        ConnectionType type = passedType == null ? ConnectionType.FIBER_1 : passedType;
        setType(type);
    }

    @Override
    public int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    /**
     * These ids name the scrolling area, its content and the separator handed to
     * WelcomeScreenView, so the inflated layout must contain views with them.
     */
    @Override
    public int getScrollContentId() {
        return R.id.scroll_content;
    }

    @Override
    public int getScrollViewId() {
        return R.id.installation_wizard_scrollview;
    }

    @Override
    public int getBottomSeparatorId() {
        return R.id.bottom_separator;
    }

    @Override
    public int getNextBtnId() {
        return R.id.btnBlue;
    }

    @Override
    public int getGreyBtnId() {
        return 0;
    }

    @Override
    public int getAnalyticsPath() {
        // FIBER_1 maps to the first connection page and the other plain types to the second; every
        // _IB_V3 constant falls through to analytics_undefined.
        switch (type) {
            case FIBER_1:
                return R.string.analytics_IBInstallationStep_Connection;
            case FIBER_2:
            case RJ45:
            case TT83:
            case VIERPOL:
            case DIGITAL:
                return R.string.analytics_IBInstallationStep_Connection2;
        }
        return R.string.analytics_undefined;
    }

    private void setType(int type) {
        // values()[type] throws ArrayIndexOutOfBoundsException for an ordinal outside 0 to 11.
        setType(ConnectionType.values()[type]);
    }

    public void setType(ConnectionType type) {
        this.type = type;
        String str = getContext().getString(R.string.ConnectionTitle);
        // Only the two fiber steps get a counter. FIBER_1 and FIBER_1_IB_V3 add "(1/2)", FIBER_2
        // and its _IB_V3 twin add "(2/2)", and every other type keeps the bare title.
        if (type == ConnectionType.FIBER_1 || type == ConnectionType.FIBER_1_IB_V3) {
            str = String.format("%s (%d/%d)", str, 1, 2);
        } else if (type == ConnectionType.FIBER_2 || type == ConnectionType.FIBER_2_IB_V3) {
            str = String.format("%s (%d/%d)", str, 2, 2);
        }
        welcomeCustomTitle.setText(str);
        title.setText(type.titleRes);
        imageView.setImageResource(type.iconRes);
        // Descriptions are read as strings and parsed as HTML, so markup in the resources is
        // rendered.
        description.setText(Html.fromHtml(getContext().getString(type.descriptionRes)));
        if (type.secondDescriptionRes != 0) {
            secondDescription.setText(Html.fromHtml(getContext().getString(type.secondDescriptionRes)));
        } else {
            // Clearing the text matters because a view given a new type would otherwise keep the
            // previous second description.
            secondDescription.setText("");
        }
    }
}
