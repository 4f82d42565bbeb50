/*
 * Starts or stops a GifImageView's animation, checking the current play state first so a repeated
 * call with the same flag does nothing.
 */
package app.ui

import android.view.animation.AnimationUtils
import pl.droidsonroids.gif.GifImageView

object GifAnimationUtils : AnimationUtils() {

    @JvmStatic
    fun setGifPlaying(view: GifImageView?, isPlaying: Boolean?) {
        // A null view or flag is ignored, and so is a drawable that is not a GifDrawable.
        if (view == null || isPlaying == null) return

        val drawable = view.drawable
        if (drawable is pl.droidsonroids.gif.GifDrawable) {
            if (isPlaying) {
                if (!drawable.isPlaying) {
                    drawable.start()
                }
            } else {
                if (drawable.isPlaying) {
                    drawable.stop()
                }
            }
        }
    }

}
