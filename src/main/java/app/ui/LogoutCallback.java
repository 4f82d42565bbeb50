/*
 * Both onLogout forms record a logout analytics action, then pass WelcomeActivity to
 * NavigationUtils.changeActivityClearAll; the isInvalid flag is ignored.
 */
package app.ui;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.session.LogoutListener;

public class LogoutCallback implements LogoutListener
{
    public final LogoutDialogCallback owner;

    public LogoutCallback(LogoutDialogCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onLogout()
    {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Logout));
        NavigationUtils.changeActivityClearAll(WelcomeActivity.class);
    }

    @Override
    public void onLogout(boolean isInvalid)
    {
        onLogout();
    }
}
