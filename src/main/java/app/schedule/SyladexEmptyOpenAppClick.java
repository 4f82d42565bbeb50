/*
 * Debounced click listener, built from a view binding and an empty-favourites view, that forwards
 * each accepted click to the view's onOpenSyladexAppClicked. The debouncing base class filters
 * rapid repeated clicks before doClick runs, and the binding is only stored.
 */
package app.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.SyladexFavouritesEmptyView;
import com.dorvovex.internetbox.views.SyladexFavouritesEmptyView_ViewBinding;

public class SyladexEmptyOpenAppClick extends DebouncingOnClickListener {

    public final SyladexFavouritesEmptyView_ViewBinding binding;
    public final SyladexFavouritesEmptyView view;

    public SyladexEmptyOpenAppClick(SyladexFavouritesEmptyView_ViewBinding binding, SyladexFavouritesEmptyView view2) {
        this.binding = binding;
        this.view = view2;
    }

    @Override
    public void doClick(View view2) {
        view.onOpenSyladexAppClicked();
    }
}
