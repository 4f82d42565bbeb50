package speedtest

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestResultItem

/**
 * The internet upload row; its full separator closes the internet group.
 */
class UploadResultItemProvider(private val activity: SpeedTestActivity) : () -> SpeedTestResultItem {
    override fun invoke() = SpeedTestResultItem(activity.getString(R.string.SpeedTestUpload), SpeedTestResultItem.SeparatorType.Full)
}
