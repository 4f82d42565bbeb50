/*
 * Serves as the rule editor's DAYS screen, showing a time question and a weekday checklist in a
 * RecyclerView backed by the shared items list. The editor fills the screen through its calls:
 * showSensorSettings clears the list, setDuration appends a header and a time picker, and
 * setChosenDays appends a header, one check item per weekday and a spacer, then refreshes the
 * adapter. Ticking a day sends an analytics event, rebuilds the full ChosenDays from every check
 * item and hands it back to the editor. getDuration reads the picker's time. The remaining
 * RuleEditorView calls are forwarded to RuleEditorBindings.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeWizardCheckItem;
import com.dorvovex.internetbox.model.home.items.HomeWizardTimePickerItem;
import com.dorvovex.internetbox.model.home.items.RVRulesWizzardHeader;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay;

import app.rules.editor.EditorHolder;
import app.rules.editor.EditorScreen;
import app.rules.editor.EmptyScreenInfo;
import app.rules.editor.RuleEditorBindings;
import app.rules.editor.RuleEditorView;
import app.home.recycler.adapters.HomeWizardAdapter;
import app.ui.DialogFactory;
import app.ui.TimeFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AutomationHourAndDayActivity extends BaseAutomationActivity implements RuleEditorView {
    /**
     * Set by the ButterKnife binding in setupContent; null before that.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AbstractRecyclerAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so items appended later appear only after
     * notifyDataSetChanged.
     */
    public List<AbstractRecyclerItem> items = new ArrayList<>();
    /**
     * Index i matches weekDays[i]; both buildChosenDays and the click listener rely on this order.
     */
    public List<HomeWizardCheckItem> checkItems = new ArrayList<HomeWizardCheckItem>();
    /**
     * The same instance is given to the time picker item, so setDuration updates it in place
     * rather than replacing it.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * The array order fixes the mapping from check-item id to weekday.
     */
    public static final WeekDay[] weekDays = TimeFormatUtils.WEEK_DAYS;

    public AutomationHourAndDayActivity() {
        // Marks this as the DAYS editor screen and picks the activity_repeat layout.
        screenType = EditorScreen.DAYS;
        layoutResId = R.layout.activity_repeat;
    }

    @Override
    public Long getDuration() {
        Calendar calendar = findTimePickerTime();
        // Null when the list holds no time picker, for example before setDuration has run or right
        // after showSensorSettings.
        return calendar != null ? calendar.getTimeInMillis() : null;
    }

    @Override
    public void showTestActions() {
        DialogFactory.showAlertDialog(AppHolder.getString(R.string.SelectDaysWhenRuleShouldBeRepeated));
    }

    @Override
    public void setupContent() {
        // Must run first, because recyclerView stays null until bound.
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        // The adapter holds items itself rather than a copy, which is why later appends to the
        // list reach the screen.
        adapter = new HomeWizardAdapter(items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public ChosenDays buildChosenDays() {
        // Starts with no days under RuleType.UNDEFINED and adds weekDays[i] for each checked item;
        // with items 0 and 2 checked, the result holds weekDays[0] and weekDays[2].
        ChosenDays chosenDays = ChosenDays.createEmpty(RuleType.UNDEFINED);
        for (int i = 0; i < checkItems.size(); i++) {
            if (checkItems.get(i).isChecked()) {
                chosenDays.getSelectedWeekDays().add(weekDays[i]);
            }
        }
        return chosenDays;
    }


    public final Calendar findTimePickerTime() {
        // The first picker found wins; any later pickers are ignored.
        for (AbstractRecyclerItem item : items) {
            if (item instanceof HomeWizardTimePickerItem) {
                return ((HomeWizardTimePickerItem) item).getTime();
            }
        }
        return null;
    }

    @Override
    public void showSensorSettings() {
        // Only the list is cleared; the adapter sees the change when setChosenDays next calls
        // notifyDataSetChanged.
        items.clear();
    }

    public final void addTimePicker() {
        items.add(new RVRulesWizzardHeader(getString(R.string.TimeBasedRuleTimeQuestion)));
        items.add(new HomeWizardTimePickerItem(calendar));
    }

    @Override
    public void showBrightnessTrigger() {
        setTitle(EditorHolder.getCurrentEditor().getScreenTitle());
        refreshOptionsMenu();
    }

    public HomeWizardCheckItem.OnCheckItemClickListener checkItemClickListener = (int id, boolean check) -> {
        // The id equals the weekday index given in addDayItems; the analytics level is On or Off
        // according to the new state.
        AnalyticsAction.build(weekDays[id].getAnalyticsName())
                .addLevel(check ? R.string.analytics_On : R.string.analytics_Off)
                .send();
        // Rebuilds the selection from all check items, not just the toggled one, so the editor
        // always receives the complete day set.
        EditorHolder.getCurrentEditor().setChosenDays(buildChosenDays());
        refreshOptionsMenu();
    };

    public final void addDayItems(List<WeekDay> weekDayList) {
        items.add(new RVRulesWizzardHeader(getString(R.string.TimeBasedRuleDaysQuestion)));
        // A fresh list keeps indices aligned with weekDays; items is only appended to, so calling
        // this twice without a clear leaves two day lists on screen while checkItems tracks just
        // the newer one.
        checkItems = new ArrayList<>();
        for (int i = 0; i < weekDays.length; i++) {
            boolean checked = weekDayList.contains(weekDays[i]);
            // Each row gets a margin of 20 except the last, which gets 0.
            int margin = i == weekDays.length - 1 ? 0 : 20;
            HomeWizardCheckItem checkItem = new HomeWizardCheckItem(i, weekDays[i].getFullName(),
                    checked, checkItemClickListener, margin);
            checkItems.add(checkItem);
            items.add(checkItem);
        }
        items.add(new HomeEmptySpaceItem());
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        playEnterAnimation();
    }

    @Override
    public void setDuration(Long duration) {
        Calendar cal = Calendar.getInstance();
        // A null duration falls back to the current time.
        cal.setTimeInMillis(duration != null ? duration : System.currentTimeMillis());
        // The value is copied into the shared calendar, so any picker that already holds it sees
        // the new time as well.
        calendar.setTimeInMillis(cal.getTimeInMillis());
        addTimePicker();
    }

    @Override
    public void setChosenDays(ChosenDays chosenDays) {
        // Appends the day rows after whatever setDuration added, then refreshes the adapter once
        // for both.
        addDayItems(chosenDays.getSelectedWeekDays());
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getHeaderText() {
        return RuleEditorBindings.getHeaderText(this);
    }

    @Override
    public void showDevices() {
        RuleEditorBindings.showDevices(this);
    }

    @Override
    public void showHoursRange() {
        RuleEditorBindings.showHoursRange(this);
    }

    @Override
    public boolean isChanged() {
        return RuleEditorBindings.isChanged(this);
    }

    @Override
    public Integer getStartHour() {
        return RuleEditorBindings.getStartHour(this);
    }

    @Override
    public Integer getEndHour() {
        return RuleEditorBindings.getEndHour(this);
    }

    @Override
    public String getSelectedDevice() {
        return RuleEditorBindings.getSelectedDevice(this);
    }

    @Override
    public String getSelectedAction() {
        return RuleEditorBindings.getSelectedAction(this);
    }

    @Override
    public void setDeviceActions(ActionDevicesListView.ActionDevicesMode actionDevicesMode) {
        RuleEditorBindings.setDeviceActions(this, actionDevicesMode);
    }

    @Override
    public void setCondition(Condition condition) {
        RuleEditorBindings.setCondition(this, condition);
    }

    @Override
    public void setTimeRange(TimeRange timeRange) {
        RuleEditorBindings.setTimeRange(this, timeRange);
    }

    @Override
    public void setRuleMode(EmptyScreenInfo emptyScreenInfo) {
        RuleEditorBindings.setRuleMode(this, emptyScreenInfo);
    }

    @Override
    public void setHour(Integer hour) {
        RuleEditorBindings.setHour(this, hour);
    }

    @Override
    public void setOptionLabel(Integer optionPath, String optionLabel) {
        RuleEditorBindings.setOptionLabel(this, optionPath, optionLabel);
    }

    @Override
    public void setOptionEnabled(Integer optionPath, boolean enabled) {
        RuleEditorBindings.setOptionEnabled(this, optionPath, enabled);
    }

    @Override
    public void setDeviceProperty(String string3, String string4) {
        RuleEditorBindings.setDeviceProperty(this, string3, string4);
    }

    @Override
    public void setDeviceState(String first, String second, boolean flag) {
        RuleEditorBindings.setDeviceState(this, first, second, flag);
    }

    @Override
    public void setDeviceTypes(List<DeviceType> deviceTypes) {
        RuleEditorBindings.setDeviceTypes(this, deviceTypes);
    }

    @Override
    public void setChartEntries(List<ChartEntry> chartEntries) {
        RuleEditorBindings.setChartEntries(this, chartEntries);
    }

    @Override
    public void setTitle2(String title2) {
        RuleEditorBindings.setTitle2(this, title2);
    }

    @Override
    public void setLabelAndValue(String string3, String string4) {
        RuleEditorBindings.setLabelAndValue(this, string3, string4);
    }

    @Override
    public void setRepeat(boolean repeat) {
        RuleEditorBindings.setRepeat(this, repeat);
    }

    @Override
    public List<ICommand> getCommands() {
        return RuleEditorBindings.getCommands(this);
    }

    @Override
    public void setSubtitle(String string) {
        RuleEditorBindings.setSubtitle(this, string);
    }

    @Override
    public void setDescription(String string) {
        RuleEditorBindings.setDescription(this, string);
    }

    @Override
    public TimeRange getTimeRange() {
        return RuleEditorBindings.getTimeRange(this);
    }

    @Override
    public void setSensorName(String string) {
        RuleEditorBindings.setSensorName(this, string);
    }

    @Override
    public void setActive(boolean enabled) {
        RuleEditorBindings.setActive(this, enabled);
    }

    @Override
    public void setDeviceId(String string) {
        RuleEditorBindings.setDeviceId(this, string);
    }

    @Override
    public boolean isTestRunning() {
        return RuleEditorBindings.isTestRunning(this);
    }

    @Override
    public void setInverted(boolean inverted) {
        RuleEditorBindings.setInverted(this, inverted);
    }
}
