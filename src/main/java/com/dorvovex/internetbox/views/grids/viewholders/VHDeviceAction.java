/*
 * Fills one device-action row of a recycler list. bindView casts the item to RVDeviceAction and
 * keeps it, its device and its click listener in fields, then runs a fixed series of update steps
 * that read those fields to set the title, subtitles, colors, icon animation, offline warning,
 * click handling and group label. The update methods expect bindView to have set item and device
 * first, so calling one on a holder that has never been bound finds those fields null. Subtitle
 * text depends on whether the item carries commands and on the device type. For bulbs, the
 * commands are merged into one line with a color swatch, a brightness percent and fade durations
 * in minutes.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.dorvovex.internetbox.model.actions.CommandDescription;
import com.dorvovex.internetbox.model.actions.RVDeviceAction;
import com.dorvovex.internetbox.views.BulbColorIndicator;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import app.home.device.callbacks.DeviceClickListener;
import app.home.icons.FuelTypeLookup;
import app.home.icons.OnboardingAnimations;
import app.ui.BulbColorUtils;
import app.device.util.DeviceUtils;
import app.ui.DeviceSummary;
import app.model.color.BulbColor;
import app.model.color.HsvColor;
import app.model.color.XyzColor;

import java.util.List;

public class VHDeviceAction extends AbstractRecyclerItemView implements View.OnClickListener {
    /**
     * Device taken from the bound item; updateColors, updateSubtitles, updateTitle,
     * updateAnimation and onClick all read it.
     */
    public Device device;
    /**
     * Item from the latest bindView; its commands and holiday flag decide the subtitle text and
     * the colors.
     */
    public RVDeviceAction item;
    /**
     * Receives the device when the row is tapped; it is replaced on every bind.
     */
    public DeviceClickListener listener;

    /**
     * When true, updateColors treats the device as reachable even when offline, and updateWarning
     * always hides the warning.
     */
    public boolean compact;

    /**
     * Root row view: it carries the background color and receives clicks. This field and the views
     * below it are assigned by VHDeviceAction_ViewBinding.
     */
    public View parent;
    public TextView title;
    public TextView subtitleWrap;
    public TextView subtitleMatch;
    public BulbColorIndicator bulbColorIndicator;
    public ExtendedLottieAnimationView animationView;
    public ImageView arrowImage;
    public View warning;
    public TextView groupLabel;

    public VHDeviceAction(final View itemView) {
        super(itemView);
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the row itself.
     */
    public static VHDeviceAction create(final ViewGroup viewGroup) {
        final View view = AppHolder.getLayoutInflater().inflate(R.layout.list_item_device_horizontal, viewGroup, false);
        return new VHDeviceAction(view);
    }

    @Override
    public void bindView(final int position, final AbstractRecyclerItem item) {
        // The same object is held in a field so the update methods can reach it, and in a local
        // for the lookups just below.
        this.item = (RVDeviceAction) item;
        final RVDeviceAction deviceItem = (RVDeviceAction) item;
        device = deviceItem.getDevice();
        listener = deviceItem.getOnTileInteractionListener();

        updateTitle();
        updateSubtitles();
        updateColors();
        updateAnimation();
        updateWarning();
        setClickListener();

        setupGroupView();
    }

    /**
     * The row is active when the action has commands or the item is in holiday mode, and also the
     * row is compact or the device is online. Example: commands present, device offline, not
     * compact gives inactive, so a silver background with black text. An active row uses white
     * text on the primary color found through the device's color key index.
     */
    public final void updateColors() {
        final boolean isActive = (hasCommands() || item.isHollidayMode()) && (compact || isOnline());

        final int primaryColor = FuelTypeLookup.fromKey(device.getColor()).getIndex();
        final int backgroundColor = AppHolder.getColor(isActive ? FuelTypeLookup.getPrimaryColor(primaryColor) : R.color.silver);
        final int textColor = AppHolder.getColor(isActive ? R.color.white : R.color.black);
        parent.setBackgroundColor(backgroundColor);
        title.setTextColor(textColor);
        subtitleMatch.setTextColor(textColor);
        subtitleWrap.setTextColor(textColor);
        arrowImage.setColorFilter(textColor);
    }

    /**
     * All subtitle views and the swatch are hidden first so a recycled row does not keep the
     * previous row's text or color; each branch below then shows only what it sets. The arrow is
     * removed entirely for non-clickable items.
     */
    public final void updateSubtitles() {
        subtitleMatch.setVisibility(View.INVISIBLE);
        subtitleWrap.setVisibility(View.INVISIBLE);
        bulbColorIndicator.setVisibility(View.INVISIBLE);
        arrowImage.setVisibility(item.isItemNonClickable() ? View.GONE : View.VISIBLE);

        if (!hasCommands()) {
            subtitleMatch.setVisibility(View.VISIBLE);
            // This overrides the GONE set just above: with no commands the arrow shows even for
            // non-clickable items, and in holiday mode it is INVISIBLE and keeps its space.
            arrowImage.setVisibility(item.isHollidayMode() ? View.INVISIBLE : View.VISIBLE);
            subtitleMatch.setText(DeviceSummary.getDeviceActionDescription(item));
        } else {
            // Device types with no case here leave both subtitles hidden.
            switch (device.getDeviceType()) {
                case SWITCH:
                case MOTION_SENSOR:
                case QBEE_CAMERA:
                case LOGITECH_CAMERA:
                    subtitleMatch.setVisibility(View.VISIBLE);
                    subtitleMatch.setText(CommandDescription.getDescription(item.getCommands()));
                    break;
                case SYLADEX:
                    subtitleMatch.setVisibility(View.VISIBLE);
                    subtitleMatch.setText(CommandDescription.getDescriptionForFade(item.getCommands()));
                    break;

                case HUE_BULB:
                case MYSTROM_BULB:
                case IKEA_BULB:
                    bindBulbCommands(item.getCommands());
                    break;
                case GIGASET:
                    bindIntrusionState(item.getCommands());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads "currentMode" from each command, so the last command in the list decides the mode. The
     * string must match an IntrusionMode constant name. With an empty list, mode stays null and
     * the subtitle stays hidden as updateSubtitles left it.
     */
    public final void bindIntrusionState(final List<ICommand> commands) {
        DeviceGigaset.IntrusionMode mode = null;
        for (ICommand command : commands) {
            mode = DeviceGigaset.IntrusionMode.valueOf((String) ActionCommands.getValueByKeyFromJsonCommand(command, "currentMode"));
        }

        if (mode == null) {
            return;
        }

        subtitleMatch.setVisibility(View.VISIBLE);
        subtitleMatch.setText(CommandDescription.getDescriptionForIntrusionMode(mode));
    }

    /**
     * A null list and an empty list both count as no commands.
     */
    public final boolean hasCommands() {
        return (item.getCommands() != null && !item.getCommands().isEmpty());
    }

    /**
     * A null or empty name falls back to the class name for a new device, or to the device class
     * for any other device.
     */
    public final void updateTitle() {
        String titleText = device.getName();
        if (TextUtils.isEmpty(titleText)) {
            if (device.isNewDevice()) {
                titleText = ((NewDevice) device).getClassName();
            } else {
                titleText = device.getDeviceClass();
            }
        }
        title.setText(titleText);
    }

    public final void updateAnimation() {
        // The icon shows the device's current on or off state, not the state the action would set.
        final OnboardingAnimations.IconState state = (device.isOn()) ? OnboardingAnimations.IconState.On : OnboardingAnimations.IconState.Off;
        final String path = OnboardingAnimations.iconPathForDevice(device, state);
        // A failed animation load is logged together with the path, so one bad asset does not stop
        // the rest of the binding.
        try {
            animationView.setAnimation(path);
        } catch (Exception e) {
            Log.w(this, "<ENCODED>n6tPdaFo0TrV/CuqIH0GKYmvASjeu8i1nPJVCP38wtg=</ENCODED>", path, e);
        }
    }

    public final void setClickListener() {
        parent.setOnClickListener(this);
    }

    public final boolean isOnline() {
        return device.isOnline();
    }

    /**
     * Outside compact mode the warning is visible exactly when the device is offline.
     */
    public final void updateWarning() {
        if (compact) {
            warning.setVisibility(View.GONE);
        } else {
            warning.setVisibility(!isOnline() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(final View view) {
        // Uses the device and listener from the most recent bind.
        listener.onDeviceClicked(device);
    }

    @Override
    public void setupGroupView() {
        DeviceUtils.updateGroupLabel(groupLabel, device);
    }

    /**
     * Reads the integer "temp" from the command's JSON and maps it to a display color.
     */
    public final int colorFromTemperature(final ICommand command) {
        final Integer i = (Integer) ActionCommands.getValueByKeyFromJsonCommand(command, "temp");
        return BulbColorUtils.tempColorAt(i);
    }

    /**
     * The first pass sorts commands by name into four slots. A later command of the same kind
     * replaces an earlier one, "all" fills both the color and brightness slots, and unknown names
     * are ignored. Afterwards the method sets the swatch and builds a suffix from brightness,
     * fade-in duration, fade-in target brightness and fade-out duration, in that order. Example: a
     * fadein with transition_time 600000 and desired_value 50 gives the suffix "10 <unit> 50%".
     */
    public final void bindBulbCommands(final List<ICommand> commands) {
        ICommand colorCommand = null;
        ICommand fadeInCommand = null;
        ICommand fadeOutCommand = null;
        ICommand brightnessCommand = null;
        for (final ICommand command : commands) {
            switch (command.getName()) {
                case "fadein":
                    fadeInCommand = command;
                    break;
                case "fadeout":
                    fadeOutCommand = command;
                    break;
                case "mono":
                case "color":
                case "xyz":
                    colorCommand = command;
                    break;
                case "bri":
                    brightnessCommand = command;
                    break;
                case "all":
                    colorCommand = command;
                    brightnessCommand = command;
                    break;
            }
        }

        int color;
        if (colorCommand != null) {
            bulbColorIndicator.setVisibility(View.VISIBLE);
            // "color" and "all" use the "hsv" string when present and fall back to temperature
            // otherwise. colorCommand only ever holds one of the four listed names, so the default
            // branch is not reached.
            switch (colorCommand.getName()) {
                case "color":
                case "all":
                    final String hsv = (String) ActionCommands.getValueByKeyFromJsonCommand(colorCommand, "hsv");
                    color = (hsv == null) ? colorFromTemperature(colorCommand) : BulbColorUtils.parseColor(hsv);
                    break;
                case "mono":
                    color = colorFromTemperature(colorCommand);
                    break;
                case "xyz":
                    final String xyz = (String) ActionCommands.getValueByKeyFromJsonCommand(colorCommand, "xyz");
                    color = BulbColorUtils.colorOf(new XyzColor(xyz));
                    break;
                default:
                    color = 0;
                    break;
            }
            bulbColorIndicator.setColor(color);
        } else {
            bulbColorIndicator.setVisibility(View.INVISIBLE);
        }

        // Collects the extra text appended after the command description.
        String additional = "";
        if (brightnessCommand != null) {
            final Object brightnessObj = ActionCommands.getValueByKeyFromJsonCommand(brightnessCommand, "bri");
            final Object hsv = ActionCommands.getValueByKeyFromJsonCommand(brightnessCommand, "hsv");

            // An explicit "bri" value is used as a percent directly. Without it, the device's
            // current bulb brightness is converted to a percent, which needs the device to be a
            // DeviceBulb; only the bulb device types route here.
            int brightness = brightnessObj == null
                    ? BulbColor.valueToPercent(((DeviceBulb) device).getBulbColor().getBrightness())
                    : (int) brightnessObj;

            // When the command has no "bri" but carries "hsv", the brightness in that color
            // replaces the device's current brightness.
            if (hsv != null && brightnessObj == null) {
                final double brightnessValue = new HsvColor((String) hsv).getBrightness();
                brightness = BulbColor.valueToPercent(brightnessValue);
            }

            // A formatting failure is only logged, and the suffix keeps its earlier content.
            try {
                additional = additional + String.format("%d%%", brightness);
            } catch (final Exception e) {
                Log.e(this, e);
            }
        }

        if (fadeInCommand != null) {
            final Object transitionObj = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "transition_time");
            final Object brightnessObj = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "desired_value");

            final Object xyz = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "xyz");
            final Object hsv = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "hsv");
            final Object temp = ActionCommands.getValueByKeyFromJsonCommand(fadeInCommand, "temp");

            // For fade-in, hsv takes priority over temp, which takes priority over xyz. If none is
            // present the swatch is hidden, which overrides any swatch set from a color command
            // above.
            bulbColorIndicator.setVisibility(View.VISIBLE);
            if (hsv != null) {
                color = BulbColorUtils.parseColor(hsv.toString());
                bulbColorIndicator.setColor(color);
            } else if (temp != null) {
                color = BulbColorUtils.tempColorAt(Integer.parseInt(temp.toString()));
                bulbColorIndicator.setColor(color);
            } else if (xyz != null) {
                color = BulbColorUtils.colorOf(new XyzColor(xyz.toString()));
                bulbColorIndicator.setColor(color);
            } else {
                bulbColorIndicator.setVisibility(View.INVISIBLE);
            }

            if (transitionObj != null) {
                // transition_time is in milliseconds; integer division gives whole minutes,
                // truncated, so 600000 gives 10 and 90000 gives 1.
                final int minutes = (int) transitionObj / 60000;
                final String timeUnit = AppHolder.getString(R.string.ActionFadeTimeUnit);
                additional = additional + String.format("%d %s ", minutes, timeUnit);
            }

            if (brightnessObj != null) {
                final int brightness = (int) brightnessObj;
                try {
                    additional = additional + String.format("%d%%", brightness);
                } catch (final Exception e) {
                    Log.e(this, e);
                }
            }
        }

        // Fade-out adds only its duration, in the same minutes format.
        if (fadeOutCommand != null) {
            final Object transitionObj = ActionCommands.getValueByKeyFromJsonCommand(fadeOutCommand, "transition_time");
            if (transitionObj != null) {
                final int minutes = (int) transitionObj / 60000;
                final String timeUnit = AppHolder.getString(R.string.ActionFadeTimeUnit);
                additional = additional + String.format("%d %s ", minutes, timeUnit);
            }
        }

        // The description covers the whole command list. If any of the four slots matched, it goes
        // in the wrapping subtitle followed by a space and the suffix; otherwise the single-line
        // subtitle shows the description alone.
        final String description = CommandDescription.getDescription(commands);
        if (fadeInCommand != null || fadeOutCommand != null || brightnessCommand != null || colorCommand != null) {
            subtitleWrap.setVisibility(View.VISIBLE);
            subtitleWrap.setText(description + " " + additional);
        } else {
            subtitleMatch.setVisibility(View.VISIBLE);
            subtitleMatch.setText(description);
        }
    }
}
