package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.databinding.CameraNameBinding;
import com.dorvovex.internetbox.databinding.CameraNameBottomBinding;
import com.dorvovex.internetbox.databinding.CameraOfflineBinding;
import com.dorvovex.internetbox.databinding.CameraPrivacyBinding;
import com.dorvovex.internetbox.databinding.CameraRecordBinding;
import com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder;

/**
 * Full-screen camera layout made of included sub-bindings that share one
 * CameraFullscreenViewHolder.
 */
public abstract class CameraFullscreenBinding extends ViewDataBinding {

    @NonNull
    public final CameraNameBottomBinding nameBottomBinding;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CameraNameBinding nameBinding;
    @NonNull
    public final CameraWithMenuBinding dynamicMenuBinding;
    @NonNull
    public final CameraOfflineBinding offlineBinding;
    @NonNull
    public final CameraPrivacyBinding privacyBinding;
    @NonNull
    public final CameraRecordBinding recordBinding;
    /**
     * Set only through setViewHolder, which pushes it down to the included bindings.
     */
    public CameraFullscreenViewHolder viewHolder;

    public CameraFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
                                   , CameraNameBottomBinding nameBottomBinding
                                   , FrameLayout contentFrame
                                   , CameraNameBinding nameBinding
                                   , CameraWithMenuBinding dynamicMenuBinding
                                   , CameraOfflineBinding offlineBinding
                                   , CameraPrivacyBinding privacyBinding
                                   , CameraRecordBinding recordBinding
    ) {
        // Each included binding is registered as contained right after assignment, so it is
        // attached to this binding and rebinds with it. contentFrame is a plain view and is not
        // registered.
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

    public abstract void setViewHolder(@Nullable CameraFullscreenViewHolder viewHolder);
}
