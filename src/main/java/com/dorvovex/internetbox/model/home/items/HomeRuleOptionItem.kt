/*
 * Home wizard list item holding a title, subtitle, icon with an optional tint and a click
 * listener, shown with the ScheduleOption view type.
 */
package com.dorvovex.internetbox.model.home.items

import android.view.View
import com.dorvovex.internetbox.R

class HomeRuleOptionItem(val title: String,
                         val subtitle: String,
                         val icon: Int,
                         var iconTint: Int? = R.color.main_gray_color,
                         val onClickListener: View.OnClickListener)
    : AbstractHomeWizardItem(HomeWizardViewType.ScheduleOption) {

    /**
     * The item spans two columns of the grid.
     */
    override fun getSizeInColumns() = 2
}
