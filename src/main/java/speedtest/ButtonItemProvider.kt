package speedtest

import android.view.View
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestButtonItem

/**
 * The repeat button. It reads "testing" while a run is going; a tap starts a new run by opening the
 * screen anew, since the view model runs one test from its creation on.
 */
class ButtonItemProvider(private val activity: SpeedTestActivity) : () -> SpeedTestButtonItem {
    override fun invoke() = SpeedTestButtonItem(activity.getString(R.string.SpeedTestTesting), View.OnClickListener {
        activity.startActivity(activity.intent)
        activity.finish()
    })
}
