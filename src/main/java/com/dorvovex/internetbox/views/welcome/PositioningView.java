/*
 * Welcome-wizard screen on where to place the box, showing a version-specific picture and a
 * description rendered as a bulleted list. initView inflates the layout and binds the image and
 * third description through ButterKnife. It then picks the picture from BoxVersion, where null (as
 * from the XML constructors) means OTHER, and builds the bullets. The remaining overrides give the
 * base WelcomeScreenView its layout resource IDs.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

public class PositioningView extends WelcomeScreenView
{
    public TextView thirdDescription;

    public ImageView imageView;

    public PositioningView(Context context, BoxVersion boxVersion)
    {
        super(context);
        initView(boxVersion);
    }

    public PositioningView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(null);
    }

    public PositioningView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(null);
    }

    public final void initView(BoxVersion boxVersion)
    {
        inflate(getContext(), R.layout.view_welcome_5_positioning, this);
        ButterKnife.bind(this);

        if (boxVersion == null) boxVersion = BoxVersion.OTHER;

        imageView.setImageResource(boxVersion.imageId);
        setBulletDescription();
    }

    public final void setBulletDescription()
    {
        var text = getContext().getString(R.string.PositioningDescription3);
        // Literal bullet characters are stripped so that BulletSpan draws the only bullet, and
        // each newline then marks a separate list entry.
        var r = text.replace("•", "");
        var lines = r.split("\n");
        // Holds n lines plus the n-1 newlines between them; a text of 3 lines needs 5 slots: line,
        // newline, line, newline, line.
        var concat = new SpannableString[lines.length * 2 - 1];
        int index;

        for (var i = 0; i < lines.length; i++)
        {
            var line = lines[i];

            var s = new SpannableString(line.trim());
            // The span covers the whole trimmed line and leaves a 40-pixel gap between the bullet
            // and the text.
            s.setSpan(new BulletSpan(40), 0, s.length(), 0);

            index = i * 2;
            concat[index] = s;

            // No newline follows the last line, which keeps the array free of null slots.
            if (i != lines.length - 1)
            {
                concat[index + 1] = new SpannableString("\n");
            }
        }

        thirdDescription.setText(TextUtils.concat(concat));

    }

    @Override
    public int getAnalyticsPath()
    {
        return R.string.analytics_IBInstallationStep_Positioning;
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
        return 0;
    }

    @Override
    public int getNextBtnId()
    {
        return R.id.btnBlue;
    }

    public enum BoxVersion
    {
        IB_V3(R.drawable.ib_installation_positioning_ib_v3),
        OTHER(R.drawable.ib_installation_positioning);

        public int imageId;

        BoxVersion(int imageId)
        {
            this.imageId = imageId;
        }
    }
}
