/*
 * Builds the download row of the internet group.
 */
package speedtest

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestResultItem

/**
 * The internet download row.
 */
class DownloadResultItemProvider(private val activity: SpeedTestActivity) : () -> SpeedTestResultItem {
    /**
     * It uses a Part separator, so the row does not close its group. The label is read each time
     * the provider is invoked.
     */
    override fun invoke() = SpeedTestResultItem(activity.getString(R.string.SpeedTestDownload), SpeedTestResultItem.SeparatorType.Part)
}
