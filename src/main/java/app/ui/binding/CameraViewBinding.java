/*
 * Declares the views shared by bindings of the camera picture layout: a GifImageView and its
 * enclosing frame. It also declares a holder that subclasses receive through setViewHolder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;

import pl.droidsonroids.gif.GifImageView;

public abstract class CameraViewBinding extends ViewDataBinding {

    @NonNull
    public final GifImageView cameraView;
    @NonNull
    public final FrameLayout contentFrame;
    public CameraViewHolder viewHolder;

    public CameraViewBinding(Object _bindingComponent, View _root, int _localFieldCount
                             , GifImageView cameraView
                             , FrameLayout contentFrame
    ) {
        // Both views are plain views, so unlike included bindings neither is passed to
        // setContainedBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.contentFrame = contentFrame;
    }

    public abstract void setViewHolder(@Nullable CameraViewHolder viewHolder);

}
