/*
 * Models the "if" part of a rule in one of two forms: a plain event name, or a state comparison
 * made of state, comparison type, threshold valueA and an optional hysteresis. A non-empty
 * eventName takes precedence, so copy, getStateOrEventName and toJSON then ignore the state
 * fields. The JSON constructor tells the two forms apart by trying to parse the "if" string as a
 * JSON object.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/*
createWithState call providers are 'state' String
{
 "if": "{"state":"ON_OFF","comp":"Equal","valueA":1}"
}
 */
public class Condition implements Serializable {

    public String comparisionType;
    public String eventName;
    public String state;
    /**
     * Values parsed from JSON are always Double because the constructor uses getDouble. equals
     * compares with Number.equals, so a parsed 21.0 is not equal to an Integer 21 passed to a
     * constructor.
     */
    public Number valueA;
    public Double hysteresis;

    public static Condition createFromJSON(JSONObject condition) {
        return new Condition(condition);
    }

    /**
     * {"if":"motiondetected"} keeps eventName "motiondetected".
     * {"if":"{\"state\":\"temperature\",\"comp\":\"NumGreater\",\"valueA\":21}"} clears eventName
     * and sets state "temperature", comp "NumGreater" and valueA 21.0. A missing "if" leaves
     * eventName as "" with every state field null.
     */
    public Condition(JSONObject condition){
        this.eventName = condition.optString("if");
        JSONObject eventNameJson = null;
        // Text that is not a JSON object throws here and is then kept as an event name.
        try {
            if(!TextUtils.isEmpty(eventName)){
                eventNameJson = new JSONObject(this.eventName);
            }
        } catch (JSONException e) {
            //silently fail
        }

        if(eventNameJson != null){
            eventName = null;
            try {
                state = eventNameJson.optString("state", null);
                comparisionType = eventNameJson.optString("comp", null);
                // getDouble throws on a non-numeric value. The catch logs it, keeps the fields
                // read before the failure and leaves the later ones null.
                valueA = eventNameJson.has("valueA") ? eventNameJson.getDouble("valueA") : null;
                hysteresis = eventNameJson.has("hysteresis") ? eventNameJson.getDouble("hysteresis") : null;
            } catch (JSONException e) {
                Log.e(this, e);
            }
        }
    }

    /**
     * Only state is set; the comparison, valueA and hysteresis stay null.
     */
    public static Condition createWithState(String state){
        Condition condition = new Condition();
        condition.setState(state);
        return condition;
    }

    public static Condition createWithName(String eventName){
        return new Condition(eventName);
    }

    public Condition(String eventName){
        this.eventName = eventName;
    }

    public Condition(String state, String comparisionType, Number valueA, Double hysteresis){
        this.state = state;
        this.comparisionType = comparisionType;
        this.valueA = valueA;
        this.hysteresis = hysteresis;
    }

    public Condition(){//NOSONAR
    }

    public boolean canEqual(Object o) {
        return o instanceof Condition;
    }

    /**
     * When eventName is non-empty this returns a name-only condition and drops any state fields.
     * Otherwise it copies the four state fields, sharing the same valueA and hysteresis objects.
     */
    public Condition copy() {
        if(!TextUtils.isEmpty(eventName)) {
            return createWithName(eventName);
        } else {
            return new Condition(state, comparisionType, valueA, hysteresis);
        }
    }

    /**
     * Compares all five fields, with nulls counting as equal. "" and a null eventName differ, so a
     * condition read from JSON without "if" is not equal to one built with the no-argument
     * constructor.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Condition)) return false;
        Condition other = (Condition) o;
        if (!other.canEqual(this)) return false;
        Object this$eventName = getEventName(), other$eventName = other.getEventName();
        if (this$eventName == null ? other$eventName != null : !this$eventName.equals(other$eventName)) return false;
        Object this$state = getState(), other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
        Object this$comparisionType = getComparisionType(), other$comparisionType = other.getComparisionType();
        if (this$comparisionType == null ? other$comparisionType != null : !this$comparisionType.equals(other$comparisionType)) return false;
        Object this$valueA = getValueA(), other$valueA = other.getValueA();
        if (this$valueA == null ? other$valueA != null : !this$valueA.equals(other$valueA)) return false;
        Object this$hysteresis = getHysteresis(), other$hysteresis = other.getHysteresis();
        if (this$hysteresis == null ? other$hysteresis != null : !this$hysteresis.equals(other$hysteresis)) return false;
        return true;
    }

    public String getComparisionType() {
        return comparisionType;
    }

    public String getEventName() {
        return eventName;
    }

    public Double getHysteresis() {
        return hysteresis;
    }

    public String getState() {
        return state;
    }

    /**
     * Returns null when eventName is empty and no state was set.
     */
    public String getStateOrEventName() {
        if(!TextUtils.isEmpty(eventName)) {
            return eventName;
        } else {
            return state;
        }
    }

    public Number getValueA() {
        return valueA;
    }

    /**
     * Hashes the same five fields as equals, using 59 as the multiplier and 43 for null.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $eventName = getEventName();
        result = result * PRIME + ($eventName == null ? 43 : $eventName.hashCode());
        Object $state = getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        Object $comparisionType = getComparisionType();
        result = result * PRIME + ($comparisionType == null ? 43 : $comparisionType.hashCode());
        Object $valueA = getValueA();
        result = result * PRIME + ($valueA == null ? 43 : $valueA.hashCode());
        Object $hysteresis = getHysteresis();
        result = result * PRIME + ($hysteresis == null ? 43 : $hysteresis.hashCode());
        return result;
    }

    public void setComparisionType(String comparisionType) {
        this.comparisionType = comparisionType;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setHysteresis(Double hysteresis) {
        this.hysteresis = hysteresis;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setValueA(Number valueA) {
        this.valueA = valueA;
    }

    public String toString() {
        return "Condition(eventName=" + getEventName() + ", state=" + getState() + ", comparisionType=" + getComparisionType() + ", valueA=" + getValueA() + ", hysteresis=" + getHysteresis() + ")";
    }

    /**
     * Returns a String for the name form, a JSONObject for the state form, or null when no state
     * field is set. For example, state "humidity", comp "NumLower" and valueA 40 give
     * {"state":"humidity","comp":"NumLower","valueA":40}. Empty state and comparison strings are
     * left out like nulls.
     */
    public Object toJSON() {
        if(!TextUtils.isEmpty(eventName)){
            return eventName;
        } else {
            JSONObject condition = new JSONObject();
            if(!TextUtils.isEmpty(state)){
                try {
                    condition.put("state", state);
                } catch (JSONException e) {
                    Log.e(this, state);
                }
            }
            if(!TextUtils.isEmpty(comparisionType)) {
                try {
                    condition.put("comp", comparisionType);
                } catch (JSONException e) {
                    Log.e(this, e);
                }
            }
            if(valueA != null) {
                try {
                    condition.put("valueA", valueA);
                } catch (JSONException e) {
                    Log.d(this, e);
                }
            }
            if(hysteresis != null) {
                try {
                    condition.put("hysteresis", hysteresis);
                } catch (JSONException e) {
                    Log.d(this, e);
                }
            }
            return 0 == condition.length() ? null : condition;
        }
    }
}
