/*
 * Checks the validation status a button rule gets from its trigger event and its
 * requiredParserVersion field.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import static org.junit.Assert.assertEquals;

import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager.ValidationStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AutomationValidationManagerTest {

    /**
     * Builds a minimal enabled button rule with no actions; a null version leaves the
     * requiredParserVersion key out entirely.
     */
    private static Rule buttonRule(String event, String version) throws Exception {
        return new Rule(new JSONObject("{\"enabled\":true,\"if\":\"" + event + "\",\"then\":[],\"ruleType\":\"button\""
                + (version == null ? "" : ",\"requiredParserVersion\":\"" + version + "\"") + "}"));
    }

    @Test
    public void buttonRuleNeedsButtonEventAndSupportedVersion() throws Exception {
        // With no version key, a button event is accepted as a supported version.
        assertEquals(ValidationStatus.VALID_VERSION, buttonRule("action_long", null).getValidationStatus());
        assertEquals(ValidationStatus.BROKEN, buttonRule("motiondetected", "1").getValidationStatus());
        // Version 2 yields INVALID_VERSION even with the same wrong event that gives BROKEN under
        // version 1, so an unsupported version takes precedence over the event check.
        assertEquals(ValidationStatus.INVALID_VERSION, buttonRule("motiondetected", "2").getValidationStatus());
    }
}
