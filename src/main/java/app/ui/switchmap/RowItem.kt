/*
 * Common contract for rows: looking up the item id and toggling bottom spacing.
 */
package app.ui.switchmap

import app.home.cards.ListItemType

interface RowItem {

    fun setBottomSpaceEnabled(withBottomSpace: Boolean)

    fun getItemId(): ListItemType
}
