/*
 * A click listener that opens the Wi-Fi test for the given speed test screen.
 */
package speedtest

import android.view.View
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity
import com.dorvovex.internetbox.ngti.NHClient

/**
 * The recommendation's link opens the Wi-Fi test.
 */
class BriviVikNavigationClickListener(private val activity: SpeedTestActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view is ignored; the shared NHClient launches the test from the activity.
        NHClient.getInstance().launchBriviVik(activity)
    }
}
