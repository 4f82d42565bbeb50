/*
 * Turns drawables into bitmaps, reusing BitmapCache entries when a key is given. Also loads vector
 * drawables whose theme attributes come from a given style applied over AppHolder's context.
 */
package com.weldenor.commonutilityandroid.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.image.BitmapCache

object DrawableUtils {

    /**
     * A BitmapDrawable that has a bitmap is returned directly, and width, height and imageKey are
     * ignored. Otherwise the drawable is drawn onto the cached bitmap for imageKey, or onto a new
     * ARGB_8888 bitmap that is stored under that key.
     */
    @JvmStatic
    fun generateBitmap(drawable: Drawable, width: Int, height: Int, imageKey: String?): Bitmap {
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }

        var bitmap: Bitmap? = imageKey?.let {
            BitmapCache.getInstance().retrieveBitmap(it)
        }

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            imageKey?.let { BitmapCache.getInstance().saveBitmap(it, bitmap!!) }
        }

        val canvas = Canvas(bitmap)
        // Bounds come from the canvas, so a cached bitmap keeps its own size rather than the
        // requested width and height. The drawing is painted over the bitmap's existing pixels.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }


    @JvmStatic
    fun getVectorDrawableWithTheme(@DrawableRes drawableRes: Int, @StyleRes styleRes: Int): VectorDrawableCompat {
        // Wrapping the app context with styleRes makes theme attributes referenced inside the
        // vector resolve against that style.
        val cw = ContextThemeWrapper(AppHolder.getContext(), styleRes)
        return VectorDrawableCompat.create(AppHolder.getResources(), drawableRes, cw.theme)!!
    }
}
