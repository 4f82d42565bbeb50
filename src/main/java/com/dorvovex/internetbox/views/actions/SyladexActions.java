/*
 * Turns a Syladex device's stored rule commands into editable action items and back. buildActions
 * adds the transport items, and createVolumeAndShuffleItems and createFavouriteItem lazily build
 * the volume, shuffle and favourite items, marking each selected when a matching stored command
 * exists. Going the other way, getCustomActionCommands and getItemJson fold a chosen favourite
 * into a single play command, and resolveFavouriteCommands rewrites a play_fav command into play
 * with the favourite's uri and meta. Favourites are picked in ActionsFavoritesListActivity, opened
 * from onFavouriteClick and read back in onActivityResult under the same request code.
 */
package com.dorvovex.internetbox.views.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.ActionsFavoritesListActivity;
import com.dorvovex.internetbox.model.actions.AbstractActionItem;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.dorvovex.internetbox.model.actions.ActionFavouriteItem;
import com.dorvovex.internetbox.model.actions.ActionShuffleItem;
import com.dorvovex.internetbox.model.actions.ActionVolumeItem;
import com.dorvovex.internetbox.model.actions.CommandAction;
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import app.model2.Track;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;
import com.weldenor.redisconnectionlibrary.models.rules.Command;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Syladex device actions: plain transport items plus volume, shuffle and favourite items, whose
 * changes come back through the two listener interfaces.
 */
public class SyladexActions extends BaseDeviceActions<DeviceSyladex> implements ActionFavouriteItem.FavouriteActionListener, ActionVolumeItem.VolumeChangeActionListener {

    /**
     * Created lazily and null until then; buildActions clears this field so the next
     * createFavouriteItem builds it again from the stored commands.
     */
    private ActionFavouriteItem favouriteItem;
    private ActionVolumeItem volumeItem;
    private ActionShuffleItem shuffleItem;

    public SyladexActions() {
        commandNames.add("on");
    }

    public static BaseRequiredView createView() {
        return new BaseRequiredView(new SyladexActions());
    }

    @Override
    protected void resolveFavouriteCommands(List<Command> commands) {
        // Only the first play_fav command is rewritten; the loop stops there.
        for (Command command : commands) {
            if (command.getName()
                  .equals("play_fav")) {
                playFavourite(command);
                break;
            }
        }
    }

    private void playFavourite(Command command) {
        final List<Track> favourites = getDevice().getFavourites();

        // The rename happens even when the device has no favourites, in which case the arguments
        // are left as they were.
        command.setName("play");

        if (favourites != null && !favourites.isEmpty()) {
            String numberValue = (String) ActionCommands.getValueByKeyFromJsonCommand(command, "num");
            // The num value is one-based: "2" gives index 1, no num gives index 0, and a
            // non-numeric value makes parseInt throw NumberFormatException.
            int favIndex = numberValue == null ? 0 : Integer.parseInt(numberValue) - 1;

            Track track = getDevice().getFavoriteWithFirstElementAsDefault(favIndex);

            command.setArgs(null);

            JSONObject args = new JSONObject();
            try {
                args.put("uri", track.getUri());
                args.put("meta", track.getMeta());
            } catch (JSONException e) {
                // A JSON failure is only logged, and whatever was put before it is still written
                // as the arguments.
                Log.w(this, e);
            }

            command.setArgs(args.toString());
        }
    }

    @Override
    protected void buildActions() {
        super.buildActions();

        RVActionSimpleItem playItem = new RVActionSimpleItem(
              AppHolder.getString(R.string.syladex_control_play),
              CommandAction.getActionSyladexPlay());
        playItem.setAnalyticsInfo(AppHolder.getString(R.string.tracking_syladex_control_play));

        // createFavouriteItem runs here to learn whether the stored play command is a favourite
        // play; if it is, the plain play item is shown selected too.
        createFavouriteItem();

        if (favouriteItem != null && favouriteItem.getSelected()) {
            playItem.setSelected(true);
            addSelectedItem(playItem);
        }

        // The favourite item is dropped and the field cleared so it is rebuilt later by
        // createVolumeAndShuffleItems or setEditing.
        removeItem(favouriteItem);
        favouriteItem = null;

        RVActionSimpleItem pauseItem = new RVActionSimpleItem(
              AppHolder.getString(R.string.syladex_control_pause),
              CommandAction.getActionSyladexPause());
        pauseItem.setAnalyticsInfo(AppHolder.getString(R.string.tracking_syladex_control_pause));

        RVActionSimpleItem toggleItem = new RVActionSimpleItem(
              AppHolder.getString(R.string.syladex_control_toggle),
              CommandAction.getActionSyladexToggle());
        toggleItem.setAnalyticsInfo(AppHolder.getString(R.string.tracking_syladex_control_toggle));

        RVActionSimpleItem previousItem = new RVActionSimpleItem(
              AppHolder.getString(R.string.syladex_control_previous),
              CommandAction.getActionSyladexPrev());
        previousItem.setAnalyticsInfo(AppHolder.getString(R.string.tracking_syladex_control_previous));

        RVActionSimpleItem nextItem = new RVActionSimpleItem(
              AppHolder.getString(R.string.syladex_control_next),
              CommandAction.getActionSyladexNext(),
              false,
              AbstractActionItem.SeparatorType.Full);
        nextItem.setAnalyticsInfo(AppHolder.getString(R.string.tracking_syladex_control_next));

        addItem(playItem);
        addItem(pauseItem);
        addItem(toggleItem);
        addItem(previousItem);
        addItem(nextItem);
    }

