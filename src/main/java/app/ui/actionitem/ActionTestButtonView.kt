/*
 * A row that shows only an inflated test button and reports the ActionItemId it was created with.
 * Label, top-line padding and bottom-space calls do nothing. Icon, selection, listener,
 * check-state and component calls go to the no-op ActionRowItemDefaults, so isChecked and
 * getItemComponent return null.
 */
package app.ui.actionitem

import app.ui.actionitem.ActionRowItem.ActionItemSelectedListener
import app.ui.actionitem.ActionRowItem.ActionRowItemDefaults
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.dorvovex.internetbox.R
import kotlinx.android.synthetic.main.view_action_test_button.view.*

class ActionTestButtonView(context: Context, private val actionItemId: ActionItemId) : FrameLayout(context), ActionRowItem {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_action_test_button, this, true)
    }

    // Overridden so a click listener set on this frame is attached to the inner button instead,
    // making the button the click target.
    override fun setOnClickListener(l: OnClickListener?) {
        view_action_test_button.setOnClickListener(l)
    }

    override fun setIcon(@DrawableRes icon: Int) {
        ActionRowItemDefaults.defaultSetIcon(this, icon)
    }

    override fun setLabelText(label: String) {

    }

    override fun setItemIsSelected(selected: Boolean) {
        ActionRowItemDefaults.defaultSetItemIsSelected(this, selected)
    }

    override fun setItemSelectedListener(listener: ActionItemSelectedListener) {
        ActionRowItemDefaults.defaultSetItemSelectedListener(this, listener)
    }

    override fun isChecked(): Boolean? {
        return ActionRowItemDefaults.defaultIsChecked(this)
    }

    override fun setUpperLinePaddingEnabled(enabled: Boolean) {

    }

    override fun setBottomSpaceEnabled(enabled: Boolean) {

    }

    override fun getActionItemId(): ActionItemId {
        return actionItemId
    }

    override fun getItemComponent(): Any? {
        return ActionRowItemDefaults.defaultItemComponent(this)
    }
}
