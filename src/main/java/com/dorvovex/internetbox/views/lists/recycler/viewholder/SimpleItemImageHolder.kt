/*
 * A frame layout that inflates live_item_image_holder into itself from each of its three
 * constructors and loads an image from a path. setImageUrl builds an ImageLoadTask from this view,
 * the optional callback and the path, and runs it on the UI thread through AppHolder.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.camera.events.ImageLoadTask
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder

open class SimpleItemImageHolder : FrameLayout
{
    constructor(context: Context) : super(context)
    {
        View.inflate(context, R.layout.live_item_image_holder, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        View.inflate(context, R.layout.live_item_image_holder, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        View.inflate(context, R.layout.live_item_image_holder, this)
    }

    // One-method callback that setImageUrl passes to the ImageLoadTask along with this view.
    interface ImageLoadCallback
    {
        fun onLoaded()
    }

    // The callback defaults to null, so callers that need no notice can pass only the path.
    fun setImageUrl(path: String, imageLoadCallback: ImageLoadCallback? = null)
    {
        AppHolder.runOnUiThread(ImageLoadTask(this, imageLoadCallback, path))
    }
}
