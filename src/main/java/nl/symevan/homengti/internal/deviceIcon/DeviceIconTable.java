package nl.symevan.homengti.internal.deviceIcon;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;

/**
 * Maps device type names to drawable resources through the client delegate, and uses the default
 * device icon whenever a resource can't be resolved.
 */
public class DeviceIconTable {

  // The basic set of device types, used when the extended set of icons isn't supported
  private static List<String> basicIconTypes = Arrays.asList(
      "generic", "computer", "laptop",
      "tv", "storage", "dect",
      "smartphone", "tablette", "ipad",
      "gameconsole", "printer", "avplayer",
      "chromecast", "wlan box", "imaging",
      "liveradio", "speaker", "wireless repeater",
      "miscellaneous", "tv box", "dect repeater",
      "ethernet switch", "circle-camera", "camera",
      "video-camera", "homeplug", "ha-switch",
      "bulb", "ule");

  // This is the extended set of device types
  private static List<String> extendedIconTypes = Arrays.asList(
      "generic", "computer", "laptop",
      "tv", "storage", "dect",
      "smartphone", "tablette", "ipad",
      "gameconsole", "printer", "avplayer",
      "chromecast", "wlan box", "imaging",
      "liveradio", "speaker", "syladex-speaker",
      "generic-speaker", "wireless repeater", "miscellaneous",
      "tv box", "dect repeater", "ethernet switch",
      "circle-camera", "camera", "video-camera",
      "homeplug", "ha-switch", "bulb",
      "lamp-1", "lamp-2", "lamp-3",
      "lamp-4", "lamp-5", "led-strip",
      "xmas-tree", "ule", "small-button",
      "dordatix-outdoor", "dordatix-additional", "dordatix-indoor",
      "coffee-maker", "circle", "triangle",
      "square");

  /**
   * Checks membership in the extended list. Every basic type also appears there, so this is true
   * for basic types as well.
   */
  public static boolean isExtendedIconType(String type) {
    return extendedIconTypes.contains(type);
  }

  /**
   * Returns one icon per type, in list order. The result always has as many entries as the chosen
   * list: 29 for basic, 46 for extended.
   */
  public static List<DeviceIcon> getDeviceIcons(Context context, NHClient client) {

    List<DeviceIcon> icons = new ArrayList<>();

    // Use either the basic or the extended list of device types. If the icon resource for a
    // device type can't be found, use the default device icon.
    for (String type: client.extendedSetOfIconsSupported() ? extendedIconTypes : basicIconTypes) {
      int resourceId = client.getClientDelegate().iconForDeviceType(type);
      if (isValidIconResource(context, resourceId)) {
        icons.add(new DeviceIcon(type, resourceId));
      } else { // fall back to the default device icon
        icons.add(new DeviceIcon(type, R.drawable.ic_default_device));
      }
    }

    return icons;
  }

  /**
   * Does the same lookup and fallback for a single type. The type name is kept even when the
   * default icon is used.
   */
  public static DeviceIcon getDeviceIcon(Context context, NHClient client, String type) {
    int resourceId = client.getClientDelegate().iconForDeviceType(type);
    if (isValidIconResource(context, resourceId)) {
      return new DeviceIcon(type, resourceId);
    } else { // fall back to the default device icon
      return new DeviceIcon(type, R.drawable.ic_default_device);
    }
  }

  /**
   * A resource counts as valid only when the context's Resources know its id. A null context
   * yields false.
   */
  private static boolean isValidIconResource(Context context, int resourceId) {
    if (context == null) {
      return false;
    }
    try {
      // An unknown id raises NotFoundException, so the catch handles the usual not-found case.
      String resourceName = context.getResources().getResourceName(resourceId);
      return resourceName != null;
    } catch (Resources.NotFoundException ex) {
      return false;
    }
  }
}
