/*
 * Models a response that carries a channel id and a list of button-press events, parsed by Gson.
 * getEventByReason scans the events in order and returns the first one whose handler and object
 * reason both equal the recovery type's value, or null when none match. hasPermissionAllowed then
 * checks whether that event's attributes response is "Allowed".
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import api.request.PasswordRecoveryType;

import lombok.Data;
import lombok.Value;

import java.util.List;

@Value
public class ButtonPressedResponse
{
    @Value
    public class Attributes
    {
        /**
         * Compared case-sensitively against the response attribute by hasPermissionAllowed.
         */
        public static final String ALLOWED = "Allowed";

        @SerializedName("response")
        public final String response;
    }

    @Value
    public class DataObject
    {
        @SerializedName("reason")
        public final String reason;
        @SerializedName("attributes")
        public final Attributes attributes;
    }

    @Value
    public class EventData
    {
        @SerializedName("handler")
        public final String handler;
        @SerializedName("object")
        public final DataObject object;
    }

    @Data
    public final class Event
    {
        public boolean hasPermissionAllowed()
        {
            return Attributes.ALLOWED.equals(data.getObject().attributes.response);
        }

        @SerializedName("data")
        public EventData data;
    }

    @SerializedName("events")
    public final List<Event> events;
    @SerializedName("channelid")
    public final int channelid;

    public Event getEventByReason(PasswordRecoveryType passwordRecovery)
    {
        for (Event event: events) {
            EventData eventData = event.getData();
            String handler = eventData.getHandler();
            ButtonPressedResponse.DataObject buttonPressedResponseObject = eventData.getObject();

            // Both fields must match the same value; an event with the right handler but a
            // different reason is skipped.
            if (passwordRecovery.value.equals(handler) && passwordRecovery.value.equals(buttonPressedResponseObject.reason))
                return event;
        }

        return null;
    }
}
