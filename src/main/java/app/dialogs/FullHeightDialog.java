/*
 * Material dialog whose view height is the screen height minus 120 dp; for example, a 1920 px
 * screen at 3x density gives 1920 − 360 = 1560 px.
 */
package app.dialogs;

import app.ui.MobileUtils;
import com.afollestad.materialdialogs.MaterialDialog;

public class FullHeightDialog extends MaterialDialog {

    public FullHeightDialog(MaterialDialog.Builder b) {
        super(b);

        int height = (int) (MobileUtils.getScreenHeight(getContext()) - MobileUtils.dpToPx(120f, getContext()));
        getView().getLayoutParams().height = height;
    }
}
