/*
 * Normalizes phone numbers to digits, '*' and '#', turning a leading '+' into "00". It does this
 * both as a one-off conversion and as an InputFilter for edit fields.
 */
package com.dorvovex.internetboxsettingslibrary.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.dorvovex.swisscomutils.utils.BaseTextUtils;

public class TextUtils extends BaseTextUtils {
	public static final String STARGATE_PHONE_NUMBER_PATTERN = "[^0-9*#]";

	public static InputFilter getPhoneNumberInputFilter() {
		InputFilter phoneNumbersFilter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
					int dend) {
				// A '+' becomes "00" only when the field is blank before the input; later '+'
				// characters are stripped.
				return source != null ? phoneNumber2StargateFormat(source.toString(), BaseTextUtils.isBlank(dest
						.toString())) : source;
			}
		};
		return phoneNumbersFilter;
	}

	public static String phoneNumber2StargateFormat(String phoneNumber) {
		return phoneNumber2StargateFormat(phoneNumber, true);
	}

	/**
	 * Example: "+41 79-123" becomes "00" + "4179123" = "004179123"; with firstCharacterInput false
	 * the result is "4179123"; null input returns null.
	 */
	public static String phoneNumber2StargateFormat(String phoneNumber, boolean firstCharacterInput) {
		return phoneNumber != null ? (firstCharacterInput && phoneNumber.startsWith("+") ? "00" : "")
				+ phoneNumber.replaceAll(STARGATE_PHONE_NUMBER_PATTERN, "") : phoneNumber;
	}
}
