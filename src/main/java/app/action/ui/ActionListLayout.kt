/*
 * Builds a scrollable list of action rows for one device inside a single LinearLayout and keeps
 * the rows, the selection and the spacing in step. initView adds a header and one row per key of
 * checkableActionIds, hands this layout to the data adapter, then selects the action the adapter
 * resolves. Choosing a row marks it selected and, when its id has a sublist, replaces the advanced
 * section (header, toggle rows, summary, test button) with rows for that sublist. Every added row
 * recomputes spacing across the whole container. Clicks on rows, toggles and the test button go to
 * three listener objects, which call back into this layout.
 */
package app.action.ui

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.action.mapping.ActionBehavior
import app.rules.editor.EditorHolder
import app.ui.AppAccessor
import app.ui.actionitem.ActionItemHost
import app.ui.actionitem.ActionItemId
import app.ui.actionitem.ActionRowItem
import app.ui.actionitem.ActionRowItemView
import app.ui.actionitem.ActionTestButtonView
import app.ui.actionitem.TogglableActionItemView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.actions.newactions.SimpleHeaderItemView
import com.dorvovex.internetbox.views.actions.newactions.SimpleHeaderMultilineItemView
import com.dorvovex.internetbox.views.device_settings.DeviceToolbar
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout
import com.weldenor.redisconnectionlibrary.models.devices.Device

/**
 * Subclasses supply checkableActionIds and may override createActionView and onSelectionSettled;
 * dataAdapter supplies the initial selection, the toggle states and the commands built from them.
 */
