/*
 * Derives an on/off switch state from the data.mode string of the response map.
 */
package com.dorvovex.internetbox.ngti.internal.network

import app.api.model.ApplicationSwitchState as NHApplicationSwitchState

internal class ApplicationSwitchResponseImpl : HashMapResponse(), ApplicationSwitchResponse {

    override val switchState: NHApplicationSwitchState
        get() {
            val mode = getString("data", "mode")

            // Only the exact string ON gives on; any other mode, including a missing one, gives
            // off.
            return if ("ON" == mode)
                NHApplicationSwitchState.NHApplicationSwitchStateOn
            else
                NHApplicationSwitchState.NHApplicationSwitchStateOff
        }
}
