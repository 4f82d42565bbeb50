/*
 * Debounced click handler that forwards accepted clicks on the Syladex previous control to
 * SyladexView.onPreviousSongClicked.
 */
package app.home.views.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.home.SyladexView;
import com.dorvovex.internetbox.views.home.SyladexView_ViewBinding;

public class SyladexPreviousClickListener extends DebouncingOnClickListener {

    public final SyladexView_ViewBinding binding;
    public final SyladexView view;

    public SyladexPreviousClickListener(SyladexView_ViewBinding binding, SyladexView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    /**
     * Repeat taps before the debounce re-enables are ignored.
     */
    @Override
    public void doClick(View v) {
        view.onPreviousSongClicked();
    }

}
