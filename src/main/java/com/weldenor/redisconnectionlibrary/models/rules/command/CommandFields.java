/*
 * Groups the string constants for rule commands into three nested interfaces: Key holds JSON field
 * names, Name holds command names, and Value holds field values. The file contains no logic, and
 * every field is implicitly public static final.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command;

public class CommandFields {

    /**
     * Several texts appear in more than one group. For example, "xyz", "bri" and "delay" are both
     * Key and Name entries, so a bare string does not tell which group it belongs to.
     */
    public interface Key {
        String DELAY = "delay";
        String VOLUME = "volume";
        String TRANSITION_TIME = "transition_time";
        String HSV = "hsv";
        String XYZ = "xyz";
        String BRI = "bri";
        String MODE = "mode";
        String RECIPIENTS = "recipients";
        String DESIRED_VALUE = "desired_value";
        String OR = "or";
        String TIME = "time";
        String DAYS = "days";
        String NUM = "num";
        String VALUE_A = "valueA";
        String EXPRESSION = "expression";
        String EVENT = "event";
        String URI = "uri";
        String ENABLE = "enable";
        String COMP = "comp";
        String ID = "id";
        String TYPE = "type";
        String COND = "cond";
        String CURRENT_MODE = "currentMode";
        String META = "meta";
        String STATE = "state";
        String TEMP = "temp";
        String SCHEDULE = "schedule";
    }

    /**
     * The constant names do not always match their text: FAVORITE is "play_fav" and VOLUME is
     * "set_volume", while Key.VOLUME is plain "volume".
     */
    public interface Name {
        String XYZ = "xyz";
        String COLOR = "color";
        String BRI = "bri";
        String DELAY = "delay";
        String PAUSE = "pause";
        String PLAY = "play";
        String NEXT = "next";
        String PREV = "prev";
        String FAVORITE = "play_fav";
        String ON = "on";
        String FADE_IN = "fadein";
        String FADE_OUT = "fadeout";
        String VOLUME = "set_volume";
        String ALL = "all";
        String TOGGLE = "toggle";
        String RELAY = "relay";
        String MOTION = "motion";
        String SET_MODE = "set_mode";
        String CONFIGURE_INTRUSION_MODE = "configure_intrusion_mode";
        String LUA_COMMAND = "lua-command";
        String MONO = "mono";
    }

    /**
     * ACTION_TOGGLE has the same text as Name.TOGGLE. The values differ in case: ACTION_SHUFFLE,
     * GIGASET and INTRUDER are upper case, the others lower case.
     */
    public interface Value {

        String ACTION_TOGGLE = "toggle";
        String ACTION_SHUFFLE = "SHUFFLE_NOREPEAT";
        String ACTION_ON = "on";
        String ACTION_OFF = "off";
        String GIGASET = "GIGASET";
        String INTRUDER = "INTRUDER";
        String PUSH_NOTIFICATION = "push_notification";
    }

}
