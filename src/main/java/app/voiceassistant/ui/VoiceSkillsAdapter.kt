/*
 * Shows voice skills as rows in a RecyclerView, kept in a SortedList that SkillsDiffCallback
 * orders and diffs. submitSkills merges a list into it. A changed skill then arrives with its new
 * on/off state as a payload, which only rewrites the state text, while other binds redraw the
 * whole row. Clicking a row passes its skill to the listener.
 */
package app.voiceassistant.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.utils.setLeftMargin
import com.weldenor.commonutilityandroid.utils.updateViewSize
import kotlinx.android.synthetic.main.list_item_navigation.view.*

class VoiceSkillsAdapter(private val onClickListener: (VoiceAssistantSkill) -> Unit) : RecyclerView.Adapter<VoiceSkillsAdapter.SkillViewHolder>() {
    // The class argument lets SortedList build typed arrays, and the callback notifies this
    // adapter of inserts, moves and changes.
    private val skills = SortedList<VoiceAssistantSkill>(VoiceAssistantSkill::class.java, SkillsDiffCallback(this, this))

    override fun getItemCount(): Int = skills.size()

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        val voiceSkill = skills.get(position)

        // Every row but the last gets a divider: with three skills, positions 0 and 1 show one and
        // position 2 does not.
        holder.bind(voiceSkill, position < skills.size()-1) {
            onClickListener(voiceSkill)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SkillViewHolder(parent)

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int, payloads: MutableList<Any>) {
        // A single Boolean or null payload is the isOn value from getChangePayload; several queued
        // payloads or any other kind fall back to a full bind through super.
        if (payloads.size == 1) {
            val payload = payloads[0]
            if (payload == null || payload is Boolean) {
                holder.bindState(payloads[0] as Boolean?)

                return
            }
        }

        super.onBindViewHolder(holder, position, payloads)
    }

    // addAll merges rather than replaces: a skill whose type is already present is updated, and
    // skills missing from the new list stay. A null list adds nothing.
    fun submitSkills(list: List<VoiceAssistantSkill>?) {
        skills.beginBatchedUpdates()
        skills.addAll(list ?: emptyList())
        skills.endBatchedUpdates()
    }

    inner class SkillViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_navigation, parent, false)) {
        fun bind(voiceSkill: VoiceAssistantSkill, hasDivider: Boolean, clickListener: (View) -> Unit) {
            itemView.setOnClickListener(clickListener)

            itemView.list_item_label.text = itemView.context.resources.getString(voiceSkill.titleRes)
            itemView.list_item_description.visibility = View.GONE

            bindState(voiceSkill.isOn)

            // A zero resource id means no icon, so the icon is hidden and the label sits flush
            // left.
            if (voiceSkill.iconRes != 0) {
                itemView.list_item_icon.visibility = View.VISIBLE
                itemView.list_item_icon.updateViewSize(AppHolder.getDimension(R.dimen.big_icon_size).toInt())
                itemView.list_item_icon.setLeftMargin(0)

                itemView.list_item_icon.setImageResource(voiceSkill.iconRes)

                itemView.list_item_label.setLeftMargin(AppHolder.getDimension(R.dimen.list_item_margin_left).toInt())
            } else {
                itemView.list_item_icon.visibility = View.GONE
                itemView.list_item_label.setLeftMargin(0)
            }

            itemView.list_item_divider.visibility = if (hasDivider) View.VISIBLE else View.GONE

            itemView.list_item_space_left.layoutParams.width = 0

            itemView.setPadding(AppHolder.getDimension(R.dimen.standard_view_margin).toInt(), itemView.paddingTop, itemView.paddingRight, itemView.paddingBottom)

            itemView.list_item_divider.setLeftMargin(itemView.list_item_icon.left)
        }

        fun bindState(isOn: Boolean?) {
            // Only an explicit false shows the off text; true and an unknown null leave it empty.
            itemView.list_item_state.text = if (isOn == false) itemView.context.resources.getString(R.string.off) else ""
        }
    }

}
