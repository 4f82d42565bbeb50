package app.rules.editor;

import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import java.util.List;

/**
 * Static no-op counterparts of the {@link RuleEditorView} operations.
 */
public final class RuleEditorBindings {

  /**
   * The view argument is never read here. Every setter and show method in this class has an empty
   * body, so nothing reaches a RuleEditorView.
   */
  public static void setRuleMode(RuleEditorView view, EmptyScreenInfo mode) {

  }

  /**
   * Returns null, as do the other object getters here. Unboxing the result into an int throws
   * NullPointerException.
   */
  public static Integer getEndHour(RuleEditorView view) {
    return null;
  }

  public static void setHour(RuleEditorView view, Integer hour) {

  }

  public static void setDeviceActions(RuleEditorView view, ActionDevicesListView.ActionDevicesMode actions) {

  }

  public static void setDuration(RuleEditorView view, Long duration) {

  }

  /**
   * Null rather than a zero duration. Unboxing it into a long throws.
   */
  public static Long getDuration(RuleEditorView view) {
    return null;
  }

  public static void setActive(RuleEditorView view, boolean isActive) {

  }

  public static void setSubtitle(RuleEditorView view, String subtitle) {

  }

  public static void setDeviceName(RuleEditorView view, String deviceName) {

  }

  public static void setDeviceProperty(RuleEditorView view, String property, String value) {

  }

  public static void setDescription(RuleEditorView view, String description) {

  }

  public static void setLabelAndValue(RuleEditorView view, String label, String value) {

  }

  /**
   * Null rather than an empty list, so iterating the result throws NullPointerException.
   */
  public static List getCommands(RuleEditorView view) {
    return null;
  }

  public static Integer getStartHour(RuleEditorView view) {
    return null;
  }

  public static void setCondition(RuleEditorView view, Condition condition) {

  }

  public static void showDevices(RuleEditorView view) {
  }

  public static void showTestActions(RuleEditorView view) {
  }

  public static void showSensorSettings(RuleEditorView view) {
  }

  public static void showBrightnessTrigger(RuleEditorView view) {
  }

  public static void showHoursRange(RuleEditorView view) {
  }

  /**
   * Always true, whatever view is passed. Callers that branch on this always take the test-running
   * path.
   */
  public static boolean isTestRunning(RuleEditorView view) {
    return true;
  }

  public static void setEnabled(RuleEditorView view, boolean enabled) {

  }

  public static void setTimeRange(RuleEditorView view, TimeRange timeRange) {

  }

  public static TimeRange getTimeRange(RuleEditorView view) {
    return null;
  }

  public static void setChosenDays(RuleEditorView view, ChosenDays chosenDays) {

  }

  public static String getSelectedAction(RuleEditorView view) {
    return null;
  }

  public static String getDeviceLabel(RuleEditorView view) {
    return null;
  }

  public static void setOptionLabel(RuleEditorView view, Integer value, String label) {

  }

  public static void setOptionEnabled(RuleEditorView view, Integer value, boolean enabled) {

  }

  public static void setChartEntries(RuleEditorView view, List entries) {

  }

  public static void setDevicePropertyFlag(RuleEditorView view, String property, String value, boolean flag) {

  }

  public static void setInverted(RuleEditorView view, boolean inverted) {

  }

  public static void setTitle(RuleEditorView view, String title) {

  }

  public static void setDeviceId(RuleEditorView view, String deviceId) {

  }

  public static String getTitle(RuleEditorView view) {
    return null;
  }

  /**
   * Always false, so callers never see changed commands through this method.
   */
  public static boolean isCommandsChanged(RuleEditorView view) {
    return false;
  }

  public static void setDeviceTypes(RuleEditorView view, List types) {

  }

  public static String getSelectedDevice(RuleEditorView view) {
    return null;
  }

  public static void setTitle2(RuleEditorView view, String title) {

  }

  public static boolean isChanged(RuleEditorView view) {
    return false;
  }

  public static boolean isActive(RuleEditorView view) {
    return false;
  }

  public static void setRepeat(RuleEditorView view, boolean repeat) {

  }

  public static void setSensorName(RuleEditorView view, String sensorName) {

  }

  public static List<ICommand> getSelectedCommands(RuleEditorView view) {
    return null;
  }

  public static String getHeaderText(RuleEditorView view) {
    return null;
  }

  public static String getLabel(RuleEditorView view) {
    return null;
  }

  public static String getRuleName(RuleEditorView view) {
    return null;
  }

  public static String getRuleTitle(RuleEditorView view) {
    return null;
  }

  public static Integer getSelectedIcon(RuleEditorView view) {
    return null;
  }

  public static Integer getSelectedOption(RuleEditorView view) {
    return null;
  }

  public static String getValue(RuleEditorView view) {
    return null;
  }

  public static void setDeviceState(RuleEditorView view, String first, String second, boolean flag) {

  }

  public static void setSwitchChecked(RuleEditorView view, boolean checked) {

  }

  public static void setTestButtonText(RuleEditorView view, String text) {

  }

  public static String getComparisonType(RuleEditorView view) {
    return null;
  }

  public static void setComparisonType(RuleEditorView view, String comparisonType) {

  }

  public static String getSensorName(RuleEditorView view) {
    return null;
  }

  public static void setStartHour(RuleEditorView view, Integer hour) {

  }
}
