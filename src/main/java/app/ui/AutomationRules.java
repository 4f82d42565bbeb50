package app.ui;

import android.text.TextUtils;

import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;

import app.automation.model.AutomationApp;
import app.automation.scene.Scene;
import app.automation.scheduler.Scheduler;
import app.rules.editor.RuleEditorConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;

/**
 * Helper class for rules and unified automation management
 */
public class AutomationRules {

    public final static List<String> eventNames = new ActionEventList();

    /**
     * Add a rule to a device.
     * @param device Device containing the rule
     * @param rule Rule to be saved
     */
    public static void addRule(final Device device, final Rule rule ) {
        // An equivalent existing rule is replaced only when the new rule passes
        // isSupportedIftttRule. Otherwise the new rule is added as a further entry.
        ListIterator<Rule> li = device.getRules().listIterator();
        while(li.hasNext()) {
            Rule checkRule = li.next();
            boolean ifttt = isSupportedIftttRule(rule);
            if(RulesUtils.areRulesEquivalent(checkRule, rule) && ifttt) {//update in case duplicated
                updateRule(device,rule);
                return;
            }
        }
        //save the rule with BE compatible version (if it was UI config AutomationInterface)
        AutomationValidationManager.overrideVersionIfValidAutomation(rule);
        device.getRules().add(rule);
        saveDeviceRules(device);
    }

    /**
     * Remove a rule from a device.
     * @param device Device containing the rule
     * @param rule Rule to be removed
     */
    public static void removeRule(final Device device, final Rule rule) {
        // Removes every equivalent rule, not only the first. Only the in-memory list changes;
        // persisting is done by saveDeviceRules.
        Iterator<Rule> it = device.getRules().iterator();
        while(it.hasNext() ) {
            Rule r = it.next();
            if ( RulesUtils.areRulesEquivalent(r, rule)) {
                it.remove();
            }
        }
    }

    /**
     * Update one of the device's rules
     * @param device device containing the rule
     * @param rule the changed rule
     */
    public static void updateRule(final Device device, final Rule rule) {

        ListIterator<Rule> li=device.getRules().listIterator();
        while(li.hasNext()){
            final Rule r=li.next();
            // A rule whose JSON is unchanged is skipped, so nothing is saved for it.
            boolean doUpdate=!r.isJsonEqual(rule);
            if(RulesUtils.areRulesEquivalent(r, rule) && doUpdate){
                //preserve version
                if(AutomationValidationManager.ValidationStatus.VALID_VERSION.equals(AutomationValidationManager.getValidationStatus(r))){
                    AutomationValidationManager.overrideVersionIfValidAutomation(rule);
                }
                li.set(rule);
                saveDeviceRules(device);
                // Only the first equivalent rule that differs is replaced.
                break;
            }
        }
    }

    /**
     * Set the commands of a scene and update it.
     * @param scene The AutomationInterface
     * @param commands List of new commands
     */
    public static void setCommandsAndSave(Scene scene, List<ICommand> commands) {
        scene.setCommands(commands);
        updateAutomation(scene);
    }

    /**
     * Static helper method for saving a newly created scheduler, adds validation version
     * @param config The AutomationRuleEditorConfiguration
     */
    public static void saveNewAutomation(RuleEditorConfig config) {
        Scheduler aI = (Scheduler) config.getAutomationInterface();
        AutomationValidationManager.overrideVersionIfValidAutomation(aI);
        AppAccessor.getNetworkService().addSchedule(aI);
    }

    /**
     * Update the scheduler at the config's position if it changed, retaining a valid version.
     * @param config The AutomationRuleEditorConfig
     */
    public static void updateAutomation(RuleEditorConfig config) {
        Scheduler aI = (Scheduler) config.getAutomationInterface();
        int position = config.getPosition();
        Scheduler existing = AppAccessor.getNetworkService().getSchedule(position);
        // The network update is skipped when the scheduler at that position is unchanged. A
        // missing scheduler always triggers it.
        if(existing==null || !existing.isJsonEqual(aI)) {
            if (AutomationValidationManager.ValidationStatus.VALID_VERSION.equals(AutomationValidationManager.getValidationStatus(aI))) {
                AutomationValidationManager.overrideVersionIfValidAutomation(aI);
            }
            AppAccessor.getNetworkService().setSchedule(aI, position);
        }
    }

