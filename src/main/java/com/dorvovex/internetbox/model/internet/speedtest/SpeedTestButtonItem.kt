/*
 * Speed-test list item for a one-column button with a nullable title, a click listener and an
 * enabled flag that starts false.
 */
package com.dorvovex.internetbox.model.internet.speedtest

import android.view.View
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem

class SpeedTestButtonItem(var title: String?,
                          val onClickListener: View.OnClickListener)
    : AbstractRecyclerItem() {

    override fun getSizeInColumns() = 1

    override fun getViewType() = SpeedTestViewType.TestButton.ordinal

    var isEnabled: Boolean = false

    /**
     * Equality and hashCode use only the title, so buttons that differ only in isEnabled or
     * listener are equal; a null title hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is SpeedTestButtonItem)
            return false

        return title == other.title
    }

    override fun hashCode(): Int {
        return title?.hashCode() ?: 0
    }
}
