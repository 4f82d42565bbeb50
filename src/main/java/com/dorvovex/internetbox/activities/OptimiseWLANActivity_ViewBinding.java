/*
 * Binds the merge and more-info buttons of an OptimiseWLANActivity view to click listeners that
 * receive both this binding and the activity, and detaches them in unbind. The constructor needs a
 * view that contains both ids.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.ui.listeners.OptimiseWlanMergeClickListener;
import app.ui.listeners.OptimiseWlanMoreInfoClickListener;

public class OptimiseWLANActivity_ViewBinding implements Unbinder {
    private OptimiseWLANActivity target;

    private View mergeButton;

    private View moreInfoButton;

    public OptimiseWLANActivity_ViewBinding(final OptimiseWLANActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.merge_btn, "method 'onMergeClick'");
        mergeButton = view;
        view.setOnClickListener(new OptimiseWlanMergeClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.more_info_btn, "method 'onMoreInfoClick'");
        moreInfoButton = view;
        view.setOnClickListener(new OptimiseWlanMoreInfoClickListener(this,target));
    }

    @Override
    public void unbind() {
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        mergeButton.setOnClickListener(null);
        mergeButton = null;
        moreInfoButton.setOnClickListener(null);
        moreInfoButton = null;
    }
}