    /**
     * Helper factory method creating a Scene with the current time as id.
     * @return the new scene
     */
    public static Scene createAutomation() {
        // The id is the current time in milliseconds, so two scenes created in the same
        // millisecond share an id.
        String sceneId = String.valueOf(new Date().getTime());
        return new Scene(sceneId);

    }

    /**
     * Helper method for creating a scene with commands set in one go
     * @param scene  Scene (automation) to be saved
     * @param commands List of all commands
     */
    public static void saveWithCommands(Scene scene, List<ICommand> commands) {
        scene.setCommands(commands);
        AutomationValidationManager.overrideVersionIfValidAutomation(scene);
        AppAccessor.getNetworkService().addScene(scene);
    }

    /**
     * helper converting schedulers to a json list
     * @return json array of the schedulers
     */
    public static JSONArray schedulesToJson(List<Scheduler> schedulerList) {
        JSONArray schedulerJson = new JSONArray();

        for (Scheduler scheduler : schedulerList) {
            ICommand delayCommand = CommandUtils.findDelayCommand( scheduler.getCommands() );
            // The inverted commands stay null when there is no delay command.
            List<ICommand> inversedCommand = null;
            if( delayCommand != null ) {
                // setCommands stores the adapted list back, so the scheduler itself is changed by
                // this conversion.
                List<ICommand> mutableCommands = scheduler.getCommands();
                CommandUtils.adaptFadeCommands( mutableCommands, delayCommand );
                scheduler.setCommands( mutableCommands );
                inversedCommand = CommandUtils.inverseCommands( mutableCommands );
            }

            schedulerJson.put( scheduler.toJsonWithActions( inversedCommand ) );
        }
        return schedulerJson;
    }

    /**
     * Helper method for the new partner rule data structure updating the scene on API
     * @param scene Automation
     */
    public static void updateAutomation(Scene scene) {
        Scene existing = AppAccessor.getNetworkService().findSceneById(scene.getSceneId());
        if(existing==null || !existing.isJsonEqual(scene)) {
            if (AutomationValidationManager.ValidationStatus.VALID_VERSION.equals(AutomationValidationManager.getValidationStatus(scene))) {
                AutomationValidationManager.overrideVersionIfValidAutomation(scene);
            }
            AppAccessor.getNetworkService().sendScene(scene);
        }
    }

    /**
     * Check if a rule is supported by the IFTTT push service
     * @param rule Rule to check
     * @return True if the rule can be created by the IFTTT app
     */
   public static boolean isSupportedIftttRule(Rule rule) {
        boolean button  = AutomationValidationManager.isIftttButton(rule);
        boolean gigaset = AutomationValidationManager.isIftttGigasetIntrusionMode(rule);
        boolean notification = AutomationValidationManager.isIftttPushNotificationRule(rule);
        if(button || gigaset || notification) {
            // Even a rule of a supported kind is accepted only when its condition's event name is
            // in eventNames.
            return eventNames.contains(rule.getCondition().getEventName());
        }
        return false;
    }

    /**
     * Delete the scheduler at the config's position
     * @param config The AutomationRuleEditorConfig
     */
    public static void deleteAutomation(RuleEditorConfig config) {
        int position = config.getPosition();
        Scheduler aI = AppAccessor.getNetworkService().getSchedule(position);
        AppAccessor.getNetworkService().removeSchedule(aI);

    }

    /**
     * Get a list of device ids listen to a condition
     * @param condition Device condition
     * @param device Device to check
     * @return a list containing one or more device ids listed to an action
     */
    public static ArrayList<String> getTargetIdsForCondition(Condition condition, Device device) {
        List<Rule> rules = device.getRules();

        // Returns null both when the device has no rule list and when no rule matches; an empty
        // list is still possible when a matching rule has no target ids.
        if(rules==null) {
            return null;
        }

        Rule result = null;
        for(Rule r: rules) {
            boolean match = r.getCondition().equals(condition);
            // PUSH rules are skipped, and the first other rule with an equal condition wins.
            if(match && r.getRuleType()!=RuleType.PUSH) {
                result = r;
                break;
            }
        }
        return result != null ? getTargetIds( result ) : null;
    }

