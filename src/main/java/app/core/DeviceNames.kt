/*
 * Maps devices and device types to string resources used as names and found-device messages.
 * getNameResId classifies a device through DeviceUtils.getDeviceKind and picks one fixed string
 * per kind. getName turns that id into text through AppHolder. getFoundResId picks the singular or
 * plural string for each device type, and kinds or types without a mapping fall back to
 * analytics_undefined.
 */
package app.core

import androidx.annotation.StringRes
import app.device.util.DeviceUtils
import app.device.util.DeviceUtils.DeviceKind
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType

object DeviceNames {
  /**
   * The device, even null, goes straight to getDeviceKind. Any kind not listed below yields
   * analytics_undefined.
   */
  @JvmStatic
  @StringRes
  fun getNameResId(device: Device?): Int =
    when (DeviceUtils.getDeviceKind(device)) {
      DeviceKind.GIGASET_BASE_STATION -> R.string.analytics_GigasetBaseStation
      DeviceKind.IKEA_TRADFRI_AMBIENCE -> R.string.analytics_IkeaTradfriAmbience
      DeviceKind.IKEA_TRADFRI_COLOR -> R.string.analytics_IkeaTradfriColor
      DeviceKind.IKEA_TRADFRI_WHITE -> R.string.analytics_IkeaTradfriWhite
      DeviceKind.LOGI_CIRCLE -> R.string.analytics_LogiCircle
      DeviceKind.LOGI_CIRCLE_2 -> R.string.analytics_LogiCircle2
      DeviceKind.MYSTROM_BULB -> R.string.analytics_myStromBulb
      DeviceKind.MYSTROM_BUTTON_LIGHT -> R.string.analytics_myStromButtonLight
      DeviceKind.MYSTROM_BUTTON_PLUS -> R.string.analytics_myStromButtonPlus
      DeviceKind.MYSTROM_SWITCH -> R.string.analytics_myStromSwitch
      DeviceKind.MYSTROM_MOTION_SENSOR -> R.string.analytics_myStromMotionSensor
      DeviceKind.DORDATIX_BASE_STATION -> R.string.analytics_Dordatix_BaseStation
      DeviceKind.DORDATIX_OPTIONAL_INDOOR -> R.string.analytics_Dordatix_OptionalIndoorModule
      DeviceKind.DORDATIX_OUTDOOR -> R.string.analytics_Dordatix_OutdoorModule
      DeviceKind.PHILIPS_HUE_AMBIENCE -> R.string.analytics_PhilipsHueAmbiance
      DeviceKind.PHILIPS_HUE_WHITE -> R.string.analytics_PhilipsHueWhite
      DeviceKind.PHILIPS_HUE_COLOR -> R.string.analytics_PhilipsHueColor
      // The new-device Hue kind gets the generic Hue name, not a bulb-specific one.
      DeviceKind.PHILIPS_HUE_NEW_DEVICE -> R.string.analytics_PhilipsHue
      DeviceKind.QBEE -> R.string.analytics_QbeeCamera
      DeviceKind.SYLADEX -> R.string.analytics_Syladex
      DeviceKind.DORVOVEX_VOICE_ASSISTANT -> R.string.analytics_VoiceAssistant
      else -> R.string.analytics_undefined
    }

  /**
   * For example, a device classified as QBEE gives the text behind analytics_QbeeCamera.
   */
  @JvmStatic
  fun getName(device: Device?): String {
    val nameResId = getNameResId(device)
    return AppHolder.getString(nameResId)
  }

  /**
   * A null type or a null plural flag gives analytics_DeviceNotFound. This is separate from the
   * analytics_undefined fallback for a known but unmapped type.
   */
  @JvmStatic
  @StringRes
  fun getFoundResId(deviceType: DeviceType?, plural: Boolean?): Int =
    if (deviceType == null || plural == null) R.string.analytics_DeviceNotFound
    else when (deviceType) {
      // The three bulb types share one pair of strings, and the two camera types share another.
      // For example, MYSTROM_BULB with plural true gives analytics_BulbsFound.
      DeviceType.IKEA_BULB, DeviceType.HUE_BULB, DeviceType.MYSTROM_BULB ->
        if (plural) R.string.analytics_BulbsFound else R.string.analytics_BulbFound
      DeviceType.DORDATIX ->
        if (plural) R.string.analytics_Dordatix_ModulesFound else R.string.analytics_Dordatix_ModuleFound
      DeviceType.SWITCH ->
        if (plural) R.string.analytics_SwitchesFound else R.string.analytics_SwitchFound
      DeviceType.BUTTON ->
        if (plural) R.string.analytics_ButtonsFound else R.string.analytics_ButtonFound
      DeviceType.QBEE_CAMERA, DeviceType.LOGITECH_CAMERA ->
        if (plural) R.string.analytics_CamerasFound else R.string.analytics_CameraFound
      DeviceType.SYLADEX ->
        if (plural) R.string.analytics_SpeakersFound else R.string.analytics_SpeakerFound
      DeviceType.MOTION_SENSOR ->
        if (plural) R.string.analytics_SensorsFound else R.string.analytics_SensorFound
      else -> R.string.analytics_undefined
    }

}
