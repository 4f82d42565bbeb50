/*
 * When the holder's first image load finishes, this sets the holder's flag and reloads so the
 * max-height image is shown.
 */
package app.home.cards.target

import com.dorvovex.internetbox.views.lists.recycler.viewholder.SimpleItemImageHolder

class AdobeImageRetryListener(val holder: AdobeTargetImageHolder) : SimpleItemImageHolder.ImageLoadCallback {

    override fun onLoaded() {
        holder.pendingLoad = true
        holder.loadImage()
    }
}
