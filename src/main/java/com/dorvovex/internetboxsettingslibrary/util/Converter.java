/*
 * Divides the value by 1024 twice, e.g. 2097152 becomes 2.0.
 */
package com.dorvovex.internetboxsettingslibrary.util;

public class Converter {
	public static Double fromBytesToGB(Double sizeInBytes) {
		sizeInBytes /= 1024;
		sizeInBytes /= 1024;
		return sizeInBytes;
	}
}
