/*
 * TextView that always draws in the app's custom font, picking the bold or normal variant from an
 * isBold XML attribute and from later setTypeface calls that pass a style.
 */
package com.dorvovex.swisscomutils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorvovex.swisscomutils.R;
import com.dorvovex.swisscomutils.utils.BaseTextUtils;

public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        boolean isBold = false;

        // The one-argument constructor passes null attrs, so such views start with the normal
        // font.
        if (attrs != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            isBold = arr.getBoolean(R.styleable.CustomTextView_isBold, false);
            arr.recycle();
        }

        if (isBold) {
            setBold();
        } else {
            setNormal();
        }
        setTypeface(isBold?
                BaseTextUtils.getDefaultCustomBoldFont(getContext()) :
                BaseTextUtils.getDefaultCustomFont(getContext()));
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // The given typeface is ignored, and only an exact BOLD style picks the bold font, so
        // ITALIC or BOLD_ITALIC get the normal one.
        if (style == Typeface.BOLD) {
            setBold();
        } else {
            setNormal();
        }
    }

    private void setNormal() {
        // Calls the one-argument setTypeface, which is not overridden here, so it does not loop
        // back into the override above.
        setTypeface(BaseTextUtils.getDefaultCustomFont(getContext()));
    }

    private void setBold() {
        setTypeface(BaseTextUtils.getDefaultCustomBoldFont(getContext()));
    }
}
