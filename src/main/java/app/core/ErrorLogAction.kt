/*
 * Rx error handler that logs the throwable's message at debug level, tagged with SessionManager.
 */
package app.core

import com.weldenor.commonutilityandroid.log.Log

internal object ErrorLogAction : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    Log.d(SessionManager, "<ENCODED>k4p6TQma5oFsRKh+GRzP8BBp1dqiVQsXPsLwPCw/ECGzolPtslmBS7mo6HnGcGawFVL7FdKMiiltBJZBQp7eXA==</ENCODED>", throwable.message)
  }
}
