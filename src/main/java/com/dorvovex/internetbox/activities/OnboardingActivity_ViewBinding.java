/*
 * Binds OnboardingActivity's views into its fields and wires the next button to an
 * OnboardingNextClickListener built from this binding and the activity. The next view is looked up
 * once, cast to TextView for tvNext and also kept in nextView, so that unbind can remove the click
 * listener after clearing the fields. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.animations.LottieChain.LottieChainAnimationView;

import app.ui.listeners.OnboardingNextClickListener;

public class OnboardingActivity_ViewBinding implements Unbinder
{
    public OnboardingActivity target;

    /**
     * Held only so that unbind can detach the click listener from the same view.
     */
    public View nextView;

    public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source)
    {
        this.target = target;

        View view;

        // touchReceiverView is bound as a plain View, with no type check.
        target.touchReceiverView = Utils.findRequiredView(source, R.id.onboarding_touch_receiver, "field 'touchReceiverView'");
        target.descriptionScrollview = Utils.findRequiredViewAsType(source, R.id.onboarding_scrollview, "field 'descriptionScrollview'", ScrollView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.onboarding_title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.onboarding_description, "field 'description'", TextView.class);
        // Looked up untyped first because both the tvNext field and the click listener need this
        // view.
        view = Utils.findRequiredView(source, R.id.onboarding_next, "field 'tvNext' and method 'onNextClicked'");
        target.tvNext = Utils.castView(view, R.id.onboarding_next, "field 'tvNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new OnboardingNextClickListener(this, target));
        target.backgroundAnimation = Utils.findRequiredViewAsType(source, R.id.onboarding_animation_background, "field 'backgroundAnimation'", LottieChainAnimationView.class);
        target.navAnimation = Utils.findRequiredViewAsType(source, R.id.onboarding_animation_navigation, "field 'navAnimation'", LottieChainAnimationView.class);
    }

    @Override
    public void unbind()
    {
        OnboardingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.touchReceiverView = null;
        target.descriptionScrollview = null;
        target.title = null;
        target.description = null;
        target.tvNext = null;
        target.backgroundAnimation = null;
        target.navAnimation = null;

        // Detaching the listener means later taps on the view no longer reach the cleared
        // activity.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
