package nl.symevan.homengti.internal.network

class ApplicationSwitchResponseImpl: HashMapResponse(), ApplicationSwitchResponse {
    override fun getSwitchState(): NHApplicationSwitchState {
        // Looks up the nested "data" -> "mode" value of the response
        val mode = findValue("data", "mode")
        // Only an exact, case-sensitive "ON" means on; any other, missing or null mode gives Off.
        return if ("ON" == mode) NHApplicationSwitchState.NHApplicationSwitchStateOn
            else NHApplicationSwitchState.NHApplicationSwitchStateOff
    }
}