abstract class ActionListLayout<A : ActionBehavior, D : Device>(
    val dataAdapter: A,
    val deviceId: String?
) : AbstractContentViewSingleChildLayout(), ActionItemHost {

    /**
     * Looked up again from the network service by deviceId on every access; the cast to D is
     * unchecked, so a device of another type only shows up where it is used as D.
     */
    override val device: D
        get() {
            @Suppress("UNCHECKED_CAST")
            return AppAccessor.getNetworkService().findDevice(deviceId) as D
        }

    override val currentSelectedCheckableItem: ActionItemId?
        get() = currentSelectedActionId

    /**
     * Starts null, so the first non-null id passed to selectAction gets past its early return.
     */
    var currentSelectedActionId: ActionItemId? = null
    /**
     * Each listener holds this layout and calls back into it; one instance of each is shared by
     * every row it is attached to.
     */
    private val itemSelectionListener = ItemSelectionBinder(this)
    private val itemClickListener = ItemClickListener(this)
    private val commandsClickListener = CommandSendListener(this)

    // Neighbouring items of the same category are drawn as one group
    private val actionCategories = mapOf(
        ActionItemId.PLAY to 0,
        ActionItemId.PAUSE to 0,
        ActionItemId.TOGGLE_PLAY_PAUSE to 0,
        ActionItemId.PREVIOUS_TRACK to 0,
        ActionItemId.NEXT_TRACK to 0,
        ActionItemId.SWITCH_ON to 0,
        ActionItemId.SWITCH_OFF to 0,
        ActionItemId.TOGGLE_ON_OFF to 0,
        ActionItemId.ACTIVATE_HOME to 0,
        ActionItemId.ACTIVATE_AWAY to 0,
        ActionItemId.ACTIVATE_NIGHT to 0,
        ActionItemId.ACTIVATE_CUSTOM to 0,
        ActionItemId.ACTIVATE_SURVEILLANCE to 0,
        ActionItemId.DEACTIVATE_SURVEILLANCE to 0,
        ActionItemId.TOGGLE_SURVEILLANCE to 0,

        ActionItemId.VOLUME to 1,
        ActionItemId.SHUFFLE to 1,
        ActionItemId.MUSIC_CHOICE to 1,
        ActionItemId.SYLADEX_FADE_IN to 1,
        ActionItemId.SYLADEX_FADE_OUT to 1
    )

    /**
     * Keys are the top-level rows, added by initView in the map's iteration order; each value
     * lists the advanced rows shown when that key is selected, and an empty list clears the
     * advanced section without adding a new one.
     */
    abstract val checkableActionIds: Map<ActionItemId, List<ActionItemId>>

    /**
     * Runs after a toggle row is added, after its selection changes and from setSelectedItem;
     * empty here, so subclasses decide what else reacts.
     */
    open fun onSelectionSettled(advancedItem: ActionRowItem) {

    }

    /**
     * Removes every toggle row plus the advanced header, summary and test button, wherever they
     * sit in the container.
     */
    fun removeAdvancedItems() {
        val viewContainer = findViewById<LinearLayout>(R.id.view_container)
        var count = viewContainer.childCount
        var i = 0
        // Example: children [header, PLAY, advanced header, toggle]; at i=2 the advanced header
        // goes, i drops to 1 and count to 3, the loop lifts i back to 2, and the toggle now in
        // that slot is removed as well.
        while (i < count) {
            // Children that are not ActionRowItem become null and are kept, since none of the
            // conditions hold for null.
            val view = viewContainer.getChildAt(i) as? ActionRowItem
            if (view is TogglableActionItemView<*> || view?.getActionItemId() == ActionItemId.HEADER_ADVANCED || view?.getActionItemId() == ActionItemId.ADVANCED_SUMMARY || view?.getActionItemId() == ActionItemId.TEST_BUTTON) {
                findViewById<LinearLayout>(R.id.view_container).removeView(view as View)
                // Step back so the child that moved into this slot is checked too
                i--
                count = viewContainer.childCount
            }
            i++
        }
    }

    /**
     * When false, addActionItems stops after the summary and adds no test button.
     */
    var hasTestButton = true
    /**
     * Stores the adapter's commands for this device in the current editor; does nothing when
     * EditorHolder has no current editor or the device has no id.
     */
    fun saveActions() {
        EditorHolder.currentEditor?.let { actionsSender ->
            device.id?.let { id -> actionsSender.putCommands(id, dataAdapter.buildCommands()) }
        }
    }

    /**
     * Returns null for a null view and for ids missing from actionCategories, such as headers, the
     * summary and the test button; updateSpacing treats null as a break between groups.
     */
    fun getActionCategory(view: ActionRowItem?): Int? = view?.getActionItemId()?.let { actionId ->
        actionCategories[actionId]
    }

    /**
     * Marks the row whose id matches as selected and clears the rest, then rebuilds the advanced
     * section only when the id has an entry in checkableActionIds; passing the current id or null
     * changes nothing.
     */
    fun selectAction(actionItemId: ActionItemId?) {
        if (actionItemId == currentSelectedActionId) return
        actionItemId ?: return
        currentSelectedActionId = actionItemId

        val viewContainer = findViewById<LinearLayout>(R.id.view_container)
        val count = viewContainer.childCount
        for (i in 0 until count) {
            // Only ActionRowItemView children are updated; children of other types are skipped.
            val isSelected = viewContainer.getChildAt(i) as? ActionRowItemView ?: continue
            isSelected.setItemIsSelected(isSelected.getActionItemId() == actionItemId)
        }

        // Ids without an entry leave the advanced rows already shown in place.
        checkableActionIds[actionItemId]?.let { sublist ->
            removeAdvancedItems()
            addActionItems(sublist)
        }

    }

    /**
     * Rows are added before selectAction can mark one, and the adapter is given this layout before
     * resolveActionItemId is called. The context is then cast to AppCompatActivity to install the
     * layout's toolbar, and supportActionBar is asserted non-null once it is set.
     */
    override fun initView() {
        addActionItem(ActionItemId.HEADER_SELECT_ACTION)
        checkableActionIds?.forEach { entry ->
            addActionItem(entry.key)
        }
        dataAdapter.setScreenInterface(this)
        selectAction(dataAdapter.resolveActionItemId())

        (context as AppCompatActivity).setSupportActionBar(
            findViewById<DeviceToolbar>(R.id.device_toolbar).toolbar
        )
        (context as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Recomputes the gaps between neighbouring rows from their categories. Example: PLAY, PAUSE,
     * VOLUME gives PLAY no bottom space and PAUSE upper padding (both category 0), then PAUSE
     * bottom space back and VOLUME no upper padding (category 1).
     */
    fun updateSpacing() {
        var prevView: ActionRowItem? = null
        val viewContainer = findViewById<LinearLayout>(R.id.view_container)
        val count = viewContainer.childCount
        for (i in 0 until count) {
            val isEnabled = viewContainer.getChildAt(i) as? ActionRowItem

            val category = getActionCategory(isEnabled)
            val prevCategory = getActionCategory(prevView)

            if (category != null && prevCategory != null) {
                if (category == prevCategory) {
                    // A row's bottom space is decided only when the next row is visited, so the
                    // last row in the container keeps whatever it had before this pass.
                    prevView?.setBottomSpaceEnabled(false)
                    isEnabled?.setUpperLinePaddingEnabled(true)
                } else {
                    prevView?.setBottomSpaceEnabled(true)
                    isEnabled?.setUpperLinePaddingEnabled(false)
                }
            } else {
                // Reached when either row lacks a category, such as the first action right after a
                // header; the current row starts fresh with bottom space on and no upper padding.
                isEnabled?.setBottomSpaceEnabled(true)
                isEnabled?.setUpperLinePaddingEnabled(false)
            }
            // Set even when the child is not an ActionRowItem; prevView is then null, so such a
            // child breaks a group just like a row without a category.
            prevView = (viewContainer.getChildAt(i) as? ActionRowItem)
        }
    }

    /**
     * Ids that createActionView does not handle add nothing. Spacing is recomputed over the whole
     * container after each add, and the view is configured only after it is attached.
     */
    fun addActionItem(actionItemId: ActionItemId) {
        val view = createActionView(actionItemId)
        if (view != null) {
            findViewById<LinearLayout>(R.id.view_container).addView(view as View)
            updateSpacing()
            // The first matching type wins; toggle rows get no label here but take their selected
            // state from the adapter and report changes through itemSelectionListener.
            if (view is ActionRowItemView) {
                configureItem(view)
            } else if (view is SimpleHeaderItemView) {
                configureItem(view)
            } else if (view is SimpleHeaderMultilineItemView) {
                configureItem(view)
            } else if (view is ActionTestButtonView) {
                configureItem(view)
            } else if (view is TogglableActionItemView<*>) {
                (view as? TogglableActionItemView<*>)?.let {
                    it.setItemIsSelected(dataAdapter.consumesItemClick(it))
                    it.setItemSelectedListener(itemSelectionListener)
                    onSelectionSettled(it)
                }
            }
        }
    }

    /**
     * Only the first toggle row with this id is passed to onSelectionSettled; if none is shown,
     * nothing happens.
     */
    override fun setSelectedItem(actionItemId: ActionItemId) {
        val viewContainer = findViewById<LinearLayout>(R.id.view_container)
        val count = viewContainer.childCount
        for (i in 0 until count) {
            val toggle = viewContainer.getChildAt(i) as? TogglableActionItemView<*> ?: continue
            if (toggle.getActionItemId() != actionItemId) continue
            onSelectionSettled(toggle)
            break
        }
    }

    /**
     * The fifteen category 0 action ids become plain rows, the two headers SimpleHeaderItemView,
     * the summary a multiline header and the test button its own view. Anything else, including
     * the category 1 ids such as VOLUME, yields null here and is skipped by addActionItem.
     */
    open fun createActionView(viewActionId: ActionItemId): ActionRowItem? {
        return when (viewActionId) {
            ActionItemId.PLAY -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.PAUSE -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.TOGGLE_PLAY_PAUSE -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.PREVIOUS_TRACK -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.NEXT_TRACK -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.SWITCH_ON -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.SWITCH_OFF -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.TOGGLE_ON_OFF -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.ACTIVATE_HOME -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.ACTIVATE_AWAY -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.ACTIVATE_NIGHT -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.ACTIVATE_CUSTOM -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.ACTIVATE_SURVEILLANCE -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.DEACTIVATE_SURVEILLANCE -> ActionRowItemView(
                context,
                viewActionId
            )
            ActionItemId.TOGGLE_SURVEILLANCE -> ActionRowItemView(
                context,
                viewActionId
            )

            ActionItemId.HEADER_SELECT_ACTION -> SimpleHeaderItemView(
                context,
                viewActionId
            )
            ActionItemId.HEADER_ADVANCED -> SimpleHeaderItemView(
                context,
                viewActionId
            )
            ActionItemId.ADVANCED_SUMMARY -> SimpleHeaderMultilineItemView(
                context,
                viewActionId
            )
            ActionItemId.TEST_BUTTON -> ActionTestButtonView(context, viewActionId)
            else -> null
        }
    }

    /**
     * For a sublist [VOLUME, SHUFFLE] with hasTestButton true, adds the advanced header, both
     * rows, the summary and the test button, in that order; an empty list adds nothing.
     */
    fun addActionItems(list: List<ActionItemId>) {
        if (list.isNotEmpty()) addActionItem(ActionItemId.HEADER_ADVANCED)
        list.forEach {
            addActionItem(it)
        }
        if (list.isNotEmpty()) {
            addActionItem(ActionItemId.ADVANCED_SUMMARY)
            if (hasTestButton) addActionItem(ActionItemId.TEST_BUTTON)
        }
    }

    /**
     * Gives each known id its label text, and the four activate-mode rows an icon too; the test
     * button gets the command sender instead. Every ActionRowItemView, whatever its id, then gets
     * the shared listener that selects and saves.
     */
    fun configureItem(view: ActionRowItem) {
        when (view.getActionItemId()) {
            ActionItemId.HEADER_SELECT_ACTION -> view.setLabelText(AppHolder.getString(R.string.SelectAction))
            ActionItemId.HEADER_ADVANCED -> view.setLabelText(AppHolder.getString(R.string.AdvancedSettings))
            ActionItemId.PLAY -> view.setLabelText(AppHolder.getString(R.string.SpeakerActionPlay))
            ActionItemId.PAUSE -> view.setLabelText(AppHolder.getString(R.string.SpeakerActionPause))
            ActionItemId.TOGGLE_PLAY_PAUSE -> view.setLabelText(AppHolder.getString(R.string.SpeakerActionPlayPause))
            ActionItemId.PREVIOUS_TRACK -> view.setLabelText(AppHolder.getString(R.string.SpeakerActionPrevious))
            ActionItemId.NEXT_TRACK -> view.setLabelText(AppHolder.getString(R.string.SpeakerActionNext))
            ActionItemId.SWITCH_ON -> view.setLabelText(AppHolder.getString(R.string.ActionSwitchOn))
            ActionItemId.SWITCH_OFF -> view.setLabelText(AppHolder.getString(R.string.ActionSwitchOff))
            ActionItemId.TOGGLE_ON_OFF -> view.setLabelText(AppHolder.getString(R.string.ActionSwitchToggle))
            ActionItemId.ACTIVATE_HOME -> {
                view.setLabelText(AppHolder.getString(R.string.GigasetActivateHomeMode))
                view.setIcon(R.drawable.icon_home_home_mode)
            }
            ActionItemId.ACTIVATE_AWAY -> {
                view.setLabelText(AppHolder.getString(R.string.GigasetActivateAwayMode))
                view.setIcon(R.drawable.icon_home_away_mode)
            }
            ActionItemId.ACTIVATE_NIGHT -> {
                view.setLabelText(AppHolder.getString(R.string.GigasetActivateNightMode))
                view.setIcon(R.drawable.icon_home_night_mode)
            }
            ActionItemId.ACTIVATE_CUSTOM -> {
                view.setLabelText(AppHolder.getString(R.string.GigasetActivateCustomMode))
                view.setIcon(R.drawable.icon_home_custom_mode)
            }
            ActionItemId.ADVANCED_SUMMARY -> view.setLabelText(AppHolder.getString(R.string.AdvancedSettingsDescription))
            ActionItemId.ACTIVATE_SURVEILLANCE -> view.setLabelText(AppHolder.getString(R.string.ActionSurveillanceOn))
            ActionItemId.DEACTIVATE_SURVEILLANCE -> view.setLabelText(AppHolder.getString(R.string.ActionSurveillanceOff))
            ActionItemId.TOGGLE_SURVEILLANCE -> view.setLabelText(AppHolder.getString(R.string.ActionSurveillanceToggle))
            ActionItemId.TEST_BUTTON -> (view as? ActionTestButtonView)?.setOnClickListener(
                commandsClickListener
            )
            else -> {
            }
        }
        (view as? ActionRowItemView)?.setOnClickListener(itemClickListener)
    }

    /**
     * The inflated layout holds the view_container and device_toolbar views that the methods above
     * look up by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.scroll_view_actions
    }

    /**
     * Does nothing with extraInfo; the list changes through selectAction and addActionItem
     * instead.
     */
    override fun updateView(extraInfo: String?) {

    }
}
