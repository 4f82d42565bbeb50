/*
 * Closes the navigation bar when its close control is clicked, using Butter Knife's debouncing
 * listener. That listener base class ignores clicks that arrive too soon after the previous one,
 * so closeClicked is not called twice.
 */
package d.l.a.A.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.nav_bar.NavigationBar;
import com.dorvovex.internetbox.views.nav_bar.NavigationBar_ViewBinding;

public class NavigationBarClickListener extends DebouncingOnClickListener {
    public final NavigationBar_ViewBinding binding;
    public final NavigationBar bar;

    public NavigationBarClickListener(NavigationBar_ViewBinding binding, NavigationBar bar) {
        this.binding = binding;
        this.bar = bar;
    }

    @Override
    public void doClick(View view2) {
        this.bar.closeClicked();
    }
}
