/*
 * Provides static string helpers: null and empty checks, joining a slice of a collection, removing
 * spaces, and formatting a MAC-style hex string. getFileByUri also builds and creates a file under
 * the current activity's external files directory, going through FileUtils. The helpers keep no
 * state apart from the length constant.
 */
package com.weldenor.commonutilityandroid.utils

import android.text.TextUtils
import com.weldenor.commonutilityandroid.app.AppHolder
import util.RandomCredentials
import java.io.File

open class StringUtils : RandomCredentials() {

	companion object {

		/**
		 * The maximum number of characters kept before delimiters are inserted.
		 */
		val MAC_ADDRESS_LENGTH: Int = 12

		@JvmStatic
		fun isNullOrEmpty(s: String?): Boolean {
			return android.text.TextUtils.isEmpty(s)
		}


		@JvmStatic
		fun isNotNullAndContains(source: String?, test: String?): Boolean {
			// test must be non-null whenever source is non-empty, or the non-null assertion
			// throws.
			return !isNullOrEmpty(source) && source!!.contains(test!!)
		}

		@JvmStatic
		fun emptyIfNull(source: String?): String {
			return source ?: ""
		}

		/**
		 * Keeps the elements whose position is in [start, end). For [a, b, c, d] with ",", start 1
		 * and end 3, the result is "b,c".
		 */
		@JvmStatic
		fun join(list: Collection<String>, delimiter: String, start: Int, end: Int): String {

			val builder = StringBuilder()
			var index = 0

			list.forEach { it ->
				if (index >= start) {
					if (index < end) {
						// The delimiter goes before each kept element except the first, so there
						// is no leading or trailing delimiter.
						if (index > start) {
							builder.append(delimiter)
						}
						builder.append(it)
					}
				}

				index++
			}

			return builder.toString()
		}

		@JvmStatic
		fun removeSpaces(word: String): String {
			return word.replace(" ", "")
		}

		@JvmStatic
		fun joinToString(list: List<String>, separator: String): String {
			return list.joinToString(separator)
		}

		@JvmStatic
		fun getFileByUri(fileName: String): File? {
			var file: File? = null
			val currentActivity = AppHolder.getCurrentActivity<android.app.Activity>()
			if (currentActivity != null) {
				val dir = currentActivity.getExternalFilesDir(null)
				if (dir != null) {
					// fileName is appended with no separator, so it must begin with one. For
					// example, "/log.txt" gives <dir>/log.txt.
					val absolutePathToFile = dir.path + fileName
					val f = File(absolutePathToFile)
					file = FileUtils.createFileIfNotExist(f)
				}
			}
			return file
		}

		@JvmStatic
		fun toMACAddressFormat(address: String, delimiter: Char): String {
			if (TextUtils.isEmpty(address)) {
				return address
			}

			var formattedValue = address
			// Longer input is cut to its first 12 characters before formatting.
			if (address.length > MAC_ADDRESS_LENGTH) {
				formattedValue = address.substring(0, MAC_ADDRESS_LENGTH)
			}
			// append the delimiter after every two characters, then drop the last character
			formattedValue = formattedValue.replace("(.{2})".toRegex(), "$1" + delimiter)
			// A delimiter was appended after every pair, so the last one is removed.
			// "001122334455" with ':' becomes "00:11:22:33:44:55:" and then "00:11:22:33:44:55".
			formattedValue = formattedValue.substring(0, formattedValue.length - 1)
			return formattedValue

		}
	}

}
