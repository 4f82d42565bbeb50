/*
 * Clears SyladexView.suppressUpdates, undoing the flag that SyladexSeekBarListener sets when a
 * slider drag starts.
 */
package app.home.views.listeners;

import com.dorvovex.internetbox.views.home.SyladexView;

public class SyladexHideVolumeRunnable implements Runnable {

    public final SyladexView view;

    public SyladexHideVolumeRunnable(SyladexView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.suppressUpdates = false;
    }

}
