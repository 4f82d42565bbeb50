/*
 * Touch handler for the onboarding screen. A left swipe moves to the next page and a right swipe
 * moves to the previous one. Each swipe changes the page before the base class's own swipe
 * handling runs. Every touch event is passed to the description scroll view first, so its text can
 * scroll, and then to the swipe detection.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.dorvovex.internetbox.activities.OnboardingActivity;

import app.ui.gesture.SwipeTouchListener;

/**
 * Handle scrolling/click
 */
public class OnboardingTouchListener extends SwipeTouchListener {

    public final OnboardingActivity onboardingActivity;

    public OnboardingTouchListener(OnboardingActivity onboardingActivity, Context context) {
        super(context);
        this.onboardingActivity = onboardingActivity;
    }

    @Override
    public void onSwipeLeft() {
        OnboardingActivity.nextStep(onboardingActivity);
        super.onSwipeLeft();
    }

    @Override
    public void onSwipeRight() {
        OnboardingActivity.previousStep(onboardingActivity);
        super.onSwipeRight();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //process scrolling on text
        onboardingActivity.descriptionScrollview.onTouchEvent(event);
        // The base class's result is returned, so SwipeTouchListener alone decides whether the
        // event counts as consumed; the scroll view has no say.
        return super.onTouch(v, event);
    }
}
