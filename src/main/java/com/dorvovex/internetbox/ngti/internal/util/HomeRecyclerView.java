/*
 * A RecyclerView that turns off nested scrolling when running on API level 21 exactly, doing so
 * from every constructor so that views built in code and from XML behave the same.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class HomeRecyclerView extends RecyclerView {

    public HomeRecyclerView(Context context) {
        super(context);
        disableNestedScrollOnApi21();
    }

    public HomeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableNestedScrollOnApi21();
    }

    public HomeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableNestedScrollOnApi21();
    }

    public final void disableNestedScrollOnApi21() {
        // The check is for equality, so API 22 and later keep the default setting.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP)
            setNestedScrollingEnabled(false);
    }

}
