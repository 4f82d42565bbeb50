package speedtest

import app.dialogs.SimpleMessageDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.dorvovex.internetbox.activities.speedtest.SpeedTestActivity

/**
 * OK on the error dialog leaves the screen as the back key does.
 */
class BackPressedDialogListener(private val activity: SpeedTestActivity) : SimpleMessageDialog.OnAcceptListener {
    override fun onClick(dialog: MaterialDialog) {
        activity.onBackPressed()
    }
}
