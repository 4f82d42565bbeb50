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
 * Operations of the rule editor screen. RuleEditorBindings has a static counterpart for most of
 * them, taking the view first. getSelectedDevice and setTitle2 have no counterpart there.
 */
public interface RuleEditorView {
  void showDevices();

  String getSelectedAction();

  String getSelectedDevice();

  void showHoursRange();

  void showTestActions();

  void showSensorSettings();

  void showBrightnessTrigger();

  boolean isTestRunning();

  /**
   * Boxed return types here and in the hour getters allow null. Callers must check before
   * unboxing.
   */
  Long getDuration();

  Integer getStartHour();

  TimeRange getTimeRange();

  void setTitle2(String title);

  Integer getEndHour();

  String getTitle();

  boolean isCommandsChanged();

  void setDeviceTypes(List<DeviceType> types);

  void setActive(boolean active);

  List<ICommand> getCommands();

  void setDescription(String description);

  void setSubtitle(String subtitle);

  void setEnabled(boolean enabled);

  void setInverted(boolean aBoolean);

  void setDeviceProperty(String name, String value);

  /**
   * The last flag is a plain boolean, while setDeviceProperty takes only strings.
   */
  void setDevicePropertyFlag(String itemName, String deviceName, boolean aBoolean);

  void setDeviceName(String deviceName);

  void setDeviceId(String deviceId);

  void setChartEntries(List<ChartEntry> chartEntries);

  void setLabelAndValue(String label, String value);

  void setDeviceActions(ActionDevicesListView.ActionDevicesMode actions);

  void setDuration(Long duration);

  void setOptionLabel(Integer optionValue, String optionLabel);

  void setOptionEnabled(Integer optionValue, boolean optionEnabled);

  void setChosenDays(ChosenDays chosenDays);

  void setCondition(Condition condition);

  void setRuleMode(EmptyScreenInfo emptyScreenInfo);

  void setTimeRange(TimeRange timeRange);

  void setHour(Integer hour);
}
