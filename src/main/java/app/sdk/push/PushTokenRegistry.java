package app.sdk.push;

import com.adobe.mobile.Config;

/**
 * Hands the device's push token to the analytics service, which uses it as the push identifier
 * of this installation.
 */
public class PushTokenRegistry {

    public static void register(String token) {
        Config.setPushIdentifier(token);
    }
}
