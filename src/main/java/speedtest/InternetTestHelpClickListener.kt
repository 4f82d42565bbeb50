package speedtest

import android.view.View
import app.ui.DialogFactory
import com.weldenor.commonutilityandroid.app.AppHolder
import com.dorvovex.internetbox.R

/**
 * The internet header's help: what the internet speed rows measure.
 */
object InternetTestHelpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogFactory.showMessageDialog(AppHolder.getString(R.string.SpeedTestInternetConnectionSpeed), AppHolder.getString(R.string.SpeedTestInternetHelp))
    }
}
