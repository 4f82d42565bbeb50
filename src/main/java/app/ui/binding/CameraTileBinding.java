/*
 * Declares the views and nested bindings of the camera tile layout, plus the holder they share,
 * and leaves setHolder to a subclass. The constructor stores each part and registers each nested
 * binding through setContainedBinding, so the library treats them as children of this tile. The
 * inflate overloads build the tile from R.layout.camera_tile.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;

/**
 * View layout:  camera_tile.xml
 * View binding: CameraTileBinding
 */
public abstract class CameraTileBinding extends ViewDataBinding {
    
    
        
        // included layouts
        public final CameraWithMenuBinding2 cameraStaticMenu;
        
        public final FrameLayout container;
        
        public final View separator;
        public final CameraMenuItemBinding cameraDynamicMenu;
        public final AbstractCameraLayoutBinding cameraOffline;
        public final AbstractCameraTextBinding cameraPrivacy;
        public final RecordIndicatorBinding cameraRecord;
        
        /**
         * Written by the subclass's setHolder, which also hands it down to the nested bindings.
         */
        public CameraTileViewHolder holder;
        
        public final AbstractCameraLiveBinding cameraName;
    
    /**
     * Parameters come in a different order from the field declarations (cameraName is third here),
     * so callers must follow this signature rather than the field order.
     */
    public CameraTileBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final CameraWithMenuBinding2 cameraStaticMenu, final FrameLayout container, final AbstractCameraLiveBinding cameraName, final View separator, final CameraMenuItemBinding cameraDynamicMenu, final AbstractCameraLayoutBinding cameraOffline, final AbstractCameraTextBinding cameraPrivacy, final RecordIndicatorBinding cameraRecord
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cameraStaticMenu = cameraStaticMenu;
        // Each nested binding is registered right after it is stored; the FrameLayout and the
        // separator are plain views and are not registered.
        setContainedBinding(this.cameraStaticMenu);
        this.container = container;
        this.cameraName = cameraName;
        setContainedBinding(this.cameraName);
        this.separator = separator;
        this.cameraDynamicMenu = cameraDynamicMenu;
        setContainedBinding(this.cameraDynamicMenu);
        this.cameraOffline = cameraOffline;
        setContainedBinding(this.cameraOffline);
        this.cameraPrivacy = cameraPrivacy;
        setContainedBinding(this.cameraPrivacy);
        this.cameraRecord = cameraRecord;
        setContainedBinding(this.cameraRecord);
    }
    
    public abstract void setHolder(final CameraTileViewHolder holder);
    
    public static CameraTileBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CameraTileBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // inflateInternal inflates camera_tile and returns its binding, cast to this type.
        return (CameraTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.camera_tile, root, attachToRoot, bindingComponent);
    }
}
