/*
 * Adds one integer constant, defaultValue, to the inherited BaseConstants.
 */
package com.dorvovex.internetbox.utils;

import com.weldenor.commonutilityjava.utils.BaseConstants;

public class Constants extends BaseConstants {

    public static final int defaultValue = 7;

}
