/*
 * An ExpandableListView that never intercepts touch events, so every touch goes first to the child
 * views under it.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

public class NotScrollingExpandableList extends ExpandableListView {

    public NotScrollingExpandableList(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        return false;
    }
}
