/*
 * Builds asset paths for Lottie JSON animations and drives LottieAnimationView playback for device
 * tiles, setup wizards and pairing screens. A device path comes from getDeviceIconPath. It uses
 * the device's own icon label, or an Icon derived by DeviceIconUtils.getIconForDevice, then adds a
 * state suffix under "icons/". Wizard and pairing paths are picked by an IconBig constant.
 * playIntroThenLoop chains a one-shot intro view into a looping view through an animator listener.
 * A static label-to-Icon map is filled when the class loads and is read by getIconByKey.
 */
package com.dorvovex.internetbox.converter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.views.tiles.Icon;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Devices can be animated icons. The state of the animation is given by the {@link IconState}<br>
 * <br>
 * All the icon must be placed in assets folder. The path should be : icons/icon_name-state.json. The state
 * is the suffix "on", "off" and "idle". For example "bulb-on.json".<br>
 */
public class AnimatedIconUtils {

    /**
     * Each constant selects one asset file: the pair_ib_* constants have a case only in
     * getPairingIconPath, and all the others have a case only in getWizardIconPath.
     */
    public enum IconBig {
        mystrom_switch_step1,
        mystrom_switch_step2,
        mystrom_switch_reset,
        add_device_error,
        search_device,
        search_device_fail,
        bulb_add,
        bulb_reset,
        button_light_add,
        button_light_reset,
        button_plus_add,
        button_plus_reset,
        qbee_step1,
        qbee_step2,
        qbee_reset,
        qbee_login,
        hue_bridge_add,
        ikea_bridge_add,
        pair_ib_light,
        pair_ib_plus,
        pair_ib_standard,
        pair_ib_v2
    }

    /**
     * Prefix shared by every path built here; device paths sit directly under it, wizard and
     * pairing paths under a subfolder.
     */
    private static String iconsPath = "icons/";
    private static String jsonExtension = ".json";
    /**
     * Label used by getIconPath when the given label is null or empty.
     */
    private static String defaultIconName = "square";
    /**
     * Keyed by Icon.getLabel(); the static block fills it, so it is ready before any static method
     * of this class runs.
     */
    private static HashMap<String, Icon> iconsByKey;

    static {
        initIconsByKey();
    }

    /**
     * Replaces the map with a new one rather than clearing it; if two icons share a label, the
     * later one in values() order wins.
     */
    public static void initIconsByKey() {
        Icon[] icons = Icon.values();
        iconsByKey = new HashMap<>();
        for (Icon icon : icons) {
            iconsByKey.put(icon.getLabel(), icon);
        }
    }

    //region Animation
    public enum IconState {
        On,
        Off,
        Idle
    }

    /**
     * A non-null stored label is used as is, even an empty one, which getIconPath then turns into
     * the square icon; only a null label falls back to the icon derived from the device type.
     */
    public static String getDeviceIconPath(Device device, IconState iconState) {
        if (device.getIcon() != null) {
            return getIconPath(device.getIcon(), iconState);
        } else {
            Icon icon = DeviceIconUtils.getIconForDevice(device);
            return getIconPathForIcon(icon, iconState);
        }
    }

    /**
     * Return the path of the json file given an icon label and an IconState.
     * An empty label falls back to the square icon.
     */
    public static String getIconPath(String iconLabel, IconState iconState) {
        // TextUtils.isEmpty treats null and "" alike. Example: ("bulb", On) gives
        // "icons/bulb-on.json" and ("", Idle) gives "icons/square-idle.json".
        String iconLabelName = TextUtils.isEmpty(iconLabel) ? defaultIconName : iconLabel;
        StringBuilder sb = new StringBuilder(iconsPath);
        sb.append(iconLabelName).append(getStateSuffix(iconState));
        sb.append(jsonExtension);
        String resultPath = sb.toString();
        // Logs the built path and the state; this toString() call and the switch in getStateSuffix
        // both require a non-null iconState.
        Log.d("<ENCODED>lkg5OOa43YpJUjDP+4Oidyarxm5IbK/mSiP9pYca1zMNYHpbxwHVWWyup6isK6OD</ENCODED>", resultPath,
                "<ENCODED>6vmqdNFPe4+lDbGXFyXs8b/mtaqIS7Ng1FwMMoGAXcQ=</ENCODED>", iconState.toString());
        return resultPath;
    }

    public static String getIconPathForIcon(Icon icon, IconState iconState) {
        return getIconPath(icon.getLabel(), iconState);
    }

    /**
     * Returns null for a key that matches no icon label.
     */
    public static Icon getIconByKey(String key) {
        return iconsByKey.get(key);
    }

    private static String getStateSuffix(IconState iconState) {
        switch (iconState) {
            case On:
                return "-on";
            case Off:
                return "-off";
            case Idle:
                return "-idle";
            // Only reached for an IconState constant that has no case above; such a state uses the
            // "off" asset.
            default:
                return "-off";
        }
    }

