package app.ui;

import d.b.a.m;

/**
 * One override passes the holder to guest WLAN handling. The other applies the change with false
 * and 0.
 */
public final class CallbackAdapter extends m.b_2 {
    public final WlanUtils.WlanHolder holder;

    public CallbackAdapter(WlanUtils.WlanHolder holder) {
        this.holder = holder;
    }

    @Override
    public void b(m dialog) {
        WlanUtils.handleGuestWlan(this.holder);
    }

    @Override
    public void d(m dialog) {
        this.holder.applyChange(false, 0);
    }
}
