/*
 * A one-shot layout callback: after the first global layout it unregisters itself from the scroll
 * view's observer, then asks the switch view to update its button bar using the measured heights.
 */
package app.home.views.listeners

import android.view.ViewTreeObserver
import android.widget.ScrollView
import app.actions.ResourceIds

class ScrollLayoutListener(private val switchView: SwitchControlView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val scrollView = switchView.findViewById<ScrollView>(ResourceIds.scroll_view)
        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        switchView.updateButtonBar()
    }
}
