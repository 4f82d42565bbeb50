/*
 * Base ConstraintLayout for welcome views inflated from XML. It binds their fields once inflation
 * is done and exposes setup and back hooks for subclasses.
 */
package com.dorvovex.internetbox.views.welcome;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.weldenor.commonutilityandroid.app.AppHolder;

abstract public class BaseWelcomeView extends ConstraintLayout {

    public BaseWelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWelcomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WelcomeActivity getWelcomeActivity() {
        // Returns the current activity from AppHolder only if it is a WelcomeActivity, otherwise
        // null, so callers must check for null.
        Activity activity = AppHolder.getCurrentActivity();
        if (activity instanceof WelcomeActivity) {
            return (WelcomeActivity) activity;
        }
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until onFinishInflate, when the XML children exist for the id lookups.
        ButterKnife.bind(this);
    }

    /** Setup hook for subclasses; does nothing by default. */
    public void setup() {
    }

    /** Back handling hook for subclasses; returns false by default. */
    public boolean onBackPressed(boolean navigation) {
        return false;
    }
}
