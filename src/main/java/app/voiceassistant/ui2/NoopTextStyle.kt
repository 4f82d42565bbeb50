/*
 * Text style that leaves a TextView unchanged, for callers that require a style.
 */
package app.voiceassistant.ui2

import android.widget.TextView

object NoopTextStyle: (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        apply(textView)
    }

    fun apply(textView: TextView) {
        // No style changes
    }
}
