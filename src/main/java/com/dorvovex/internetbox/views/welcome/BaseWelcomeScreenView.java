/*
 * Base FrameLayout for wizard screens that lets a host attach click listeners to a title bar and
 * to next and grey buttons without knowing the layout. Subclasses name the views through id
 * getters. Each setter looks the view up by that id at call time and does nothing when the lookup
 * returns null. Listeners must therefore be set after the subclass has inflated its layout.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

abstract public class BaseWelcomeScreenView extends FrameLayout {

    public BaseWelcomeScreenView(Context context) {
        super(context);
    }

    public BaseWelcomeScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWelcomeScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    abstract public int getWelcomeCustomTitleId();

    /**
     * Subclasses without a grey or next button keep 0 here; the setters below then act only if the
     * lookup returns a view.
     */
    public int getGreyBtnId() {
        return 0;
    }

    public int getNextBtnId() {
        return 0;
    }

    abstract public int getAnalyticsPath();

    public void setNextAndGreyClickListeners(View.OnClickListener onNextClicked, View.OnClickListener onGreyClicked) {
        setOnNextClickListener(onNextClicked);
        setOnGreyClickListener(onGreyClicked);
    }

    public void setBackAndRightClickListeners(View.OnClickListener onBackClicked, View.OnClickListener onRightClicked) {
        setOnBackClicked(onBackClicked);
        setOnRightClicked(onRightClicked);
    }

    public void setOnBackClicked(View.OnClickListener onBackClickListener) {
        WelcomeCustomTitle welcomeCustomTitle = findViewById(getWelcomeCustomTitleId());
        if (welcomeCustomTitle != null) {
            welcomeCustomTitle.setBackClickListener(onBackClickListener);
        }
    }

    public void setOnGreyClickListener(View.OnClickListener onGreyClickListener) {
        // findViewById is generic, so the found view is cast to Button; a view of another class
        // under this id throws ClassCastException.
        Button greyBtn = findViewById(getGreyBtnId());
        if (greyBtn != null) {
            greyBtn.setOnClickListener(onGreyClickListener);
        }
    }

    public void setOnNextClickListener(View.OnClickListener onNextClickListener) {
        Button nextBtn = findViewById(getNextBtnId());
        if (nextBtn != null) {
            nextBtn.setOnClickListener(onNextClickListener);
        }
    }

    public void setOnRightClicked(View.OnClickListener onRightClickListener) {
        WelcomeCustomTitle welcomeCustomTitle = findViewById(getWelcomeCustomTitleId());
        if (welcomeCustomTitle != null) {
            welcomeCustomTitle.setRightClickListener(onRightClickListener);
        }
    }
}
