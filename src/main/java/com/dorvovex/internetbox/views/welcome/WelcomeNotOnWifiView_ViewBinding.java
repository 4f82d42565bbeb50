/*
 * Looks up the title and the two action buttons under source. Each button gets a listener class
 * built with this binding and the target, and both buttons are kept so those listeners can be
 * detached later. unbind reverses this once: it clears the target's title, removes both listeners
 * and drops the button references.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.ClickableTextView;

import app.ui.welcome.NotOnWifiRemindClickListener;
import app.ui.welcome.NotOnWifiSetupClickListener;

public class WelcomeNotOnWifiView_ViewBinding implements Unbinder {
    public WelcomeNotOnWifiView target;

    public View setupNewInternetBoxButton;

    public View remindLaterButton;

    public WelcomeNotOnWifiView_ViewBinding(final WelcomeNotOnWifiView target,
                                            View source) {
        this.target = target;

        View view;
        target.welcomeTitle = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'welcomeTitle'", ClickableTextView.class);
        // findRequiredView throws when the id is absent from source, so the inflated layout must
        // contain both buttons.
        view = Utils.findRequiredView(source, R.id.setup_new_internet_box_button, "method 'onSetupNewInternetBoxClicked'");
        setupNewInternetBoxButton = view;
        view.setOnClickListener(new NotOnWifiSetupClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.remind_later_button, "method 'onRemindLaterClicked'");
        remindLaterButton = view;
        view.setOnClickListener(new NotOnWifiRemindClickListener(this,target));
    }

    @Override
    public void unbind() {
        WelcomeNotOnWifiView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.welcomeTitle = null;

        // Removing the listeners stops the buttons from holding objects that still reference the
        // released target.
        setupNewInternetBoxButton.setOnClickListener(null);
        setupNewInternetBoxButton = null;
        remindLaterButton.setOnClickListener(null);
        remindLaterButton = null;
    }
}
