/*
 * Passes each click to the host's external listener, or does nothing when none is set.
 */
package app.ui.actionitem

import android.view.View

class FavouriteClickListener(private val host: FavouriteActionView) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.externalListener?.onClick(v)
    }
}
