package speedtest

import android.view.View
import app.ui.DialogFactory
import com.weldenor.commonutilityandroid.app.AppHolder
import com.dorvovex.internetbox.R

/**
 * The Wi-Fi header's help: what the Wi-Fi speed rows measure.
 */
object BriviVikHelpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogFactory.showMessageDialog(AppHolder.getString(R.string.SpeedTestWlanSpeed), AppHolder.getString(R.string.SpeedTestWlanHelp))
    }
}
