/*
 * Connects a LedBehaviourHolder to the LedBehaviorView with ID led_behavior and later releases it.
 * The lookup throws if that ID is missing or holds another type. unbind clears the field and the
 * stored target, and throws on a second call.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class LedBehaviourHolder_ViewBinding implements Unbinder
{
    public LedBehaviourHolder target;

    public LedBehaviourHolder_ViewBinding(LedBehaviourHolder target, View source)
    {
        this.target = target;

        target.ledBehaviorView = Utils.findRequiredViewAsType(source, R.id.led_behavior, "field 'ledBehaviorView'", LedBehaviorView.class);
    }

    @Override
    public void unbind()
    {
        var target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ledBehaviorView = null;
    }
}
