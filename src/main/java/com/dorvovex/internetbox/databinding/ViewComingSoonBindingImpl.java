/*
 * Binds a ComingSoonView's text and icon onto the view_coming_soon layout. The public constructor
 * maps the root ConstraintLayout, icon and text into three slots, clears their tags and schedules
 * a first pass. setComingSoonView stores the source, raises bit 0x1 and requests a rebind.
 * executeBindings then takes the flags, reads getText and getIcon when either 0x1 or 0x2 is set,
 * and pushes them through the binding adapters. All flag access goes through the instance lock.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvovex.internetbox.utils.DataBindingAdapter;
import com.dorvovex.internetbox.views.ComingSoonView;

public class ViewComingSoonBindingImpl extends ViewComingSoonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed: every bound view is located by its tag, which is why the icon, text
        // and root each have their tag cleared below.
        sViewsWithIds = null;
    }
    private final ConstraintLayout constraintLayout;

    public ViewComingSoonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are requested: 0 the root ConstraintLayout, 1 the icon, 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewComingSoonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.text.setTag(null);
        // The root is held privately here because the abstract parent exposes only the icon and
        // text.
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, the full-refresh bit, replacing anything pending; combined
                // with a later setComingSoonView the word becomes 0x3.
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
    public void setComingSoonView(ComingSoonView ComingSoonView) {
        // Stores the source, ORs in bit 0x1 so earlier pending bits survive, notifies
        // property-change listeners registered on this binding, then requests a rebind so
        // executeBindings reads the new values.
        this.comingSoonView = ComingSoonView;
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
        // Defaults used when the source is null: the text becomes null and the icon value 0, and
        // both are still pushed to the views.
        java.lang.String comingSoonViewText = null;
        int comingSoonViewIcon = 0;
        com.dorvovex.internetbox.views.ComingSoonView comingSoonView = this.comingSoonView;

        // Mask 0x3 fires on a new source (0x1) or on a full invalidation (0x2). For example,
        // construction leaves 0x2 and one setComingSoonView makes it 0x3; the pass zeroes the
        // flags and rereads both getters.
        if ((dirtyFlags & 0x3L) != 0) {
                if (comingSoonView != null) {
                    // read comingSoonView.text
                    comingSoonViewText = comingSoonView.getText();
                    // read comingSoonView.icon
                    comingSoonViewIcon = comingSoonView.getIcon();
                }
        }
        // Same mask as the read step, so the views are written exactly when fresh values were
        // gathered; a pass with no bits set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapter.setIcon(this.icon, comingSoonViewIcon);
            TextViewBindingAdapter.setText(this.text, comingSoonViewText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comingSoonView
        flag 1 (0x2L): null
    flag mapping end*/
}
