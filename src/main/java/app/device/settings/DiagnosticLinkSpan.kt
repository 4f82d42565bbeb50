/*
 * Handles clicks on the diagnostic more-information link. It logs an analytics action, then opens
 * the URL only when the app reports a paired Wi-Fi connection; otherwise it shows a warning dialog
 * with an OK button.
 */
package app.device.settings

import android.text.style.ClickableSpan
import android.view.View
import app.dialogs.WarningDialogContent
import app.ui.AppAccessor
import app.ui.DialogFactory
import app.ui.NavigationUtils
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder

class DiagnosticLinkSpan(val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val eventName = AppHolder.getString(R.string.analytics_DiagnosticLink)
        // Tracking runs before the check, so every click is recorded, whether or not the URL
        // opens.
        TrackingHelper.trackAction(eventName)

        if (AppAccessor.getApp().isPairedWifi) {
            NavigationUtils.openUrl(url)
        } else {
            DialogFactory.showWarningDialog(WarningDialogContent(R.string.DiagnosticConnectToHomeNetwork,
                    WarningDialogContent.WarningType.WARNING,
                    AppHolder.getString(R.string.DiagnosticLinkDescription),
                    AppHolder.getString(R.string.OK), null, 0, null, null))
        }
    }
}
