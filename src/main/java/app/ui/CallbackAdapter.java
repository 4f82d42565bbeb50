/*
 * Dialog button callback tied to one WlanHolder: the negative button passes the holder to
 * WlanUtils.handleGuestWlan, and the positive button calls applyChange(false, 0) on it.
 */
package app.ui;

import com.afollestad.materialdialogs.MaterialDialog;

public final class CallbackAdapter extends MaterialDialog.ButtonCallback {
    public final WlanUtils.WlanHolder holder;

    public CallbackAdapter(WlanUtils.WlanHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        WlanUtils.handleGuestWlan(this.holder);
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this.holder.applyChange(false, 0);
    }
}
