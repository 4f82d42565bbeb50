/*
 * Reads a plan's tier from a JSON string, using the integer under "rollingFileView" as the day
 * count for DayBriefType.fromDays. The result is null when parsing fails, and the type can also be
 * null when the day count matches no tier.
 */
package com.weldenor.redisconnectionlibrary.models.data;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.Serializable;

import lombok.Getter;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicePlanFeatures implements Serializable {

    @Getter
    private DayBriefType type;

    /**
     * Comparing from the constants gives false for a null type: a rollingFileView of 7 yields no
     * tier, so this returns false.
     */
    public boolean isPremiumOrBasic() {
        return DayBriefType.PREMIUM.equals(type) || DayBriefType.BASIC.equals(type);
    }

    public static ServicePlanFeatures fromJson(String jsonString) {
        ServicePlanFeatures ret = null;
        try {
            JSONObject json = new JSONObject(jsonString);
            ServicePlanFeatures features = new ServicePlanFeatures();
            features.type = DayBriefType.fromDays(json.getInt("rollingFileView"));
            // ret is assigned only after parsing succeeds, so malformed JSON or a missing or
            // non-integer key is logged as a warning and null is returned.
            ret = features;
        } catch (JSONException e) {
            Log.w("ServicePlanFeatures",
                    "<ENCODED>O5N09PktulUiBC+cRMdAgOwUS9jGtHVbeF1kEZs9b91CVbg/0x8gCrmrjeGfTpY1vJ29iY4aCZYvFhpvg/8lCg==</ENCODED>",
                    jsonString);
        }

        return ret;
    }
}
