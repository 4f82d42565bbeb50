/*
 * Overlay condition that extends the NAS-connected check with a Redis query term; it reuses the
 * parent's layout and NAS observer.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.redis.MobileRedisConnection;

public class RequirementRedisConnectedByNASOrLocalState extends RequirementNASConnectedState {

    public RequirementRedisConnectedByNASOrLocalState(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        PairNASController pairNASCtrl = IBAppHolder.getPairNASController();
        // True when no Redis connection instance exists yet or when the existing one reports a
        // query; hasInstance is tested first, so getInstance runs only when an instance exists.
        boolean redisConnectionAvailable = !MobileRedisConnection.hasInstance()
                || MobileRedisConnection.getInstance().hasQuery();
        return IBAppHolder.getApp().isInternetConnected()
                && redisConnectionAvailable
                && !pairNASCtrl.isPairingInProgress()
                && (pairNASCtrl.isNasConnected() || pairNASCtrl.isStarliteConnected());
    }
}
