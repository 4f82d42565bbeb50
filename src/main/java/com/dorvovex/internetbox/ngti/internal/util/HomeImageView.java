/*
 * An AppCompatImageView subclass that adds no behaviour; each of its three constructors only
 * forwards its arguments to the matching superclass constructor.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class HomeImageView extends AppCompatImageView {

    public HomeImageView(Context context) {
        super(context);
    }

    public HomeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
