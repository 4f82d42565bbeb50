/*
 * Middle link of the logout chain: on either connect outcome it logs a debug message and registers
 * a LogoutAction, which points back to itself, on the application's state observable, reached
 * through the CheckLoginAction it holds.
 */
package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.callback.ConnectCallbacks;

public class LogoutRequestAction implements ConnectCallbacks {

    public final CheckLoginAction next;

    public LogoutRequestAction(CheckLoginAction next) {
        this.next = next;
    }

    @Override
    public void onConnected() {
        Log.d(this, "<ENCODED>JgoMETktSt/LmD8X6RYMn+QsWWY1Ih80Kt3jSygKDxoXzCub/LL3QWjKLagPbxXl</ENCODED>");
        InternetBoxApplication.stateObservableOf(next.application).addListener(new LogoutAction(this));
    }

    @Override
    public void onConnectFailed(boolean failed) {
        onConnected();
    }
}
