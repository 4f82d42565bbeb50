/*
 * Binds an IdleStateHeaderView onto the idle-state header layout, which is inflated as several
 * root views handled together. The constructor maps four tagged views from those roots, clears
 * their tags and schedules a full pass. setIdleStateHeaderView stores the source, raises bit 0x1
 * and requests a rebind. executeBindings then reads the three strings and the icon-transparency
 * flag, picks one of two dimension resources for the icon size and applies all of them.
 */
package com.dorvovex.internetbox.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvovex.internetbox.utils.DataBindingAdapter;
import com.dorvovex.internetbox.views.IdleStateHeaderView;

public class ViewIdleStateHeaderBindingImpl extends ViewIdleStateHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views are found by their tags, which is why each tag is cleared
        // in the constructor.
        sViewsWithIds = null;
    }

    /**
     * The layout yields several top-level views, so mapBindings scans the whole roots array rather
     * than one root.
     */
    public ViewIdleStateHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewIdleStateHeaderBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] acts as the binding's root. The slots, in the cast order, are 3 additional
        // description, 2 description, 0 icon and 1 title.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[0]
            , (TextView) bindings[1]
            );
        this.additionalDescription.setTag(null);
        this.description.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        // Registers this binding on every root, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x2, the full-refresh bit, so any earlier pending bits are
                // replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIdleStateHeaderView(IdleStateHeaderView IdleStateHeaderView) {
        // Stores the new source, ORs in bit 0x1, notifies property-change listeners registered on
        // this binding and asks for a rebind.
        this.idleStateHeaderView = IdleStateHeaderView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null source: null strings and a false flag, so the texts are cleared and
        // the icon gets the non-transparent size.
        boolean idleStateHeaderViewIsIconTransparent = false;
        java.lang.String idleStateHeaderViewTitle = null;
        java.lang.String idleStateHeaderViewAdditionalDescription = null;
        java.lang.String idleStateHeaderViewDescription = null;
        com.dorvovex.internetbox.views.IdleStateHeaderView idleStateHeaderView = this.idleStateHeaderView;
        // The icon size is computed in every pass that reads the source, even when the source is
        // null, because a dimension is always chosen below.
        float iconDimension = 0f;

        // Mask 0x3 means a new source (0x1) or a full refresh (0x2). For example, 0x2 from
        // construction plus one setter call gives 0x3, and every value is reread.
        if ((dirtyFlags & 0x3L) != 0) {
                if (idleStateHeaderView != null) {
                    // read idleStateHeaderView.additionalDescription
                    idleStateHeaderViewAdditionalDescription = idleStateHeaderView.getAdditionalDescription();
                    // read idleStateHeaderView.isIconTransparent
                    idleStateHeaderViewIsIconTransparent = idleStateHeaderView.getIsIconTransparent();
                    // read idleStateHeaderView.description
                    idleStateHeaderViewDescription = idleStateHeaderView.getDescription();
                    // read idleStateHeaderView.title
                    idleStateHeaderViewTitle = idleStateHeaderView.getTitle();
                }
                // Records the branch taken in the local flag copy, as 0x8 for a transparent icon
                // and 0x4 otherwise, following the mapping below.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (idleStateHeaderViewIsIconTransparent) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // icon size depends on idleStateHeaderView.isIconTransparent
                Resources resources = this.icon.getResources();
                // A true isIconTransparent selects the first dimension resource, and false or a
                // null source the second. getDimension returns a pixel value already scaled for
                // the display.
                iconDimension = idleStateHeaderViewIsIconTransparent ? resources.getDimension(2131165420) : resources.getDimension(2131165419);
        }
        // The views are written only in passes that gathered fresh values, so each text and the
        // icon size always come from the same snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.additionalDescription, idleStateHeaderViewAdditionalDescription);
            TextViewBindingAdapter.setText(this.description, idleStateHeaderViewDescription);
            DataBindingAdapter.setIconSize(this.icon, iconDimension);
            TextViewBindingAdapter.setText(this.title, idleStateHeaderViewTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idleStateHeaderView
        flag 1 (0x2L): null
        flag 2 (0x4L): idleStateHeaderView.isIconTransparent is false
        flag 3 (0x8L): idleStateHeaderView.isIconTransparent is true
    flag mapping end*/
}
