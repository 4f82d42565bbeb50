/*
 * Builds the speaker action list on ActionListLayout with a SyladexActionHandler. PLAY carries
 * volume, shuffle, music choice and fade-in sub-actions, and PAUSE carries fade-out; the other
 * three checkable actions have none. createActionView builds a togglable row with an inner widget
 * for each sub-action. onSelectionSettled later fills that widget from dataAdapter and attaches
 * one of the listener fields, and the fade and volume listeners write their values back into this
 * view's dataAdapter. Music choice goes through another activity started with requestCode, and
 * onActivityResult turns the returned uri into a Track through findFavourite and saves it with
 * applyFavourite.
 */
package app.action.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex
import app.action.mapping.SyladexActionHandler
import app.model2.Track
import app.rules.editor.EditorHolder
import app.ui.DeviceSummary
import app.ui.actionitem.ActionItemId
import app.ui.actionitem.ActionRowItem
import app.ui.actionitem.FadeEffectView
import app.ui.actionitem.FavouriteActionView
import app.ui.actionitem.SeekBarActionView
import app.ui.actionitem.TogglableActionItemView
import org.apache.commons.lang3.StringEscapeUtils

/**
 * View for parametrizing speakers.
 */
class SpeakerActionsView(deviceId: String) :
    ActionListLayout<SyladexActionHandler, DeviceSyladex>(SyladexActionHandler(), deviceId){

    // Request code for the favourites selection.
    val requestCode = 634

    // Listeners for the different speaker actions.
    private val favouritesClickListener: View.OnClickListener = FavouritesClickListener(this, deviceId)
    /**
     * One instance is shared by the fade-in and fade-out pickers; it picks which adapter time to
     * set from currentSelectedActionId, not from the picker that fired.
     */
    private val fadeTimeListener: FadeTransitionTimeChangeListener = FadeTimeChangeListener(this)
    private val volumeListener: VolumeSeekListener = VolumeSeekListener(this)
    /**
     * Shared by both fade pickers; it only reports analytics when scrolling stops and never
     * changes adapter values.
     */
    private val scrollListener: NumberPicker.OnScrollListener = FadeTimeScrollListener(this)

    // Checkable actions of this device, each with its advanced sub-actions.
    override var checkableActionIds: Map<ActionItemId, List<ActionItemId>> = linkedMapOf(
        ActionItemId.PLAY to listOf(
            ActionItemId.VOLUME,
            ActionItemId.SHUFFLE,
            ActionItemId.MUSIC_CHOICE,
            ActionItemId.SYLADEX_FADE_IN
        ),
        ActionItemId.PAUSE to listOf(ActionItemId.SYLADEX_FADE_OUT),
        ActionItemId.TOGGLE_PLAY_PAUSE to emptyList(),
        ActionItemId.PREVIOUS_TRACK to emptyList(),
        ActionItemId.NEXT_TRACK to emptyList()
    )

    /**
     * Create the actual action item view.
     * If the item is one of the advanced items, create it as a
     * togglable item with its inner advanced view instead
     * of the default one.
     */
    override fun createActionView(viewActionId: ActionItemId): ActionRowItem? {
        // Each branch of the when assigns it exactly once. Only the else branch can leave it null,
        // through the base implementation.
        val item: ActionRowItem?

        when(viewActionId) {
            // Volume gets a seek bar as its inner component; its progress and listener are set in
            // onSelectionSettled, not here.
            ActionItemId.VOLUME -> {
                val seekBarActionView = SeekBarActionView(context)
                item = TogglableActionItemView(context, seekBarActionView, viewActionId)
                item.setLabelText(AppHolder.getString(R.string.SpeakerActionVolume))
            }

            ActionItemId.SHUFFLE -> {
                // Shuffle has no inner component, so the row's own toggle is the setting;
                // onSelectionSettled reads its checked state.
                item = TogglableActionItemView(context, null, viewActionId)
                item.setLabelText(AppHolder.getString(R.string.SpeakerActionShuffle))
            }

            ActionItemId.MUSIC_CHOICE -> {
                val favView = FavouriteActionView(context)
                item = TogglableActionItemView(context, favView, viewActionId)
                item.setLabelText(AppHolder.getString(R.string.SpeakerActionMusic))
            }

            ActionItemId.SYLADEX_FADE_IN -> {
                val fadeView = FadeEffectView(context)
                item = TogglableActionItemView(context, fadeView, viewActionId)
                item.setLabelText(AppHolder.getString(R.string.ActionFadeIn))

                // The safe cast gives null if the component is not a FadeEffectView, which skips
                // the description and listener setup instead of throwing.
                val fadeItem = item.getItemComponent() as? FadeEffectView

                // Set the text of the explanation box depending on the editor type.
                fadeItem?.let{
                    // The text depends on both the editor type and viewActionId, so fade in and
                    // fade out get their own explanations.
                    it.setDescription(DeviceSummary.getFadeExplanation(EditorHolder.editorType, viewActionId))
                    it.setOnScrollListener(scrollListener)
                }
            }

            ActionItemId.SYLADEX_FADE_OUT -> {
                val fadeView = FadeEffectView(context)
                item = TogglableActionItemView(context, fadeView, viewActionId)
                item.setLabelText(AppHolder.getString(R.string.ActionFadeOut))

                val fadeItem =  item.getItemComponent() as? FadeEffectView

                // Set the text of the explanation box depending on the editor type.
                fadeItem?.let{
                    it.setDescription(DeviceSummary.getFadeExplanation(EditorHolder.editorType, viewActionId))
                    // The same scroll listener as for fade in; it reports whichever fade time the
                    // adapter holds, not the picker it came from.
                    it.setOnScrollListener(scrollListener)
                }
            }

            else -> item = super.createActionView(viewActionId)
        }

        // Action ids with no branch above fall back to the base layout's rows, such as the plain
        // PLAY or NEXT_TRACK rows.
        return item
    }


    /**
     * Apply a certain favourite, identified with its uri.
     */
    fun applyFavourite(
        uri: String?
    ) {
        // Apply edit result, if any result is provided.
        val favourite = findFavourite(uri)
        favourite?.let {
            // The title is HTML-unescaped before saving, so a title stored as "Rock &amp; Roll" is
            // saved as "Rock & Roll". The uri and meta are passed on unchanged.
            dataAdapter.saveFavourite(StringEscapeUtils.unescapeHtml4(it.title), it.uri, it.meta)
        }
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, intent: Intent?) {
        // The base class sees every result first; this override only reacts to its own
        // requestCode.
        super.onActivityResult(reqCode, resultCode, intent)
        when(reqCode) {
            requestCode -> {
                // A cancelled pick, a missing intent or a missing uri extra leaves the saved
                // favourite untouched.
                if (resultCode == Activity.RESULT_OK) {
                    intent?.let {
                        if (it.hasExtra("FAVORITE_INFO_URI")) {
                            applyFavourite(it.getStringExtra("FAVORITE_INFO_URI"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetch the inner advanced item view and
     * fill it with information on the device.
     */
    override fun onSelectionSettled(advancedItem: ActionRowItem) {
        // Runs for an advanced row once the selection settles; this is where widgets get their
        // starting values and listeners.
        when (advancedItem.getActionItemId()) {
            ActionItemId.VOLUME -> {
                // Initial progress and listener.
                val seekItem = advancedItem.getItemComponent() as? SeekBarActionView
                seekItem?.let{
                    // Progress is preset only when the adapter has volume info; the listener is
                    // attached either way.
                    dataAdapter.volumeInfo?.let { volumeInfo ->
                        it.setProgress(volumeInfo.volume)
                    }
                    it.setValueChangeListener(volumeListener)
                }
            }

            ActionItemId.SHUFFLE -> {
                // Initial switch position.
                val switch = advancedItem.isChecked() ?: false
                // A null checked state counts as off. Shuffle is copied here once rather than
                // through a listener, so the adapter holds the switch state as of this call.
                dataAdapter.shuffleEnabled = switch
            }

            ActionItemId.MUSIC_CHOICE -> {
                // Initial favourite name.
                val favouritesItem = advancedItem.getItemComponent() as? FavouriteActionView
                favouritesItem?.let {
                    // Falls back to the SelectMusic text when there is no favourite or it has no
                    // name.
                    val favName =
                        dataAdapter.favourite?.favName ?: AppHolder.getString(
                            R.string.SelectMusic
                        )
                    it.setFavouriteName(favName)
                    // A tap then opens the favourites list with the current favourite's uri, and
                    // the chosen uri comes back through onActivityResult.
                    it.setExternalListener(favouritesClickListener)
                }
            }

            ActionItemId.SYLADEX_FADE_IN -> {
                // Initial value for fade in time and the listener.
                val fadeInItem = advancedItem.getItemComponent() as? FadeEffectView
                fadeInItem?.let{
                    // With no stored fade-in minutes the picker is left as it is.
                    dataAdapter.getFadeInMinutes()?.let { minutes ->
                        it.setPickerValue(minutes)
                    }
                    it.setChangeListener(fadeTimeListener)
                }
            }

            ActionItemId.SYLADEX_FADE_OUT -> {
                // Initial value for fade out time and the listener.
                val fadeOutItem = advancedItem.getItemComponent() as? FadeEffectView
                fadeOutItem?.let{
                    dataAdapter.getFadeOutMinutes()?.let { minutes ->
                        it.setPickerValue(minutes)
                    }
                    // With PLAY selected the listener sets fadeInTime, and with PAUSE it sets
                    // fadeOutTime, in milliseconds; 5 minutes becomes 300000.
                    it.setChangeListener(fadeTimeListener)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Find a Favourite with a certain uri.
     */
    fun findFavourite(uri: String?): Track? =

        uri?.let{

            // Takes the first favourite whose uri equals the requested one. A null uri, a null
            // device, null favourites or no match all give null.
            device?.getFavourites()?.find { mediaItem -> it == mediaItem.uri }?.let{

                // This return leaves findFavourite itself, not just the let; the cast throws
                // ClassCastException if the match is not a Track.
                return it as Track

            }
            // Reached only when no favourite matched.
            null
        }

    companion object Factory {
        fun create(deviceId: String): BaseRequiredView {
            // Builds a fresh speaker view for the device and wraps it in BaseRequiredView.
            return BaseRequiredView(SpeakerActionsView(deviceId))
        }
    }
}
