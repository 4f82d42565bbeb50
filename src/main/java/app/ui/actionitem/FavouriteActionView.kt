/*
 * A row that shows a favourite's name and passes clicks on its parent layout to an external
 * listener. FavouriteClickListener is attached once, at inflation, and reads externalListener at
 * click time. This means the listener can be set or replaced later.
 */
package app.ui.actionitem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvovex.internetbox.R
import kotlinx.android.synthetic.main.view_action_favourite.view.*

class FavouriteActionView(context: Context) : ConstraintLayout(context) {
    private val clickListener: View.OnClickListener = FavouriteClickListener(this)
    internal var externalListener : View.OnClickListener? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.view_action_favourite, this, true)
        action_favourite_parent.setOnClickListener(clickListener)
    }
    fun setExternalListener(listener: View.OnClickListener) {
        externalListener = listener
    }
    fun setFavouriteName(name: String) {
        action_favourite_option.text = name
    }
}
