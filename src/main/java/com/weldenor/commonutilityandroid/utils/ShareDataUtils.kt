/*
 * Opens the system share chooser for a ShareData's text, with an optional file attached. The
 * intent is built as ACTION_SEND with the ShareData's type and description. A file is shared
 * through a FileProvider content URI, with read permission granted, instead of a raw path. Both
 * steps need a current activity from AppHolder.
 */
package com.weldenor.commonutilityandroid.utils

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.models.ShareData
import java.io.File

object ShareDataUtils {

	@JvmStatic
	fun openShareTextAndFileChooser(shareData: ShareData, file: File?) {
		val activity = AppHolder.getCurrentActivity<android.app.Activity>()
		// With no current activity, the safe call skips both building the intent and starting it,
		// so nothing happens. The chooser has a null title.
		activity?.startActivity(
			Intent.createChooser(prepareShareFileIntent(shareData, file), null)
		)
	}

	@JvmStatic
	fun openShareTextChooser(shareData: ShareData) {
		openShareTextAndFileChooser(shareData, null)
	}

	private fun prepareShareFileIntent(data: ShareData, file: File?): Intent {

		val currentActivity = AppHolder.getCurrentActivity<android.app.Activity>()
		var intent = Intent()
		intent.action = Intent.ACTION_SEND
		intent.type = data.getAttachmentType()
		intent.putExtra(Intent.EXTRA_TEXT, data.getShareDescription())
		if (file != null) {
			// The authority must match a FileProvider declared in the manifest. A null current
			// activity throws here when a file is given.
			var uri = FileProvider.getUriForFile(currentActivity!!, "com.dorvovex.internetbox.provider", file)

			addFileToIntent(intent, uri)
		}

		return intent
	}
	private fun addFileToIntent(intent: Intent, uri: Uri) {
		// Without this flag, the receiving app cannot read the content URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		intent.putExtra(Intent.EXTRA_STREAM, uri)
	}
}
