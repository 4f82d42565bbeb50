/*
 * Stores each new image URL on the Adobe target card if the controller finds it; unlike the click
 * URL observer, it starts no image load.
 */
package app.home.cards

import androidx.lifecycle.Observer
import app.home.cards.target.AdobeTargetImageHolder
import com.dorvovex.internetbox.activities.MainNavigationActivity

class AdobeImageUrlObserver(
    val controller: HomeController,
    val activity: MainNavigationActivity
) : Observer<String> {

    override fun onChanged(url: String?) {
        val item = controller.findItemViewByItemId(ListItemType.ADOBE_TARGET) as? AdobeTargetImageHolder
        if (item != null) {
            item.imageUrl = url
        }
    }
}
