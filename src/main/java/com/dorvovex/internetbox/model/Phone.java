/*
 * Models one phone number with a type string and a preferred flag, serialized with Gson so that
 * the number travels under the key "name". getFormattedNumber prepares the number for display,
 * while numberToStargateFormat converts it for the box. toJson and equalsStargatePhone both work
 * on that converted form, so two phones compare equal when their converted numbers and their types
 * match.
 */
package com.dorvovex.internetbox.model;

import android.telephony.PhoneNumberUtils;

import com.google.gson.annotations.SerializedName;

import com.dorvovex.internetboxsettingslibrary.util.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Phone {
    public static final String MMS_TYPE = "MMS";
    public static final String RADIO_TYPE = "RADIO";
    public static final String CUSTOM_TYPE = "CUSTOM";
    public static final String UNKNOWN_TYPE = "UNKNOWN";
    public static final String CELL_TYPE = "CELL";
    public static final String PAGER_TYPE = "PAGER";
    public static final String HOME_TYPE = "HOME";
    public static final String WORK_TYPE = "WORK";
    public static final String TTY_TDD_TYPE = "TTY_TDD";
    public static final String CAR_TYPE = "CAR";
    public static final String COMPANY_MAIN_TYPE = "COMPANY_MAIN";
    public static final String ASSISTANT_TYPE = "ASSISTANT";
    public static final String CALLBACK_TYPE = "CALLBACK";
    public static final String ISDN_TYPE = "ISDN";
    public static final String MAIN_TYPE = "MAIN";
    public static final String FAX_HOME_TYPE = "FAX_HOME";
    public static final String FAX_WORK_TYPE = "FAX_WORK";
    public static final String TELEX_TYPE = "TELEX";
    public static final String WORK_MOBILE_TYPE = "WORK_MOBILE";
    public static final String WORK_PAGER_TYPE = "WORK_PAGER";
    public static final String OTHER_FAX_TYPE = "OTHER_FAX";
    public static final String OTHER_TYPE = "OTHER";

    @SerializedName("name")
    public String number;
    @SerializedName("type")
    public String type;
    @SerializedName("preferred")
    public boolean preferred = false;

    public static final int FORMATTING_LENGTH_TOP_LIMIT = 12;

    public Phone(String number, String type) {
        this.number = number;
        this.type = type;
    }

    /**
     * Only the HOME, WORK and CELL type strings count; the phone's type must be non-null or the
     * first equals call throws.
     */
    public static boolean isStargateType(Phone phone) {
        return phone.getType().equals(HOME_TYPE) || phone.getType().equals(WORK_TYPE) || phone.getType().equals(CELL_TYPE);
    }

    /**
     * The JSON holds the converted number, the caller's voicemailType rather than the phone's own
     * type, and the preferred flag.
     */
    public static JSONObject toJson(Phone phone, String voicemailType) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", phone.numberToStargateFormat());
        jsonObject.put("type", voicemailType);
        jsonObject.put("preferred", phone.isPreferred());
        return jsonObject;
    }

    /**
     * A leading "00" becomes "+", so international numbers go to the Android formatter with "CH"
     * as the default country. A 10-digit number is grouped 3-3-2-2, so "0791234567" gives "079 123
     * 45 67". Any other number is returned unchanged. The number must be non-null.
     */
    public String getFormattedNumber() {
        String nrFormat = number;
        if (nrFormat.startsWith("00")) {
            nrFormat = nrFormat.replaceFirst("00", "+");
        }

        return nrFormat.startsWith("+") ? PhoneNumberUtils.formatNumber(nrFormat, "CH") :  nrFormat.length() == 10 ?
                String.format("%s %s %s %s",  nrFormat.substring(0, 3), nrFormat.substring(3, 6),  nrFormat.substring(6, 8),  nrFormat.substring(8, 10)) : nrFormat;

    }

    /**
     * Get String in format acceptable by Stargate.
     **/
    public String numberToStargateFormat(){
        return TextUtils.phoneNumber2StargateFormat(number);
    }

    public boolean equalsStargatePhone(Phone p) {
        // A null number returns early only when the other number is non-null; when both are null,
        // the conversion below decides.
        if (number == null && p.number != null) {
            return false;
        }

        if (!(numberToStargateFormat().equals(p.numberToStargateFormat()))) {
            return false;
        }

        // Types are compared null-safely, and two null types count as equal.
        if (type == null) {
            return p.type == null;
        }
        return type.equals(p.type);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }
}
