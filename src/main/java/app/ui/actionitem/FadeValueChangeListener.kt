/*
 * Reports each picker change to the fade view's listener in milliseconds, so choosing 15 sends 15
 * × 60000 = 900000. Nothing is sent if no listener is set.
 */
package app.ui.actionitem

import android.widget.NumberPicker
import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener

class FadeValueChangeListener(private val host: FadeEffectView) :
    NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Picker values are minutes; the listener receives milliseconds
        host.changeListener?.onFadeTransitionTimeChanged(host.millisPerMinute * newVal)
    }
}
