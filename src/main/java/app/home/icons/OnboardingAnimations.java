/*
 * Builds asset paths for Lottie JSON animations under a shared icon directory and plays them on
 * LottieAnimationView instances. A device icon path joins an icon name with a state suffix and the
 * JSON extension. The name comes from the device, or from its icon type when the device has none,
 * and falls back to a default name when it is empty. Wizard and pairing paths map each
 * AnimationAsset to a fixed file name, and wizard paths can carry an intro or loop phase. A static
 * initializer fills a lookup from each icon type's API name to the type, and the list of offered
 * icons is filtered by feature checks on the network service.
 */
package app.home.icons;

import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.ui.AppAccessor;
import app.ui.MobileUtils;
import app.ui.palette.DeviceIconType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class OnboardingAnimations {
    /**
     * Public and mutable prefix that every path builder below starts from, so changing it
     * redirects icon, wizard and pairing lookups alike.
     */
    public static String iconDir = "icons/";
    public static String jsonExtension = ".json";
    public static String defaultIconName = "square";
    /**
     * Keys are API names; if two types shared an API name, only the later one in values() order
     * would remain.
     */
    public static HashMap<String, DeviceIconType> iconsByKey;
    static {
        // Runs once when the class loads, so iconByKey works without an explicit setup call.
        buildIconIndex();
    }

    public static void playWizardAnimation(LottieAnimationView animationView, AnimationAsset asset) {
        // A null asset plays nothing and leaves the view as it is; the switch in
        // wizardAnimationPath would throw on a null enum.
        if(asset != null) {
            playAnimationFile(animationView, wizardAnimationPath(asset, AnimationPhase.NONE));
        }
    }

    public static void playPairingAnimation(LottieAnimationView animationView, AnimationAsset asset) {
        if(asset != null) {
            playAnimationFile(animationView, pairingAnimationPath(asset));
        }
    }

    // Plays the intro once, then swaps to the second view which loops forever
    public static void playIntroThenLoop(LottieAnimationView introView, LottieAnimationView loopView, AnimationAsset asset) {
        String loopFilePath = wizardAnimationPath(asset, AnimationPhase.LOOP);
        LottieAnimationView firstView = introView;
        LottieAnimationView secondView = loopView;

        // Both views are loaded before either is shown, so the loop is ready when the listener
        // reveals it.
        secondView.setRepeatCount(LottieDrawable.INFINITE);
        secondView.setAnimation(loopFilePath);

        String introFilePath = wizardAnimationPath(asset, AnimationPhase.INTRO);
        // A repeat count of 0 plays the intro once, so it reaches its end and fires the hand-off
        // to the loop view.
        firstView.setRepeatCount(0);
        firstView.setAnimation(introFilePath);

        secondView.setVisibility(View.INVISIBLE);
        firstView.setVisibility(View.VISIBLE);

        firstView.addAnimatorListener(new IntroToLoopListener(firstView, secondView));
        firstView.playAnimation();
    }

    /**
     * Repeats without end, so wizard and pairing animations started through here never stop on
     * their own.
     */
    public static void playAnimationFile(LottieAnimationView animationView, String filePath) {
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.setAnimation(filePath);
        animationView.playAnimation();
    }

    public static void applyHeightRatio(View target) {
        if(target != null) {
            // Height is the screen width divided by 1.93 and truncated: a width of 1080 gives
            // 559.6, stored as 559.
            final int height = (int) (MobileUtils.getScreenWidth(target.getContext()) / 1.93f);
            target.getLayoutParams().height = height;
        }
    }

    /**
     * Off and any state without its own case both map to "-off".
     */
    public static String stateSuffix(IconState state) {
        switch (state) {
            case On:
                return "-on";
            case Idle:
                return "-idle";
            case Off:
            default:
                return "-off";
        }
    }

    public static String iconPathForDevice(Device device, IconState state) {
        // A non-null but empty device icon still takes this branch, and buildIconPath turns it
        // into the default icon rather than the type's icon.
        if(device.getIcon() != null) {
            return buildIconPath(device.getIcon(), state);
        } else {
            return iconPathFor(DeviceIcons.deviceIconType(device), state);
        }
    }

    public static String iconPathFor(DeviceIconType type, IconState state) {
        return buildIconPath(type.getApiName(), state);
    }

    public static String buildIconPath(String name, IconState state) {
        String baseAssetsPath = iconDir;
        String filePath;

        // For example, name "lamp" with On gives icons/lamp-on.json, and a null or empty name with
        // Idle gives icons/square-idle.json.
        if (TextUtils.isEmpty(name)) {
            filePath = baseAssetsPath + defaultIconName;
        } else {
            filePath = baseAssetsPath + name;
        }

        filePath += stateSuffix(state);
        filePath += jsonExtension;

        Log.d("<ENCODED>GdK1duk3gmwruore3Ajg5FzTitdzpm1nqJ3eM8B7poDI7h2mkWJ+yvtNOLitQ3f9</ENCODED>", filePath, "<ENCODED>oo2w5AuG2BZh5BN0ivfSWPGGK7r/UNpPK0HXHyas5h0=</ENCODED>", state.toString());

        return filePath;
    }

    /**
     * Returns null for a key that is not the API name of any icon type.
     */
    public static DeviceIconType iconByKey(String key) {
        return iconsByKey.get(key);
    }

    public static void buildIconIndex() {
        DeviceIconType[] allIcons = DeviceIconType.values();

        iconsByKey = new HashMap<String, DeviceIconType>();

        for(final DeviceIconType iconType: allIcons) {
            iconsByKey.put(iconType.getApiName(), iconType);
        }
    }

    public static List<DeviceIconType> allIcons() {
        // Arrays.asList returns a fixed-size list backed by the filtered array, so add or remove
        // throws UnsupportedOperationException.
        return Arrays.asList(availableIcons());
    }

    // Motion sensor and voice assistant icons are only offered when the feature is enabled
    public static DeviceIconType[] availableIcons() {
        DeviceIconType[] allIcons = DeviceIconType.values();
        List<DeviceIconType> availableIcons = new ArrayList<DeviceIconType>();

        for(final DeviceIconType iconType: allIcons) {
            // For every other type, the first operand of each || is true, so the service is only
            // queried for these two types, and each call reflects its current answer.
            if((iconType != DeviceIconType.MotionSensor || AppAccessor.getNetworkService().isDevModeFirmwareAtLeast206())
                    && (iconType != DeviceIconType.VoiceAssistant || AppAccessor.getNetworkService().isVoiceGroupSupported())) {
                availableIcons.add(iconType);
            }
        }

        return availableIcons.toArray(new DeviceIconType[availableIcons.size()]);
    }

    public static String pairingAnimationPath(AnimationAsset asset) {
        String baseAssetsPath = iconDir + "pairing/";

        // For example, pair_ib_v2 gives icons/pairing/pair_ib_v2.json.
        switch (asset) {
            case pair_ib_light:
                baseAssetsPath += "pair_ib_light";
                break;
            case pair_ib_plus:
                baseAssetsPath += "pair_ib_plus";
                break;
            case pair_ib_standard:
                baseAssetsPath += "pair_ib_standard";
                break;
            case pair_ib_v2:
                baseAssetsPath += "pair_ib_v2";
                break;
            case pair_ib_v3:
                baseAssetsPath += "pair_ib_v3";
                break;
        }

        baseAssetsPath += ".json";
        return baseAssetsPath;
    }

    public static String wizardAnimationPath(AnimationAsset asset, AnimationPhase phase) {
        String baseAssetsPath = iconDir + "wizard/";

        switch (asset) {
            case mystrom_motion_sensor_step1:
                baseAssetsPath += "mystrom-motion-sensor-add-step-1";
                break;
            case mystrom_motion_sensor_step2:
                baseAssetsPath += "mystrom-motion-sensor-add-step-2";
                break;
            case mystrom_motion_sensor_reset:
                baseAssetsPath += "mystrom-motion-sensor-reset";
                break;
            case mystrom_switch_step1:
                baseAssetsPath += "mystrom-switch-add-step-1";
                break;
            case mystrom_switch_step2:
                baseAssetsPath += "mystrom-switch-add-step-2";
                break;
            case mystrom_switch_reset:
                baseAssetsPath += "mystrom-switch-reset";
                break;
            case bulb_add:
                baseAssetsPath += "mystrom-bulb-add";
                break;
            case bulb_reset:
                baseAssetsPath += "mystrom-bulb-reset";
                break;
            case button_light_add:
                baseAssetsPath += "mystrom-button-light-add";
                break;
            case button_light_reset:
                baseAssetsPath += "mystrom-button-light-reset";
                break;
            case button_plus_add:
                baseAssetsPath += "mystrom-button-plus-add";
                break;
            case button_plus_reset:
                baseAssetsPath += "mystrom-button-plus-reset";
                break;
            case qbee_step1:
                baseAssetsPath += "qbee-add-step-1";
                break;
            case qbee_step2:
                baseAssetsPath += "qbee-add-step-2";
                break;
            case qbee_reset:
                baseAssetsPath += "qbee-add-reset";
                break;
            case qbee_login:
                baseAssetsPath += "qbee-login";
                break;
            case add_device_error:
                baseAssetsPath += "cloud";
                break;
            case search_device:
                baseAssetsPath += "circle";
                break;
            case search_device_fail:
                baseAssetsPath += "tower-not-found";
                break;
            case hue_bridge_add:
                baseAssetsPath += "hue-bridge-add";
                break;
            case ikea_bridge_add:
                baseAssetsPath += "ikea-bridge-add";
                break;
        }

        // The phase suffix goes before the extension: search_device with LOOP gives
        // icons/wizard/circle-loop.json, and with NONE it gives icons/wizard/circle.json.
        switch(phase) {
            case INTRO:
                baseAssetsPath += "-intro";
                break;
            case LOOP:
                baseAssetsPath += "-loop";
                break;
            case NONE:
            default:
                break;
        }

        baseAssetsPath += ".json";

        return baseAssetsPath;
    }

    /**
     * NONE names a single-file animation; INTRO and LOOP name the two files that playIntroThenLoop
     * plays in turn.
     */
    public static enum AnimationPhase {
        NONE, INTRO, LOOP
    }

    public static enum AnimationAsset {
        mystrom_motion_sensor_step1, mystrom_motion_sensor_step2,
        mystrom_motion_sensor_reset,
        mystrom_switch_step1, mystrom_switch_step2, mystrom_switch_reset,
        add_device_error, search_device, search_device_fail,
        bulb_add, bulb_reset, button_light_add, button_light_reset,
        button_plus_add, button_plus_reset, qbee_step1, qbee_step2, qbee_reset, qbee_login, hue_bridge_add, ikea_bridge_add, pair_ib_light, pair_ib_plus, pair_ib_standard, pair_ib_v2, pair_ib_v3;
    }

    /**
     * stateSuffix turns each state into its file suffix.
     */
    public static enum IconState {
        On, Off, Idle;
    }
}
