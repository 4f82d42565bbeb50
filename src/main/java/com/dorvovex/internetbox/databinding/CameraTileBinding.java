/*
 * Composes a camera tile from a container, a camera view and six included sub-bindings around one
 * CameraTileViewHolder. The sub-bindings are the static and dynamic menus and the name, offline,
 * privacy and record views. The constructor registers each included binding with
 * setContainedBinding, which makes this binding their parent. The static inflate methods build an
 * instance from the camera_tile layout.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;

public abstract class CameraTileBinding extends ViewDataBinding {
    public final CameraNameBinding cameraName;
    public final View cameraView;
    public final FrameLayout tileContainer;
    public final CameraDynamicMenuBinding dynamicMenu;
    public final CameraOfflineBinding offlineView;
    public final CameraPrivacyBinding privacyView;
    public final CameraRecordBinding recordView;
    public final CameraStaticMenuBinding staticMenu;
    protected CameraTileViewHolder tileViewHolder;

    protected CameraTileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraStaticMenuBinding staticMenu
        , FrameLayout tileContainer
        , CameraNameBinding cameraName
        , View cameraView
        , CameraDynamicMenuBinding dynamicMenu
        , CameraOfflineBinding offlineView
        , CameraPrivacyBinding privacyView
        , CameraRecordBinding recordView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.staticMenu = staticMenu;
        // setContainedBinding links the child to this binding, so the child's rebind requests are
        // routed through this parent.
        setContainedBinding(this.staticMenu);
        this.tileContainer = tileContainer;
        this.cameraName = cameraName;
        setContainedBinding(this.cameraName);
        // cameraView and tileContainer are plain views, so they are assigned without being linked
        // as children.
        this.cameraView = cameraView;
        this.dynamicMenu = dynamicMenu;
        setContainedBinding(this.dynamicMenu);
        this.offlineView = offlineView;
        setContainedBinding(this.offlineView);
        this.privacyView = privacyView;
        setContainedBinding(this.privacyView);
        this.recordView = recordView;
        setContainedBinding(this.recordView);
    }

    /**
     * Declared on the base type so that callers holding a CameraTileBinding can attach a holder
     * without knowing the implementation class.
     */
    public abstract void setViewHolder(CameraTileViewHolder viewHolder);

    public static CameraTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal picks the binding class registered for
        // R.layout.camera_tile.
        return (CameraTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.camera_tile, root, attachToRoot, bindingComponent);
    }

}
