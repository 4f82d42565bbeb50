/*
 * Table of string resources, one enum entry per voice-assistant skill. Each entry bundles the
 * resource ids a screen needs for that skill: title, switch label, phrase example, advanced link
 * and note, optional activation title and message, activation dialog title and message, and terms
 * text. Only SPOTIFY supplies the two nullable activation resources; every other entry passes null
 * for them, so code that reads those fields has to handle both cases.
 */
package app.voiceassistant.ui2

import com.dorvovex.internetbox.R

/**
 * activateTitleRes and activateMessageRes are nullable Int so that a skill can omit them, and
 * callers must check for null. All other fields are non-null R.string ids.
 */
enum class VoiceAssistantSkill(val titleRes: Int, val switchLabelRes: Int, val phraseExampleRes: Int, val advancedLinkRes: Int, val advancedNoteRes: Int, val activateTitleRes: Int?, val activateMessageRes: Int?, val activateDialogTitleRes: Int, val activateDialogMessageRes: Int, val termsRes: Int) {
    TV(R.string.VoiceAssistantSkillTVTitle, R.string.VoiceAssistantSkillTVSwitch, R.string.VoiceAssistantPhraseExampleSkillTV, R.string.VoiceAssistantAdvancedLinkTV, R.string.VoiceAssistantAdvancedNoteTV, null, null, R.string.VoiceAssistantActivateDialogTitleSkillTV, R.string.VoiceAssistantActivateDialogMessageTV, R.string.VoiceAssistantTermsAndConditionsSkillTV),
    SMART_HOME(R.string.VoiceAssistantSkillSmartHomeTitle, R.string.VoiceAssistantSkillSmartHomeSwitch, R.string.VoiceAssistantPhraseExampleSkillSmartHome, R.string.VoiceAssistantAdvancedLinkSmartHome, R.string.VoiceAssistantAdvancedNoteSmartHome, null, null, R.string.VoiceAssistantActivateDialogTitleSkillSmartHome, R.string.VoiceAssistantActivateDialogMessageSmartHome, R.string.VoiceAssistantTermsAndConditionsSkillSmartHome),
    /**
     * This INTERNET_BOX entry is separate from VoiceAssistantType.INTERNET_BOX, which is what the
     * device type checks compare against.
     */
    INTERNET_BOX(R.string.VoiceAssistantSkillInternetBoxTitle, R.string.VoiceAssistantSkillInternetBoxSwitch, R.string.VoiceAssistantPhraseExampleSkillInternetBox, R.string.VoiceAssistantAdvancedLinkInternetBox, R.string.VoiceAssistantAdvancedNoteInternetBox, null, null, R.string.VoiceAssistantActivateDialogTitleSkillInternetBox, R.string.VoiceAssistantActivateDialogMessageInternetBox, R.string.VoiceAssistantTermsAndConditionsSkillInternetBox),
    TELEPHONY(R.string.VoiceAssistantSkillTelephonyTitle, R.string.VoiceAssistantSkillTelephonySwitch, R.string.VoiceAssistantPhraseExampleSkillTelephony, R.string.VoiceAssistantAdvancedLinkTelephony, R.string.VoiceAssistantAdvancedNoteTelephony, null, null, R.string.VoiceAssistantActivateDialogTitleSkillTelephony, R.string.VoiceAssistantActivateDialogMessageTelephony, R.string.VoiceAssistantTermsAndConditionsSkillTelephony),
    MY_CLOUD(R.string.VoiceAssistantSkillMyCloudTitle, R.string.VoiceAssistantSkillMyCloudSwitch, R.string.VoiceAssistantPhraseExampleSkillMyCloud, R.string.VoiceAssistantAdvancedLinkMyCloud, R.string.VoiceAssistantAdvancedNoteMyCloud, null, null, R.string.VoiceAssistantActivateDialogTitleSkillMyCloud, R.string.VoiceAssistantActivateDialogMessageMyCloud, R.string.VoiceAssistantTermsAndConditionsSkillMyCloud),
    /**
     * LOCAL is the only entry whose phrase example, advanced note, activation dialog and terms
     * resources carry a Ch suffix, while its title, switch label and advanced link do not.
     */
    LOCAL(R.string.VoiceAssistantSkillLocalTitle, R.string.VoiceAssistantSkillLocalSwitch, R.string.VoiceAssistantPhraseExampleSkillLocalCh, R.string.VoiceAssistantAdvancedLinkLocal, R.string.VoiceAssistantAdvancedNoteLocalCh, null, null, R.string.VoiceAssistantActivateDialogTitleSkillLocalCh, R.string.VoiceAssistantActivateDialogMessageLocalCh, R.string.VoiceAssistantTermsAndConditionsSkillLocalCh),
    BLUEWIN(R.string.VoiceAssistantSkillBluewinTitle, R.string.VoiceAssistantSkillBluewinSwitch, R.string.VoiceAssistantPhraseExampleSkillBluewin, R.string.VoiceAssistantAdvancedLinkBluewin, R.string.VoiceAssistantAdvancedNoteBluewin, null, null, R.string.VoiceAssistantActivateDialogTitleSkillBluewin, R.string.VoiceAssistantActivateDialogMessageBluewin, R.string.VoiceAssistantTermsAndConditionsSkillBluewin),
    /**
     * SPOTIFY uses PartnerSpotify for both its title and its switch label. It is the only entry
     * with non-null activateTitleRes and activateMessageRes, and those ids are distinct from its
     * activation dialog title and message.
     */
    SPOTIFY(R.string.PartnerSpotify, R.string.PartnerSpotify, R.string.VoiceAssistantPhraseExampleSpotify, R.string.VoiceAssistantAdvancedLinkSpotify, R.string.VoiceAssistantAdvancedNoteSpotify, R.string.VoiceAssistantActivateDialogTitleSpotify, R.string.VoiceAssistantActivateDialogMessageSkillSpotify, R.string.VoiceAssistantActivateDialogTitleSkillSpotify, R.string.VoiceAssistantActivateDialogMessageSpotify, R.string.VoiceAssistantTermsAndConditionsSkillSpotify)
}
