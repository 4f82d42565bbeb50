/*
 * Collects static file helpers: one reports whether a named asset can be opened, one deletes a
 * file or directory tree depth-first, and one creates a file when it is missing. The asset check
 * reads assets through AppHolder's resources, so the app holder must be set up before it is
 * called. None of the helpers share state. Failures are logged under TAG and are not rethrown.
 */
package com.weldenor.commonutilityandroid.utils

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import util.FileUtils2
import java.io.File
import java.io.IOException
import java.io.InputStream

open class FileUtils : FileUtils2() {

	companion object {
		@JvmField
		var TAG = "FileUtils"

	/**
	 * Returns true only when the asset opens. A null name, or any exception from open(), gives
	 * false.
	 */
	@JvmStatic
	fun isAssetExists(assetName: String?): Boolean {
		if (assetName != null) {
			val assetManager = AppHolder.getResources().assets
			var inputStream: InputStream? = null
			var success: Boolean
			try {
				inputStream = assetManager.open(assetName)
				success = inputStream != null
			} catch (e: Exception) {
				Log.w(TAG, "<ENCODED>a2cHAomlELzReEtnXVCnL+EQ4aW4i+jDXrUCgdA/iz4=</ENCODED>", e.message)
				return false
			}

			// The stream is opened only to test that the asset exists, so it is closed at once. A
			// failure to close is logged but still returns the earlier result.
			if (inputStream != null) {
				try {
					inputStream.close()
				} catch (e: IOException) {
					Log.w(TAG, "<ENCODED>a2cHAomlELzReEtnXVCnL+EQ4aW4i+jDXrUCgdA/iz4=</ENCODED>", e.message)
				}

			}
			return success
		}
		return false
	}

		/**
		 * Deletes depth-first, because a directory can only be deleted once it is empty. For
		 * a/b/c.txt, c.txt goes first, then b, then a.
		 */
		@JvmStatic
		fun recursiveDeleteFile(file: File) {
			if (file.isDirectory) {
				// If list() returns null or an empty array, the else branch deletes the directory
				// directly.
				if (file.list() != null && file.list().size != 0) {
					// list all the directory contents
					val files = file.list()
					for (temp in files) {
						recursiveDeleteFile(File(file, temp))
					}
					// The directory is listed again after the children are handled. If any child
					// could not be deleted, the directory is left in place.
					if (file.list().size == 0) {
						file.delete()
						Log.d(TAG, "<ENCODED>Yoew+15qLA6mhBaSu0M4BPNqpFl3KMMET8zyI6ZeObLY0yRn4k9jca5anrqe6B0l</ENCODED>" + file.absolutePath)
					}
				} else {
					file.delete()
					Log.d(TAG, "<ENCODED>Yoew+15qLA6mhBaSu0M4BPNqpFl3KMMET8zyI6ZeObLY0yRn4k9jca5anrqe6B0l</ENCODED>" + file.absolutePath)
				}
			} else {
				file.delete()
				Log.d(TAG, "<ENCODED>1Tc+X+nYwzIr/segloR9Qbf/6rlsOvwL0dxy9TmGNfw/m6OsZVnaznsG9b6bVf6E</ENCODED>" + file.absolutePath)
			}
		}

		/**
		 * Does not create missing parent directories. It returns the same File object whether or
		 * not creation succeeded, so callers must check exists() themselves.
		 */
		@JvmStatic
		fun createFileIfNotExist(logsFile: File): File {
			if (!logsFile.exists()) {
				try {
					logsFile.createNewFile()
				} catch (e: IOException) {
					Log.e("<ENCODED>X8HURHjGatPcics16lqsyFZ9MpczyGShjSf6Ge7V+mU=</ENCODED>", e)
				}

			}
			return logsFile
		}
	}
}
