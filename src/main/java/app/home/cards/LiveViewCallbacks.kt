/*
 * Contract the presenter uses to toggle cards and reach the view model.
 */
package app.home.cards

import app.viewmodel.DeviceViewModel

interface LiveViewCallbacks {

    val viewModel: DeviceViewModel?

    fun showListItem(listItemId: ListItemType)

    fun hideListItem(listItemId: ListItemType)
    
}
