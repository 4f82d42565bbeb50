/*
 * Builds the schedulable action list for a DeviceSyladex speaker and converts between saved
 * scheduler commands and these action items. Loading goes through onCurrentCommandsLoaded, which
 * rewrites a play_fav command, and then initHeaders and onPrepareActions, which read
 * commandsByCommandName to build the play and pause items and the volume, favourite, shuffle and
 * fade items, selecting those backed by a saved command. Saving goes the other way through
 * getCustomActionCommands, which folds the favourite and volume into the play or fade commands.
 * The favourite item is shared state: ensureFavouriteAction creates it lazily, initHeaders reads
 * it and then discards it, and onPrepareActions rebuilds it, so the result depends on call order.
 * setClearEnabled then decides which advanced items are shown, based on whether play or pause is
 * selected.
 */
package app.schedule.actions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.model2.Track
import app.ui.CommandUtils
import app.ui.DeviceSummary
import app.ui.NavigationUtils
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.home.ActionsFavoritesListActivity
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.dorvovex.internetbox.model.actions.ActionFadeEffect
import com.dorvovex.internetbox.model.actions.ActionFavouriteItem
import com.dorvovex.internetbox.model.actions.ActionShuffleItem
import com.dorvovex.internetbox.model.actions.ActionViewType
import com.dorvovex.internetbox.model.actions.ActionVolumeItem
import com.dorvovex.internetbox.model.actions.CommandAction
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.views.actions.BaseDeviceActions
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex
import com.weldenor.redisconnectionlibrary.models.rules.ICommand
import common.text.secure
import org.json.JSONException
import org.json.JSONObject

/**
 * The class listens to its own volume and favourite items, so slider changes and favourite taps
 * come back to onVolumeChanged and onFavouriteClick.
 */
@SuppressLint("ViewConstructor")

