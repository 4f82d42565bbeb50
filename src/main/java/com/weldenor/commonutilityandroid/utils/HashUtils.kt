/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as a lowercase hex string of 32
 * characters.
 */
package com.weldenor.commonutilityandroid.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtils {

	@JvmStatic
	fun md5(input: String): String {
		try {
			// Create MD5 Hash
			val digest = MessageDigest.getInstance("MD5")
			digest.update(input.toByteArray())
			val messageDigest = digest.digest()

			// Create Hex String
			val hexString = StringBuffer()
			for (aMessageDigest in messageDigest) {
				// Masking with 0xFF turns the signed byte into 0–255: byte -1 becomes "ff". Single
				// digits are padded, so byte 10 gives "a" and then "0a".
				var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
				while (h.length < 2) h = "0$h"
				hexString.append(h)
			}
			return hexString.toString()

		} catch (e: NoSuchAlgorithmException) {
			e.printStackTrace()
		}

		// Reached only when MD5 is unavailable, so callers get an empty string instead of an
		// exception.
		return ""
	}
}
