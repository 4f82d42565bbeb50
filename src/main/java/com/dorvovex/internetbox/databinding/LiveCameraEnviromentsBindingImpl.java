/*
 * Shows three text values, and hides or shows the whole root layout, from a CameraTileViewHolder
 * that this binding observes. setViewHolder registers the holder as local field 0, and each change
 * notification from it sets one dirty bit per field id. executeBindings re-reads only the getters
 * whose mask matches and updates only those views. Bit 32 from invalidateAll and bit 1 from a new
 * holder match every mask, so either one refreshes all four outputs.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;

/**
 * LiveCameraEnviromentsBindingImpl
 */
public class LiveCameraEnviromentsBindingImpl extends LiveCameraEnviromentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ten views found by id to slots 4 to 13. Slots 1 to 3 are the three bound text views
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 4);
        sViewsWithIds.put(R.id.temperature_icon, 5);
        sViewsWithIds.put(R.id.temperature_degrees, 6);
        sViewsWithIds.put(R.id.temperature_description, 7);
        sViewsWithIds.put(R.id.humidity_icon, 8);
        sViewsWithIds.put(R.id.humidity_percentage, 9);
        sViewsWithIds.put(R.id.humidity_description, 10);
        sViewsWithIds.put(R.id.ilumination_icon, 11);
        sViewsWithIds.put(R.id.ilumination_percentage, 12);
        sViewsWithIds.put(R.id.ilumination_description, 13);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll resets this to 32.
     */
    private long mDirtyFlags = -1L;

    public LiveCameraEnviromentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LiveCameraEnviromentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view holder.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[5]
                , (View) bindings[4]);
        // Only the three text views and the root are written in executeBindings, so only their
        // mapping tags are cleared.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-refresh bit, and it is part of every mask in executeBindings.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;

    }

    @Override
    public void setViewHolder(@Nullable CameraTileViewHolder viewHolder) {
        // Registers the holder as local field 0, so its property changes reach onChangeViewHolder.
        updateRegistration(0, viewHolder);
        this.viewHolder = viewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewHolder((CameraTileViewHolder) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewHolder(CameraTileViewHolder object, int fieldId) {
        // Field id 0 means the whole holder changed, so bit 1 refreshes everything. Ids 15, 17, 18
        // and 4 each set a single bit for one output.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 15) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CameraTileViewHolder viewHolder = this.viewHolder;
        // These locals keep their defaults when the holder is null, so the texts are set to null
        // and the root is set to GONE.
        java.lang.String viewHolderThirdText = null;
        java.lang.String viewHolderSecondText = null;
        java.lang.String viewHolderFirstText = null;
        boolean viewHolderHasEnv = false;
        int braToVISIBLEViewHolderHasEnvViewVISIBLEGONE = 0;

        // 63 is the union of all bits this class sets, so any pending change enters this block.
        if ((dirtyFlags & 63) != 0) {


            // 37 = 32 + 4 + 1, so the third text is re-read after a full refresh, a new holder or
            // field id 17.
            if ((dirtyFlags & 37) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.getThirdText()
                    viewHolderThirdText = viewHolder.getThirdText();
                }
            }
            // 49 = 32 + 16 + 1. Field id 4 sets bit 16, so only the second text is re-read.
            if ((dirtyFlags & 49) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.getSecondText()
                    viewHolderSecondText = viewHolder.getSecondText();
                }
            }
            // 35 = 32 + 2 + 1. Field id 15 sets bit 2, which drives the root's visibility.
            if ((dirtyFlags & 35) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.hasEnvironment()
                    viewHolderHasEnv = viewHolder.hasEnvironment();
                }
                if ((dirtyFlags & 35) != 0) {
                    if (viewHolderHasEnv) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }


                // read viewHolder.hasEnvironment() ? View.VISIBLE : View.GONE
                braToVISIBLEViewHolderHasEnvViewVISIBLEGONE = (viewHolderHasEnv) ? View.VISIBLE : View.GONE;
            }
            // 41 = 32 + 8 + 1. Field id 18 sets bit 8, and the first text is re-read.
            if ((dirtyFlags & 41) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.getFirstText()
                    viewHolderFirstText = viewHolder.getFirstText();
                }
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // just read. For example, flags 4 update thirdText alone.
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.firstText, viewHolderFirstText);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewHolderSecondText);
        }
        if ((dirtyFlags & 35) != 0) {
            // When hasEnvironment is false or the holder is null, the entire layout becomes GONE,
            // not just the texts.
            this.rootLayout.setVisibility(braToVISIBLEViewHolderHasEnvViewVISIBLEGONE);
        }
        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, viewHolderThirdText);
        }
    }
}
