/*
 * ViewHolder subclass of the switchable animated action holder, plus a factory that builds its
 * item view through wrapWithSwitch from the given parent.
 */
package app.camera.events.actions;

import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSwitchableAnimatedItemAction;

public class SwitchableAnimatedItemHolder extends VHSwitchableAnimatedItemAction {

    public SwitchableAnimatedItemHolder(View item) {
        super(item);
    }

    public static SwitchableAnimatedItemHolder create(ViewGroup parent) {
        // wrapWithSwitch gets null as its first argument and the parent as its second, and the
        // view it returns becomes this holder's item view.
        return new SwitchableAnimatedItemHolder(VHSwitchableAnimatedItemAction.wrapWithSwitch(null, parent));
    }
}
