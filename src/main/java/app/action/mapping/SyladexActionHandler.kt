/*
 * Keeps editing state for a music player action: volume, chosen favourite, shuffle flag and fade
 * times. resolveActionItemId fills that state from the editor's stored commands for the host's
 * device and picks the main row; onItemSelectionChanged seeds or clears state as rows are toggled;
 * consumesItemClick reports which rows hold state; buildCommands turns the selected row plus that
 * state into a command list. setScreenInterface must be called first, since resolving, building,
 * favourite lookup and the row selection in saveFavourite all go through the host.
 */
package app.action.mapping

import app.model2.Track
import app.rules.editor.EditorHolder
import app.ui.actionitem.ActionCommandFactory
import app.ui.actionitem.ActionItemHost
import app.ui.actionitem.ActionItemId
import app.ui.actionitem.ActionRowItem
import util.text.common.strings.StringUtil
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

/**
 * Maps a Syladex device's stored rule commands onto action rows and builds commands back from the
 * selected row. Fade times are kept in milliseconds.
 */
class SyladexActionHandler : ActionBehavior {

    private var screenInterface: ActionItemHost? = null
    var volumeInfo: VolumeInfo? = null
    var favourite: FavouriteInfo? = null
    var shuffleEnabled = false
    /**
     * Null means no fade; a non-null value makes PLAY or PAUSE build a fadein or fadeout command
     * instead of the plain play or pause.
     */
    var fadeInTime: Int? = null
    var fadeOutTime: Int? = null

    private val msPerMinute = 60_000L
    /**
     * 900_000 ms is 15 minutes, used when a fade row is selected and as the fallback minutes when
     * no fade time is set.
     */
    private val defaultFadeMillis = 900_000
    private val defaultVolume = 20

    data class VolumeInfo(var volume: Int)

    data class FavouriteInfo(var favName: String? = null, var uri: String? = null, var meta: String? = null){

        /**
         * A name is not needed; the favourite counts as complete once both uri and meta are set.
         */
        fun isComplete(): Boolean { return uri != null && meta != null }
    }

    fun getFadeOutMinutes(): Int {
        // Integer division truncates, so 150_000 ms gives 2 minutes; a null fade time reports the
        // default 15 minutes.
        return fadeOutTime?.let { (it / msPerMinute).toInt() } ?: (defaultFadeMillis / msPerMinute).toInt()
    }

    fun getFadeInMinutes(): Int {
        return fadeInTime?.let { (it / msPerMinute).toInt() } ?: (defaultFadeMillis / msPerMinute).toInt()
    }

    fun setVolume(volume: Int?) {
        volume?.let {
            // Updates the existing holder in place or creates one; a null volume leaves volumeInfo
            // as it was.
            volumeInfo?.let { it1 -> it1.volume = it }?: run {volumeInfo = VolumeInfo(it) }
        }
    }

    override fun resolveActionItemId(): ActionItemId? {
        val screenInterface = screenInterface
        val editorType = EditorHolder.currentEditor
        val commands = if (screenInterface != null && editorType != null) {
            editorType.getCommands(screenInterface.device.id)
        } else {
            null
        }
        val playCommand: ICommand? = commands?.firstOrNull { it.name == "play" }
        val pauseCommand: ICommand? = commands?.firstOrNull { it.name == "pause" }
        val toggleCommand: ICommand? = commands?.firstOrNull { it.name == "toggle" }
        val prevCommand: ICommand? = commands?.firstOrNull { it.name == "prev" }
        val nextCommand: ICommand? = commands?.firstOrNull { it.name == "next" }
        val shuffleCommand: ICommand? = commands?.firstOrNull { it.name == "set_mode" }
        val setVolumeCommand: ICommand? = commands?.firstOrNull { it.name == "set_volume" }
        val fadeInCommand: ICommand? = commands?.firstOrNull { it.name == "fadein" }
        val fadeOutCommand: ICommand? = commands?.firstOrNull { it.name == "fadeout" }

        var result: ActionItemId? = null

        if (playCommand != null) {
            val playUri = ActionCommands.getValueByKeyFromJsonCommand(playCommand, "uri") as String?
            val playMeta = ActionCommands.getValueByKeyFromJsonCommand(playCommand, "meta") as String?
            val track = findFavourite(playUri)

            // The uri and meta are stored even when no matching track is found, and storing also
            // asks the host to select the music choice row.
            saveFavourite(StringUtil.normalize(track?.title), playUri, playMeta)
        }

        if (fadeInCommand != null) {
            val fadeInFavUri = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "uri") as String?
            val fadeInFavMeta = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "meta") as String?
            val track = findFavourite(fadeInFavUri)

