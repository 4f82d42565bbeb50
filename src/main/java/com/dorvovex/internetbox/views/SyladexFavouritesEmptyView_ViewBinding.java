/*
 * Connects SyladexFavouritesEmptyView's two buttons to its click methods. The constructor looks up
 * each button, keeps it in a field and installs a listener object built from this binding and the
 * target. unbind removes both listeners and drops the references; a second unbind call throws.
 */
package com.dorvovex.internetbox.views;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.schedule.SyladexEmptyLearnMoreClick;
import app.schedule.SyladexEmptyOpenAppClick;

public class SyladexFavouritesEmptyView_ViewBinding implements Unbinder {
    public SyladexFavouritesEmptyView target;

    public View openAppButton;

    public View learnMoreButton;

    public SyladexFavouritesEmptyView_ViewBinding(final SyladexFavouritesEmptyView target, View source) {
        this.target = target;

        View view;
        // The description names the method to report in Butterknife's error if the id is missing.
        view = Utils.findRequiredView(source, R.id.open_app_button, "method 'onOpenSyladexAppClicked'");
        openAppButton = view;
        view.setOnClickListener(new SyladexEmptyOpenAppClick(this, target));
        view = Utils.findRequiredView(source, R.id.learn_more_button, "method 'onLearnMoreClicked'");
        learnMoreButton = view;
        view.setOnClickListener(new SyladexEmptyLearnMoreClick(this, target));
    }

    @Override
    public void unbind() {
        // Clearing target first makes any later unbind call fail here, before the null button
        // fields are used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        openAppButton.setOnClickListener(null);
        openAppButton = null;
        learnMoreButton.setOnClickListener(null);
        learnMoreButton = null;
    }
}
