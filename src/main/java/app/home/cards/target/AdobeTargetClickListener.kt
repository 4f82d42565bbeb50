/*
 * Opens the Adobe target card's click URL when the card is tapped. It records analytics, then
 * picks a main tab, an app screen or a plain URL open from the URL's host.
 */
package app.home.cards.target

import android.net.Uri
import android.view.View
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import app.core.BannerManager
import app.navigation.AppScreen
import app.navigation.MainTab
import app.ui.NavigationUtils

class AdobeTargetClickListener(val holder: AdobeTargetImageHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        val url = holder.onClickUrl
        // A tap with no click URL does nothing and tracks nothing.
        if (url != null) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_AdobeTarget))
            BannerManager.trackBannerClick()
            val uri = Uri.parse(url)
            Log.d(this, "<ENCODED>7ovsCF73iu8qBMdVcEh3xuvHpaYOFinpx70TBUugjRA=</ENCODED>" + url + "<ENCODED>800JEadq0vspACvrcpkORlVQr2X1Xze6npys8Be+n0k=</ENCODED>")
            val host = uri.host
            // Both lookups use only the host, so the scheme and path never affect which tab or
            // screen is chosen.
            val tab = MainTab.fromName(host)
            val screen = AppScreen.fromName(host)
            // If the host names both a tab and a screen, the tab wins.
            if (tab != null) {
                Log.d(this, "<ENCODED>IDDxinYSmxZFGMNzTK9F54N2yGDswIe7jM2OL1momVB+R4obNWW9TRdtMTfG/UaE</ENCODED>" + tab + "<ENCODED>avV34JBzHZCmxkRras7QRTYHZxtA2MVP9Talqs6Gmu8=</ENCODED>")
                // The navigation is posted to the UI thread instead of running inside the click
                // handler.
                AppHolder.runOnUiThread(InternalLinkOpener(tab))
            } else if (screen != null) {
                Log.d(this, "<ENCODED>fh6aTXaYQogy5n6INcMLkUURIhbN9KPmZ/qWbSbTGiMGgxDUAMPEXqvxxNIKmIqe</ENCODED>" + screen + "<ENCODED>cHhC/dqHB/6Nd2L1PnrMNv6+gslEcNu+q8bcJLlTi3g=</ENCODED>")
                AppHolder.runOnUiThread(ExternalLinkOpener(screen))
            } else {
                // A host that matches neither goes to openUrl with the full URL.
                NavigationUtils.openUrl(url)
            }
        }
    }
}
