/*
 * Debounced click handler that forwards accepted clicks on the Syladex play button to
 * SyladexView.onButtonPlayClicked.
 */
package app.home.views.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.home.SyladexView;
import com.dorvovex.internetbox.views.home.SyladexView_ViewBinding;

public class SyladexPlayClickListener extends DebouncingOnClickListener {

    public final SyladexView_ViewBinding binding;
    public final SyladexView view;

    public SyladexPlayClickListener(SyladexView_ViewBinding binding, SyladexView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    /**
     * Repeat taps before the debounce re-enables are ignored.
     */
    @Override
    public void doClick(View v) {
        view.onButtonPlayClicked();
    }

}
