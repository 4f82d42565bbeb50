/*
 * Binds OnboardingView's title, message and skip button from the inflated layout, and undoes that
 * in unbind. Skip clicks are routed to OnboardingSkipClickListener; unbind clears the fields and
 * the click listener.
 */
package com.dorvovex.internetbox.views.widgets.onboarding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.onboarding.OnboardingSkipClickListener;

public class OnboardingView_ViewBinding implements Unbinder {
    public OnboardingView target;

    public View buttonSkip;

    public OnboardingView_ViewBinding(OnboardingView target, View source) {
        this.target = target;

        View view;
        // These lookups throw if an id is absent or has another type, so the layout must contain
        // all three views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_skip, "method 'onClickedButtonSkip'");
        buttonSkip = view;
        view.setOnClickListener(new OnboardingSkipClickListener(this, target));
    }

    @Override
    public void unbind() {
        OnboardingView target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;

        buttonSkip.setOnClickListener(null);
        buttonSkip = null;
    }
}
