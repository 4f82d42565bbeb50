/*
 * Lists the supported voice skill types, each with a key matched against skill names from the
 * server response, a title string and an icon drawable. Display order is not taken from here:
 * SkillsDiffCallback.typeToPosition ranks each constant, and its exhaustive when will not compile
 * until a new constant gets a rank.
 */
package app.voiceassistant.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorvovex.internetbox.R

enum class VoiceAssistantType(val key: String, @StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    TV("tv", R.string.VoiceAssistantSkillTVTitle, R.drawable.icon_skill_tv),
    SMART_HOME("smarthome", R.string.VoiceAssistantSkillSmartHomeTitle, R.drawable.icon_skill_smart_home),
    INTERNET_BOX("router", R.string.VoiceAssistantSkillInternetBoxTitle, R.drawable.icon_skill_internet_box),
    TELEPHONY("calling", R.string.VoiceAssistantSkillTelephonyTitle, R.drawable.icon_skill_phone),
    MY_CLOUD("mycloud", R.string.VoiceAssistantSkillMyCloudTitle, R.drawable.icon_skill_cloud),
    LOCAL_CH("localsearch", R.string.VoiceAssistantSkillLocalTitle, R.drawable.icon_skill_local),
    BLUEWIN("bluewin", R.string.VoiceAssistantSkillBluewinTitle, R.drawable.icon_skill_bluewin),
    SPOTIFY("spotify", R.string.PartnerSpotify, R.drawable.icon_skill_spotify)
}
