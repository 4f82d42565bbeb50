/*
 * Maintains which app users receive push notifications from device rules, along with a glossary of
 * those users. A rule's push_notification command stores recipients as a comma-separated list of
 * user keys, and the current user's key comes from AppDataManager. updateRuleForDevice creates or
 * edits one device's push rule, and removeRecipient strips a user from all devices. The static
 * glossary, keyed by the same user keys, is updated alongside and written to or cleared on the
 * Redis client as JSON. Until loadGlossary runs, removeRecipient leaves the glossary alone and
 * addGlossaryEntry starts from an empty map.
 */
package app.ui;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorvovex.internetbox.model.RuleGlossaryEntry;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;

import com.google.android.gms.common.util.CollectionUtils;
import app.data.AppDataManager;
import app.redis.client.RedisBaseClient;
import app.redis.client.RedisClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class RuleNotificationManager {

    /**
     * Null until parseGlossary sees non-empty JSON or addGlossaryEntry creates it; this is static
     * state shared by every method here.
     */
    public static Map<String, RuleGlossaryEntry> glossary;

    /**
     * Example: enabling a device with no push rule creates a Gigaset intrusion rule, appends it
     * and adds the current user. Disabling removes the user and, if no recipients remain, drops
     * equivalent rules. With no rule and disabling, nothing happens, and device rules are not
     * saved here.
     */
    public static void updateRuleForDevice(Device device, boolean deviceEnabled) {
        Rule rule = RulesUtils.findPushNotificationRule(device);

        if (rule == null && deviceEnabled) {
            rule = RulesUtils.createGigasetIntrusionRule(device);
            if (rule != null) {
                device.getRules().add(rule);
            }
        }
        if (rule != null) {
            setRecipientOnRule(rule, deviceEnabled);
            removeDuplicateRules(device, rule);
        }
    }

    /**
     * Loads the glossary by parsing the given json.
     */
    public static void loadGlossary(String jsonPushDevices) {
        parseGlossary(jsonPushDevices);
    }

    public static void removeCurrentRecipient() {
        removeRecipient(getCurrentRecipient());
    }

    public static void removeRecipient(String uuid) {

        Map<String, Device> devices = AppAccessor.getNetworkService().getDevices();
        if (devices == null || devices.isEmpty()) {
            return;
        }

        for (Map.Entry<String, Device> currentDevice : devices.entrySet()) {

            Device device = currentDevice.getValue();
            if (CollectionUtils.isEmpty(device.getRules())) {
                continue;
            }

            ListIterator<Rule> iterator = device.getRules().listIterator();
            while (iterator.hasNext()) {
                Rule rule = iterator.next();
                // Only IFTTT push rules whose first command is a push notification are edited; all
                // other rules stay untouched.
                if (!AutomationValidationManager.isIftttPushNotificationRule(rule) || CollectionUtils.isEmpty(rule.getCommands())
                        || !CommandUtils.isPushNotification(rule.getCommands().get(0))) {
                    continue;
                }

                ICommand pushNotificationCommand = rule.getCommands().get(0);
                String recipientString = CommandUtils.getRecipients(pushNotificationCommand);
                // A fresh ArrayList is used because the fixed-size list from Arrays.asList would
                // throw on remove.
                List<String> uuids = TextUtils.isEmpty(recipientString) ? new ArrayList<>() : new ArrayList(Arrays.asList(recipientString.split(",")));
                // Removes the first match. Example: 'a,b' without 'a' becomes 'b', while 'a' alone
                // becomes empty and the rule is deleted.
                uuids.remove(uuid);

                String recipientValue = TextUtils.join(",", uuids);
                if (CollectionUtils.isEmpty(uuids)) {
                    // removes the rule as there is no one to be notified
                    iterator.remove();
                } else {
                    ActionCommands.setValueToArgsCommandUsingKey(pushNotificationCommand, "recipients", recipientValue);
                }
            }

            // Each device with rules is saved, whether or not any of its rules changed.
            AutomationRules.saveDeviceRules(device);
        }

        // isMissingEntry is false for a null glossary, hence the separate null test.
        if (glossary == null || isMissingEntry(uuid)) {
            Log.d("RuleNotificationManager",
                    "<ENCODED>i1HEksO2zXqDAsRg/12a6dI3R+Ov7Wmi+r9HVKSmIYJc4FOxrWnTOYdMeAAJQruXlYXTMdBb/33yIpkW2AMDLLSum2rmzxcgy92OSPLollU=</ENCODED>");
            return;
        }

        glossary.remove(uuid);
        // An empty glossary is cleared in storage instead of being saved as an empty map.
        if (glossary.isEmpty()) {
            clearStoredGlossary();
        } else {
            saveGlossary();
        }
    }

    public static boolean isMissingEntry(String uuid) {
        return glossary != null && !glossary.containsKey(uuid);
    }

    public static String getCurrentRecipient() {
        return AppDataManager.getInstance().getVoipUserKey();
    }

    /**
     * Empty or null JSON resets the glossary to null. Malformed JSON makes Gson throw
     * JsonSyntaxException before the assignment, leaving the previous map in place.
     */
    public static void parseGlossary(String jsonPushDevices) {
        if (TextUtils.isEmpty(jsonPushDevices)) {
            glossary = null;
            return;
        }

        glossary = new Gson().fromJson(jsonPushDevices, new RuleGlossaryTypeToken().getType());
    }

    /**
     * Returns on the first push_notification command found; rules without commands are skipped.
     * The match is an exact test on the comma-separated recipients. The loops run over copies of
     * the lists.
     */
    public static boolean hasRecipient(Device device) {
        String recipientValue = getCurrentRecipient();
        if (TextUtils.isEmpty(recipientValue)) {
            Log.d("RuleNotificationManager",
                    "<ENCODED>O0vVFvL8Y2RdSzfqPtJlAyYeEuFCi2H5lo+H4O+uCr2+pTZxglBch1YgnPf5Os8uhYLs0scOxoDjQD2XlL7V3g==</ENCODED>");
            return false;
        }

        if (device == null || !(device instanceof DeviceGigaset) || CollectionUtils.isEmpty(device.getRules())) {
            return false;
        }

        for (Rule rule : new ArrayList<>(device.getRules())) {
            if (CollectionUtils.isEmpty(rule.getCommands())) {
                Log.w("RuleNotificationManager",
                        "<ENCODED>aeubilZTrFOJVKZQE85LTcQ6+eY3EPK4qXSQvZm0rsojc08L6GC72HFQ6jzgq39g</ENCODED>");
                continue;
            }

            for (ICommand command : new ArrayList<>(rule.getCommands())) {
                if (!"push_notification".equals(command.getLuaCommand())) {
                    continue;
                }

                Object recipientsArg = ActionCommands.getValueByKeyFromJsonCommand(command, "recipients");
                // A missing or non-string value becomes empty; ''.split(',') yields [''], which
                // never equals the non-empty key, so the result is false.
                String recipients = recipientsArg != null && recipientsArg instanceof String ? String.valueOf(recipientsArg) : "";
                return Arrays.asList(recipients.split(",")).contains(recipientValue);
            }
        }
        return false;
    }

    /**
     * Edits every push_notification command of the rule, not just the first. Example: recipients
     * 'u1', enabling as 'u2', gives 'u1,u2' and records 'u2' in the glossary; disabling as 'u2'
     * from 'u2' gives ''. The value is written back even when unchanged.
     */
    public static void setRecipientOnRule(Rule rule, boolean deviceEnabled) {
        String uuid = getCurrentRecipient();
        // Nothing changes when no current user key is known.
        if (rule == null || CollectionUtils.isEmpty(rule.getCommands()) || TextUtils.isEmpty(uuid)) {
            return;
        }

        for (ICommand pushNotificationCommand : rule.getCommands()) {

            if (!"push_notification".equals(pushNotificationCommand.getLuaCommand())) {
                continue;
            }

            String currentRecipients = CommandUtils.getRecipients(pushNotificationCommand);
            List<String> uuids = TextUtils.isEmpty(currentRecipients) ? new ArrayList<>() : new ArrayList(Arrays.asList(currentRecipients.split(",")));
            if (!deviceEnabled) {
                uuids.remove(uuid);
            } else if (!uuids.contains(uuid)) {
                uuids.add(uuid);
                addGlossaryEntry(uuid);
            }

            ActionCommands.setValueToArgsCommandUsingKey(pushNotificationCommand, "recipients", TextUtils.join(",", uuids));
        }
    }

    /**
     * Saves the in-memory glossary as json through the client.
     */
    public static boolean saveGlossary() {
        // Returns true once the JSON is handed to the client and false when there is no client;
        // true does not confirm that storage succeeded.
        String glossaryAsJson = new Gson().toJson(glossary);
        if (!TextUtils.isEmpty(glossaryAsJson)) {
            RedisBaseClient redisClient = RedisClient.getInstance();
            if (redisClient != null) {
                redisClient.setPushDevices(glossaryAsJson);
                return true;
            }

            Log.w("RuleNotificationManager",
                    "<ENCODED>JTcZWZe84jz4fDp9ySFQiQ1Wh62JyrAOJEckMm0mwJJipPDN39iWNWUj7DFNqvw7QicCOjfbVZFCWbd0qZKm+Q==</ENCODED>");
            return false;
        }

        return false;
    }

    /**
     * Acts only when the source rule's first command is a push notification with no recipients
     * left. It then removes every rule that RulesUtils.areRulesEquivalent matches to it, without
     * saving the device.
     */
    public static void removeDuplicateRules(Device device, Rule sourceRule) {
        if (device == null || CollectionUtils.isEmpty(device.getRules()) || CollectionUtils.isEmpty(sourceRule.getCommands())) {
            return;
        }

        ICommand command = sourceRule.getCommands().get(0);
        if (!"push_notification".equals(command.getLuaCommand()) || !TextUtils.isEmpty(CommandUtils.getRecipients(command))) {
            return;
        }

        ListIterator<Rule> iterator = device.getRules().listIterator();
        // The ListIterator allows removal during the walk without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            Rule rule = iterator.next();
            if (RulesUtils.areRulesEquivalent(rule, sourceRule)) {
                iterator.remove();
            }
        }
    }

    /**
     * Adds uuid to glossary and saves the glossary
     */
    public static void addGlossaryEntry(String uuid) {
        if (glossary == null) {
            glossary = new HashMap<>();
        }

        // The entry is stored and saved only when it differs from the stored one under
        // RuleGlossaryEntry.equals, so repeated adds skip the write.
        RuleGlossaryEntry ruleGlossaryEntry = RuleGlossaryEntry.createNewEntry();
        if (!ruleGlossaryEntry.equals(glossary.get(uuid))) {
            glossary.put(uuid, ruleGlossaryEntry);
            saveGlossary();
        }
    }

    /**
     * Clears only the stored copy; the in-memory glossary is left as it is.
     */
    public static void clearStoredGlossary() {
        RedisBaseClient redisClient = RedisClient.getInstance();
        if (redisClient != null) {
            redisClient.clearPushDevices();
        } else {
            Log.w("RuleNotificationManager",
                    "<ENCODED>nPevKD6TFTLusO+bceMhbkIjkIQGVj3HuXPBrhWb1mOsgC6k6toCYHszyGJoKW+rUE1mZlkJBGb8+dxM8sQIEQ==</ENCODED>");
        }
    }
}
