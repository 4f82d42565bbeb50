/*
 * Styles a TextView as a link by adding the underline paint flag, keeping its other flags, and
 * setting the water_blue color resource.
 */
package app.voiceassistant.ui2

import android.graphics.Paint
import android.widget.TextView
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder

object UnderlineLinkStyle: (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        apply(textView)
    }

    fun apply(textView: TextView) {
        textView.paintFlags = textView.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
        textView.setTextColor(AppHolder.getColor(R.color.water_blue))
    }
}
