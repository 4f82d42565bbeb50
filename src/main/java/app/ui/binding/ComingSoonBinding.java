/*
 * Fills a coming-soon panel's icon and text from a ComingSoonView. The setter and invalidateAll
 * set dirty bits in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * later takes and clears those bits in one step, then pushes the view's text and icon into the two
 * views. Nothing is observed, so later changes inside the ComingSoonView reach the screen only
 * when the setter or invalidateAll is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.BindingAdapters;
import com.dorvovex.internetbox.views.ComingSoonView;

public class ComingSoonBinding extends ComingSoonBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): comingSoonView
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public ComingSoonBinding(DataBindingComponent bindingComponent, View root) {
        // Three bound views are mapped: the root layout at index 0, the icon at 1 and the text at
        // 2, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ComingSoonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // The binding tags have served their purpose once mapBindings has found the views, so they
        // are cleared here.
        this.iconView.setTag(null);
        this.textView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with just the invalidate-all bit, so the first executeBindings
        // pushes values even before a ComingSoonView is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setComingSoonView(ComingSoonView ComingSoonView) {
        this.mComingSoonView = ComingSoonView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComingSoonView comingSoonView = mComingSoonView;
        String comingSoonViewText = null;
        int comingSoonViewIcon = 0;

        // Mask 0x3 covers the view bit and the invalidate-all bit. With no view set, text stays
        // null and icon 0, so the two views are bound to empty values rather than skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (comingSoonView != null) {
                    // read comingSoonView.text
                    comingSoonViewText = comingSoonView.getText();
                    // read comingSoonView.icon
                    comingSoonViewIcon = comingSoonView.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setIcon(this.iconView, comingSoonViewIcon);
            TextViewBindingAdapter.setText(this.textView, comingSoonViewText);
        }
    }
}
