/*
 * MaterialDialog whose view height is set to the screen height minus 120 dp, with the dp value
 * converted to pixels for the dialog's context.
 */
package com.dorvovex.internetbox.dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.utils.MobileUtils;

public class FullScreenDialog extends MaterialDialog {

	protected FullScreenDialog(Builder builder) {
		super(builder);
		getView().getLayoutParams().height = (int) ((MobileUtils.getScreenHeight(this.getContext()) - MobileUtils.dpToPx(120.0F, this.getContext())));
	}
}