    /**
     * Path of a wizard animation: the intro when playOneTimeOnly is set, else the loop.
     */
    public static String getWizardIconPath(IconBig iconBig, boolean playOneTimeOnly) {
        // Example: (qbee_step1, true) gives "icons/wizard/qbee-add-step-1-intro.json" and
        // (search_device, false) gives "icons/wizard/tower-loop.json".
        StringBuilder sb = new StringBuilder(iconsPath);
        sb.append("wizard/");
        switch (iconBig) {
            case mystrom_switch_step1:
                sb.append("mystrom-switch-add-step-1");
                break;
            case mystrom_switch_step2:
                sb.append("mystrom-switch-add-step-2");
                break;
            case mystrom_switch_reset:
                sb.append("mystrom-switch-reset");
                break;
            case bulb_add:
                sb.append("mystrom-bulb-add");
                break;
            case bulb_reset:
                sb.append("mystrom-bulb-reset");
                break;
            case button_light_add:
                sb.append("mystrom-button-light-add");
                break;
            case button_light_reset:
                sb.append("mystrom-button-light-reset");
                break;
            case button_plus_add:
                sb.append("mystrom-button-plus-add");
                break;
            case button_plus_reset:
                sb.append("mystrom-button-plus-reset");
                break;
            case qbee_login:
                sb.append("qbee-login");
                break;
            case qbee_step1:
                sb.append("qbee-add-step-1");
                break;
            case qbee_step2:
                sb.append("qbee-add-step-2");
                break;
            case qbee_reset:
                sb.append("qbee-add-reset");
                break;
            case add_device_error:
                sb.append("cloud");
                break;
            case search_device:
                sb.append("tower");
                break;
            case search_device_fail:
                sb.append("tower-not-found");
                break;
            case hue_bridge_add:
                sb.append("hue-bridge-add");
                break;
            case ikea_bridge_add:
                sb.append("ikea-bridge-add");
                break;
        }
        sb.append((playOneTimeOnly ? "-intro" : "-loop"));
        sb.append(".json");
        return sb.toString();
    }

    public static String getPairingIconPath(IconBig iconBig) {
        // Example: pair_ib_v2 gives "icons/pairing/pair_ib_v2.json"; unlike wizard paths, there is
        // no intro or loop suffix.
        StringBuilder sb = new StringBuilder(iconsPath);
        sb.append("pairing/");
        switch (iconBig) {
            case pair_ib_light:
                sb.append("pair_ib_light");
                break;
            case pair_ib_plus:
                sb.append("pair_ib_plus");
                break;
            case pair_ib_standard:
                sb.append("pair_ib_standard");
                break;
            case pair_ib_v2:
                sb.append("pair_ib_v2");
                break;
        }
        sb.append(".json");
        return sb.toString();
    }
    //endregion

    //region ------------------------- Utilities ------------------------------------------


    public static List<Icon> getIconList() {
        // Arrays.asList wraps the array returned by values(), so the list has a fixed size.
        return Arrays.asList(getAllIcons());
    }

    public static Icon[] getAllIcons() {
        return Icon.values();
    }


    public static void playIconAnimation(LottieAnimationView lottieAnimationView, IconBig icon) {
        if (icon != null) {
            String path = getPairingIconPath(icon);
            // The pairing animation loops until stopped; a null icon leaves the view untouched.
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.setAnimation(path);
            setAnimationSafely(path, lottieAnimationView);
        }
    }

    /**
     * Play first the intro then the loop animation.
     */
    public static void playIntroThenLoop(final LottieAnimationView introLottieAnimationView, final LottieAnimationView loopLottieAnimationView, IconBig iconBig) {
        final String loopPath = getWizardIconPath(iconBig, false);
        // The loop view is configured first but only started when the intro ends, so both paths
        // are resolved before either plays.
        loopLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        loopLottieAnimationView.setAnimation(loopPath);

        final String introPath = getWizardIconPath(iconBig, true);
        // A repeat count of zero plays the intro once, so onAnimationEnd fires and hands over to
        // the loop view.
        introLottieAnimationView.setRepeatCount(0);
        introLottieAnimationView.setAnimation(introPath);
        introLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Hides the loop view so only the intro is visible while it plays.
                loopLottieAnimationView.setVisibility(View.INVISIBLE);
                introLottieAnimationView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener removes itself first, so a later replay of the intro view does not
                // restart the loop or swap visibility again.
                introLottieAnimationView.removeAnimatorListener(this);
                introLottieAnimationView.setVisibility(View.INVISIBLE);
                loopLottieAnimationView.setVisibility(View.VISIBLE);
                setAnimationSafely(loopPath, loopLottieAnimationView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The intro starts last, after the listener is attached, so its start and end callbacks
        // are not missed.
        setAnimationSafely(introPath, introLottieAnimationView);
    }

    /**
     * Any exception from loading the file or from playAnimation() is swallowed, so a missing asset leaves the
     * view without the new animation instead of crashing.
     */
    private static void setAnimationSafely(String iconPath, LottieAnimationView lottieAnimationView) {
        try {
            lottieAnimationView.setAnimation(iconPath);
            lottieAnimationView.playAnimation();
        } catch (Exception e) {
        }
    }

    public static void applyTileHeight(View root) {
        if (root != null) {
            // Height is the screen width divided by 1.93 and truncated: a 1080-pixel-wide screen
            // gives (int)(1080 / 1.93) = 559 pixels.
            float ratio = 1.93f;
            int height = (int) (MobileUtils.getScreenWidth(root.getContext()) / ratio);
            // Writes the new height into the root's current layout params object in place; a null
            // root leaves everything unchanged.
            ViewGroup.LayoutParams params = root.getLayoutParams();
            params.height = height;
        }
    }
    //endregion
}
