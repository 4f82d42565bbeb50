package speedtest

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestResultItem

/**
 * The Wi-Fi upload row; its full separator closes the Wi-Fi group.
 */
class LegacyUploadResultItemProvider(private val activity: SpeedTestActivity) : () -> SpeedTestResultItem {
    override fun invoke() = SpeedTestResultItem(activity.getString(R.string.SpeedTestUpload), SpeedTestResultItem.SeparatorType.Full)
}
