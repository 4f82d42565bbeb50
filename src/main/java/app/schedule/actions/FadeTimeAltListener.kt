/*
 * Copies a changed fade transition time into the host's fade-out effect command, then saves the
 * host's custom commands.
 */
package app.schedule.actions

import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener

class FadeTimeAltListener(private val host: SyladexDeviceActions) : FadeTransitionTimeChangeListener {
    override fun onFadeTransitionTimeChanged(transitionTime: Int) {
        host.fadeOutEffect?.addOrReplaceArgument("transition_time",transitionTime)
        host.saveCustomCommands()
    }
}
