/*
 * Declares the fields behind the fullscreen camera layout: the root content frame, six included
 * sub-bindings (name, bottom label, menu, offline, privacy and record) and a nullable view holder.
 * A subclass supplies the mapped views and implements setViewHolder. That subclass hands the
 * holder down to the included bindings when it runs its bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder;

public abstract class CameraFullscreenBinding extends ViewDataBinding {

    @NonNull
    public final AbstractCameraLabelBinding nameBottomBinding;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AbstractCameraLiveBinding nameBinding;
    @NonNull
    public final CameraWithMenuBinding dynamicMenuBinding;
    @NonNull
    public final AbstractCameraLayoutBinding offlineBinding;
    @NonNull
    public final AbstractCameraTextBinding privacyBinding;
    @NonNull
    public final RecordIndicatorBinding recordBinding;
    /**
     * Holder last passed to setViewHolder, possibly null. Unlike the views it is not final,
     * because it can be replaced at any time after construction.
     */
    public CameraFullscreenViewHolder viewHolder;

    public CameraFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
                                   , AbstractCameraLabelBinding nameBottomBinding
                                   , FrameLayout contentFrame
                                   , AbstractCameraLiveBinding nameBinding
                                   , CameraWithMenuBinding dynamicMenuBinding
                                   , AbstractCameraLayoutBinding offlineBinding
                                   , AbstractCameraTextBinding privacyBinding
                                   , RecordIndicatorBinding recordBinding
    ) {
        // Each included binding is passed to setContainedBinding right after it is stored. This
        // links it to this binding, so its rebind requests are routed through this one.
        // contentFrame is a plain view, so it is stored without that link.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameBottomBinding = nameBottomBinding;
        setContainedBinding(this.nameBottomBinding);
        this.contentFrame = contentFrame;
        this.nameBinding = nameBinding;
        setContainedBinding(this.nameBinding);
        this.dynamicMenuBinding = dynamicMenuBinding;
        setContainedBinding(this.dynamicMenuBinding);
        this.offlineBinding = offlineBinding;
        setContainedBinding(this.offlineBinding);
        this.privacyBinding = privacyBinding;
        setContainedBinding(this.privacyBinding);
        this.recordBinding = recordBinding;
        setContainedBinding(this.recordBinding);
    }

    /**
     * The implementation registers and stores the holder and then schedules a rebind. Null is
     * accepted and clears the holder.
     */
    public abstract void setViewHolder(@Nullable CameraFullscreenViewHolder viewHolder);
}
