/*
 * A list row for an item identified by a ListItemType, built on SimpleRowItemView. The init block
 * moves the end edges of the label and the description to the state icon with a 30dp gap, and
 * gives the label a 10dp start margin. Setting a click listener shows or removes the chevron on
 * the right. Turning on bottom space adds 20dp of padding together with the bottom line.
 */
package app.ui.switchmap

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.actions.ResourceIds
import app.home.cards.ListItemType
import app.ui.MobileUtils
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView

class LiveItemRowView(context: Context, private val liveItemId: ListItemType) : SimpleRowItemView(context), RowItem {
    /**
     * The tint is applied even when the icon is being removed.
     */
    private fun setShowChevronIconToTheRight(showChevron: Boolean) {
        val iconId = if (showChevron) R.drawable.icon_home_next else null
        setStateIcon(iconId)
        setStateIconTint(R.color.cool_grey)
    }

    override fun setBottomSpaceEnabled(withBottomSpace: Boolean) {
        val bottomSpace = if (withBottomSpace) 20f else 0f
        setPadding(0, 0, 0, MobileUtils.dpToPx(bottomSpace, context).toInt())
        setBottomLineVisible(withBottomSpace)
    }

    override fun getItemId(): ListItemType {
        return liveItemId
    }

    override fun setDescriptionText(text: String?) {
        // Null or empty text hides the description; any other text shows it.
        super.setDescriptionTextAndVisibility(text, text?.isNotEmpty() == true)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        // A null listener removes the chevron, so rows without a click action show no icon.
        setShowChevronIconToTheRight(listener != null)
    }

    init {
        setDescriptionStyle(R.dimen.bigger_font_size, R.color.black)

        val set = ConstraintSet()
        // The set is cloned from main_layout and applied back to it, so only the two end
        // connections change.
        set.clone(findViewById<ConstraintLayout>(ResourceIds.main_layout))

        val marginLeftRight = MobileUtils.dpToPx(30f, context).toInt()
        set.connect(description.id, ConstraintSet.END, iconItemState.id, ConstraintSet.START, marginLeftRight)
        set.connect(label.id, ConstraintSet.END, iconItemState.id, ConstraintSet.START, marginLeftRight)

        set.applyTo(findViewById<ConstraintLayout>(ResourceIds.main_layout))

        val labelLayoutParams = label.layoutParams as ViewGroup.MarginLayoutParams
        labelLayoutParams.marginStart = MobileUtils.dpToPx(10f, context).toInt()
        label.layoutParams = labelLayoutParams
    }
}
