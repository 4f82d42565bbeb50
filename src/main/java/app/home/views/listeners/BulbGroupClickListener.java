/*
 * Forwards a click on a bulb view's group button to that view's onGroupButtonClicked. The
 * ButterKnife debouncing base drops further clicks that arrive before it re-enables, so a quick
 * double press makes one call.
 */
package app.home.views.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.home.BulbView;
import com.dorvovex.internetbox.views.home.BulbView_ViewBinding;

public class BulbGroupClickListener extends DebouncingOnClickListener {

    public final BulbView_ViewBinding viewBinding;
    public final BulbView bulbView;

    public BulbGroupClickListener(BulbView_ViewBinding viewBinding, BulbView bulbView) {
        this.viewBinding = viewBinding;
        this.bulbView = bulbView;
    }

    @Override
    public void doClick(View p0) {
        bulbView.onGroupButtonClicked();
    }
}