    /**
     * Extract target ids from rule commands
     * @param rule Rule containing commands
     * @return String array of ids
     */
    public static ArrayList<String> getTargetIds( final Rule rule ) {
        List<ICommand> commands =  rule.getCommands();

        ArrayList<String> targetIds = new ArrayList<String>();

        for(ICommand c: commands) {
            String id = c.getTargetId();

            // Drops null or empty ids and duplicates, keeping the order in which ids first appear.
            if(!targetIds.contains(id) && !TextUtils.isEmpty(id)) {
                targetIds.add(id);
            }
        }
        return targetIds;
    }

    /**
     * Find a rule based on the event name of a condition
     * @param device device containing the rules
     * @param condition condition to search
     * @return rule matching the condition's event name or null
     */
    public static AutomationInterface findRuleByCondition( final Device device, final Condition condition) {
        List<Rule> rules = device.getRules();
        for (Rule rule : rules) {
            // Only event names are compared, and the first match wins.
            if (rule.getCondition().getEventName().equals(condition.getEventName())) {
                return rule;
            }
        }
        return null;
    }

    /**
     * Get the mode (IFTTT, SCHEDULER or HOLIDAYMODE)
     * @param ai Automation interface to check
     * @return the Scheduler mode
     */
    public static AutomationInterface.Mode getMode( AutomationInterface ai ) {
        // AutomationApp is tested first, so an object that is also a Scheduler or Rule is reported
        // as HOLIDAY_MODE.
        if(ai instanceof AutomationApp) {
            return AutomationInterface.Mode.HOLIDAY_MODE;
        }
        else if(ai instanceof Scheduler) {
            return AutomationInterface.Mode.SCHEDULER;
        }
        else if(ai instanceof Rule) {
            return AutomationInterface.Mode.IFTTT;
        }
        return AutomationInterface.Mode.UNDEFINED;
    }

    /**
     * Get the initial threshold setting for a sensor device
     * @param sensorReading sensor reading to evaluate
     * @return the fixed threshold
     */
    public static Double getThresholdForSensor(String sensorReading) {
        final Double NONE = null;
        // sensorReading must not be null, since a switch on a null String throws
        // NullPointerException.
        switch( sensorReading ){
            case "temperature":
                return 0.5d;
            case "co2":
                return 50d;
            case "humidity":
            case "illumination":
                return 0.1d;
            case "pressure":
                return 10d;
            case "motiondetected":
            // motiondetected and unknown readings have no threshold and return null.
            default:
                return NONE;
        }
    }

    /**
     * Convert an int value to percent. This is used for setting lightbulb values.
     * @param value value to convert
     * @return percent
     */
    public static Integer toPercent(Integer value) {
        if (value != null) {
            // Uses integer division, so the result is truncated: 32768 gives 50 and 65535 gives
            // 100.
            return value * 100 / 65535;
        } else {
            return null;
        }
    }

    /**
     * Convert an percent to int. This is used for setting lightbulb values
     * @param percent percent value to convert
     * @return int value
     */
    public static int fromPercent(int percent) {
        // Rounds up so that the value converts back to the same percent: 50 gives 32768 and 1
        // gives 656.
        return (int) Math.ceil(percent / 100f * 65535f);
    }

    public static void saveDeviceRules( final Device device ) {
        // Rules are serialised and handed to the device in one array, replacing what was saved
        // before.
        JSONArray json = rulesToJson(device.getRules());
        device.saveRules( json );
    }

    /**
     * Convert rules to json without saving them to the {@link Device} itself
     * @param rulesList rules to convert
     * @return json array of the rules
     */
    public static JSONArray rulesToJson(List<Rule> rulesList) {
        JSONArray rulesJson = new JSONArray();

        for( Rule rule : rulesList ) {
            List<ICommand> inversedCommand = null;
            ICommand delayCommand = CommandUtils.findDelayCommand(rule.getCommands());
            if( delayCommand != null ) {
                List<ICommand> commands = rule.getCommands();
                CommandUtils.adaptFadeCommands(commands, delayCommand);
                // Unlike schedulesToJson, the adapted commands are not set back on the rule.
                inversedCommand = CommandUtils.inverseCommands(commands);
            }
            rulesJson.put( rule.toJSONWithInvertedCommands( inversedCommand ) );
        }
        return rulesJson;
    }
}
