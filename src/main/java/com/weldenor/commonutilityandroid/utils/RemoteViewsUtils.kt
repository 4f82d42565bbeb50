package com.weldenor.commonutilityandroid.utils

import android.widget.RemoteViews

import com.weldenor.commonutilityandroid.app.AppHolder

object RemoteViewsUtils {

    /**
     * On Android versions below Lollipop the drawable is rasterized into a bitmap;
     * otherwise the resource is set directly.
     */
    @JvmStatic
    fun RemoteViews.setImageViewResource(viewId: Int, drawableResId: Int, imageKey: String) {
        if (AndroidUtils.isPreLollipop) {
            val drawable = AppHolder.getDrawable(drawableResId)
            // Throws NullPointerException if the drawable is null, before the bitmap is generated.
            setImageViewBitmap(viewId, DrawableUtils.generateBitmap(drawable, drawable!!.intrinsicWidth,
                    drawable.intrinsicHeight, imageKey))
        } else {
            // This two-argument call resolves to the RemoteViews member, not this extension, so it
            // does not recurse.
            setImageViewResource(viewId, drawableResId)
        }
    }
}