    @Override
    protected List<Command> getCustomActionCommands() {
        List<Command> userCommands = super.getCustomActionCommands();

        // A play_fav command with arguments takes over the name of the plain play command, which is then dropped.
        Command playCommand = null;
        Command playFavoriteCommand = null;

        for (Command command : userCommands) {
            final String name = command.getName();
            if (name.equals("play_fav")) {
                playFavoriteCommand = command;
            } else if (name.equals("play")) {
                playCommand = command;
            }
        }

        // A play_fav whose arguments are the empty object "{}" carries no favourite, so it is
        // removed before the merge below.
        if (playFavoriteCommand != null && playFavoriteCommand.getArgs().equals("{}")) {
            userCommands.remove(playFavoriteCommand);
            playFavoriteCommand = null;
        }

        if (playCommand != null && playFavoriteCommand != null) {
            playFavoriteCommand.setName(playCommand.getName());
            userCommands.remove(playCommand);
        }

        return userCommands;
    }

    @Override
    protected JSONObject getItemJson(AbstractActionItem item) {
        Object commandValue = item.getActionCommandValue();
        // For play_fav items a JSONObject value is returned as is, so its uri and meta reach the
        // command unchanged; any other value, or null, goes through the base conversion.
        if (item.getActionCommandName()
               .equals("play_fav") && commandValue != null && commandValue instanceof JSONObject) {
            return (JSONObject) commandValue;
        } else {
            return super.getItemJson(item);
        }
    }

    @Override
    protected void createVolumeAndShuffleItems() {
        // Each of these items is built only once; later calls reuse the existing object.
        if (volumeItem == null) {
            Command volumeCommand = getCommandsByCommandName().get("set_volume");
            int volumeItemHasCommand = volumeCommand == null ? 0 : 1;
            // 20 is used when no set_volume command is stored; the action is created with it
            // before any stored value is read, and the final value is set on the item below.
            int defaultVolume = 20;
            volumeItem =
                  new ActionVolumeItem(AbstractActionItem.SeparatorType.Part, CommandAction.getActionForSyladexVolume(defaultVolume), this);
            volumeItem.setAnalyticsInfo(AppHolder.getString(R.string.tracking_syladex_action_volume));

            volumeItem.setLabel(AppHolder.getString(R.string.syladex_control_set_volume));
            if (volumeItemHasCommand == 1) {
                // The stored volume replaces the default, so a stored "55" makes the item's
                // command value "55"; a value that does not parse as an int throws.
                defaultVolume =
                      Integer.parseInt((String) ActionCommands.getValueByKeyFromJsonCommand(volumeCommand, "volume"));
                volumeItem.setSelected(true);
                addSelectedItem(volumeItem);
            }
            volumeItem.setActionCommandValue(String.valueOf(defaultVolume));
        }

        // Built here too so that setEditing(false), which calls this method, has a favourite item
        // to add.
        createFavouriteItem();

        if (shuffleItem == null) {
            Command shuffleCommand = getCommandsByCommandName().get("set_mode");

            shuffleItem = new ActionShuffleItem(AbstractActionItem.SeparatorType.Part, CommandAction.getActionSyladexShuffle());

            shuffleItem.setAnalyticsInfo(AppHolder.getString(R.string.tracking_syladex_action_shuffle));

            shuffleItem.setLabel(AppHolder.getString(R.string.syladex_control_set_mode));
            // Only the presence of a stored set_mode command marks shuffle selected; the command's
            // value is not read here.
            if (shuffleCommand != null) {
                shuffleItem.setSelected(true);
                addSelectedItem(shuffleItem);
            }
        }
    }

