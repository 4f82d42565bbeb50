/*
 * Welcome-wizard screen showing the package contents as one image and one description, both chosen
 * by PackageType. The type comes from the PackageView XML attribute when it is set, otherwise from
 * the constructor argument, and defaults to COPPER. setType then copies the enum's drawable and
 * string IDs into the two views bound by ButterKnife. The other overrides give the base
 * WelcomeScreenView this layout's resource IDs.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;


public class PackageView extends WelcomeScreenView
{
    public ImageView imageView;
    public TextView description;

    public PackageView(Context context, PackageType packageType)
    {
        super(context);
        initView(null, packageType);
    }

    public PackageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(attrs, null);
    }

    public PackageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(attrs, null);
    }

    public final void initView(AttributeSet attrs, PackageType packageType)
    {
        inflate(getContext(), R.layout.view_welcome_3_packageview, this);
        ButterKnife.bind(this);

        if (attrs != null)
        {
            var ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PackageView, 0, 0);
            // When the attribute is present, its value is read before recycle, since a recycled
            // TypedArray must not be used. The early return then skips the second recycle below,
            // so each path recycles exactly once.
            if (ta.hasValue(0))
            {
                int type = ta.getInt(0, 0);
                ta.recycle();
                this.setType(type);
                return;
            }
            ta.recycle();
        }

        this.setType(packageType == null ? PackageType.COPPER : packageType);
    }

    private void setType(int type)
    {
        // Uses declaration order as the XML value: 0 is COPPER, 1 FIBER, 2 COPPER_IB_V3 and 3
        // FIBER_IB_V3. A value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        this.setType(PackageType.values()[type]);
    }

    private void setType(PackageType type)
    {
        imageView.setImageResource(type.drawableId);
        description.setText(type.descriptionId);
    }

    @Override
    public int getAnalyticsPath()
    {
        return R.string.analytics_IBInstallationStep_Package;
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
        // 0 is never a valid resource ID, so no view of this layout is given as the grey button.
        return 0;
    }

    @Override
    public int getNextBtnId()
    {
        return R.id.btnBlue;
    }

    public enum PackageType
    {
        COPPER(R.drawable.ib_installation_package_copper, R.string.PackageCopperDescription1),
        FIBER(R.drawable.ib_installation_package_fiber, R.string.PackageFiberDescription1),
        COPPER_IB_V3(R.drawable.ib_installation_package_copper_ib_v3, R.string.InternetBox3PackageCopperDescription),
        FIBER_IB_V3(R.drawable.ib_installation_package_fiber_ib_v3, R.string.InternetBox3PackageFiberDescription),
        ;

        public int drawableId;
        public int descriptionId;

        PackageType(int drawableId, int descriptionId)
        {
            this.drawableId = drawableId;
            this.descriptionId = descriptionId;
        }
    }
}
