package app.home.views.listeners;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.home.BulbView;
import com.dorvovex.internetbox.views.home.BulbView_ViewBinding;

/**
 * Forwards each a(View) call to bulbView.onGroupButtonClicked(). The binding and view are fixed at
 * construction.
 */
public class BulbGroupClickListener extends b_2 {

    public final BulbView_ViewBinding viewBinding;
    public final BulbView bulbView;

    public BulbGroupClickListener(BulbView_ViewBinding viewBinding, BulbView bulbView) {
        this.viewBinding = viewBinding;
        this.bulbView = bulbView;
    }

    @Override
    public void a(View p0) {
        bulbView.onGroupButtonClicked();
    }
}
