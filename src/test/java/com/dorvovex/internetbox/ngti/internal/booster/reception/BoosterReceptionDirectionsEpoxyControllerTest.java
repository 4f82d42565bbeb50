/*
 * Checks which rows BoosterReceptionDirectionsEpoxyController builds from a list of booster
 * recommendations and how the first shown row is labelled. It runs under Robolectric so that
 * string resources resolve. Recommendations are built from a direction key and a speed, and the
 * test reads back the Epoxy models the controller produces.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.airbnb.epoxy.EpoxyModel;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.InternetBoosterRecommendationsResponse.InternetBoosterRecommendation;
import com.weldenor.commonutilityandroid.app.BaseApplication;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.booster.reception.BoosterReceptionDirectionEpoxyModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = BoosterReceptionDirectionsEpoxyControllerTest.App.class)
public class BoosterReceptionDirectionsEpoxyControllerTest {

    /** Sets up AppHolder, which the row labels are read through, without starting the app. */
    public static class App extends BaseApplication {
        @Override
        public String getPushNotificationToken() {
            return "";
        }

        /**
         * Left empty, so nothing is broadcast during the test.
         */
        @Override
        public void sendDeviceStatusBroadcast(Intent intent) {
        }
    }

    /**
     * Sets the two public fields the test varies directly on a new recommendation.
     */
    private static InternetBoosterRecommendation recommendation(String direction, int speed) {
        InternetBoosterRecommendation recommendation = new InternetBoosterRecommendation();
        recommendation.direction = direction;
        recommendation.speed = speed;
        return recommendation;
    }

    @Test
    public void theFastestShownDirectionIsTheReferenceWhenTheFirstHasAnUnknownKey() {
        BoosterReceptionDirectionsEpoxyController controller = new BoosterReceptionDirectionsEpoxyController();
        // "up" is not a known direction key, so no row is built for it, and three recommendations
        // give two rows. Of the shown ones, south-east at 42 is the fastest, ahead of west at 30,
        // and it becomes the reference.
        controller.setData(Arrays.asList(recommendation("up", 50), recommendation("south-east", 42), recommendation("west", 30)));

        List<EpoxyModel<?>> rows = controller.getAdapter().getCopyOfModels();
        assertEquals(2, rows.size());
        BoosterReceptionDirectionEpoxyModel first = (BoosterReceptionDirectionEpoxyModel) rows.get(0);
        // The number 2 matches south-east's place in the input list, where the skipped entry still
        // counts. It is followed by the localized direction name.
        assertEquals("2. " + RuntimeEnvironment.getApplication().getString(R.string.SouthEast), first.directionName);
        // As the reference direction, the first row is labelled Optimal and flagged as a good
        // signal.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Optimal), first.signalText);
        assertTrue(first.isGoodSignal);
    }
}
