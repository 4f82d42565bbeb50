/*
 * Keeps a per-device push notification rule in step with which app users want its notifications,
 * and keeps a glossary of those users on the box. The rule's push_notification command holds a
 * "recipients" argument as a comma-separated list of names, and the current user is the VoIP user
 * from AppDataManager. setNotificationEnabled finds or creates the rule, updateRecipients edits
 * the list, and removeEmptyNotificationRules drops the rule once nobody is left. The static
 * glossaryEntries map is shared by all methods and is filled by restoreGlossary or
 * addRecipientEntry.
 */
package com.dorvovex.internetbox.utils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.model.RuleGlossaryEntry;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.redis.MobileRedisConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import app.ui.AutomationRules;

/**
 * This is a class dedicated to managing the Push rules on the Box.
 * A rule can have multiple recipients as subscribers, thus we use a IFTTT push rule to
 * manage all the users of this app and who gets notifications and who does not
 */

public class RuleNotificationManager {
    private final static String TAG = RuleNotificationManager.class.getSimpleName();

    /**
     * Recipient name to glossary entry, written as JSON by saveGlossary; null until
     * restoreGlossary parses non-empty content or addRecipientEntry creates it.
     */
    private static Map<String, RuleGlossaryEntry> glossaryEntries;

    /**
     * A rule is created only when enabling and none exists, and is added to the device's in-memory
     * rule list; disabling on a device without a push rule does nothing. After the list edit the
     * rule is removed again if no recipient is left. Unlike removeRecipient, nothing here calls
     * AutomationRules.saveDeviceRules.
     */
    public static void setNotificationEnabled(Device device, boolean enabled) {
        Rule pushRule = RulesUtils.findIftttPushRule(device);
        if (pushRule == null && enabled) {
            // Null for other device types or when no intruder command can be built, in which case
            // nothing else happens.
            pushRule = RulesUtils.createGigasetRule(device);
            if (pushRule != null) {
                device.getRules().add(pushRule);
            }
        }
        if (pushRule != null) {
            updateRecipients(pushRule, enabled);
            removeEmptyNotificationRules(device, pushRule);
        }
    }

    /**
     * Answers from the first push_notification command found, scanning rules in list order; later
     * push commands are not consulted. Matching is on whole names, so with recipients "anna,bob"
     * the user "bob" matches while "bo" does not.
     */
    public static boolean isNotificationEnabled(Device device) {
        String recipient = getCurrentRecipient();
        if (android.text.TextUtils.isEmpty(recipient)) {
            Log.d(TAG, "<ENCODED>ChyODTV6g9wIEI4RLedRnEY3+/mawq8vSnOSVN5mMV1m+ltSayjtAgIwEgaSAWUJBRcrJLoOcSG64JITnsYnfA==</ENCODED>");
            return false;
        }
        if (device == null || !(device instanceof DeviceGigaset)|| CollectionUtils.isEmpty(device.getRules())) {
            return false;
        }
        for (ListIterator<Rule> rule = device.getRules().listIterator(); rule.hasNext();) {
            final Rule deviceRule = rule.next();
            if (CollectionUtils.isEmpty(deviceRule.getCommands())) {
                Log.w(TAG, "<ENCODED>5s/5Rw2uL4FRp20C7ZUdmGCXkKyU65YAArBHmEiZ1Fa3hjUSodj6+NIQJftMNvPC</ENCODED>");
                continue;
            }
            for (ListIterator<ICommand> command = deviceRule.getCommands().listIterator(); command.hasNext();) {
                Command deviceCommand = (Command) command.next();
                if ("push_notification".equals(deviceCommand.getLuaCommand())) {
                    Object value = ActionCommands.getValueByKeyFromJsonCommand(deviceCommand, "recipients");
                    // A missing or non-String value becomes "", which splits to one empty name and
                    // so never matches the non-empty current recipient.
                    String recipients = value != null && value instanceof String ? String.valueOf(value) : "";
                    return Arrays.asList(recipients.split(",")).contains(recipient);
                }
            }
        }
        return false;
    }

