/*
 * Click listener that forwards every click to LiveItemAppRating.onCancelClick, passing the rating
 * item it was built with.
 */
package app.home.cards

import android.view.View
import com.dorvovex.internetbox.views.liveview.LiveItemAppRating

class AppRatingSecondaryClickListener(private val rating: LiveItemAppRating) :
	View.OnClickListener {
	
	override fun onClick(v: View) {
		LiveItemAppRating.onCancelClick(rating)
	}
}
