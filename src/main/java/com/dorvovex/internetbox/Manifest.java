/*
 * Holds the two custom permission name strings as constants, nested in a permission class so code
 * can refer to them as fields.
 */
package com.dorvovex.internetbox;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String RECEIVE_DEVICE_STATUS="com.dorvovex.internetbox.permission.RECEIVE_DEVICE_STATUS";
        public static final java.lang.String RECEIVE_STATUS="com.dorvovex.internetbox.permission.RECEIVE_STATUS";
    }
}
