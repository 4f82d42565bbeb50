/*
 * A number picker for a fade duration in minutes, from 1 to 60 and starting at 15. Each value is
 * shown as the number followed by a localized minutes word. Value changes go through
 * FadeValueChangeListener, which reads changeListener and millisPerMinute from this view, so both
 * are internal.
 */
package app.ui.actionitem

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener
import kotlinx.android.synthetic.main.view_action_fade_effect.view.*

class FadeEffectView(context: Context) : LinearLayout(context) {
    private val valueFormat = "%d %s"
    private val minValue = 1
    private val maxValue = 60
    internal val millisPerMinute = 60000
    internal var changeListener : FadeTransitionTimeChangeListener? = null
    private val valueChangeListener : NumberPicker.OnValueChangeListener = FadeValueChangeListener(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_action_fade_effect, this, true)
        val numberPicker = this.numberPicker
        numberPicker.minValue = minValue
        numberPicker.maxValue = maxValue
        numberPicker.value = 15
        // The picker has 60 values, so the label array has 60 entries, and index i labels value
        // i+1. For example, index 0 shows 1 and index 59 shows 60, each followed by the minutes
        // word.
        val displayedValues: Array<String?> =
            arrayOfNulls(maxValue)
        displayedValues.forEachIndexed { index, value ->
            displayedValues[index] = String.format(
                valueFormat,
                index + 1,
                description.context.getString(R.string.FadeMinutes)
            )
        }
        numberPicker.displayedValues = displayedValues
        // Wrapping lets the wheel scroll past 60 back to 1.
        numberPicker.wrapSelectorWheel = true
        numberPicker.setOnValueChangedListener (valueChangeListener)
    }

    fun setChangeListener(listener: FadeTransitionTimeChangeListener) {
        changeListener = listener
    }

    fun setDescription(text: String) {
        description.text = text
    }

    fun setOnScrollListener(listener: NumberPicker.OnScrollListener) {
        numberPicker.setOnScrollListener (listener)
    }
    fun setPickerValue(value: Int)
    {
        numberPicker.value = value
    }
}
