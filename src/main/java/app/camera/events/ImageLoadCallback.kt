/*
 * On a failed Picasso load, calls onLoaded on the task's error listener if it has one.
 */
package app.camera.events

import android.net.Uri
import com.squareup.picasso.Picasso

class ImageLoadCallback(val loadTask: ImageLoadTask) : Picasso.Listener {
    override fun onImageLoadFailed(picasso: Picasso?, imgRequest: Uri?, exception: Exception?) {
        loadTask.errorListener?.onLoaded()
    }
}
