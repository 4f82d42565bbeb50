/*
 * Loads a font resource as a Typeface using the context from AppHolder, passing back the nullable
 * result of ResourcesCompat.getFont.
 */
package com.weldenor.commonutilityandroid.utils

import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.weldenor.commonutilityandroid.app.AppHolder
import util.RandomCredentials

class TypefaceUtils : RandomCredentials() {

    companion object {

        @JvmStatic
        fun getTypeface(@FontRes fontRes: Int): Typeface? {
            val context = AppHolder.getContext()
            return ResourcesCompat.getFont(context, fontRes)
        }

    }

}
