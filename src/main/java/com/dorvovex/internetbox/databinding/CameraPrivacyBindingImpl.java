/*
 * Fills the privacy overlay's text view with a message built from a string resource and the view
 * holder's text. The holder is observed in slot 0. setViewHolder and any-property changes set 0x1,
 * property id 20 sets 0x2, and invalidateAll sets 0x4. Any of these makes executeBindings rebuild
 * and set the message.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldenor.commonutilityandroid.utils.DataBindingUtils;

public class CameraPrivacyBindingImpl extends CameraPrivacyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CameraPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, the root at 0 and the text view at 1, both found through tags rather than
        // ids, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CameraPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        privacyLayout.setTag(null);
        // Both tags used for the lookup are cleared once the views are found.
        privacyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder) {
        updateRegistration(0, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder viewHolder = mViewHolder;
        java.lang.String viewHolderText = null;

        // Any of the three bits rebuilds the message; with a null holder, the null text is still
        // passed to the formatter.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewHolder != null) {
                    viewHolderText = viewHolder.getText();
                }
                // The string resource is given by its numeric id and combined with the holder's
                // text by a helper from the shared utility library.
                viewHolderText = DataBindingUtils.getFormatedString(2131887336, viewHolderText);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Written under the same mask, so the view is set only when the message was rebuilt.
            TextViewBindingAdapter.setText(privacyText, viewHolderText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
