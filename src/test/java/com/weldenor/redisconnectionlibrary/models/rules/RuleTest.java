/*
 * Checks that Rule.toJSON writes a rule needing a newer parser back with its unknown fields, while
 * a supported rule is rebuilt from its known fields only.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RuleTest {

    /**
     * The %s slot, right after the unknown future field, takes an optional requiredParserVersion
     * entry, or nothing.
     */
    private static final String RULE = "{\"enabled\":true,\"if\":\"action_single\",\"then\":[],\"name\":\"Hall\","
            + "\"ruleType\":\"button\",\"future\":1%s}";

    @Test
    public void ruleForNewerParserIsWrittenBackAsReceived() throws Exception {
        Rule rule = Rule.createFromJSON(new JSONObject(String.format(RULE, ",\"requiredParserVersion\":\"9\"")));
        assertTrue(rule.isInvalidVersion());
        // The unknown future key survives because the rule is marked as an invalid version.
        assertEquals(1, rule.toJSON().getInt("future"));

        JSONObject supported = Rule.createFromJSON(new JSONObject(String.format(RULE, ""))).toJSON();
        // A supported rule drops the unknown key but keeps name, if and ruleType.
        assertFalse(supported.has("future"));
        assertEquals("Hall", supported.getString("name"));
        assertEquals("action_single", supported.getString("if"));
        assertEquals("button", supported.getString("ruleType"));
    }
}
