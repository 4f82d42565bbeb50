package app.action.ui

import app.ui.actionitem.ActionItemId
import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener

/**
 * Listener to set fade time values according to the currently
 * selected action and the fade time provided through the
 * interface.
 */
class FadeTimeChangeListener(private val speakerView: SpeakerActionsView): FadeTransitionTimeChangeListener {

    /**
     * Minutes go to fade in while PLAY is selected and to fade out while PAUSE is; with no
     * selection or any other action the change is dropped.
     */
    override fun onFadeTransitionTimeChanged(minutes: Int) {
        // Either set the fade in or fade out times; the adapter keeps them in milliseconds.
        speakerView.currentSelectedActionId?.let{ actionId ->
            when(actionId) {

                ActionItemId.PLAY -> {
                    speakerView.dataAdapter?.fadeInTime = minutes * 60_000
                }

                ActionItemId.PAUSE -> {
                    speakerView.dataAdapter?.fadeOutTime = minutes * 60_000
                }

                else -> {
                    // Do nothing.
                }
            }
        }
    }
}
