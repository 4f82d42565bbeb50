/*
 * Checks how ChosenDays reads and writes selected weekdays for time-based and sensor rules, which
 * encode days differently, and how a schedule command without a day list is read back.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.weldenor.commonutilityandroid.app.BaseApplication;
import com.weldenor.redisconnectionlibrary.models.rules.command.ScheduleTimeCommandWrapper;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ChosenDaysTest.App.class)
public class ChosenDaysTest {

    /**
     * Robolectric creates this application for every test in the class; it returns an empty push
     * token and drops device status broadcasts.
     */
    public static class App extends BaseApplication {
        @Override
        public String getPushNotificationToken() {
            return "";
        }

        @Override
        public void sendDeviceStatusBroadcast(Intent intent) {
        }
    }

    @Test
    public void timeBasedDaysAreReadInWeekOrderAndWrittenSundayFirst() throws Exception {
        // Input order does not matter: [6,0,1] reads back as MONDAY, SATURDAY, SUNDAY and is
        // written as the sorted [0,1,6].
        ChosenDays days = ChosenDays.fromJSONTimeBasedRule(new JSONArray("[6,0,1]"));
        assertEquals(Arrays.asList(WeekDay.MONDAY, WeekDay.SATURDAY, WeekDay.SUNDAY), days.getSelectedWeekDays());
        assertEquals("[0,1,6]", days.toJSON().toString());
        // An empty time-based selection is written as an empty array, not as null.
        assertEquals("[]", ChosenDays.createEmpty(RuleType.TIME_BASED).toJSON().toString());
    }

    @Test
    public void sensorRuleSendsNoDaysForTheWholeWeekOrNone() {
        // For sensor rules, both the whole week and no day at all are sent as null, through either
        // writer.
        assertNull(ChosenDays.createFullWeek(RuleType.SENSOR_RULE).toJSON());
        assertNull(ChosenDays.createEmpty(RuleType.SENSOR_RULE).toJSONAsList());
        ChosenDays days = ChosenDays.fromIntListSensorRule(new ArrayList<>(Arrays.asList(0, 1)));
        assertEquals(Arrays.asList(WeekDay.MONDAY, WeekDay.SUNDAY), days.getSelectedWeekDays());
        // The same two numbers come back as [1,0], following the MONDAY, SUNDAY order of the days
        // rather than numeric order.
        assertEquals(Arrays.asList(1, 0), days.toJSONAsList());
    }

    @Test
    public void aSensorScheduleStoredWithoutDaysIsReadAsTheWholeWeek() {
        // A schedule command whose args hold only a time range and no day list.
        Command command = new Command();
        command.name = "time";
        command.args = "{\"expression\":{\"schedule\":{\"time\":[\"08:00\",\"10:00\"]}}}";
        ScheduleTimeCommandWrapper.TimeAndDays timeAndDays = ScheduleTimeCommandWrapper.getTimeAndDaysFromCommand(command);
        assertEquals(ChosenDays.createFullWeek(RuleType.SENSOR_RULE).getSelectedWeekDays(),
                timeAndDays.getChosenDays().getSelectedWeekDays());
        assertEquals(7, timeAndDays.getChosenDays().getSelectedWeekDays().size());
    }

    @Test(expected = NullPointerException.class)
    public void unknownDayNumberIsRejected() throws Exception {
        // 7 names no weekday, so reading fails with a NullPointerException.
        ChosenDays.fromJSONTimeBasedRule(new JSONArray("[7]"));
    }
}
