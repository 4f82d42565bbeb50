/*
 * Describes this device as one entry: createNewEntry fills the label from the device description,
 * sets a fixed "android" type and takes the current FCM token; equality compares all three fields.
 */
package com.dorvovex.internetbox.model;

import app.fcm.FcmManager;
import app.ui.MobileUtils;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class RuleGlossaryEntry{
    public String label;
    public String type;
    public String token;

    public static RuleGlossaryEntry createNewEntry(){
        RuleGlossaryEntry ruleGlossaryEntry = new RuleGlossaryEntry();
        ruleGlossaryEntry.label = MobileUtils.getDeviceDescription();
        ruleGlossaryEntry.type = "android";
        ruleGlossaryEntry.token = FcmManager.getToken();
        return ruleGlossaryEntry;
    }
}
