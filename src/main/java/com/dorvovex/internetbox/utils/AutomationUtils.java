package com.dorvovex.internetbox.utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import app.ui.AutomationRules;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Every rule here must carry a condition, because the rule lookups below call getCondition()
 * without a null check.
 */
public class AutomationUtils {

  /**
   * Event names an incoming rule must have before it can replace an existing rule in
   * addOrUpdateRule; see isEventRuleSupported.
   */
  private static final List<String> eventNames = new ArrayList<String>() {{
    add("SECURITY.INTRUSION.DETECTED");
    add("action_single");
    add("action_double");
    add("action_long");
    add("action_touch");
  }};

  /**
   * Method responsible for adding or updating rules depending on data.
   * If push data is new, then it will be added, otherwise it will update push data.
   *
   * @param device          volatile device
   * @param ruleFromPayload rule based on new cloud data
   */
  public static void addOrUpdateRule(Device device, Rule ruleFromPayload) {
    // With an empty rule list the loop is skipped and the payload is always appended.
    ListIterator<Rule> rulesIterator = device.getRules().listIterator();
    boolean isNewRule = true;
    while (rulesIterator.hasNext()) {
      Rule rule = rulesIterator.next();
      boolean eventNameIsSupported = isEventRuleSupported(ruleFromPayload);

      // A match counts only when the payload passes isEventRuleSupported; otherwise the payload is
      // appended as a new rule even if an equal rule already exists.
      if (RulesUtils.isSameRule(rule, ruleFromPayload) && eventNameIsSupported) {
        isNewRule = false;
        // updateRule scans the list again and replaces the rule only if its content differs, so an
        // identical payload leaves the list and storage untouched.
        updateRule(device, ruleFromPayload);
        break;
      }
    }
    if (isNewRule) {
      // New rules always go through the version override; the manager decides whether it applies.
      AutomationValidationManager.overrideVersionIfValidAutomation(ruleFromPayload);
      device.getRules().add(ruleFromPayload);
      AutomationRules.saveDeviceRules(device);
    }
  }

  /***
   * Method responsible for updating rules
   * @param device volatile device
   * @param ruleFromPayload rule based on new cloud data
   */
  public static void updateRule(Device device, Rule ruleFromPayload) {
    ListIterator<Rule> listIterator = device.getRules().listIterator();
    while (listIterator.hasNext()) {
      Rule rule = listIterator.next();
      // Despite the name, this is true when the stored JSON differs from the payload.
      boolean jsonIsEqual = !rule.isJsonEqual(ruleFromPayload);

      // Only a matching rule whose content differs is replaced
      if (RulesUtils.isSameRule(rule, ruleFromPayload) && jsonIsEqual) {
        // The status is read from the stored rule, not the payload, so the payload's version is
        // overridden only if the rule it replaces was valid.
        AutomationValidationManager.ValidationStatus status = AutomationValidationManager.getValidationStatus(rule);
        if (AutomationValidationManager.ValidationStatus.VALID_VERSION.equals(status)) {
          AutomationValidationManager.overrideVersionIfValidAutomation(ruleFromPayload);
        }
        // Replacing through the iterator keeps the rule's position and avoids a
        // ConcurrentModificationException. Only the first match is replaced.
        listIterator.set(ruleFromPayload);
        AutomationRules.saveDeviceRules(device);
        break;
      }
    }
  }


  /***
   * Method responsible for removing rules
   * @param device volatile device
   * @param ruleFromPayload rule based on new cloud data
   */
  public static void removeRule(Device device, Rule ruleFromPayload) {
    Iterator<Rule> rulesIterator = device.getRules().iterator();

    while (rulesIterator.hasNext()) {
      Rule rule = rulesIterator.next();

      // Unlike updateRule, this removes every matching rule, not just the first.
      if (RulesUtils.isSameRule(rule, ruleFromPayload)) {
        rulesIterator.remove();
      }
    }
  }

  /**
   * One line on what triggers the automation: the condition of a sensor rule, or the summary of
   * a button action. Automations without a condition (scenes, schedulers, holiday mode) and
   * unknown events give "".
   */
  public static String buildSummary(AutomationConfig config) {
    Condition condition = config.getAutomationCondition();
    if (condition == null) {
      return "";
    }
    if (config.isSensorRule()) {
      return describeCondition(condition);
    }
    if (condition.getEventName() == null) {
      return "";
    }
    int summaryRes = RulesUtils.getActionSummaryRes(condition);
    return summaryRes == -1 ? "" : AppHolder.getString(summaryRes);
  }

  /**
   * Removes every rule of the device and saves the emptied list, for a device whose last rule
   * goes.
   */
  public static void removeRules(Device device) {
    device.getRules().clear();
    AutomationRules.saveDeviceRules(device);
  }

