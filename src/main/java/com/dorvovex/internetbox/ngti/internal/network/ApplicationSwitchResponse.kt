package com.dorvovex.internetbox.ngti.internal.network

import app.api.model.ApplicationSwitchState as NHApplicationSwitchState

/**
 * Response for switching application (on/off).
 */
interface ApplicationSwitchResponse {

    /**
     * Extract switch state.
     */
    val switchState: NHApplicationSwitchState
    
}
