package app.camera.events

import android.widget.ImageView
import app.actions.ResourceIds
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.dorvovex.internetbox.views.lists.recycler.viewholder.SimpleItemImageHolder
import com.weldenor.commonutilityandroid.app.AppHolder

class ImageLoadTask(val holder: SimpleItemImageHolder,
                    val errorListener: SimpleItemImageHolder.ImageLoadCallback?,
                    val imageUrl: String) : Runnable {

    override fun run() {
        // Each run builds its own Picasso instance, so the failure listener belongs to this task
        // only. The instance is shut down, with its threads, once the load has ended.
        val builder = Picasso.Builder(AppHolder.getContext())
        // failures are only reported when a listener was given
        if (errorListener != null) {
            builder.listener(ImageLoadCallback(this))
        }

        val picasso = builder.build()
        picasso.load(imageUrl)
                .into(holder.findViewById<ImageView>(ResourceIds.image_holder), object : Callback {
                    override fun onSuccess() = picasso.shutdown()
                    override fun onError(e: Exception?) = picasso.shutdown()
                })
    }

}
