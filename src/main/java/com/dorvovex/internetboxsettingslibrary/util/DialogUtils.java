package com.dorvovex.internetboxsettingslibrary.util;

import com.dorvovex.swisscomutils.utils.BaseDialogUtils;

/**
 * Adds nothing of its own. Every member comes from BaseDialogUtils.
 */
public class DialogUtils extends BaseDialogUtils {

}
