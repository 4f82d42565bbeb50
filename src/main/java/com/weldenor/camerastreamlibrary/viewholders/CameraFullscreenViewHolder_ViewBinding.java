/*
 * Adds the fullscreen holder's four extra views on top of the menu holder's bindings. They use
 * plain findViewById, so any of them is null in a layout lacking that id, which is why the holder
 * checks the arrows before use. unbind clears these fields, then lets the parent binding clear the
 * rest.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;

import com.weldenor.commonutilityandroid.R;

public class CameraFullscreenViewHolder_ViewBinding extends CameraWithMenuViewHolder_ViewBinding {
    public CameraFullscreenViewHolder fullscreenTarget;

    public CameraFullscreenViewHolder_ViewBinding(CameraFullscreenViewHolder fullscreenTarget, View source) {
        super(fullscreenTarget, source);

        this.fullscreenTarget = fullscreenTarget;

        fullscreenTarget.privacyButton = source.findViewById(R.id.privacy_button);
        fullscreenTarget.gridView = source.findViewById(R.id.grid_image);

        fullscreenTarget.prevView = source.findViewById(R.id.action_prev);
        fullscreenTarget.nextView = source.findViewById(R.id.action_next);
    }

    @Override
    public void unbind() {
        CameraFullscreenViewHolder fullscreenTarget = this.fullscreenTarget;
        if (fullscreenTarget == null) throw new IllegalStateException("Bindings already cleared.");
        this.fullscreenTarget = null;

        fullscreenTarget.privacyButton = null;
        fullscreenTarget.gridView = null;

        fullscreenTarget.prevView = null;
        fullscreenTarget.nextView = null;

        super.unbind();
    }
}
