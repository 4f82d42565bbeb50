/*
 * Checks how plan features parsed from JSON map the rollingFileView count to a plan. A count of 14
 * gives the basic plan, and 14 and 31 unlock advanced features while 1 does not. A count matching
 * no plan gives a null plan without advanced features, while JSON without the field, or text that
 * is not JSON, gives no object at all.
 */
package app.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServicePlanFeaturesTest {

    @Test
    public void paidRecordingPlansUnlockAdvancedFeatures() {
        ServicePlanFeatures basic = ServicePlanFeatures.fromJson("{\"rollingFileView\":14}");
        assertEquals(ServicePlan.BASIC, basic.getPlan());
        assertTrue(basic.hasAdvancedFeatures());
        assertTrue(ServicePlanFeatures.fromJson("{\"rollingFileView\":31}").hasAdvancedFeatures());
        assertFalse(ServicePlanFeatures.fromJson("{\"rollingFileView\":1}").hasAdvancedFeatures());
    }

    @Test
    public void unknownPlanHasNoAdvancedFeaturesAndBadTextNoFeaturesAtAll() {
        // 2 matches no plan, yet an object is still returned, only with a null plan.
        ServicePlanFeatures unknown = ServicePlanFeatures.fromJson("{\"rollingFileView\":2}");
        assertNull(unknown.getPlan());
        assertFalse(unknown.hasAdvancedFeatures());
        assertNull(ServicePlanFeatures.fromJson("{}"));
        // Unparsable text yields null rather than an exception.
        assertNull(ServicePlanFeatures.fromJson("not json"));
    }
}
