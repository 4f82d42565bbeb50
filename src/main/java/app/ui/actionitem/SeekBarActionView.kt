/*
 * A seek bar row whose change listener is a HintTextProvider and whose progress can be set
 * directly. On inflation, it gives the main layout a 23dp bottom margin and adds the same pixel
 * amount as bottom padding, leaving the other padding unchanged.
 */
package app.ui.actionitem

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import app.seekbar.hint.HintTextProvider
import app.ui.MobileUtils
import kotlinx.android.synthetic.main.view_action_seekbar.view.*

class SeekBarActionView(context: Context) : ConstraintLayout(context)  {
    val ADDITIONAL_OFFSET_VALUE = 23;

    init {
        LayoutInflater.from(context).inflate(R.layout.view_action_seekbar, this, true)

        var main_view_with_margin_params: ViewGroup.MarginLayoutParams = main.layoutParams as ViewGroup.MarginLayoutParams

        // The margin is set first and then read back in pixels, so the padding reuses the exact
        // converted value.
        main_view_with_margin_params.bottomMargin =
            (MobileUtils.dpToPx(
                ADDITIONAL_OFFSET_VALUE.toFloat(),
                AppHolder.getContext()
            )).toInt()

        var additionalSpacing = main_view_with_margin_params.bottomMargin;

        main.layoutParams = main_view_with_margin_params

        main.setPadding(main.paddingLeft, main.paddingTop, main.paddingRight, additionalSpacing)
    }

    // The HintTextProvider is registered as the seek bar's change listener.
    fun setValueChangeListener(listener : HintTextProvider) {
        action_seekbar_value.setOnSeekBarChangeListener(listener)
    }

    fun setProgress(progress: Int) {
        action_seekbar_value.progress = progress
    }
}
