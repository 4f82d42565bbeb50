/*
 * Lists a motion sensor's movement rules as SimpleRowItemView rows. Only when
 * MediaUtils.isEnabled() is false does it append a final row for creating a new rule. Each rule
 * row shows the rule name, icon and a schedule description, and reports clicks with its rule; the
 * extra row calls the create callback.
 */
package ui.motionsensor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView
import com.weldenor.redisconnectionlibrary.models.rules.Rule
import app.ui.CommandUtils
import app.ui.DeviceSummary
import app.ui.MediaUtils
import app.ui.RulesUtils

class MovementRulesAdapter(
    private var deviceId: String,
    private val movementRules: List<Rule>,
    private val onRuleClicked: (rule: Rule) -> Unit,
    private val onCreateNewRuleClicked: () -> Unit
) : RecyclerView.Adapter<MovementRulesAdapter.RuleViewHolder>() {
    /**
     * With two rules: 3 rows when MediaUtils.isEnabled() is false, the last being the create row,
     * and 2 rows when it is true.
     */
    override fun getItemCount(): Int = movementRules.size + (if (!MediaUtils.isEnabled()) 1 else 0)

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        when {
            // Mirrors getItemCount: when isEnabled() is true there is no extra row, so every
            // position is a rule.
            position < movementRules.size || MediaUtils.isEnabled() -> {
                holder.bindRule(movementRules[position])
            }
            else -> {
                holder.bindCreateNewItem()
            }
        }
    }

    inner class RuleViewHolder(private val rowItemView: SimpleRowItemView) : RecyclerView.ViewHolder(rowItemView) {
        /**
         * All rows share one view type and holders get reused, so each bind sets the visibility of
         * icon and description explicitly rather than relying on defaults.
         */
        fun bindRule(rule: Rule) {
            rowItemView.run {
                setLabelText(rule.name)

                setIcon(RulesUtils.getIconResId(rule.icon))
                setIconVisible(true)

                val targetTimeRangeCommand = CommandUtils.findTimeScheduleCommand(rule)

                val targetsAreActive = CommandUtils.findConditionCommand(rule.commands)

                setDescriptionText(DeviceSummary.getTimeRangeDescription(targetTimeRangeCommand, targetsAreActive))
                setDescriptionVisible(true)

                setOnClickListener {
                    onRuleClicked(rule)
                }
            }
        }

        fun bindCreateNewItem() {
            rowItemView.run {
                setLabelText(R.string.MotionSensorCreateNewMovementRule)
                setIconVisible(false)
                setDescriptionVisible(false)

                setOnClickListener {
                    onCreateNewRuleClicked()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val view: SimpleRowItemView = SimpleRowItemView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        // Row lines are turned off here; dividers come from the item decoration the list is given.
        view.setType(SimpleRowItemView.ItemType.NAVIGATION)
        view.setTopLineVisible(false)
        view.setBottomLineVisible(false)

        return RuleViewHolder(view)
    }

}
