/*
 * Copies a changed fade transition time into the host's fade-in effect command, then saves the
 * host's custom commands even when that effect is null.
 */
package app.schedule.actions

import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener

class FadeTimeListener(private val host: SyladexDeviceActions) : FadeTransitionTimeChangeListener {
    override fun onFadeTransitionTimeChanged(transitionTime: Int) {
        host.fadeInEffect?.addOrReplaceArgument("transition_time", transitionTime)
        host.saveCustomCommands()
    }
}
