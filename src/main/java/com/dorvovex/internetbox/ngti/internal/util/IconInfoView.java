/*
 * A LinearLayout that inflates layout_icon_info into itself, binds its link text view with
 * ButterKnife, and sets that text from the first attribute of Styleable.IconInfoView; every
 * constructor runs the same initView.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import app.actions.Styleable;

public class IconInfoView extends LinearLayout {

    public TextView link;

    public IconInfoView(Context context) {
        super(context);
        initView(context, null);
    }

    public IconInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public IconInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public IconInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Inflation must come before bind, which looks up the link view among the new children,
        // and bind must come before setText, since link is null until then.
        inflate(context, R.layout.layout_icon_info, this);
        ButterKnife.bind(this);
        TypedArray a = context.obtainStyledAttributes(
                attrs, Styleable.IconInfoView, 0, 0);
        try {
            // When the attribute is absent, getString returns null.
            link.setText(a.getString(0));
        } finally {
            a.recycle();
        }
    }
}
