/*
 * Value object for a phone entry (number, type, key and preferred flag) that converts to and from
 * JSON. fromJson reads the number from the "name" key and falls back to defaults for missing keys.
 * toJson writes the number as converted by TextUtils.phoneNumber2StargateFormat and rejects types
 * other than WORK, CELL and HOME with MappingException. equals and hashCode compare all four
 * fields exactly, while equalsStargatePhone compares only the converted number and the type.
 */
package com.dorvovex.internetboxsettingslibrary.model;

import com.dorvovex.internetboxsettingslibrary.util.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Phone {
	
	private String number = "";
	private String type = "";
	private String key = "";
	private Boolean preferred = false;
	
	/**
	 * The two-argument form leaves key empty and preferred false.
	 */
	public Phone(String number, String type) {
		super();
		this.number = number;
		this.type = type;
	}

	public Phone(String number, String type, String key, Boolean preferred) {
		super();
		this.number = number;
		this.type = type;
		this.key = key;
		this.preferred = preferred;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes the same four fields equals compares, null-safe, so equal phones hash equally.
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		result = prime * result + ((number == null) ? 0 : number.hashCode());
		result = prime * result + ((preferred == null) ? 0 : preferred.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Phone other = (Phone) obj;
		if (key == null) {
			if (other.key != null)
				return false;
		} else if (!key.equals(other.key))
			return false;
		if (number == null) {
			if (other.number != null)
				return false;
		} else if (!number.equals(other.number))
			return false;
		if (preferred == null) {
			if (other.preferred != null)
				return false;
		} else if (!preferred.equals(other.preferred))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		return true;
	}

	/**
	 * Ignores key and preferred; numbers are compared after conversion, so two raw numbers that
	 * convert to the same text count as equal.
	 */
	public boolean equalsStargatePhone(Phone other) {
		boolean bRet = true;
		
		// Number
		if (number == null ? !(other.number == null) : !numberToStargateFormat().equals(other.numberToStargateFormat())) {
			bRet = false;
		}
		
		// Type
		if (type == null ? !(other.type == null) : !type.equals(other.type)) {
			bRet = false;
		}

		return bRet;
	}

	@Override
	public Phone clone() {
		// Unboxing preferred requires it to be non-null, otherwise this throws
		// NullPointerException.
		return new Phone(number, type, key, preferred.booleanValue());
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

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Boolean getPreferred() {
		return preferred;
	}

	public void setPreferred(Boolean preferred) {
		this.preferred = preferred;
	}
	
	/**
	 * Reads a phone from a JSON object with the optional keys
	 * "name", "type", "key" and "preferred".
	 */
	public static Phone fromJson(JSONObject json) throws JSONException {
		// The JSON "name" key carries the phone number, stored as read without conversion.
		String iName = "";
		if (json.has("name")) {
			iName = json.getString("name");
		}

		String iType = "";
		if (json.has("type")) {
			iType = json.getString("type");
		}
		
		String iKey = "";
		if (json.has("key")) {
			iKey = json.getString("key");
		}
		
		// Absent keys leave empty strings and false, the same as the field defaults.
		Boolean iPreferred = false;
		if (json.has("preferred")) {
			iPreferred = json.getBoolean("preferred");
		}
		
		return new Phone(iName, iType, iKey, iPreferred);
	}
	
	public static JSONObject toJson(Phone iPhone) throws JSONException, MappingException {
		// The type check is exact and case-sensitive, e.g. "work" is rejected; a null type throws
		// NullPointerException before any JSON is built.
		if (iPhone.type.equals("WORK") || iPhone.type.equals("CELL") || iPhone.type.equals("HOME")) {
			JSONObject jTimeRange = new JSONObject();
			// The number is written in converted form, and fromJson does not convert it back, so a
			// read after a write stores the converted text.
			jTimeRange.put("name", iPhone.numberToStargateFormat());
			jTimeRange.put("type", iPhone.getType());
			jTimeRange.put("key", iPhone.getKey());
			jTimeRange.put("preferred", iPhone.getPreferred());
			return jTimeRange;
		} else {
			throw new MappingException("bad type: " + iPhone.type);
		}
	}
	
	// #### Helper-Methods (string handling etc)
	
	public String numberToStargateFormat() {
		String iNumber = getNumber();
		return TextUtils.phoneNumber2StargateFormat(iNumber);
	}
	
	// #### internal classes
	
	public static class MappingException extends Exception {
		private static final long serialVersionUID = 1397154373541427838L;
		
		/**
		 * Package-private constructors mean only code in this package can create the exception.
		 */
		MappingException() {super();}
		MappingException(String message) {super(message);}
		MappingException(Throwable cause) {super(cause);}
		MappingException(String message, Throwable cause) {super(message, cause);}
	}

}
