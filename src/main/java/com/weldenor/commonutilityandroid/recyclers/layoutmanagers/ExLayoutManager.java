/*
 * Extends LinearLayoutManager with a lock flag: while isLocked is set, canScrollHorizontally
 * reports false. Otherwise the inherited answer, which depends on orientation, is returned.
 * Vertical scrolling is untouched.
 */
package com.weldenor.commonutilityandroid.recyclers.layoutmanagers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Allows disabling horizontal scrolling from code.
 */
public class ExLayoutManager extends LinearLayoutManager {

    public boolean isLocked;


    public ExLayoutManager(Context context) {
        super(context);
    }

    public ExLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ExLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Locking can only turn a true answer into false, because a vertical manager already gets
        // false from the base class.
        if (isLocked) {
            return false;
        }
        return super.canScrollHorizontally();
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }
}
