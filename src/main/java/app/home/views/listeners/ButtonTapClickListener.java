package app.home.views.listeners;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.home.ButtonView;
import com.dorvovex.internetbox.views.home.ButtonView_ViewBinding;

/**
 * Forwards each a(View) call to buttonView.tapClicked(). The binding and view are fixed at
 * construction.
 */
public class ButtonTapClickListener extends b_2 {

    public final ButtonView_ViewBinding viewBinding;
    public final ButtonView buttonView;

    public ButtonTapClickListener(ButtonView_ViewBinding viewBinding, ButtonView buttonView) {
        this.viewBinding = viewBinding;
        this.buttonView = buttonView;
    }

    @Override
    public void a(View p0) {
        buttonView.tapClicked();
    }
}
