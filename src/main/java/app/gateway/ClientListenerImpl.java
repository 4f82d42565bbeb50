/*
 * Forwards the gateway library's analytics callbacks to the app's tracking helpers. State and
 * action reports lock the tracking base path to the reported state before sending, and
 * `frameworkFinished` unlocks it again.
 */
package app.gateway;

import com.dorvovex.internetbox.ngti.NHClientListener;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;

public class ClientListenerImpl implements NHClientListener {

    public final GatewayClient gateway;

    public ClientListenerImpl(GatewayClient gateway){
        this.gateway = gateway;
    }

    @Override
    public void frameworkFinished() {
        Log.d(this, "<ENCODED>ZPvWuf44yIAyRESG1G4r9pgmJeWEpr7SHZTztT+Ata1OpQ0/p/NeUWSooIetBB6O</ENCODED>");
        AppImmersionTrackingHelper.unlockBasePath();
    }

    @Override
    public void reportAnalyticsAction(String lastState) {
        AppImmersionTrackingHelper.lockBasePath(lastState);
        // Locks the base path first, so the action is tracked under the library's last state.
        TrackingHelper.trackAction("");
    }

    @Override
    public void reportAnalyticsState(String lastState) {
        AppImmersionTrackingHelper.lockBasePath(lastState);
        TrackingHelper.trackNavigation();

    }
}
