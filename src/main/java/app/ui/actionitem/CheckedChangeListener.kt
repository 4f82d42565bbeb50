/*
 * Forwards a compound button's checked change to its owner's item-selected listener, passing along
 * the owner row and the new state.
 */
package app.ui.actionitem

import android.widget.CompoundButton

class CheckedChangeListener(private val owner: TogglableActionItemView<*>) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.itemSelectedListener?.onItemSelected(owner, isChecked)
    }
}
