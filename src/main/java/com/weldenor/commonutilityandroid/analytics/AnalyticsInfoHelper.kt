/*
 * Works out a tracking name for a view by trying sources in order. First comes a view-name
 * attribute from the layout, then the content description, then the default-locale string behind
 * the android:text resource. It returns the first non-empty one, or null when all three fail.
 */
package com.weldenor.commonutilityandroid.analytics

import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.weldenor.commonutilityandroid.utils.AttributeSetUtils
import com.weldenor.commonutilityandroid.utils.LocaleUtils

object AnalyticsInfoHelper {

    @JvmOverloads
    fun getAnalyticsInfo(view: View, attributeSet: AttributeSet? = null): String? {
        var viewName: String? = null
        // Attribute lookups are skipped in the layout editor's edit mode and when no attribute set
        // is passed. Only the content description is then tried.
        if (!view.isInEditMode && attributeSet != null) {
            viewName = AttributeSetUtils.getExViewNameAttribute(attributeSet)
        }

        if (TextUtils.isEmpty(viewName) && !TextUtils.isEmpty(view.contentDescription)) {
            viewName = view.contentDescription.toString()
        }

        if (TextUtils.isEmpty(viewName)) {
            var textId = 0
            // fall back to the default-locale string referenced by the android:text attribute

            if (!view.isInEditMode && attributeSet != null) {
                textId = AttributeSetUtils.getResourceID(attributeSet, android.R.attr.text)
            }

            // Only a positive resource id is looked up, so literal text set in the layout never
            // becomes the name.
            if (textId > 0) {
                viewName = LocaleUtils.getDefaultString(textId)
            }
        }

        return viewName
    }
}