  /**
   * Method for creating scene without commands, identified by the current timestamp.
   */
  public static Scene createScene() {
    // Milliseconds since the epoch, so two scenes created within the same millisecond get the same
    // id.
    String timestamp = String.valueOf(new Date().getTime());
    return new Scene(timestamp);
  }


  /**
   * Adds scene to automation manager.
   *
   * @param scene       scene without name.
   * @param newCommands commands to set on the scene.
   */
  public static void addScene(Scene scene, List<Command> newCommands) {
    scene.setCommands(new ArrayList<>(newCommands));
    AutomationValidationManager.overrideVersionIfValidAutomation(scene);
    IBAppHolder.getHAEngineController().addScene(scene);
  }

  /**
   * This method should be used only when updating and setting new commands.
   *
   * @param scene       current scene
   * @param newCommands commands that we want to set.
   */
  public static void updateSceneCommands(Scene scene, List<Command> newCommands) {
    scene.setCommands(new ArrayList<>(newCommands));
    saveScene(scene);
  }

  public static void saveScene(Scene scene) {
    Scene savedScene = IBAppHolder.getHAEngineController().findSceneById(scene.getId());
    // A scene that is not stored yet counts as changed and is passed to updateScene.
    boolean sceneWasUpdated = savedScene == null || !savedScene.isJsonEqual(scene);
    if (sceneWasUpdated) {
      AutomationValidationManager.ValidationStatus status = AutomationValidationManager.getValidationStatus(scene);
      if (AutomationValidationManager.ValidationStatus.VALID_VERSION.equals(status)) {
        AutomationValidationManager.overrideVersionIfValidAutomation(scene);
      }
      IBAppHolder.getHAEngineController().saveScene(scene);
    }
  }

  public static void addScheduler(AutomationConfig config) {
    // Throws ClassCastException if the config holds anything other than a Scheduler.
    Scheduler scheduler = (Scheduler) config.getAutomationInterface();
    AutomationValidationManager.overrideVersionIfValidAutomation(scheduler);
    IBAppHolder.getHAEngineController().addScheduler(scheduler);
  }

  public static void updateScheduler(AutomationConfig config) {
    Scheduler newScheduler = (Scheduler) config.getAutomationInterface();
    // The config's scheduler position is used as the scheduler's id for both the lookup and the update.
    int timeId = config.getSchedulerPosition();
    Scheduler currentScheduler = IBAppHolder.getHAEngineController().getSchedulerAt(timeId);

    boolean schedulerWasUpdated = currentScheduler == null || !currentScheduler.isJsonEqual(newScheduler);
    if (schedulerWasUpdated) {
      AutomationValidationManager.ValidationStatus status = AutomationValidationManager.getValidationStatus(newScheduler);
      if (AutomationValidationManager.ValidationStatus.VALID_VERSION.equals(status)) {
        AutomationValidationManager.overrideVersionIfValidAutomation(newScheduler);
      }
      IBAppHolder.getHAEngineController().setScheduler(newScheduler, timeId);
    }
  }

  public static void removeScheduler(AutomationConfig config) {
    Scheduler scheduler = IBAppHolder.getHAEngineController().getSchedulerAt(config.getSchedulerPosition());
    IBAppHolder.getHAEngineController().removeScheduler(scheduler);
  }

  /**
   * Method for getting all targets for devices.
   *
   * @param condition specific condition of device.
   * @param device    volatileDevice
   * @return returns list of ids of targets.
   */
  public static ArrayList<String> getTargetIdsForCondition(Condition condition, Device device) {
    List<Rule> rules = device.getRules();
    // Returns null, not an empty list, both when the device has no rule list and when no rule
    // matches.
    if (rules == null) return null;
    Rule foundRule = null;
    for (Rule rule : rules) {
      Condition deviceCondition = rule.getCondition();
      if (deviceCondition.equals(condition)) {
        // Push rules with an equal condition are passed over; the first non-push match wins.
        if (rule.getRuleType() == RuleType.PUSH) {
          // Push rules are skipped
          continue;
        } else {
          foundRule = rule;
          break;
        }
      }
    }
    if (foundRule == null) {
      return null;
    }
    return getTargetIds(foundRule);
  }

  /**
   * Gets all the ids of all commands that a rule executes
   *
   * @param rule : the rule from which we want to retrieve the commands
   * @return an ArrayList<String> with the command ids
   */
  public static ArrayList<String> getTargetIds(Rule rule) {
    List<ICommand> commands = rule.getCommands();
    ArrayList<String> idList = new ArrayList<>();

    for (ICommand command : commands) {
      String targetId = command.getTargetId();
      // Keeps first-seen order, drops duplicate ids, and skips null or empty ids.
      if (!idList.contains(targetId) && !android.text.TextUtils.isEmpty(targetId)) {
        idList.add(command.getTargetId());
      }
    }
    return idList;
  }

