package speedtest

import android.content.DialogInterface
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity

/**
 * A cancelled error dialog closes the screen too: the failed run cannot go on.
 */
class DialogCancelListener(private val activity: SpeedTestActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.finish()
    }
}