class SyladexDeviceActions : BaseDeviceActions<DeviceSyladex>(), ActionVolumeItem.VolumeChangeActionListener,
	ActionFavouriteItem.FavouriteActionListener
{
	// Fallback fade duration in milliseconds, 15 × 60 × 1000 = 900000, used when a saved fade
	// command has no integer transition_time.
	val DEFAULT_TRANSITION_TIME = 15*60*1000// 15 minutes
	
	// Created once in onPrepareActions; a saved fade command's desired_value can later overwrite
	// the value taken from set_volume.
	private var volumeItem: ActionVolumeItem? = null
	// initHeaders sets this back to null after reading its selection, and the next
	// ensureFavouriteAction call rebuilds it.
	private var favouriteItem: ActionFavouriteItem? = null
	private var shuffleItem: ActionShuffleItem? = null
	// Built in onPrepareActions with the saved transition_time; selecting it also selects play,
	// just as fadeOutEffect selects pause.
	internal var fadeInEffect: ActionFadeEffect? = null
	internal var fadeOutEffect: ActionFadeEffect? = null
	
	init
	{
		// A selected "on" item counts as a supported value, so clearing stays disabled.
		supportedValues.add("on")
	}
	
	// Adds the fixed play, pause, toggle, previous and next items. The favourite item is built
	// first only so that play can take over its selection, because a saved favourite play command
	// means play is selected.
	override fun initHeaders()
	{
		super.initHeaders()
		
		ensureFavouriteAction()
		
		val playItem = RVActionSimpleItem(
			AppHolder.getString(R.string.SpeakerActionPlay),
			CommandAction.getActionSyladexPlay()
		)
		playItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_Play))
		if (favouriteItem != null && favouriteItem?.getSelected()!!)
		{
			playItem.setSelected(true)
			addToSelected(playItem)
		}
		addItem(playItem)
		
		// Dropping the reference makes the next ensureFavouriteAction call, in onPrepareActions,
		// build a fresh item.
		removeItem(favouriteItem)
		favouriteItem = null
		
		val pauseItem = RVActionSimpleItem(
			AppHolder.getString(R.string.SpeakerActionPause),
			CommandAction.getActionSyladexPause()
		)
		pauseItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_Pause))
		addItem(pauseItem)
		
		val toggleItem = RVActionSimpleItem(
			AppHolder.getString(R.string.SpeakerActionPlayPause),
			CommandAction.getActionSyladexToggle()
		)
		toggleItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_PlayPause))
		addItem(toggleItem)
		
		val prevItem = RVActionSimpleItem(
			AppHolder.getString(R.string.SpeakerActionPrevious),
			CommandAction.getActionSyladexPrev()
		)
		prevItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_Previous))
		addItem(prevItem)
		
		val nextItem = RVActionSimpleItem(
			AppHolder.getString(R.string.SpeakerActionNext),
			CommandAction.getActionSyladexNext(), false,
			AbstractActionItem.SeparatorType.Full
		)
		nextItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_Next))
		addItem(nextItem)
	}
	
	// Builds each advanced item only while it is still null and selects it when a matching saved
	// command exists. Volume comes before the fades so that a fade's desired_value can overwrite
	// the volume read from set_volume.
	override fun onPrepareActions()
	{
		val fadeInCommand = commandsByCommandName["fadein"]
		val fadeOutCommand = commandsByCommandName["fadeout"]
		
		if (volumeItem == null)
		{
			val changeVolumeCommand = commandsByCommandName["set_volume"]
			val isVolumeChanged = changeVolumeCommand != null
			// Defaults to 20 when no set_volume is saved; a saved volume of "45" gives 45.
			var currentVolume = 20
			
			volumeItem = ActionVolumeItem(
				AbstractActionItem.SeparatorType.Part, CommandAction.getActionForSyladexVolume(
					20
				), this
			)
			volumeItem?.setAnalyticsInfo(AppHolder.getString(R.string.analytics_VolumeCheckmark))
			volumeItem?.setLabel(AppHolder.getString(R.string.SpeakerActionVolume))
			
			if (isVolumeChanged)
			{
				// The volume arg must be stored as a numeric string; a missing or non-numeric
				// value throws here.
				currentVolume = (ActionCommands.getValueByKeyFromJsonCommand(changeVolumeCommand, "volume") as String?)!!.toInt()
				volumeItem?.setSelected(true)
				addToSelected(volumeItem)
			}
			
			volumeItem?.setActionCommandValue(currentVolume.toString())
		}
		
		ensureFavouriteAction()
		
		if (shuffleItem == null)
		{
			// Any saved set_mode command counts as shuffle enabled, whatever its arguments.
			val syladexMode = commandsByCommandName["set_mode"]
			val isEnabled = syladexMode != null
			
			shuffleItem = ActionShuffleItem(
				AbstractActionItem.SeparatorType.Part,
				CommandAction.getActionSyladexShuffle()
			)
			shuffleItem?.setAnalyticsInfo(AppHolder.getString(R.string.analytics_ShuffleCheckmark))
			shuffleItem?.setLabel(AppHolder.getString(R.string.SpeakerActionShuffle))
			
			if (isEnabled)
			{
				shuffleItem?.setSelected(true)
				addToSelected(shuffleItem)
			}
		}
		
		if (fadeInEffect == null)
		{
			// The as? Int cast yields null for a missing or non-integer value, which then falls
			// back to DEFAULT_TRANSITION_TIME.
			val transitionTimeIn = ActionCommands.getValueByKeyFromJsonCommand(
				fadeInCommand,
				"transition_time"
			) as? Int
			val isFadeInEnabled = fadeInCommand != null
			
			fadeInEffect = ActionFadeEffect(ActionViewType.FadeIn,
				CommandAction.getActionForFadeIn(
					transitionTimeIn ?: DEFAULT_TRANSITION_TIME
				),
				isFadeInEnabled,
				AbstractActionItem.SeparatorType.Part,
				FadeTimeListener(this)
			)
			fadeInEffect?.description =
				DeviceSummary.getFadeInExplanation()
			
			val desiredVolume = ActionCommands.getValueByKeyFromJsonCommand(
				fadeInCommand, "desired_value"
			)
			
			if (desiredVolume != null)
			{
				volumeItem?.setActionCommandValue(desiredVolume.toString())// value overwritten by fade command
				volumeItem?.setSelected(true)
				addToSelected(volumeItem)
			}
			
			// A fade-in goes with play, so play is selected together with it.
			if (isFadeInEnabled)
			{
				addToSelected(fadeInEffect)
				selectActionByName("play")
			}
		}
		
		if (fadeOutEffect == null)
		{
			val transitionTimeOut = ActionCommands.getValueByKeyFromJsonCommand(
				fadeOutCommand,
				"transition_time"
			) as? Int
			val isFadeOutEnabled = fadeOutCommand != null
			
			fadeOutEffect = ActionFadeEffect(ActionViewType.FadeOut,
				CommandAction.getActionForFadeOut(
					transitionTimeOut ?: DEFAULT_TRANSITION_TIME
				),
				isFadeOutEnabled,
				AbstractActionItem.SeparatorType.Part,
				FadeTimeAltListener(this)
			)
			fadeOutEffect?.description =
				DeviceSummary.getFadeOutExplanation()
			
			val desiredVolume = ActionCommands.getValueByKeyFromJsonCommand(
				fadeOutCommand, "desired_value"
			)
			
			if (desiredVolume != null)
			{
				volumeItem?.setActionCommandValue(desiredVolume.toString())// value overwritten by fade command
				volumeItem?.setSelected(true)
				addToSelected(volumeItem)
			}
			
			// A fade-out goes with pause, so pause is selected together with it.
			if (isFadeOutEnabled)
			{
				addToSelected(fadeOutEffect)
				selectActionByName("pause")
			}
		}
	}
	
	// Builds the favourite item once from the saved commands. The uri and meta are read from play
	// (only when it is a favourite command), then from fadein, then from fadeout, so a later
	// command overwrites an earlier one. With both play and fadeout saved, fadeout's values win,
	// even when they are null.
	fun ensureFavouriteAction()
	{
		if (favouriteItem == null)
		{
			var favouriteCommand = commandsByCommandName["play"]
			if (!CommandAction.isCommandFavoriteCommand(favouriteCommand))
			{
				favouriteCommand = null
			}
			
			val fadeInCommand = commandsByCommandName["fadein"]
			val fadeOutCommand = commandsByCommandName["fadeout"]
			val favouriteActions = CommandAction.getActionForSyladexFavorite()
			
			var favouriteUri: String? = null
			var favouriteMeta: String? = null
			
			if (favouriteCommand != null)
			{
				favouriteUri = ActionCommands.getValueByKeyFromJsonCommand(
					favouriteCommand,
					"uri"
				) as String?
				favouriteMeta = ActionCommands.getValueByKeyFromJsonCommand(
					favouriteCommand,
					"meta"
				) as String?
			}
			
			if (fadeInCommand != null)
			{
				favouriteUri = ActionCommands.getValueByKeyFromJsonCommand(
					fadeInCommand,
					"uri"
				) as String?
				favouriteMeta = ActionCommands.getValueByKeyFromJsonCommand(
					fadeInCommand,
					"meta"
				) as String?
			}
			
			if (fadeOutCommand != null)
			{
				favouriteUri = ActionCommands.getValueByKeyFromJsonCommand(
					fadeOutCommand,
					"uri"
				) as String?
				favouriteMeta = ActionCommands.getValueByKeyFromJsonCommand(
					fadeOutCommand,
					"meta"
				) as String?
			}
			
			val item = ActionFavouriteItem(
				false,
				AbstractActionItem.SeparatorType.Full,
				favouriteActions,
				this
			)
			item.setLabel(AppHolder.getString(R.string.SpeakerActionMusic))
			
			// Either value alone selects the item. The name is looked up in the device's
			// favourites by uri and passed through secure(), which receives null when no track
			// matches.
			if (favouriteUri != null || favouriteMeta != null)
			{
				if (favouriteUri != null)
				{
					val favourite = findFavouriteByUri(favouriteUri)
					val favouriteName = favourite?.title
					
					item.setFavoriteName(favouriteName.secure())
					item.setFavoriteURI(favouriteUri)
				}
				
				if (favouriteMeta != null)
				{
					item.setFavoriteMeta(favouriteMeta)
				}
				
				item.setSelected(true)
				addToSelected(item)
			}
			else
			{
				// An empty name marks that no favourite is chosen; onFavouriteClick and
				// setClearEnabled test for this.
				item.setFavoriteName("")
			}
			
			item.setAnalyticsInfo(
				AppHolder.getString(R.string.analytics_FavouritesCheckmark)
			)
			favouriteItem = item
		}
	}
	
	// Only the first play_fav command is rewritten; any later ones stay as they are.
	override fun onCurrentCommandsLoaded(commands: List<ICommand>)
	{
		for (command in commands)
		{
			if (command.name == "play_fav")
			{
				applyFavouriteArguments(command)
				break
			}
		}
	}
	
	// Scans the device's favourites in order and returns the first track whose uri equals the
	// given one. A null uri, a null list or no match gives null.
	fun findFavouriteByUri(uri: String?): Track?
	{
		if (uri == null)
		{
			return null
		}
		
		// Throws ClassCastException if the device is not a DeviceSyladex.
		val syladexDevice = getDevice() as DeviceSyladex
		syladexDevice.favourites?.forEach { obj ->
			val favourite = obj as Track
			if (uri == favourite.uri)
			{
				return obj
			}
		}
		return null
	}
	
	// Does nothing when the uri matches no favourite or when the favourite item is not built yet.
	fun selectFavouriteByUri(uri: String?)
	{
		val favourite = findFavouriteByUri(uri) ?: return
		
		if (favouriteItem == null)
		{
			return
		}
		
		val item = favouriteItem as ActionFavouriteItem
		item.setFavoriteName(favourite.title.secure())
		item.setFavoriteURI(favourite.uri)
		item.setFavoriteMeta(favourite.meta)
		item.setSelected(true)
		addToSelected(item)
	}
	
	// Turns the selected items back into commands to save. A play_fav whose args are exactly {} is
	// dropped. The fades are merged last, so fadein absorbs play and fadeout absorbs pause.
	override fun getCustomActionCommands(): MutableList<ICommand>
	{
		val commands = super.getCustomActionCommands()
		val playCommand = commands.firstOrNull { it.name == "play" }
		val pauseCommand = commands.firstOrNull { it.name == "pause" }
		var favouriteCommand =
			commands.firstOrNull { it.name == "play_fav" }
		val volumeCommand =
			commands.firstOrNull { it.name == "set_volume" }
		val fadeInCommand =
			commands.firstOrNull { it.name == "fadein" }
		val fadeOutCommand =
			commands.firstOrNull { it.name == "fadeout" }
		
		if (favouriteCommand != null && favouriteCommand.args == "{}")
		{
			commands.remove(favouriteCommand)
			favouriteCommand = null
		}
		
		// Without a fade-in, the favourite replaces play: [play, play_fav{uri,meta}] becomes a
		// single command named play that carries the favourite's args.
		if (playCommand != null && favouriteCommand != null && fadeInCommand == null)
		{
			favouriteCommand.name = playCommand.name// set favorite to command play
			commands.remove(playCommand)
		}
		
		// fade commands take over play/pause, favourite and volume
		if (fadeInCommand != null)
		{
			mergeFadeCommands(
				commands,
				fadeInCommand,
				playCommand,
				favouriteCommand,
				volumeCommand
			)
		}
		
		if (fadeOutCommand != null)
		{
			mergeFadeCommands(
				commands,
				fadeOutCommand,
				pauseCommand,
				favouriteCommand,
				volumeCommand
			)
		}
		
		return commands
	}
	
	// Folds the other settings into a fade command's args and removes the commands it replaces.
	// The play or pause command is always removed, the favourite command whenever the favourite
	// item exists, and set_volume only when volume is selected. A deselected favourite or volume
	// has its keys stripped from the fade.
	fun mergeFadeCommands(
		commands: MutableList<ICommand>,
		fadeCommand: ICommand?,
		playPauseCommand: ICommand?,
		favouriteCommand: ICommand?,
		setVolumeCommand: ICommand?
	)
	{
		if (fadeCommand == null)
		{
			return
		}
		
		commands.remove(playPauseCommand)
		
		favouriteItem?.let {
			if (it.getSelected())
			{
				// Takes the favourite item's first command argument as a JSONObject and merges its
				// keys into the fade command's args.
				val favourite = favouriteItem?.getActionCommandArguments()?.get(0)
				CommandUtils.mergeArgs(fadeCommand, favourite?.getValue() as JSONObject?)
			}
			else
			{
				CommandUtils.removeArg(
					fadeCommand,
					"meta"
				)
				CommandUtils.removeArg(
					fadeCommand,
					"uri"
				)
			}
			
			commands.remove(favouriteCommand)
		}
		
		volumeItem?.let { vol ->
			if (vol.getSelected())
			{
				CommandUtils.putArg(
					fadeCommand,
					"desired_value",
					vol.getActionCommandValue()
				)
				commands.remove(setVolumeCommand)
			}
			else
			{
				CommandUtils.removeArg(
					fadeCommand,
					"desired_value"
				)
			}
		}
	}
	
	// Code 634 is the one passed in onFavouriteClick. The returned uri is selected, and the list
	// is refreshed even when the picker returns without a result.
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	{
		super.onActivityResult(requestCode, resultCode, data)
		
		if (requestCode == 634)
		{
			if (resultCode == Activity.RESULT_OK && data != null)
			{
				if (data.hasExtra("FAVORITE_INFO_URI"))
				{
					val favoriteUri = data.getStringExtra("FAVORITE_INFO_URI")
					selectFavouriteByUri(favoriteUri)
				}
			}
			
			adapter.notifyDataSetChanged()
			notifyAdapter()
		}
	}
	
	// Asks the device to load its favourites before opening the picker. It passes the current uri
	// only when a favourite name is set, so an unchosen favourite opens with nothing preselected;
	// favouriteItem must already be built.
	override fun onFavouriteClick()
	{
		(getDevice() as DeviceSyladex).loadFavourites()
		
		val args = Bundle()
		args.putString("DEVICE_INFO", getDevice().getId())
		args.putString(
			"FAVORITE_INFO_URI",
			if (TextUtils.isEmpty(favouriteItem!!.getFavoriteName())) null else favouriteItem!!.getFavoriteURI()
		)
		NavigationUtils.startActivityForResult(
			ActionsFavoritesListActivity::class.java,
			args,
			634
		)
	}
	
	// Stores the new percent as the item's value and saves at once, so the saved volume follows
	// the slider.
	override fun onVolumeChanged(percent: Int)
	{
		volumeItem?.setActionCommandValue(percent.toString())
		
		saveCustomCommands()
		notifyAdapter()
	}
	
	// Converts a scheduler play_fav command into a play command that carries uri and meta. When
	// the device has no favourites, the command is renamed but its args are left unchanged.
	fun applyFavouriteArguments(schedulerCommand: ICommand)
	{
		schedulerCommand.name = "play"
		
		val syladexDevice = getDevice() as DeviceSyladex
		val favourites = syladexDevice.favourites
		if (favourites == null || favourites.isEmpty())
		{
			return
		}
		
		val arg = JSONObject()
		val favoriteNumString =
			ActionCommands.getValueByKeyFromJsonCommand(
				schedulerCommand,
				"num"
			) as String?
		val favoriteNum = if (favoriteNumString == null) 0 else favoriteNumString.toInt() - 1
		
		val favourite = (getDevice() as DeviceSyladex).getFavoriteWithFirstElementAsDefault(favoriteNum)
		
		try
		{
			if (favourite != null)
			{
				arg.put("uri", favourite.uri)
				arg.put("meta", favourite.meta)
			}
		}
		catch (e: JSONException)
		{
			Log.w(arg, e)
		}
		
		// When no favourite is returned, the args become an empty JSON object, "{}".
		schedulerCommand.args = arg.toString()
		
	}
	
	// play_fav items already hold a complete JSON args object, which is returned unchanged instead
	// of going through the base conversion.
	override fun toJson(item: AbstractActionItem): JSONObject
	{
		val args = item.getActionCommandValue()
		
		if ((item.getActionCommandName() == "play_fav") && args != null && args is JSONObject)
		{
			return args
		}
		return super.toJson(item)
	}
	
	// Enabling clear hides every advanced item. Disabling it rebuilds the missing items, shows
	// fade-out when pause is selected and the play group when play is selected. The play branch
	// runs last, so with both selected, fade-out is removed again.
	override fun setClearEnabled(enable: Boolean)
	{
		if (enable)
		{
			removeItem(advancedHeader)
			removeItem(volumeItem)
			removeItem(shuffleItem)
			removeItem(favouriteItem)
			removeItem(fadeInEffect)
			removeItem(fadeOutEffect)
			removeItem(advancedInfoHeader)
			removeTestItem()
		}
		else
		{
			// onPrepareActions only creates items that are still null, so existing items and their
			// selections are kept.
			onPrepareActions()
			
			addItem(advancedHeader)
			// Removed here and added again after the items below, so that it follows them.
			removeItem(advancedInfoHeader)
			
			if (isPauseSelected)
			{
				removeItem(volumeItem)
				removeItem(shuffleItem)
				removeItem(favouriteItem)
				removeItem(fadeInEffect)
				addItem(fadeOutEffect)
			}
			if (isPlaySelected)
			{
				removeItem(fadeOutEffect)
				addItem(volumeItem)
				addItem(shuffleItem)
				addItem(favouriteItem)
				addItem(fadeInEffect)
			}
			
			// The labels and full separators are set on every call, and a selected fade is added
			// to the selection again.
			if (fadeOutEffect != null)
			{
				fadeOutEffect?.setLabel(AppHolder.getString(R.string.FadeOut))
				fadeOutEffect?.setSeparatorType(AbstractActionItem.SeparatorType.Full)
				
				if (fadeOutEffect?.getSelected() == true)
				{
					addToSelected(fadeOutEffect)
				}
			}
			if (fadeInEffect != null)
			{
				fadeInEffect?.setLabel(AppHolder.getString(R.string.FadeIn))
				fadeInEffect?.setSeparatorType(AbstractActionItem.SeparatorType.Full)
				
				if (fadeInEffect?.getSelected() == true)
				{
					addToSelected(fadeInEffect)
				}
			}
			
			addItem(advancedInfoHeader)
			addTestItem()
		}
		
		// select the first favourite if none is chosen yet
		if (favouriteItem != null && favouriteItem?.getSelected()!!
			&& (favouriteItem?.getFavoriteURI() == null || TextUtils.isEmpty(favouriteItem!!.getFavoriteName()))
		)
		{
			// Throws ClassCastException if the device is not a DeviceSyladex.
			val syladexDevice = getDevice() as DeviceSyladex
			val favourites = syladexDevice.favourites
			
			// Reached only when the favourite item is selected but has no uri or an empty name.
			if (!(favourites.isNullOrEmpty()))
			{
				val syladexFavouriteUri = favourites[0].uri
				selectFavouriteByUri(syladexFavouriteUri)
			}
		}
	}
	
	// Only play and pause items are allowed values; a null item gives false.
	override fun isValueAllowed(value: RVActionSimpleItem?): Boolean
	{
		return value?.getActionCommandName() == "play" || value?.getActionCommandName() == "pause"
	}
	
	override fun matchesKey(item: AbstractActionItem?, command: ICommand?): Boolean
	{
		// An item without a command key matches any command.
		return if (item?.getActionCommandKey() != null) super.matchesKey(item, command) else true
	}
	
	companion object
	{
	}
}
