/*
 * Checks that CommandUtils counts a target's actions as on when an "on" command with empty args
 * follows a "dim" toggle in the same group. It checks this both for the single group and for a map
 * whose only target is that group.
 */
package app.ui;

import static org.junit.Assert.assertTrue;

import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandUtilsTest {

    /**
     * Builds a command through its setters, so no JSON parsing is involved and args stay the raw
     * text given.
     */
    private static Command command(String name, String args) {
        Command command = new Command();
        command.setName(name);
        command.setArgs(args);
        return command;
    }

    @Test
    public void onCommandWithoutStateAfterToggleCountsAsOn() {
        List<ICommand> group = new ArrayList<>();
        group.add(command("dim", "{\"state\":\"toggle\"}"));
        group.add(command("on", "{}"));
        Map<String, List<ICommand>> byTarget = new HashMap<>();
        byTarget.put("lamp", group);

        assertTrue(CommandUtils.isAnyOn(group));
        assertTrue(CommandUtils.allTargetsActive(byTarget));
    }
}
