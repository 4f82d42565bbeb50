/*
 * Lists the kinds of rule, each paired with the string used for it in rule JSON. toString gives
 * that string, and find maps text back to a constant.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

public enum RuleType {
    PUSH("push"),
    GIGASET_ALARM("gigasetAlarm"),
    SENSOR_RULE("sensorRule"),
    BUTTON("button"),
    TIME_BASED("timeBased"),
    UNDEFINED("undefined");

    public String typeStringValue;

    RuleType(String typeStringValue) {
        this.typeStringValue = typeStringValue;
    }

    @Override
    public String toString() {
        return typeStringValue;
    }

    /**
     * Matching ignores case, so "SENSORRULE" finds SENSOR_RULE. A null or unknown string returns
     * UNDEFINED.
     */
    public static RuleType find(String typeStringValue){
        for(RuleType type : values()){
            if (type.typeStringValue.equalsIgnoreCase(typeStringValue)) return type;
        }
        return UNDEFINED;
    }

}
