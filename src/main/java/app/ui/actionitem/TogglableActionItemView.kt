/*
 * Shows an action as a row with a label and a switch, inflated from a layout directly into the row
 * itself. Selection is mirrored in two places: the switch's checked state, and whether the
 * optional component sits inside the container frame. As a result, the component is on screen only
 * while the row is selected. Programmatic changes made through setItemIsSelected bypass the
 * checked-change listener, while user toggles reach it. The stored itemSelectedListener is
 * readable through the companion.
 */
package app.ui.actionitem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.actions.ResourceIds
import app.ui.MobileUtils
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.extended.ExSwitch

class TogglableActionItemView<Component : View>(
    context: Context,
    private val component: Component?,
    private val itemId: ActionItemId
) : LinearLayout(context), ActionRowItem {

    override fun getActionItemId(): ActionItemId = itemId

    override fun getItemComponent(): Component? = component

    /**
     * Declared above init so that it already exists when init calls setItemIsSelected, which
     * installs it on the switch.
     */
    private val checkedChangeListener = CheckedChangeListener(this)
    internal var itemSelectedListener: ActionRowItem.ActionItemSelectedListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.togglable_action_simple_view_item, this, true)
        setItemIsSelected(false)
    }

    override fun setBottomSpaceEnabled(enabled: Boolean) {
        // Enabled gives 20dp of bottom padding and shows the bottom line; disabled removes both.
        val padding = MobileUtils.dpToPx(if (enabled) 20f else 0f, context).toInt()
        setPadding(0, 0, 0, padding)
        val lineViewById = findViewById<View>(ResourceIds.list_item_bottom_line)
        lineViewById.visibility = if (enabled) VISIBLE else GONE
    }

    override fun setIcon(res: Int) = ActionRowItem.ActionRowItemDefaults.defaultSetIcon(this, res)
    override fun setItemIsSelected(selected: Boolean) {
        // The listener is detached while isChecked is set, so programmatic changes do not fire it.
        findViewById<ExSwitch>(ResourceIds.sw_on_off).setOnCheckedChangeListener(null)
        findViewById<SwitchCompat>(ResourceIds.sw_on_off).isChecked = selected
        findViewById<ExSwitch>(ResourceIds.sw_on_off).setOnCheckedChangeListener(checkedChangeListener)

        if (component != null) {
            if (!selected) {
                findViewById<FrameLayout>(ResourceIds.container).removeView(component)
            } else if (findViewById<FrameLayout>(ResourceIds.container).indexOfChild(component) == -1) {
                // The indexOfChild check keeps the component from being added twice, because
                // Android throws when a view that already has a parent is added again.
                findViewById<FrameLayout>(ResourceIds.container).addView(component)
            }
        }
    }

    override fun setItemSelectedListener(listener: ActionRowItem.ActionItemSelectedListener) {
        this.itemSelectedListener = listener
    }

    override fun setLabelText(label: String) {
        val findViewById = findViewById<TextView>(ResourceIds.action_title)
        findViewById.text = label
    }

    override fun setUpperLinePaddingEnabled(enabled: Boolean) {
        val lineViewById = findViewById<View>(ResourceIds.list_item_top_line)
        val params = lineViewById.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = if (enabled) AppHolder.getDimension(R.dimen.list_item_padding).toInt() else 0
        (findViewById<View>((ResourceIds.list_item_top_line))).layoutParams = params
    }

    override fun isChecked(): Boolean {
        return findViewById<CompoundButton>(ResourceIds.sw_on_off).isChecked
    }

    companion object {
        fun getItemSelectedListener(view: TogglableActionItemView<*>) = view.itemSelectedListener
    }

}
