/*
 * A list card that shows a banner image and opens its click URL when tapped. Images load in two
 * steps through loadImage and AdobeImageRetryListener, and pendingLoad marks the second step.
 * getViewById caches child view lookups.
 */
package app.home.cards.target

import android.content.Context
import android.view.View
import app.home.cards.ListItemType
import app.ui.switchmap.RowItem
import app.ui.MobileUtils
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.lists.recycler.viewholder.SimpleItemImageHolder

class AdobeTargetImageHolder(context: Context) : SimpleItemImageHolder(context), RowItem {
    var imageUrlWithMaxHeight: String? = null
    var imageUrl: String? = null
    var onClickUrl: String? = null
        set(value) {
            field = value
            setOnClickListener(clickListener)
        }
    /**
     * True only between the first load's callback and the follow-up loadImage call.
     */
    var pendingLoad: Boolean = false
    private var viewCache: HashMap<Int, View?>? = null
    val imageLoadListener: SimpleItemImageHolder.ImageLoadCallback = AdobeImageRetryListener(this)
    val clickListener: View.OnClickListener = AdobeTargetClickListener(this)

    override fun getItemId(): ListItemType {
        return ListItemType.ADOBE_TARGET
    }

    override fun setBottomSpaceEnabled(bottomSpaceEnabled: Boolean) {
        // The bottom padding is 20 dp when enabled and zero otherwise.
        setPadding(0, 0, 0, MobileUtils.dpToPx(if (bottomSpaceEnabled) 20f else 0f, context).toInt())
        // Throws if the layout has no list_item_bottom_line.
        getViewById(R.id.list_item_bottom_line)!!.visibility = if (bottomSpaceEnabled) 0 else 8
    }

    // The first load reports back through imageLoadListener, which then shows the max-height image.
    fun loadImage() {
        if (pendingLoad) {
            // Clearing the flag and loading without a callback ends the chain, so the load can't
            // loop.
            pendingLoad = false
            val url = imageUrlWithMaxHeight
            if (url != null) {
                setImageUrl(url)
            }
        } else {
            val url2 = imageUrl
            if (url2 != null) {
                setImageUrl(url2, imageLoadListener)
            }
        }
    }

    fun getViewById(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![i]
        // A stored null reads back as null, so a missing view is searched for again on every call.
        if (view == null) {
            view = findViewById(i)
            viewCache!![i] = view
        }
        return view
    }
}
