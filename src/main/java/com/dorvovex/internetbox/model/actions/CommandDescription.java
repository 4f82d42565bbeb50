/*
 * Builds localized, readable text for lists of rule commands sent to devices. getDescription uses
 * the first command's name to pick a switch, camera-surveillance, play or single-name description.
 * The play path scans the whole list for volume, shuffle-mode and favourite commands, and appends
 * a speaker favourite title that it looks up through the network service. getDescriptionForFade
 * reuses getDescription and builds its own text only when that returns empty. Unmatched cases give
 * an empty string rather than null, so callers can test isEmpty.
 */
package com.dorvovex.internetbox.model.actions;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import app.ui.AppAccessor;
import app.model2.Media;
import app.model2.Track;
import util.text.common.strings.StringUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandDescription {

    /**
     * Filled as format(label, duration): label "X" and 30 give "X in 30%"; the doubled % yields a
     * literal percent sign.
     */
    public static final String DESCRIPTION_FADE_FORMAT = "%s in %s%%";
    /**
     * Appended after a play text: volume "40" and label "Y" give " on 40% Y"; the leading space
     * separates it from the text before it.
     */
    public static final String DESCRIPTION_VOLUME_FORMAT = " on %s%% %s";

    /**
     * @param commands list of commands, the first one decides the kind of description
     * @return description of the first command of the list
     */
    public static String getDescription(List<ICommand> commands) {
        // An empty list makes get(0) throw IndexOutOfBoundsException. Only this first command
        // picks the branch, although the play branch then reads the whole list.
        ICommand command = commands.get(0);
        if(command.getName().equals("relay") || command.getName().equals("on")) {
            return getSwitchCommandDescription(command);
        }
        else if(command.getName().equals("motion")) {
            return getQbeeCameraCommandDescription(command);
        }
        else if(command.getName().equals("play") || command.getName().equals("set_volume") || command.getName().equals("play_fav") || command.getName().equals("set_mode")) {
            return getDescriptionForPlay(commands);
        }
        else {
            // Names not matched above end here, so "pause" or "fadein" get their one-phrase text
            // and unknown names get an empty string.
            return getDescriptionForName(command);
        }
    }

    public static String getDescriptionForFade(List<ICommand> commands){
        // The fade-specific text below is built only when getDescription yields an empty string. A
        // first command named "fadein" or "fadeout" already returns its label through
        // getDescriptionForName.
        String description = CommandDescription.getDescription(commands);
        if(!description.isEmpty()) {
            return description;
        }
        String desiredValue = null;
        boolean plus = false;
        Integer fadeDuration = null;
        ICommand fadeCommand = null;
        ICommand quickConfigCommand = null;

        // The last fadein or fadeout in the list wins and sets the direction; a set_mode anywhere
        // in the list switches the base text to shuffle play.
        for (ICommand command : commands) {
            if ("fadein".equals(command.getName())) {
                fadeCommand = command;
                plus = true;
            } else if ("fadeout".equals(command.getName())) {
                fadeCommand = command;
                plus = false;
            }
            if("set_mode".equals(command.getName())) {
                quickConfigCommand = command;
            }
        }
        description = quickConfigCommand != null ? AppHolder.getString(R.string.ActionShufflePlay) : AppHolder.getString(R.string.SpeakerActionPlay);

        if(fadeCommand != null) {
            // desired_value is read as a String volume or an Integer duration; any other type
            // leaves both null.
            Object desiredValueObject = ActionCommands.getValueByKeyFromJsonCommand(fadeCommand, "desired_value");
            if(desiredValueObject != null) {
                if(desiredValueObject instanceof String) {
                    desiredValue = (String) desiredValueObject;
                }
                else if(desiredValueObject instanceof Integer) {
                    fadeDuration = (Integer) desiredValueObject;
                }
            }

            String uri = (String)ActionCommands.getValueByKeyFromJsonCommand(fadeCommand, "uri");
            if(uri != null) {
                // Appends the title of the favourite whose uri matches, or nothing if none
                // matches.
                description += getSyladexFavouriteDescriptionNewWay(fadeCommand);
            }
            if(desiredValue != null) {
                description += String.format(CommandDescription.DESCRIPTION_VOLUME_FORMAT, desiredValue, AppHolder.getString(R.string.ActionPlayVolume));
            }
            if(fadeDuration != null) {
                // Replaces, rather than extends, the text built so far. With fadein and duration
                // 30 it becomes the fade-in label followed by "<FadeIn label> in 30%".
                description = AppHolder.getString(plus ? R.string.ActionFadeIn : R.string.ActionFadeOut) + String.format(DESCRIPTION_FADE_FORMAT, AppHolder.getString(R.string.FadeIn), fadeDuration.toString());
            }
        }

        return description;
    }

    /**
     * A null mode throws NullPointerException at the switch; any mode without a case returns an
     * empty string.
     */
    public static String getDescriptionForIntrusionMode(DeviceGigaset.IntrusionMode mode) {
        switch (mode) {
            case HOME:
                return AppHolder.getString(R.string.GigasetActivateHomeMode);
            case AWAY:
                return AppHolder.getString(R.string.GigasetActivateAwayMode);
            case NIGHT:
                return AppHolder.getString(R.string.GigasetActivateNightMode);
            case CUSTOM:
                return AppHolder.getString(R.string.GigasetActivateCustomMode);
        }
        return "";
    }

    public static String getDescriptionForName(ICommand command) {
        if (command.getName().equals("pause")) {
            return AppHolder.getString(R.string.SpeakerActionPause);
        } else if (command.getName().equals("toggle")) {
            return AppHolder.getString(R.string.SpeakerActionPlayPause);
        } else if (command.getName().equals("prev")) {
            return AppHolder.getString(R.string.SpeakerActionPrevious);
        } else if (command.getName().equals("next")) {
            return AppHolder.getString(R.string.SpeakerActionNext);
        } else if (command.getName().equals("fadein")) {
            return AppHolder.getString(R.string.ActionFadeIn);
        } else if (command.getName().equals("fadeout")) {
            return AppHolder.getString(R.string.ActionFadeOut);
        }
        return "";
    }

    public static String getDescriptionForPlay(List<ICommand> commands) {
        boolean isfav = false; //New Favourites
        boolean isPlayFav = false; //Old Favourites
        ICommand volumeCommand = null;
        ICommand favCommand = null;
        ICommand quickConfigCommand = null;

        for(ICommand command : commands) {
            // Both flags are sticky; favCommand ends up as the last favourite command in the list.
            isfav = isfav | CommandAction.isCommandFavoriteCommand(command);
            isPlayFav = isPlayFav | command.getName().equals("play_fav");
            if(command.getName().equals("set_volume")) {
                volumeCommand = command;
            }
            if(CommandAction.isCommandFavoriteCommand(command) || command.getName().equals("play_fav")) {
                favCommand = command;
            }
            if("set_mode".equals(command.getName())) {
                quickConfigCommand = command;
            }
        }

        // A set_mode anywhere in the list switches the base text from play to shuffle play;
        // favourite and volume text are appended after it.
        String description = quickConfigCommand != null ? AppHolder.getString(R.string.ActionShufflePlay) : AppHolder.getString(R.string.SpeakerActionPlay);
        if(favCommand != null) {
            // Any play_fav in the list selects the index-based lookup, even when favCommand is a
            // new-style favourite command.
            if (isPlayFav) {
                description += getSyladexFavouriteDescriptionOldWay(favCommand);
            }
            else if(isfav) {
                description += getSyladexFavouriteDescriptionNewWay(favCommand);
            }
        }
        if(volumeCommand != null) {
            // The volume arg is cast to String; "40" appends " on 40% " followed by the volume
            // label.
            description += String.format(DESCRIPTION_VOLUME_FORMAT, (String) ActionCommands.getValueByKeyFromJsonCommand(volumeCommand, "volume"), AppHolder.getString(R.string.ActionPlayVolume));
        }
        return description;
    }

    public static String getSyladexFavouriteDescriptionNewWay(ICommand command) {

        // A missing uri is logged and leaves targetURI null, which equals never matches below.
        JSONObject args = ActionCommands.getJSONCommandArgsFromCommand(command);
        String targetURI = null;
        if(args != null) {
            try {
                targetURI = args.getString("uri");
            } catch (JSONException e) {
                Log.w("<ENCODED>npHRaL7CO+R0BRbpURqbptR1P85+wEC+xYEIqvWk6c8zIgXNKqL9D61llKMA4TzY</ENCODED>", e);
            }
        }

        String description = "";

        String speakerMac = command.getTargetId();
        // The command's target id is the device key; a result that is not a DeviceSyladex,
        // including null, yields no favourites and an empty description.
        Device targetDevice = AppAccessor.getNetworkService().findDevice(speakerMac);

        List<Track> favourites = targetDevice instanceof DeviceSyladex ? ((DeviceSyladex) targetDevice).getFavourites() : null;
        if(favourites != null && !favourites.isEmpty()) {
            // The scan does not stop at a match, so with duplicate uris the last matching title
            // wins; the result starts with a space so it can be appended.
            for (Media fav : favourites) {
                if (fav.getUri().equals(targetURI)) {
                    description = " " + StringUtil.normalize(fav.getTitle()) ;
                }
            }
        }
        return description;

    }

    public static String getSyladexFavouriteDescriptionOldWay(ICommand command) {
        String description = "";
        int favIndex;
        String speakerMac = command.getTargetId();
        Device targetDevice = AppAccessor.getNetworkService().findDevice(speakerMac);
        // num is a 1-based position held as a string: "3" gives index 2, which is used only when
        // the list holds more than 2 entries. A non-numeric num makes parseInt throw
        // NumberFormatException.
        favIndex = Integer.parseInt((String)ActionCommands.getValueByKeyFromJsonCommand(command, "num")) - 1;

        if (targetDevice instanceof DeviceSyladex) {
            List<Track> favourites = ((DeviceSyladex) targetDevice).getFavourites();
            if(favourites != null) {
                if(favourites.size() > favIndex) {
                    Media fav = favourites.get(favIndex);
                    if (fav != null) {
                        description += " " + StringUtil.normalize(fav.getTitle());
                    }
                }
            }

        }
        return description;
    }

    public static String getSwitchCommandDescription(ICommand command) {
        // The checks run in the order on, off, toggle, so args that match more than one take the
        // first; no match returns an empty string.
        if (command.getArgs().contains("on")) {
            return AppHolder.getString(R.string.ActionSwitchOn);
        } else if (command.getArgs().contains("off")) {
            return AppHolder.getString(R.string.ActionSwitchOff);
        } else if (command.getArgs().contains("toggle")) {
            return AppHolder.getString(R.string.ActionSwitchToggle);
        }
        return "";
    }

    public static String getQbeeCameraCommandDescription(ICommand command) {
        // Same on, off, toggle precedence as the switch description, mapped to the surveillance
        // texts.
        if(command.getArgs().contains("on")) {
            return AppHolder.getString(R.string.ActionSurveillanceOn);
        }
        else if(command.getArgs().contains("off")) {
            return AppHolder.getString(R.string.ActionSurveillanceOff);
        }
        else if(command.getArgs().contains("toggle")) {
            return AppHolder.getString(R.string.ActionSurveillanceToggle);
        }
        return "";
    }
}
