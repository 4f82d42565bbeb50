/*
 * Rx completion handler that writes a fixed debug log entry tagged with SessionManager.
 */
package app.core

import com.weldenor.commonutilityandroid.log.Log

internal object LogEventAction : () -> Unit {
  override fun invoke() {
    Log.d(SessionManager, "<ENCODED>jiLqby1wlgNtT/vgSWOsKyuWrHTgBqjHLHUa397Ig0tvfTyzptH2qd+YoaYxYzYeJF1ziNFV+cErQhrEJKWYhQ==</ENCODED>")
  }
}
