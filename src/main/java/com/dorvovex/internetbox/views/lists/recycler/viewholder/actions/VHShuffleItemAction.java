/*
 * Exposes a switchable animated action for a recycler item only through create(), which passes
 * null and the parent to the inherited wrapWithSwitch and hands its view to the private
 * constructor.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;

public class VHShuffleItemAction extends VHSwitchableAnimatedItemAction {


    private VHShuffleItemAction(View buttonView) {
        super(buttonView);
    }

    public static VHShuffleItemAction create(ViewGroup parent) {
        return new VHShuffleItemAction(wrapWithSwitch(null, parent));
    }
}
