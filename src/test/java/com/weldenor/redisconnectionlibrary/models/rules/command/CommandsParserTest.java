/*
 * Checks how CommandsParser turns commands into JSON actions, in particular how a fade-in is cut
 * against a following delay for sensor rules but not for time-based ones.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command;

import static org.junit.Assert.assertEquals;

import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommandsParserTest {

    /**
     * Builds a global action command for target id 1 with the given name and JSON args.
     */
    private static Command command(String name, String args) {
        Command command = new Command();
        command.target = Command.GLOBALACTION;
        command.targetId = "1";
        command.name = name;
        command.args = args;
        return command;
    }

    @Test
    public void fadeEndsOneMinuteBeforeTheDelay() throws Exception {
        List<ICommand> commands = Arrays.asList(command("fadein", "{\"transition_time\":400000}"),
                command("fadeout", "{\"transition_time\":30000}"), command("delay", "{\"delay\":300}"));
        JSONArray actions = CommandsParser.parseCommandsListToActions(commands, RuleType.SENSOR_RULE);
        assertEquals(3, actions.length());
        // The 300 s delay is 300000 ms; ending one minute earlier gives 300000 - 60000 = 240000,
        // below the requested 400000.
        assertEquals(240000, actions.getJSONObject(0).getJSONObject("args").getLong("transition_time"));
        // The fade-out's 30000 comes out unchanged.
        assertEquals(30000, actions.getJSONObject(1).getJSONObject("args").getLong("transition_time"));
        assertEquals("delay", actions.getJSONObject(2).getString("name"));
        // time based rules keep their fade in as it is
        commands.get(0).setArgs("{\"transition_time\":400000}");
        actions = CommandsParser.parseCommandsListToActions(commands, RuleType.TIME_BASED);
        assertEquals(400000, actions.getJSONObject(0).getJSONObject("args").getLong("transition_time"));
    }
}
