/*
 * Welcome view with two actions. One starts the installation wizard through the hosting
 * WelcomeActivity. The other asks for a reminder: it opens the reminder dialog when the network
 * service reports notifications enabled, and otherwise asks the user to allow them. A long press
 * on the title opens DebugInfoActivity from the current activity. The companion binding class
 * fills welcomeTitle and routes both buttons' clicks to listener classes built with this view.
 */
package com.dorvovex.internetbox.views.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DebugInfoActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.dialog.ReminderDialog;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.ClickableTextView;

import app.ui.welcome.NotOnWifiReminderListener;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
public class WelcomeNotOnWifiView extends BaseWelcomeView {
    /******************************************** VIEWS *********************************************/
    public ClickableTextView welcomeTitle;

    /******************************************** DATA MEMBERS *********************************************/
    public ReminderDialog.ReminderCallback reminderListener = new NotOnWifiReminderListener(this);

    /******************************************** CONSTRUCTOR *********************************************/
    public WelcomeNotOnWifiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeNotOnWifiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /******************************************** VIEW METHODS *********************************************/
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // welcomeTitle is dereferenced here, so it must already be assigned when inflation
        // finishes; returning true consumes the long press.
        welcomeTitle.setOnLongClickListener(view -> {
            Activity activity = AppHolder.getCurrentActivity();
            Intent intent = new Intent(AppHolder.getCurrentActivity(), DebugInfoActivity.class);
            activity.startActivity(intent);
            return true;
        }, 5000);
    }

    /******************************************** USER INTERACTIONS *********************************************/
    @Override
    public boolean onBackPressed(boolean handledByFragment) {
        //do nothing
        return handledByFragment;
    }

    public void onRemindLaterClicked() {
        // The reminder dialog appears only when syncNotificationFlag returns true; otherwise the
        // user is first asked to allow notifications.
        if (!AppAccessor.getNetworkService().syncNotificationFlag()) {
            DialogFactory.showNotificationsDisabledDialog(R.string.PleaseAllowNotifications);
        } else {
            // The same reminderListener instance, created with this view at construction, is
            // handed to every reminder dialog this view opens.
            DialogFactory.showReminderDialog(reminderListener);
        }
    }

    public void onSetupNewInternetBoxClicked() {
        WelcomeActivity activity = this.getWelcomeActivity();
        // When getWelcomeActivity yields null the click is ignored.
        if (activity != null) {
            activity.startInstallationWizard();
        }
    }
}
