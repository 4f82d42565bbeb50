/*
 * Shows a Gigaset row with its name, the current intrusion mode as text, and four mode buttons,
 * with the active button tinted green. bind fills in the name and the display and hangs one shared
 * GigasetModeClickListener on all four buttons. Selecting a mode and showing it are separate
 * paths. setIntrusionMode, also reached through applyIntrusionMode, only writes the mode into the
 * current MainNavigationActivity's view model. updateModeDisplay, also reached through
 * refreshIntrusionMode, only repaints the views. So a new selection appears only once something
 * calls the display path.
 */
package com.dorvovex.internetbox.views.liveview.gigaset

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.actions.ResourceIds
import app.home.cards.ListItemType
import app.live.gigaset.GigasetModeClickListener
import app.ui.switchmap.RowItem
import app.ui.MobileUtils
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset.IntrusionMode

class LiveItemGigaset : FrameLayout, RowItem {

    override fun getItemId(): ListItemType {
        return ListItemType.GIGASET
    }

    /**
     * Only the bottom padding changes here (20 dp when enabled, 0 otherwise), because this row has
     * no bottom line to toggle.
     */
    override fun setBottomSpaceEnabled(enabled: Boolean) {
        setPadding(0, 0, 0, MobileUtils.dpToPx(if (enabled) 20f else 0f, context).toInt())
    }

    companion object {

        /**
         * Applies the new gigaset mode.
         */
        @JvmStatic
        fun applyIntrusionMode(gigasetItem: LiveItemGigaset,
                               newMode: IntrusionMode) {
            // This updates only the model and does not repaint the buttons; the display changes
            // when refreshIntrusionMode or updateModeDisplay is called with the mode.
            gigasetItem.setIntrusionMode(newMode)
        }

        /**
         * Refreshes the intrusion mode display of the given item.
         * @param gigasetItem
         * @param newMode
         */
        @JvmStatic
        fun refreshIntrusionMode(gigasetItem: LiveItemGigaset,
                                 newMode: IntrusionMode) {

            // Update the UI
            gigasetItem.updateModeDisplay(newMode)
        }
    }

    /**
     * The handler for a mode click
     */
    private val modeClickListener = GigasetModeClickListener(this)

    // region constructors

    /**
     * Constructor
     */
    @Suppress("unused")
    constructor(context: Context) : super(context) {

        // Inflating into this FrameLayout makes the ResourceIds lookups in bind and
        // updateModeDisplay resolve inside the row, so those methods depend on this call having
        // run.
        View.inflate(context,
                     R.layout.rv_list_item_live_gigaset,
                     this)

    }

    /**
     * Constructor
     */
    @Suppress("unused")
    constructor(context: Context,
                attrs: AttributeSet) : super(context,
                                             attrs) {

        View.inflate(context,
                     R.layout.rv_list_item_live_gigaset,
                     this)
    }

    /**
     * Constructor
     */
    @Suppress("unused")
    constructor(context: Context,
                attrs: AttributeSet,
                defStyleAttr: Int) : super(context,
                                           attrs,
                                           defStyleAttr) {

        View.inflate(context,
                     R.layout.rv_list_item_live_gigaset,
                     this)
    }

    // endregion

    /**
     * Binds the data model to the list item and assigns view listeners.
     */
    @Suppress("SameParameterValue")
    fun bind(intrusionMode: IntrusionMode,
             gigasetName: String) {

        // Apply the name and current mode
        findViewById<TextView>(ResourceIds.tv_gigaset_name).text = gigasetName
        // The display is brought up to date before any click listener is attached, so the first
        // frame already shows the given mode.
        updateModeDisplay(intrusionMode)

        // Assign the mode selection listeners
        findViewById<AppCompatImageView>(ResourceIds.iv_home_mode).setOnClickListener(
            modeClickListener
        )
        // The same listener instance serves all four buttons; it receives the clicked view, which
        // is the only way it can tell the buttons apart.
        findViewById<AppCompatImageView>(ResourceIds.iv_away_mode).setOnClickListener(
            modeClickListener
        )
        findViewById<AppCompatImageView>(ResourceIds.iv_night_mode).setOnClickListener(
            modeClickListener
        )

        findViewById<AppCompatImageView>(ResourceIds.iv_custom_mode).setOnClickListener(
            modeClickListener
        )
    }


    /**
     * Updates the views to display the given mode
     */
    fun updateModeDisplay(mode: IntrusionMode) {

        // Define colours to set on buttons
        val standardColour =
            AppHolder.getColor(R.color.black)
        // Both colours are resolved again on every call instead of being cached in fields.
        val activeColour =
            AppHolder.getColor(R.color.jade_green)

        // Reset the colours to the standard one
        findViewById<AppCompatImageView>(ResourceIds.iv_home_mode).setColorFilter(
            standardColour
        )
        // Every button is reset before one is highlighted, so switching from HOME to NIGHT turns
        // the home button black again and leaves only the night button green.
        findViewById<AppCompatImageView>(ResourceIds.iv_away_mode).setColorFilter(
            standardColour
        )
        findViewById<AppCompatImageView>(ResourceIds.iv_night_mode).setColorFilter(
            standardColour
        )
        findViewById<AppCompatImageView>(ResourceIds.iv_custom_mode).setColorFilter(
            standardColour
        )

        // Depending on the current mode, apply some settings
        when (mode) {

            // Each handled mode sets both the label text and the tint of its own button; the two
            // must stay paired when a mode is added.
            IntrusionMode.HOME -> {
                findViewById<TextView>(ResourceIds.tv_current_mode).text =
                    AppHolder.getString(R.string.GigasetHomeMode)
                findViewById<AppCompatImageView>(ResourceIds.iv_home_mode).setColorFilter(
                    activeColour
                )
            }
            IntrusionMode.NIGHT -> {
                findViewById<TextView>(ResourceIds.tv_current_mode).text =
                    AppHolder.getString(R.string.GigasetNightMode)
                findViewById<AppCompatImageView>(ResourceIds.iv_night_mode).setColorFilter(
                    activeColour
                )
            }
            IntrusionMode.AWAY -> {
                findViewById<TextView>(ResourceIds.tv_current_mode).text =
                    AppHolder.getString(R.string.GigasetAwayMode)
                findViewById<AppCompatImageView>(ResourceIds.iv_away_mode).setColorFilter(
                    activeColour
                )
            }

            // CUSTOM is the last mode with its own button. Any other value falls into the empty
            // branch below, which leaves all four buttons black and tv_current_mode showing
            // whatever text it held before.
            IntrusionMode.CUSTOM -> {
                findViewById<TextView>(ResourceIds.tv_current_mode).text =
                    AppHolder.getString(R.string.GigasetCustomMode)
                findViewById<AppCompatImageView>(ResourceIds.iv_custom_mode).setColorFilter(
                    activeColour
                )
            }
            else -> {
            }
        }
    }

    /**
     * Applies the new selected mode.
     */
    fun setIntrusionMode(mode: IntrusionMode) {
        // Refresh the model
        (AppHolder.getCurrentActivity() as MainNavigationActivity?)?.viewModel?.intrusionMode?.setValue(
                mode)
    }
}
