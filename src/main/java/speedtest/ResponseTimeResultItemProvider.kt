/*
 * Builds the response time row.
 */
package speedtest

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestResultItem

/**
 * The response time row, first of the internet group.
 */
class ResponseTimeResultItemProvider(private val activity: SpeedTestActivity) : () -> SpeedTestResultItem {
    /**
     * Each invocation creates a new item with a Part separator, so rows follow it within the
     * internet group.
     */
    override fun invoke() = SpeedTestResultItem(activity.getString(R.string.SpeedTestResponseTime), SpeedTestResultItem.SeparatorType.Part)
}