    /**
     * No-op when the current user is unknown or the rule has no commands. Enabling "anna" on "bob"
     * gives "bob,anna" and records a glossary entry; disabling removes the first occurrence of the
     * name. The joined list is written back even when unchanged, and an emptied list is written as
     * "".
     */
    private static void updateRecipients(Rule pushRule, boolean enabled) {
        String recipient = getCurrentRecipient();
        if (pushRule != null && !CollectionUtils.isEmpty(pushRule.getCommands()) && !android.text.TextUtils.isEmpty(recipient)) {
            for (ListIterator<ICommand> command = pushRule.getCommands().listIterator(); command.hasNext();) {
                Command deviceCommand = (Command) command.next();
                if ("push_notification".equals(deviceCommand.getLuaCommand())) {
                    String recipientsStr = CommandUtils.getRecipients(deviceCommand);
                    // An empty argument gets a fresh list because splitting "" would give one
                    // empty element that would be joined back in.
                    List<String> recipients = android.text.TextUtils.isEmpty(recipientsStr) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(recipientsStr.split(",")));
                    if (!enabled) {
                        recipients.remove(recipient);
                    } else if (!recipients.contains(recipient)) {
                        recipients.add(recipient);
                        addRecipientEntry(recipient);
                    }
                    ActionCommands.setValueToArgsCommandUsingKey(deviceCommand,
                            "recipients",
                            android.text.TextUtils.join(",", recipients));
                }
            }
        }
    }

    /**
     * pushRule must not be null. Only its first command is checked; when that command's recipient
     * list is empty, every device rule that isSameRule reports equal to pushRule is removed
     * through the iterator.
     */
    public static void removeEmptyNotificationRules(Device device, Rule pushRule) {
        if (device != null && !CollectionUtils.isEmpty(device.getRules()) && !CollectionUtils.isEmpty(pushRule.getCommands())) {
            Command command = (Command) pushRule.getCommands().get(0);
            if (!"push_notification".equals(command.getLuaCommand())) {
                return;
            }
            String recipients = CommandUtils.getRecipients(command);
            if (android.text.TextUtils.isEmpty(recipients)) {
                for (ListIterator<Rule> rule = device.getRules().listIterator(); rule.hasNext();) {
                    Rule deviceRule = rule.next();
                    if (RulesUtils.isSameRule(deviceRule, pushRule)) {
                        rule.remove();
                    }
                }
            }
        }
    }

    public static void removeCurrentRecipient() {
        removeRecipient(getCurrentRecipient());
    }

    /**
     * Strips the name from each push notification rule on every device the controller knows,
     * deletes rules left with no recipients and saves each device that has rules. Then the
     * glossary entry is dropped; an emptied glossary is deleted from the box rather than saved as
     * an empty object.
     */
    public static void removeRecipient(String recipient) {
        Map<String, Device> devices = IBAppHolder.getHAEngineController().getDevices();
        if (devices == null || devices.isEmpty()) return;
        for (Map.Entry<String, Device> entry : devices.entrySet()) {
            Device device = entry.getValue();
            if (CollectionUtils.isEmpty(device.getRules())) continue;
            for (ListIterator<Rule> rule = device.getRules().listIterator(); rule.hasNext();) {
                Rule deviceRule = rule.next();
                if ( !AutomationValidationManager.isIftttPushNotificationRule(deviceRule)
                        || CollectionUtils.isEmpty(deviceRule.getCommands()) ||
                        !CommandUtils.isPushNotification((Command) deviceRule.getCommands().get(0))) {
                    continue;
                }
                Command command = (Command) deviceRule.getCommands().get(0);
                String recipientsStr = CommandUtils.getRecipients(command);
                List<String> recipients = android.text.TextUtils.isEmpty(recipientsStr) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(recipientsStr.split(",")));
                // Only the first occurrence goes: "anna,bob" minus "anna" leaves "bob", while
                // "anna" alone leaves an empty list and the rule is deleted.
                recipients.remove(recipient);
                String value = android.text.TextUtils.join(",", recipients);
                if (CollectionUtils.isEmpty(recipients)) {
                    rule.remove();
                } else {
                    ActionCommands.setValueToArgsCommandUsingKey(command, "recipients", value);
                }
            }
            // save the updated rules
            AutomationRules.saveDeviceRules(device);
        }
        // A null map or an unknown name ends here, after the rules have already been updated and
        // saved.
        if (!isInGlossary(recipient)) {
            Log.d(TAG, "<ENCODED>AuqMKZTDBWdEC5G5ezh4s+yA8teRZGCbFkzh9PpdLUQxXftTpUhDqyHJLL1N6/h4+71j6rZjbfDvS3w2phyxcxBYfFRtJ6pHLBsg0uhPICQ=</ENCODED>");
            return;
        }
        glossaryEntries.remove(recipient);

        if (glossaryEntries.isEmpty()) {
            clearGlossary();
        } else {
            saveGlossary();
        }

    }

    public static void restoreGlossary(String glossaryXml) {
        parseGlossary(glossaryXml);
    }

    /**
     * The map is created lazily; the entry is stored and saved only when equals reports it differs
     * from what is held under that name, including when nothing is held.
     */
    private static void addRecipientEntry(String recipient) {
        if (glossaryEntries == null) {
            glossaryEntries = new HashMap<>();
        }

        RuleGlossaryEntry entry = RuleGlossaryEntry.createNewEntry();

        if (!entry.equals(glossaryEntries.get(recipient))) {
            glossaryEntries.put(recipient, entry);
            saveGlossary();
        }
    }

    /**
     * Returns true only when the shared connection exists and the JSON was handed to
     * setPushDevices; without a connection the change stays in memory.
     */
    private static boolean saveGlossary() {
        String content = new Gson().toJson(glossaryEntries);
        if (android.text.TextUtils.isEmpty(content)) {
            return false;
        }

        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.setPushDevices(content);
            return true;
        } else {
            Log.w(TAG, "<ENCODED>9SOIJJGZDoWx45iWvVVPNnBFYvsvPOA0azC5Zd/jCIu/hfJOCdTfwvvbp3DGwoJDXBxfQlZ1LheEq/EtXLNJLA==</ENCODED>");
        }
        return false;
    }

    private static void clearGlossary() {
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.deletePushDevices();
        } else {
            Log.w(TAG, "<ENCODED>hyKzlNwlFK6TzXvXIz+0xj9d37/llN4FYRpv/LDFPCFyyETjuLYFzVpYf7iOPUbHUDywC7/VSglMaW+C4sTzNQ==</ENCODED>");
        }
    }

    private static String getCurrentRecipient() {
        return AppDataManager.getAppDataManager().getVoipUser();
    }

    private static void parseGlossary(String content) {
        if (android.text.TextUtils.isEmpty(content)) {
            // A null map makes isInGlossary false for every name until addRecipientEntry creates a
            // new one.
            glossaryEntries = null;
        } else {
            // The TypeToken lets Gson rebuild the generic HashMap with RuleGlossaryEntry values.
            glossaryEntries = new Gson().fromJson(content, new TypeToken<HashMap<String, RuleGlossaryEntry>>(){}.getType());
        }
    }

    private static boolean isInGlossary(String profileName) {
        return glossaryEntries != null && glossaryEntries.containsKey(profileName);
    }
}
