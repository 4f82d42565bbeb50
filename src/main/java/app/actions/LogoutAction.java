/*
 * Final link of the logout chain, registered by LogoutRequestAction on the state observable; it
 * reaches the application through owner.next, the CheckLoginAction that began the chain. On either
 * outcome it clears pending listeners, reconnects the data coordinator, persists the username and
 * clears the paired Wi-Fi. It then runs the callback that started the chain, resets the
 * login-pending flag and notifies both widget providers.
 */
package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.dorvovex.internetbox.widget.scenes.ScenesWidgetProvider;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.callback.ConnectCallbacks;

public class LogoutAction implements ConnectCallbacks {

    public final LogoutRequestAction owner;

    public LogoutAction(LogoutRequestAction owner) {
        this.owner = owner;
    }

    @Override
    public void onConnected() {
        // The four vendor controllers drop their waiting callbacks before stored data is cleared.
        InternetBoxApplication.streamControllerOf(owner.next.application).pendingListeners.clear();
        InternetBoxApplication.nasControllerOf(owner.next.application).pendingListeners.clear();
        InternetBoxApplication.sceneManagerOf(owner.next.application).pendingListeners.clear();
        owner.next.application.getCameraSessionController().pendingListeners.clear();
        Log.d(this, "<ENCODED>WJb4nJYUOfFek4ZgPERudNIWdWAaJo+Gvdn+iq/mQhU=</ENCODED>");
        InternetBoxApplication.dataCoordinatorOf(owner.next.application).connect();
        owner.next.application.persistUsername();
        owner.next.application.clearPairedWifi();
        // The callback held by CheckLoginAction runs before the login-pending flag is reset to
        // false.
        owner.next.action.onConnected();
        InternetBoxApplication.setLoginPending(owner.next.application, false);
        CustomAppWidgetProvider.notifyUnpairNasFinished();
        ScenesWidgetProvider.registerUnpairNasFinished();
        Log.d(this, "<ENCODED>HNPjhjLTAt4vs9vEBdsSrLjjtZRL+tV6b4uhxL7OgHqzIUISkQ36+3SNTqZyOY2i</ENCODED>");
    }

    @Override
    public void onConnectFailed(boolean failed) {
        // A failure takes the same cleanup path as success.
        onConnected();
    }
}
