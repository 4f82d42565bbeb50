/*
 * Reads the app's current locale and resolves string resources in a chosen locale. It does this by
 * building a separate configuration context, so the app's own resources keep their configuration.
 * Both paths read from AppHolder.
 */
package com.weldenor.commonutilityandroid.utils

import android.annotation.TargetApi
import android.content.res.Configuration
import android.os.Build
import com.weldenor.commonutilityandroid.app.AppHolder
import java.util.Locale

object LocaleUtils {

	@JvmStatic
	val currentLocale: Locale
		@TargetApi(Build.VERSION_CODES.N)
		get() {
			var locale:Locale
			// From API 24, configurations carry a locale list, and the first entry is the primary
			// one. Older versions expose a single locale.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				locale = AppHolder.getResources().configuration.locales.get(0)
			} else {
				@Suppress("DEPRECATION")
				locale = AppHolder.getResources().configuration.locale
			}
			return locale
		}

	@JvmStatic
	fun getLocaleString(locale: Locale, id: Int): String {
		// The configuration is copied so that setLocale does not change the live configuration
		// shared by the app's resources.
		val configuration = Configuration(AppHolder.getResources().configuration)
		configuration.setLocale(locale)

		val localizedContext = AppHolder.getContext().createConfigurationContext(configuration)
		return localizedContext.getText(id).toString()
	}

	@JvmStatic
	fun getDefaultString(id: Int): String {
		// Resolves the resource as English, whatever the device locale is.
		val locale = Locale.ENGLISH
		return getLocaleString(locale, id)
	}
}
