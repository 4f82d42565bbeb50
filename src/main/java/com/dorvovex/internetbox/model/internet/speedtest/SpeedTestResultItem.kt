/*
 * Speed-test list item showing one titled result, which can be loading or unavailable and carries
 * optional result text and a separator style.
 */
package com.dorvovex.internetbox.model.internet.speedtest

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem

class SpeedTestResultItem(val title: String,
                          var isLoading: Boolean,
                          var isAvailable: Boolean,
                          var separatorType: SeparatorType?)
        : AbstractRecyclerItem() {

    /**
     * The short form starts the item as loading and available, with no result text.
     */
    constructor(title: String, separatorType: SeparatorType) : this(title, true, true, separatorType)

    override fun getViewType() = SpeedTestViewType.Result.ordinal

    override fun getSizeInColumns(): Int = 1

    var resultText: String? = null

    enum class SeparatorType {
        Full, Part, Non
    }
}
