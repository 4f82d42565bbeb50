/*
 * Drives one TextView from a camera view holder: its text, colour, size, margin and visibility.
 * setViewHolder registers the holder in slot 0 and marks bit 0x1, onChangeViewHolder maps each
 * property id the holder reports to its own bit from 0x2 to 0x40, and invalidateAll sets 0x80.
 * executeBindings reads only the holder values whose bits are dirty, then calls each setter only
 * when its own mask matches. As a result, a single property change touches only the attribute that
 * depends on it. Bits above 0x80 are set inside executeBindings to record which branch each
 * condition took.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvovex.internetbox.utils.DataBindingAdapter;

public class CameraNameBottomBindingImpl extends CameraNameBottomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CameraNameBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The TextView is the root itself, so one slot is enough.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CameraNameBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every setter mask in executeBindings includes
                // it.
                mDirtyFlags = 0x80L;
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
        // Slot 0 ties the holder's property callbacks to onFieldChange; a different holder
        // replaces the listener on the old one.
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
        // Id 0 means any property changed and marks bit 0x1, which is in every mask, so all
        // attributes are recomputed. Each other id sets one bit read by a single group; for
        // example, id 20 sets 0x8 and only the text is reset. Ids not listed return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        float textSize = 0.0f;
        int visibleValue = 0;
        boolean viewHolderIsPtzActive;
        int textColor;
        float margin;
        java.lang.String viewHolderText;

        // 0xff covers all request bits; when none is set, only the defaults in the else branch are
        // assigned.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xf1 is the visibility group, made of bits 0x1, 0x10, 0x20, 0x40 and 0x80. A null
            // holder counts as not PTZ-active.
            if ((dirtyFlags & 0xf1L) != 0) {
                if (viewHolder != null) {
                    viewHolderIsPtzActive = viewHolder.isPtzActive();
                }
                else {
                    viewHolderIsPtzActive = false;
                }
                if((dirtyFlags & 0xf1L) != 0) {
                    // Records the branch taken: 0x80000 when isPtzActive is true and 0x40000 when
                    // it is false. The second bit later gates the isPtzLocked read.
                    if(viewHolderIsPtzActive) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            else {
                viewHolderIsPtzActive = false;
            }
            // 0x85 (bits 0x1, 0x4 and 0x80) gates the offline check and so the colour. Offline
            // gives the platform's transparent colour, which leaves the text invisible but still
            // taking its space; otherwise a colour resource given by its numeric id is used.
            if ((dirtyFlags & 0x85L) != 0) {
                boolean viewHolderIsOffline;
                if (viewHolder != null) {
                    viewHolderIsOffline = viewHolder.isOffline();
                }
                else {
                    viewHolderIsOffline = false;
                }
                if((dirtyFlags & 0x85L) != 0) {
                    dirtyFlags |= viewHolderIsOffline ? 0x800L : 0x400L;
                }
                textColor = viewHolderIsOffline ? getColorFromResource(nameText, android.R.color.transparent) : getColorFromResource(nameText, 2131099791);
            }
            else {
                textColor = 0;
            }
            // 0x83 (bits 0x1, 0x2 and 0x80) gates size and margin, each taken from one of two
            // dimension resources depending on isFullscreen. A null holder takes the
            // non-fullscreen pair.
            if ((dirtyFlags & 0x83L) != 0) {
                boolean viewHolderIsFullscreen;
                if (viewHolder != null) {
                    viewHolderIsFullscreen = viewHolder.isFullscreen();
                }
                else {
                    viewHolderIsFullscreen = false;
                }
                if((dirtyFlags & 0x83L) != 0) {
                    if(viewHolderIsFullscreen) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if(viewHolderIsFullscreen) {
                    textSize = nameText.getResources().getDimension(2131165272);
                    margin = nameText.getResources().getDimension(2131165291);
                }
                else {
                    textSize = nameText.getResources().getDimension(2131165566);
                    margin = nameText.getResources().getDimension(2131165292);
                }
            }
            else {
                margin = 0.0f;
            }
            // The text is read only when 0x89 is dirty and a holder exists; otherwise it is null.
            if ((dirtyFlags & 0x89L) != 0 && viewHolder != null) {
                viewHolderText = viewHolder.getText();
            }
            else {
                viewHolderText = null;
            }
        }
        else {
            // With no request bit set, only defaults are assigned, and none of them reaches the
            // view because every setter below is gated by a mask that is then zero.
            textColor = 0;
            viewHolderIsPtzActive = false;
            textSize = 0.0f;
            margin = 0.0f;
            viewHolderText = null;
        }
        // isPtzLocked is read only when PTZ was found inactive (bit 0x40000). When PTZ is active,
        // the lock is not consulted and is taken as false, which does not matter because noPtz is
        // already false.
        boolean viewHolderIsPtzLocked = (dirtyFlags & 0x40000L) != 0 && viewHolder != null ? viewHolder.isPtzLocked() : false;
        // the name is shown only while the view holder is neither PTZ-active, PTZ-locked nor hiding it
        boolean nameVisible = true;
        boolean noPtz;
        if ((dirtyFlags & 0xf1L) != 0) {
            // noPtz is true only when the holder is neither PTZ-active nor PTZ-locked. The result
            // is then recorded as 0x200, or as 0x100 when false.
            noPtz = !viewHolderIsPtzActive && !viewHolderIsPtzLocked;
            if((dirtyFlags & 0xf1L) != 0) {
                if(noPtz) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            noPtz = false;
        }
        // Without 0x200 the name is hidden; with it, isNameHidden decides. For example,
        // active=false, locked=false and nameHidden=false leave nameVisible true, while
        // active=true goes straight to false.
        if ((dirtyFlags & 0x200L) == 0 || (viewHolder != null ? viewHolder.isNameHidden() : false)) {
            nameVisible = false;
        }
        int visibility;
        if ((dirtyFlags & 0xf1L) != 0) {
            if (!noPtz) {
                nameVisible = false;
            }
            if((dirtyFlags & 0xf1L) != 0) {
                dirtyFlags |= nameVisible ? 0x20000L : 0x10000L;
            }
            // visibleValue is 0 (View.VISIBLE) and 8 is View.GONE, so a hidden name takes no space
            // in the layout.
            visibility = nameVisible ? visibleValue : 8;
        }
        else {
            visibility = 0;
        }

        // Each setter runs only under its own group's mask, matching the reads above, so a change
        // of one property writes only the attributes derived from it.
        if ((dirtyFlags & 0x83L) != 0) {
            DataBindingAdapter.setMargin(nameText, margin);
            TextViewBindingAdapter.setTextSize(nameText, textSize);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            DataBindingAdapter.setTextColor(nameText, Integer.valueOf(textColor));
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(nameText, viewHolderText);
        }
        if ((dirtyFlags & 0xf1L) != 0) {
            nameText.setVisibility(visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
