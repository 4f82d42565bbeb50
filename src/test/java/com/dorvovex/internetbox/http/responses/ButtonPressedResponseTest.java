/*
 * Checks that ButtonPressedResponse, parsed by Gson from an events list, finds the event for the
 * PasswordRecovery reason and tells whether its response attribute reads Allowed.
 */
package com.dorvovex.internetbox.http.responses;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.request.PasswordRecoveryType;

import com.google.gson.Gson;

import org.junit.Test;

public class ButtonPressedResponseTest {

    /**
     * Builds one event JSON with the reason under object and the response under object.attributes.
     */
    private static String event(String handler, String reason, String response) {
        return "{\"data\":{\"handler\":\"" + handler + "\",\"object\":{\"reason\":\"" + reason
                + "\",\"attributes\":{\"response\":\"" + response + "\"}}}}";
    }

    @Test
    public void passwordRecoveryEventTellsWhetherTheButtonAllowedIt() {
        // Both events carry the PasswordRecovery reason, but the Allowed one has handler Other.
        // The Denied answer shows that the lookup passes over the Other event.
        String json = "{\"channelid\":3,\"events\":[" + event("Other", "PasswordRecovery", "Allowed") + ","
                + event("PasswordRecovery", "PasswordRecovery", "Denied") + "]}";
        ButtonPressedResponse.Event event = new Gson().fromJson(json, ButtonPressedResponse.class)
                .getEventByReason(PasswordRecoveryType.PASSWORD_RECOVERY);
        assertFalse(event.hasPermissionAllowed());

        String allowed = "{\"events\":[" + event("PasswordRecovery", "PasswordRecovery", "Allowed") + "]}";
        assertTrue(new Gson().fromJson(allowed, ButtonPressedResponse.class)
                .getEventByReason(PasswordRecoveryType.PASSWORD_RECOVERY).hasPermissionAllowed());
    }

    @Test
    public void noMatchingEventGivesNull() {
        // The handler matches but the reason is Timeout, so no event qualifies and the lookup
        // returns null rather than throwing.
        String json = "{\"events\":[" + event("PasswordRecovery", "Timeout", "Allowed") + "]}";
        assertNull(new Gson().fromJson(json, ButtonPressedResponse.class).getEventByReason(PasswordRecoveryType.PASSWORD_RECOVERY));
    }
}
