/*
 * Connects a CounterView to its countdown text, Lottie animation view and blue text, and later
 * releases them. Each field is filled only if the layout holds a view with that ID and type;
 * otherwise construction throws. unbind nulls all three fields and the stored target, and a second
 * unbind throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;

public class CounterView_ViewBinding implements Unbinder
{
    public CounterView target;

    public CounterView_ViewBinding(CounterView target, View source)
    {
        this.target = target;

        target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.count_down_timer, "field 'countDownTimerView'", TextView.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.blueText = Utils.findRequiredViewAsType(source, R.id.blue_text, "field 'blueText'", TextView.class);
    }

    @Override
    public void unbind()
    {
        var target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countDownTimerView = null;
        target.lottieAnimationView = null;
        target.blueText = null;
    }
}
