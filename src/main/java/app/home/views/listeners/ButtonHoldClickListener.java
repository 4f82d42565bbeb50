/*
 * Sends a click on a button view's hold control to holdClicked. Clicks arriving before
 * ButterKnife's debouncing base re-enables are dropped, so repeated fast presses give a single
 * call.
 */
package app.home.views.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.home.ButtonView;
import com.dorvovex.internetbox.views.home.ButtonView_ViewBinding;

public class ButtonHoldClickListener extends DebouncingOnClickListener {

    public final ButtonView_ViewBinding viewBinding;
    public final ButtonView buttonView;

    public ButtonHoldClickListener(ButtonView_ViewBinding viewBinding, ButtonView buttonView) {
        this.viewBinding = viewBinding;
        this.buttonView = buttonView;
    }

    @Override
    public void doClick(View p0) {
        buttonView.holdClicked();
    }
}
