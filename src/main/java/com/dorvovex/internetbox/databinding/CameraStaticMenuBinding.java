/*
 * Declares the six views of the static camera menu, which are the listen, talk, siren, record and
 * snapshot buttons inside a menu layout. It also holds the CameraWithMenuViewHolder those buttons
 * act on. The subclass fills the views from the inflated tree and implements setViewHolder so that
 * changes to the holder refresh the buttons.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

public abstract class CameraStaticMenuBinding extends ViewDataBinding {
    public final MultiLayerImageButton listenButton;
    public final ConstraintLayout menuLayout;
    public final MultiLayerImageButton recordButton;
    public final ToggleMultiLayerImageButton sirenButton;
    public final MultiLayerImageButton snapshotButton;
    public final MultiLayerImageButton talkButton;
    /**
     * Protected so that the subclass's binding pass and record-click handler can read the holder
     * set last.
     */
    protected CameraWithMenuViewHolder menuViewHolder;

    protected CameraStaticMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiLayerImageButton listenButton
        , ConstraintLayout menuLayout
        , MultiLayerImageButton recordButton
        , ToggleMultiLayerImageButton sirenButton
        , MultiLayerImageButton snapshotButton
        , MultiLayerImageButton talkButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listenButton = listenButton;
        this.menuLayout = menuLayout;
        this.recordButton = recordButton;
        this.sirenButton = sirenButton;
        this.snapshotButton = snapshotButton;
        this.talkButton = talkButton;
    }

    /**
     * The implementation registers the holder for change notifications as well as storing it, so
     * later property updates on the holder reach the buttons.
     */
    public abstract void setViewHolder(CameraWithMenuViewHolder viewHolder);

}
