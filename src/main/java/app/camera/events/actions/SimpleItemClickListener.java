/*
 * Debounced click listener that sends a tap on a simple action row to that holder's select
 * handler, and keeps the holder and its generated view binding as final fields.
 */
package app.camera.events.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSimpleItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSimpleItemAction_ViewBinding;

public class SimpleItemClickListener extends DebouncingOnClickListener {

    final public VHSimpleItemAction action;
    final public VHSimpleItemAction_ViewBinding binding;

    public SimpleItemClickListener( VHSimpleItemAction_ViewBinding binding, VHSimpleItemAction action) {
        this.binding = binding;
        this.action  = action;
    }

    @Override
    public void doClick(View view) {
        // The base class drops repeated taps inside its debounce window, so selection is handled
        // once per tap.
        action.onSelectListener();
    }
}
