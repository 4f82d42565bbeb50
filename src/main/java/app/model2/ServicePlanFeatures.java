/*
 * Builds a plan-features holder from a JSON string by reading one integer key and mapping it
 * through ServicePlan.fromCode. hasAdvancedFeatures then answers true for PREMIUM and BASIC.
 */
package app.model2;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.Serializable;

import lombok.Getter;

import org.json.JSONException;
import org.json.JSONObject;

@Getter
public class ServicePlanFeatures implements Serializable {


    public ServicePlan plan;

    public boolean hasAdvancedFeatures() {
        // Calling equals on the constants means a null plan (from an unknown code) simply yields
        // false.
        return ServicePlan.PREMIUM.equals(plan) || ServicePlan.BASIC.equals(plan);
    }

    /**
     * Returns null if the string is not JSON or lacks an integer "rollingFileView" key. A present
     * but unknown code instead gives an object whose plan is null.
     */
    public static ServicePlanFeatures fromJson(String str) {
        ServicePlanFeatures planFeatures = null;
        try {
            JSONObject json = new JSONObject(str);
            planFeatures = new ServicePlanFeatures();
            planFeatures.plan = ServicePlan.fromCode(json.getInt("rollingFileView"));
        } catch (JSONException e) {
            //unsupported format, just return null
            Log.w("ServicePlanFeatures", "<ENCODED>tToGpp0DUd7n9T3J4JUt9fbtL0Pw+/QxiXrM68mlELb3mOBQWCc3uoAZ0JjYPeWDADT14v56LGDTlM2yjq3Juw==</ENCODED>", str);
            planFeatures = null;
        }
        return planFeatures;
    }
}
