/*
 * Routes a click on a button view's double-tap control to doubleTapClicked. ButterKnife's
 * debouncing base swallows extra clicks that land before it re-enables, so a burst of presses
 * makes one call.
 */
package app.home.views.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.home.ButtonView;
import com.dorvovex.internetbox.views.home.ButtonView_ViewBinding;

public class ButtonDoubleTapClickListener extends DebouncingOnClickListener {

    public final ButtonView_ViewBinding viewBinding;
    public final ButtonView buttonView;

    public ButtonDoubleTapClickListener(ButtonView_ViewBinding viewBinding, ButtonView buttonView) {
        this.viewBinding = viewBinding;
        this.buttonView = buttonView;
    }

    @Override
    public void doClick(View p0) {
        buttonView.doubleTapClicked();
    }
}
