/*
 * Runs the rule and scene editors through their wizard steps under Robolectric and checks what
 * they save into the app's RedisDeviceSync. Each test starts an editor in EditorHolder, then opens
 * each screen with openScreen before handing it values, the way a screen does on resume. After
 * each step it checks isStepComplete, and at the end it checks the saved Scheduler or Scene. A
 * save goes through only once the editor has all it needs; until then onSelectActionsDone leaves
 * the sync unchanged, and after a save the holder has no current editor.
 */
package app.rules.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.automation.scene.Scene;
import app.automation.scheduler.Scheduler;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;

@RunWith(RobolectricTestRunner.class)
@Config(application = RuleEditorTest.App.class)
public class RuleEditorTest {

    /** The app's application class, not started: only the holder and the device sync the editor saves through. */
    public static class App extends InternetBoxApplication {
        @Override
        public void onCreate() {
            AppHolder.INSTANCE.init(this);
            // Both application fields hold this one object, and the tests read the saved schedules
            // and scenes back from it through AppAccessor.
            deviceManager = new RedisDeviceSync();
            dataCoordinator = deviceManager;
        }
    }

    /**
     * The current editor is held statically, so it is dropped after every test, including one that
     * failed before its save.
     */
    @After
    public void dropEditor() {
        EditorHolder.Companion.clearEditor();
    }

    /**
     * The device id is spliced into the JSON text unescaped, so it must not contain a quote or
     * backslash.
     */
    private static ICommand on(String deviceId) throws Exception {
        return new Command(new JSONObject("{\"target\":\"device\",\"id\":\"" + deviceId
                + "\",\"name\":\"on\",\"args\":{\"state\":\"on\"}}"));
    }

    @Test
    public void newTimeRuleIsSavedWithItsDeviceDaysTimeAndDuration() throws Exception {
        RedisDeviceSync sync = AppAccessor.getNetworkService();
        sync.firmwareVersion = 205;
        TimeBasedRuleEditor editor = TimeBasedRuleEditor.Companion.createNewRule();
        EditorHolder.startEditor(editor);
        assertSame(editor, EditorHolder.getCurrentEditor());

        // each wizard screen opens its step on resume; a new rule needs a device
        editor.openScreen(EditorScreen.SELECT_DEVICES);
        // No device is selected yet, so the device step refuses to complete.
        assertFalse(editor.isStepComplete());
        editor.updateSelectedDevices(Collections.singletonList("lamp"));
        editor.putCommands("lamp", Collections.singletonList(on("lamp")));
        assertTrue(editor.isStepComplete());

        // the days screen hands over its days; none refuses the step
        editor.openScreen(EditorScreen.DAYS);
        // An empty day set leaves the days step incomplete, as the existing comment says.
        editor.setChosenDays(ChosenDays.createEmpty(RuleType.TIME_BASED));
        assertFalse(editor.isStepComplete());
        // Days 1 and 5 as a JSON array; the saved rule gives back the same "[1,5]" text.
        editor.setChosenDays(ChosenDays.fromJSONTimeBasedRule(new JSONArray("[1,5]")));
        assertTrue(editor.isStepComplete());
        // what the hour and duration screens leave in the config
        editor.getConfig().getTimeRange().setTimeWhenAsString("07:30");
        // The 600 set here as the duration comes back as the "delay" argument of the saved delay
        // command.
        editor.getConfig().setIconId(600);

        // settings: the rule is saved only once it has a name and an icon
        editor.openScreen(EditorScreen.SETTINGS);
        editor.setRuleName("Wake up");
        editor.onSelectActionsDone();
        // The name alone is not enough: with no icon the call saves nothing.
        assertTrue(sync.getSchedules().isEmpty());
        editor.setRuleIcon("sun");
        editor.onSelectActionsDone();

        assertEquals(1, sync.getSchedules().size());
        Scheduler saved = sync.getSchedules().get(0);
        assertEquals("Wake up", saved.getName());
        assertEquals("sun", saved.getIcon());
        assertTrue(saved.isActive());
        assertEquals("07:30", saved.getWhen());
        assertEquals("[1,5]", saved.getChosenDays().toJSON().toString());
        List<ICommand> commands = saved.getCommands();
        // The saved rule holds the lamp's "on" command followed by a "delay" command for the same
        // device that carries the duration.
        assertEquals(2, commands.size());
        assertEquals("on", commands.get(0).getName());
        assertEquals("delay", commands.get(1).getName());
        JSONObject delay = new JSONObject(commands.get(1).getArgs());
        assertEquals(600, delay.getInt("delay"));
        assertEquals("lamp", delay.getString("id"));
        // A successful save also clears the holder's current editor.
        assertNull(EditorHolder.getCurrentEditor());
    }

    @Test
    public void editedSceneIsSavedInPlaceOfTheStoredOneOnceEveryDeviceHasActions() throws Exception {
        RedisDeviceSync sync = AppAccessor.getNetworkService();
        Scene stored = new Scene("s1");
        stored.setName("Evening");
        stored.setCommands(new ArrayList<>(Arrays.asList(on("lamp"), on("tv"))));
        sync.getScenes().add(stored);

        // The argument is the scene's index in the sync's scene list, so 0 is the stored scene
        // added just above.
        SceneEditor editor = SceneEditor.openScene(0);
        EditorHolder.startEditor(editor);
        // tv is dropped and radio added: lamp keeps its actions, radio has none yet
        editor.openScreen(EditorScreen.SELECT_DEVICES);
        editor.updateSelectedDevices(Arrays.asList("lamp", "radio"));
        editor.openScreen(EditorScreen.TEST_ACTIONS);
        // Radio has no actions yet, so this call saves nothing and the stored Scene object is
        // still first in the list.
        editor.onSelectActionsDone();
        assertSame(stored, sync.getScenes().get(0));
        editor.putCommands("radio", Collections.singletonList(on("radio")));
        editor.onSelectActionsDone();

        // The edited scene replaces the stored one at its place rather than being added, so there
        // is still one scene.
        assertEquals(1, sync.getScenes().size());
        Scene saved = sync.getScenes().get(0);
        assertEquals("Evening", saved.getName());
        List<String> targets = new ArrayList<>();
        for (ICommand command : saved.getCommands()) {
            targets.add(command.getTargetId());
        }
        // Only which devices are targeted is checked, not their order, so the ids are sorted
        // first.
        Collections.sort(targets);
        assertEquals(Arrays.asList("lamp", "radio"), targets);
        // The stored Scene's own command list is left as it was, with tv still second, so the
        // editor worked apart from that list.
        assertEquals(2, stored.getCommands().size());
        assertEquals("tv", stored.getCommands().get(1).getTargetId());
        assertNull(EditorHolder.getCurrentEditor());
    }
}
