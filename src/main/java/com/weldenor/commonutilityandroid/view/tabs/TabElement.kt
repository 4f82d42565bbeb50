/*
 * Holds a tab's layout, title resource and flags. The title is read through AppHolder on each
 * access, and a resource id of zero gives null.
 */
package com.weldenor.commonutilityandroid.view.tabs

import androidx.annotation.StringRes
import com.weldenor.commonutilityandroid.app.AppHolder

class TabElement @JvmOverloads constructor(
    var layout: AbstractViewSingleChildLayout,
    @StringRes var titleResId: Int,
    var visibleByAnalytics: Boolean = true,
    var automatedTestTabId: Int? = null
) {

    var title: String? = null
        get() = if (titleResId == 0) null else AppHolder.getString(titleResId)
}
