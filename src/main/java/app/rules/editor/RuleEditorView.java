package app.rules.editor;

import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import java.util.List;

/**
 * Operations of the rule editor screen. Each one defaults to its static counterpart in
 * RuleEditorBindings, taking the view first, so a screen overrides only the operations it shows.
 */
public interface RuleEditorView {
  default void showDevices() { RuleEditorBindings.showDevices(this); }

  default String getSelectedAction() { return RuleEditorBindings.getSelectedAction(this); }

  default String getSelectedDevice() { return RuleEditorBindings.getSelectedDevice(this); }

  default void showHoursRange() { RuleEditorBindings.showHoursRange(this); }

  default void showTestActions() { RuleEditorBindings.showTestActions(this); }

  default void showSensorSettings() { RuleEditorBindings.showSensorSettings(this); }

  default void showBrightnessTrigger() { RuleEditorBindings.showBrightnessTrigger(this); }

  default boolean isTestRunning() { return RuleEditorBindings.isTestRunning(this); }

  /**
   * Boxed return types here and in the hour getters allow null. Callers must check before
   * unboxing.
   */
  default Long getDuration() { return RuleEditorBindings.getDuration(this); }

  default Integer getStartHour() { return RuleEditorBindings.getStartHour(this); }

  default TimeRange getTimeRange() { return RuleEditorBindings.getTimeRange(this); }

  default void setTitle2(String title) { RuleEditorBindings.setTitle2(this, title); }

  default Integer getEndHour() { return RuleEditorBindings.getEndHour(this); }

  default String getTitle() { return RuleEditorBindings.getTitle(this); }

  default boolean isCommandsChanged() { return RuleEditorBindings.isCommandsChanged(this); }

  default void setDeviceTypes(List<DeviceType> types) { RuleEditorBindings.setDeviceTypes(this, types); }

  default void setActive(boolean active) { RuleEditorBindings.setActive(this, active); }

  default List<ICommand> getCommands() { return RuleEditorBindings.getCommands(this); }

  default void setDescription(String description) { RuleEditorBindings.setDescription(this, description); }

  default void setSubtitle(String subtitle) { RuleEditorBindings.setSubtitle(this, subtitle); }

  default void setEnabled(boolean enabled) { RuleEditorBindings.setEnabled(this, enabled); }

  default void setInverted(boolean aBoolean) { RuleEditorBindings.setInverted(this, aBoolean); }

  default void setDeviceProperty(String name, String value) { RuleEditorBindings.setDeviceProperty(this, name, value); }

  /**
   * The last flag is a plain boolean, while setDeviceProperty takes only strings.
   */
  default void setDevicePropertyFlag(String itemName, String deviceName, boolean aBoolean) { RuleEditorBindings.setDevicePropertyFlag(this, itemName, deviceName, aBoolean); }

  default void setDeviceName(String deviceName) { RuleEditorBindings.setDeviceName(this, deviceName); }

  default void setDeviceId(String deviceId) { RuleEditorBindings.setDeviceId(this, deviceId); }

  default void setChartEntries(List<ChartEntry> chartEntries) { RuleEditorBindings.setChartEntries(this, chartEntries); }

  default void setLabelAndValue(String label, String value) { RuleEditorBindings.setLabelAndValue(this, label, value); }

  default void setDeviceActions(ActionDevicesListView.ActionDevicesMode actions) { RuleEditorBindings.setDeviceActions(this, actions); }

  default void setDuration(Long duration) { RuleEditorBindings.setDuration(this, duration); }

  default void setOptionLabel(Integer optionValue, String optionLabel) { RuleEditorBindings.setOptionLabel(this, optionValue, optionLabel); }

  default void setOptionEnabled(Integer optionValue, boolean optionEnabled) { RuleEditorBindings.setOptionEnabled(this, optionValue, optionEnabled); }

  default void setChosenDays(ChosenDays chosenDays) { RuleEditorBindings.setChosenDays(this, chosenDays); }

  default void setCondition(Condition condition) { RuleEditorBindings.setCondition(this, condition); }

  default void setRuleMode(EmptyScreenInfo emptyScreenInfo) { RuleEditorBindings.setRuleMode(this, emptyScreenInfo); }

  default void setTimeRange(TimeRange timeRange) { RuleEditorBindings.setTimeRange(this, timeRange); }

  default void setHour(Integer hour) { RuleEditorBindings.setHour(this, hour); }

  default boolean isChanged() { return RuleEditorBindings.isChanged(this); }

  default boolean isActive() { return RuleEditorBindings.isActive(this); }

  default void setRepeat(boolean repeat) { RuleEditorBindings.setRepeat(this, repeat); }

  default void setSensorName(String sensorName) { RuleEditorBindings.setSensorName(this, sensorName); }

  default List<ICommand> getSelectedCommands() { return RuleEditorBindings.getSelectedCommands(this); }

  default String getHeaderText() { return RuleEditorBindings.getHeaderText(this); }

  default String getLabel() { return RuleEditorBindings.getLabel(this); }

  default String getRuleName() { return RuleEditorBindings.getRuleName(this); }

  default String getRuleTitle() { return RuleEditorBindings.getRuleTitle(this); }

  default Integer getSelectedIcon() { return RuleEditorBindings.getSelectedIcon(this); }

  default Integer getSelectedOption() { return RuleEditorBindings.getSelectedOption(this); }

  default String getValue() { return RuleEditorBindings.getValue(this); }

  default void setDeviceState(String first, String second, boolean flag) { RuleEditorBindings.setDeviceState(this, first, second, flag); }

  default void setSwitchChecked(boolean checked) { RuleEditorBindings.setSwitchChecked(this, checked); }

  default void setTestButtonText(String text) { RuleEditorBindings.setTestButtonText(this, text); }

  default String getComparisonType() { return RuleEditorBindings.getComparisonType(this); }

  default void setComparisonType(String comparisonType) { RuleEditorBindings.setComparisonType(this, comparisonType); }
}
