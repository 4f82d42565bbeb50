package com.dorvovex.internetbox.ngti.internal.network

/**
 * Response for switching application (on/off).
 */
interface ApplicationSwitchResponse {

    /**
     * Extract switch state.
     */
    val switchState: NHApplicationSwitchState
    
}