            saveFavourite(StringUtil.normalize(track?.title), fadeInFavUri, fadeInFavMeta)

            val fadeInDesired = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "desired_value")
            // Values go through toString then toInt, so the stored value must print as a plain
            // integer; a missing desired_value leaves the volume unchanged.
            setVolume(fadeInDesired?.toString()?.toInt())

            val fadeInTime = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "transition_time")
            // transition_time is kept as milliseconds, the unit getFadeInMinutes divides by.
            this.fadeInTime = fadeInTime?.toString()?.toInt()
        }

        if (fadeOutCommand != null) {
            val fadeOutTime = ActionCommands.getValueByKeyFromJsonCommand(fadeOutCommand, "transition_time")
            this.fadeOutTime = fadeOutTime?.toString()?.toInt()
        }

        if (setVolumeCommand != null) {
            val volume = ActionCommands.getValueByKeyFromJsonCommand(setVolumeCommand, "volume")
            setVolume(volume.toString().toInt())
        }

        if (shuffleCommand != null) {
            // Any set_mode command turns shuffle on; its arguments are not read.
            shuffleEnabled = true
        }

        when {
            // Checked in order, so a stored play or fadein wins over pause, toggle, prev and next;
            // with none of these the result stays null even if volume or shuffle state was loaded.
            playCommand != null || fadeInCommand != null -> result = ActionItemId.PLAY
            pauseCommand != null || fadeOutCommand != null -> result = ActionItemId.PAUSE
            toggleCommand != null -> result = ActionItemId.TOGGLE_PLAY_PAUSE
            prevCommand != null -> result = ActionItemId.PREVIOUS_TRACK
            nextCommand != null -> result = ActionItemId.NEXT_TRACK
        }

        return result
    }

    override fun setScreenInterface(screenInterface: ActionItemHost) {
        this.screenInterface = screenInterface
    }

    override fun onItemSelectionChanged(actionItemView: ActionRowItem, isSelected: Boolean) {
        when (actionItemView.getActionItemId()) {
            ActionItemId.VOLUME -> {
                // Selecting the volume row starts it at 20, and deselecting drops the value, which
                // also makes consumesItemClick return false for that row.
                volumeInfo = if (isSelected) VolumeInfo(defaultVolume) else null
            }
            ActionItemId.MUSIC_CHOICE -> {
                favourite = if (isSelected) FavouriteInfo() else null
            }
            ActionItemId.SYLADEX_FADE_IN -> {
                // Selecting a fade row sets the 15 minute default in milliseconds; deselecting
                // clears it so PLAY or PAUSE fall back to the plain command.
                fadeInTime = if (isSelected) defaultFadeMillis else null
            }
            ActionItemId.SYLADEX_FADE_OUT -> {
                fadeOutTime = if (isSelected) defaultFadeMillis else null
            }
            else -> Unit
        }
    }

    override fun consumesItemClick(actionItemView: ActionRowItem): Boolean {
        // True means the row already holds a value; a music choice counts only when both uri and
        // meta are set, and any other row gives false.
        return when (actionItemView.getActionItemId()) {
            ActionItemId.VOLUME -> {
                volumeInfo != null
            }
            ActionItemId.SHUFFLE -> {
                shuffleEnabled
            }
            ActionItemId.MUSIC_CHOICE -> {
                favourite?.isComplete() == true
            }
            ActionItemId.SYLADEX_FADE_IN -> {
                fadeInTime != null
            }
            ActionItemId.SYLADEX_FADE_OUT -> {
                fadeOutTime != null
            }
            else -> false
        }
    }

    override fun buildCommands(): List<ICommand>? {
        val screenInterface = screenInterface
        if (screenInterface == null || screenInterface.currentSelectedCheckableItem == null) return null

        val actionItemId = screenInterface.currentSelectedCheckableItem
        val device = screenInterface.device

        val mutable = mutableListOf<ICommand>()

        var actionCommand: ICommand? = null
        var setVolumeCommand: ICommand? = null
        var shuffleCommand: ICommand? = null

        when (actionItemId) {
            ActionItemId.PLAY -> {
                // Without a fade, volume goes out as a separate volume command; with a fade it is
                // written into the fadein command's desired_value instead.
                if (fadeInTime == null) {
                    actionCommand = ActionCommandFactory.createCommand("play", device)
                    volumeInfo?.let {
                        setVolumeCommand = ActionCommandFactory.createVolumeCommand(device, it.volume)
                    }
                } else {
                    actionCommand = ActionCommandFactory.createTransitionTimeCommand("fadein", device, fadeInTime)
                    volumeInfo?.let {
                        actionCommand?.let { first -> ActionCommands.setValueToArgsCommandUsingKey(first, "desired_value", it.volume) }
                    }
                }

                // The favourite's uri and meta, null or not, are written into whichever command
                // was built above, plain play or fadein.
                favourite?.let {
                    ActionCommands.setValueToArgsCommandUsingKey(actionCommand, "uri", it.uri)
                    ActionCommands.setValueToArgsCommandUsingKey(actionCommand, "meta", it.meta)
                }

                // Shuffle is only emitted for PLAY; for other rows shuffleEnabled is kept but no
                // shuffle command is built.
                if (shuffleEnabled) {
                    shuffleCommand = ActionCommandFactory.createShuffleCommand(device)
                }
            }
            ActionItemId.PAUSE -> {
                if (fadeOutTime == null) {
                    actionCommand = ActionCommandFactory.createCommand("pause", device)
                } else {
                    actionCommand = ActionCommandFactory.createTransitionTimeCommand("fadeout", device, fadeOutTime)
                }
            }
            ActionItemId.TOGGLE_PLAY_PAUSE -> actionCommand = ActionCommandFactory.createCommand("toggle", device)
            ActionItemId.NEXT_TRACK -> actionCommand = ActionCommandFactory.createCommand("next", device)
            ActionItemId.PREVIOUS_TRACK -> actionCommand = ActionCommandFactory.createCommand("prev", device)
            else -> Unit
        }

        // Order is main command, then volume, then shuffle; an unmatched selection gives an empty
        // list, while null means no host or no selected item.
        actionCommand?.let { mutable.add(it) }
        setVolumeCommand?.let { mutable.add(it) }
        shuffleCommand?.let { mutable.add(it) }

        return mutable
    }

    fun saveFavourite(favName: String?, uri: String?, meta: String?) {
        // Creates the holder if absent, then overwrites all three fields either way, so a later
        // call replaces the earlier favourite.
        if (favourite == null) {
            favourite = FavouriteInfo(favName, uri, meta)
        }
        favourite?.also { it.uri = uri; it.meta = meta; it.favName = favName }
        // The row selection is skipped when no host is set.
        screenInterface?.setSelectedItem(ActionItemId.MUSIC_CHOICE)
    }

    /**
     * Returns null for a null uri, a device that is not a DeviceSyladex, or no favourites list.
     * Otherwise returns the first favourite whose uri matches.
     */
    fun findFavourite(uri: String?): Track? {
        if (uri == null) return null

        val device = screenInterface?.device as? DeviceSyladex
        val favourites = device?.favourites ?: return null
        return favourites.firstOrNull { it.uri == uri }
    }
}