    private void createFavouriteItem() {
        if (favouriteItem == null) {
            Command command = getCommandsByCommandName().get("play");

            // A stored play command counts only if CommandAction.isCommandFavoriteCommand accepts
            // it; otherwise the item starts unselected with an empty name.
            if (!CommandAction.isCommandFavoriteCommand(command)) {
                command = null;
            }

            List<CommandAction> actions = CommandAction.getActionForSyladexFavorite();

            favouriteItem = new ActionFavouriteItem(false, AbstractActionItem.SeparatorType.Full, actions, this);
            favouriteItem.setLabel(AppHolder.getString(2131887636));

            String name = null;

            if (command != null) {
                String fvUri = (String) ActionCommands.getValueByKeyFromJsonCommand(command, "uri");
                String fvMeta = (String) ActionCommands.getValueByKeyFromJsonCommand(command, "meta");

                // The display name comes from the device's current favourites; if the uri is no
                // longer among them the name stays null while uri and meta are still stored, which
                // setEditing later treats as unresolved.
                Track fav = findFavourite(fvUri);
                if (fav != null) {
                    name = fav.getName();
                }

                favouriteItem.setSelected(true);
                addSelectedItem(favouriteItem);
                favouriteItem.setFavoriteURI(fvUri);
                favouriteItem.setFavoriteMeta(fvMeta);
            } else {
                name = "";
            }

            favouriteItem.setAnalyticsInfo(AppHolder.getString(R.string.tracking_syladex_action_fav));
            // Names are stored with HTML entities decoded for display.
            favouriteItem.setFavoriteName(StringEscapeUtils.unescapeHtml4(name));
        }
    }

    @Override
    protected void setEditing(boolean editing) {
        // Entering edit mode takes the five extra items out of the list; leaving it recreates any
        // missing ones and adds them back in the order leading, volume, shuffle, favourite,
        // trailing.
        if (editing) {
            removeItem(leadingItem);
            removeItem(volumeItem);
            removeItem(shuffleItem);
            removeItem(favouriteItem);
            removeItem(trailingItem);
            onItemsRemoved();
        } else {
            createVolumeAndShuffleItems();
            addItem(leadingItem);
            addItem(volumeItem);
            addItem(shuffleItem);
            addItem(favouriteItem);
            addItem(trailingItem);
            onItemsAdded();
        }

        // A selected favourite without a uri or with an empty name falls back to the device's
        // first favourite, if the device has any.
        if (favouriteItem != null &&
              favouriteItem.getSelected() &&
              (favouriteItem.getFavoriteURI() == null || TextUtils.isEmpty(favouriteItem.getFavoriteName()))) {
            List<Track> favs = getDevice().getFavourites();
            if (favs != null && !favs.isEmpty()) {
                selectFavourite(favs.get(0).getUri());
            }
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
        // Any volume change just notifies that the actions changed.
        notifyActionsChanged();
    }

    @Override
    public void onFavouriteClick() {
        // Favourites are reloaded before the list activity opens.
        getDevice().loadFavourites();

        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_INFO", getDevice().getId());
        // The current uri is passed as the preselection only when a name was resolved for it;
        // otherwise null is sent.
        bundle.putString("FAVORITE_INFO_URI", !TextUtils.isEmpty(favouriteItem.getFavoriteName()) ? favouriteItem.getFavoriteURI() : null);
        // 634 is the request code that onActivityResult checks for.
        NavigationUtils.startActivityForResult(ActionsFavoritesListActivity.class, bundle, 634);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 634) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK with a FAVORITE_INFO_URI extra changes the selection; any other
                // result for this request still refreshes the adapter and the actions below.
                if (data != null && data.hasExtra("FAVORITE_INFO_URI")) {
                    String uri = data.getStringExtra("FAVORITE_INFO_URI");
                    selectFavourite(uri);
                }
            }

            adapter.notifyDataSetChanged();
            notifyActionsChanged();
        }

    }

    private void selectFavourite(String uri) {
        Track track = findFavourite(uri);

        // An unknown uri leaves the favourite item unchanged.
        if (track != null) {
            favouriteItem.setFavoriteName(StringEscapeUtils.unescapeHtml4(track.getName()));
            favouriteItem.setFavoriteURI(track.getUri());
            favouriteItem.setFavoriteMeta(track.getMeta());
            favouriteItem.setSelected(true);
            addSelectedItem(favouriteItem);
        }
    }

    private Track findFavourite(String uri) {
        List<Track> favList = getDevice().getFavourites();

        Track uriMatch = null;

        // Returns the first track whose uri equals the given one exactly; tracks with a null uri
        // are skipped, and a null list, a null uri or no match give null.
        if (favList != null && uri != null) {
            for (Track track : favList) {
                if (track.getUri() != null && track.getUri()
                                                .equals(uri)) {
                    uriMatch = track;
                    break;
                }
            }
        }

        return uriMatch;
    }
}
