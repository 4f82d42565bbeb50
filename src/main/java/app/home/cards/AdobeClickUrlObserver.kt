/*
 * Hands a new click URL to the home list's Adobe target card, if the controller finds it, then
 * asks that card to load its image.
 */
package app.home.cards

import androidx.lifecycle.Observer
import app.home.cards.target.AdobeTargetImageHolder
import com.dorvovex.internetbox.activities.MainNavigationActivity

class AdobeClickUrlObserver(
    val controller: HomeController,
    val activity: MainNavigationActivity
) : Observer<String> {

    override fun onChanged(url: String?) {
        val item = controller.findItemViewByItemId(ListItemType.ADOBE_TARGET) as? AdobeTargetImageHolder
        if (item != null) {
            // Setting this also attaches the card's click listener, even when the URL is null; a
            // tap then does nothing.
            item.onClickUrl = url
        }
        val item2 = controller.findItemViewByItemId(ListItemType.ADOBE_TARGET) as? AdobeTargetImageHolder
        if (item2 != null) {
            item2.loadImage()
        }
    }
}
