/*
 * A header bar view that inflates view_nav_bar into itself from whichever constructor runs, then
 * has ButterKnife fill navBarName and close. setLabel writes the title, and closeClicked finishes
 * the activity AppHolder reports as current, then disables the close icon.
 */
package com.dorvovex.internetbox.views.nav_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class NavigationBar extends ConstraintLayout {

    public TextView navBarName;

    public ImageView close;

    public NavigationBar(Context context) {
        super(context);
        initView();
    }
    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void finishActivity() {
        AppHolder.getCurrentActivity().finish();
    }

    /**
     * Inflating with attachToRoot true puts the layout's children directly under this view. bind
     * must come after it, because the binding finds navBarName and close in that inflated
     * hierarchy.
     */
    public final void initView() {
        AppHolder.getLayoutInflater().inflate(R.layout.view_nav_bar, this, true);
        ButterKnife.bind(this);
    }

    public void closeClicked() {
        finishActivity();
        close.setEnabled(false);
    }

    public void setLabel(String label) {
        navBarName.setText(label);
    }
}
