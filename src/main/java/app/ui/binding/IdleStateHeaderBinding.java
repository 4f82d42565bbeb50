/*
 * Writes an IdleStateHeaderView's title, description and additional description into three text
 * views, and sets the icon's top margin from whether the icon is shown. The setter or
 * invalidateAll sets bits under the lock and requests a rebind; executeBindings takes and clears
 * those bits before reading the model. The model is not observed, so its changes need another call
 * to setIdleStateHeader or invalidateAll before they appear.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.BindingAdapters;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.IdleStateHeaderView;

public class IdleStateHeaderBinding extends IdleStateHeaderBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /* flag mapping
        flag 0 (0x1L): idleStateHeader
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): idleStateHeader.showIcon ? @dimen/error_screen_top_margin_small : @dimen/error_screen_top_margin
        flag 3 (0x8L): idleStateHeader.showIcon ? @dimen/error_screen_top_margin_small : @dimen/error_screen_top_margin
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public IdleStateHeaderBinding(DataBindingComponent bindingComponent, View[] root) {
        // The layout's root views arrive as an array. Four bound views are mapped from them: the
        // icon at index 0, the title at 1, the description at 2 and the additional description at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public IdleStateHeaderBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first root view in the array is the one handed to the base class as its root.
        super(bindingComponent, root[0], 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[0]
                , (TextView) bindings[1]
        );
        this.additionalDescriptionView.setTag(null);
        this.descriptionView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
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
    public void setIdleStateHeader(IdleStateHeaderView IdleStateHeader) {
        this.mIdleStateHeader = IdleStateHeader;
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

        float iconViewAndroidDimenErrorScreenTopMarginSmallIconViewAndroidDimenErrorScreenTopMargin = 0;
        String idleStateHeaderDescription = null;
        String idleStateHeaderAdditionalDescription = null;
        boolean idleStateHeaderShowIcon = false;
        // Read once into a local, so the whole pass uses one model even if the setter runs
        // meanwhile.
        IdleStateHeaderView idleStateHeader = mIdleStateHeader;
        String idleStateHeaderTitle = null;

        // Either the model bit (0x1) or the invalidate-all bit (0x2) recomputes every value. A
        // null model leaves all three texts null and showIcon false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (idleStateHeader != null) {
                    // read idleStateHeader.additionalDescription
                    idleStateHeaderAdditionalDescription = idleStateHeader.getAdditionalDescription();
                    // read idleStateHeader.showIcon
                    idleStateHeaderShowIcon = idleStateHeader.isShowIcon();
                    // read idleStateHeader.description
                    idleStateHeaderDescription = idleStateHeader.getDescription();
                    // read idleStateHeader.title
                    idleStateHeaderTitle = idleStateHeader.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(idleStateHeaderShowIcon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read idleStateHeader.showIcon ? @dimen/error_screen_top_margin_small : @dimen/error_screen_top_margin
                iconViewAndroidDimenErrorScreenTopMarginSmallIconViewAndroidDimenErrorScreenTopMargin = ((idleStateHeaderShowIcon) ? (iconView.getResources().getDimension(R.dimen.error_screen_top_margin_small)) : (iconView.getResources().getDimension(R.dimen.error_screen_top_margin)));
        }
        // Applies all four values together. The margin comes from getDimension, which returns
        // pixels: showIcon true yields error_screen_top_margin_small, and false, including the
        // null-model case, yields error_screen_top_margin.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.additionalDescriptionView, idleStateHeaderAdditionalDescription);
            TextViewBindingAdapter.setText(this.descriptionView, idleStateHeaderDescription);
            BindingAdapters.setTopMargin(this.iconView, iconViewAndroidDimenErrorScreenTopMarginSmallIconViewAndroidDimenErrorScreenTopMargin);
            TextViewBindingAdapter.setText(this.titleView, idleStateHeaderTitle);
        }
    }
}
