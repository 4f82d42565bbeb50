package app.home.views.listeners;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.home.SyladexView;
import com.dorvovex.internetbox.views.home.SyladexView_ViewBinding;

/**
 * Calls view.onPreviousSongClicked(); the binding field is stored but not read here.
 */
public class SyladexPreviousClickListener extends b_2 {

    public final SyladexView_ViewBinding binding;
    public final SyladexView view;

    public SyladexPreviousClickListener(SyladexView_ViewBinding binding, SyladexView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void a(View v) {
        view.onPreviousSongClicked();
    }

}
