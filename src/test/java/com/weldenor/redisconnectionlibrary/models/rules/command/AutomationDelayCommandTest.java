/*
 * Checks that a delay command deserialized with Gson counts as valid only when its args carry both
 * a delay and an id.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class AutomationDelayCommandTest {

    private static boolean valid(String json) {
        return new Gson().fromJson(json, AutomationDelayCommand.class).isValid();
    }

    @Test
    public void delayNeedsBothDelayAndId() {
        assertTrue(valid("{\"name\":\"delay\",\"args\":{\"delay\":30,\"id\":\"d1\"}}"));
        assertFalse(valid("{\"name\":\"delay\",\"args\":{\"delay\":30}}"));
        // Without any args object the command is invalid too, rather than throwing.
        assertFalse(valid("{\"name\":\"delay\"}"));
    }
}