  /**
   * Method for finding rule for device condition
   *
   * @param device    device that contains rule list.
   * @param condition condition for which we are searching for rule automation
   * @return rule automation
   */
  public static AutomationInterface findRuleForCondition(Device device, Condition condition) {
    for (Rule r : device.getRules()) {
      // Matches on event name only; the first rule with that name is returned.
      if (r.getCondition().getEventName().equals(condition.getEventName())) {
        return r;
      }
    }
    return null;
  }

  public static AutomationInterface.Mode getMode(AutomationInterface automationInterface) {
    // A null argument fails every instanceof test and yields UNDEFINED.
    if (automationInterface instanceof RedisApp) {
      return AutomationInterface.Mode.HOLIDAY_MODE;
    }

    if (automationInterface instanceof Scheduler) {
      return AutomationInterface.Mode.SCHEDULER;
    }

    if (automationInterface instanceof Rule) {
      return AutomationInterface.Mode.IFTTT;
    }

    return AutomationInterface.Mode.UNDEFINED;
  }

  public static String describeDeviceCondition(Device device, Condition deviceCondition) {
    if (device == null) {
      // A null device yields an empty string, not just the condition text.
      return "";
    }
    // For example, "«Kitchen»" followed by a space and the condition text.
    return String.format("«%s»", device.getName()) + " " + describeCondition(deviceCondition);
  }

  public static String describeCondition(Condition deviceCondition) {
    String filledInfo;
    String state = "";
    String comparisionTypeStr = "";

    // Any comparison type other than these two leaves the prefix empty.
    if (deviceCondition.getComparisionType() != null) {
      switch (deviceCondition.getComparisionType()) {
        case "NumLower":
          comparisionTypeStr = AppHolder.getString(R.string.nrLower);
          break;
        case "NumGreater":
          comparisionTypeStr = AppHolder.getString(R.string.nrGreaterThan);
          break;
        default:
          break;
      }
    }

    String stateOrEventName = deviceCondition.getStateOrEventName();
    // Switching on a null string throws NullPointerException, so the state or event name must be
    // set.
    switch (stateOrEventName) {
      case "motiondetected":
        filledInfo = AppHolder.getString(R.string.power_mode_on);
        break;
      case "temperature":
        // intValue() truncates toward zero, so 21.7 shows as "21 °C". getValueA() must be non-null
        // for every measured case.
        filledInfo = deviceCondition.getValueA().intValue() + " °C";
        break;
      case "humidity":
        filledInfo = deviceCondition.getValueA().intValue() + " %";
        break;
      case "pressure":
        filledInfo = deviceCondition.getValueA().intValue() + " hpa";
        break;
      case "illumination":
        filledInfo = deviceCondition.getValueA().intValue() + " %";
        break;
      case "co2":
        filledInfo = deviceCondition.getValueA().intValue() + " ppm";
        break;
      case "noise":
        filledInfo = deviceCondition.getValueA().intValue() + " dB";
        break;
      default:
        // state is always empty here, so unknown names give only the comparison text.
        filledInfo = state;
        break;
    }
    // The parts are always joined by a space, so an empty part leaves a leading or trailing space.
    return comparisionTypeStr + " " + filledInfo;
  }

  /**
   * Returns the value step for the given sensor state name, or null if there is none.
   */
  public static Double getThresholdForSensor(String stateOrEventName) {
    // A null name throws NullPointerException. "noise" has no step and falls to default, so it
    // returns null.
    switch (stateOrEventName) {
      case "temperature":
        return 0.5;
      case "humidity":
        return 0.1;
      case "pressure":
        return 10.0;
      case "illumination":
        return 0.1;
      case "co2":
        return 50.0;
      case "motiondetected":
        return null;
      default:
        return null;
    }
  }

  /**
   * Method responsible to check if event rule is supported.
   *
   * @param rule rule to check
   * @return whether the rule's event name is in the supported list
   */
  private static boolean isEventRuleSupported(Rule rule) {
    boolean isButton = AutomationValidationManager.isIftttButton(rule);
    boolean isIntrusionMode = AutomationValidationManager.isIftttGigasetIntrusionMode(rule);
    boolean isPushNotification = AutomationValidationManager.isIftttPushNotificationRule(rule);

    // The rule must be a button, intrusion-mode or push-notification rule, and its event name must
    // also be in eventNames.
    if (isButton || isIntrusionMode || isPushNotification) {
      return eventNames.contains(rule.getCondition().getEventName());
    } else {
      return false;
    }
  }
}
