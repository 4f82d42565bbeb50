/*
 * Binds a camera's bottom label to a CameraViewHolder: text, text size, bottom margin, background
 * colour and visibility come from the holder's name, switchable, offline, fullscreen, grid and
 * showing-video states. setViewHolder registers the holder as observed field 0 and sets bit 1.
 * Later property changes reach onFieldChange, where markDirtyFor maps each known property id to
 * its own bit. executeBindings takes and clears the bits under the lock. It then re-reads only the
 * holder values and updates only the label attributes whose mask (0x83, 0x85, 0x89 or 0xF1) has a
 * set bit. invalidateAll sets 0x80, which lies in every mask, so it refreshes them all.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.BindingAdapters;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.BaseCameraViewHolder;
import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CameraBottomLabelBinding extends AbstractCameraLabelBinding  {
    /**
     * Pending-change bits, guarded by synchronized(this); the constructor's invalidateAll replaces
     * the initial -1 with 0x80. Bits 0x1 to 0x80 are inputs; higher bits are only ever set on the
     * local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-mapped views: the single bound view, the label, is found by mapBindings through its
     * binding tag and placed at components[0].
     */
    public static final SparseIntArray sViewsWithIds = null;

    public CameraBottomLabelBinding(DataBindingComponent component, View root) {
        // mapBindings with one slot collects the label into the array that the three-argument
        // constructor casts and stores.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes,sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is in every mask, so no earlier pending bit is needed
            // to refresh all attributes.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void setViewHolder(CameraViewHolder viewHolder) {
        // Registers the holder as local field 0, so its property changes arrive in onFieldChange
        // with localFieldId 0. updateRegistration also drops the listener on any holder previously
        // in that slot.
        updateRegistration(0, viewHolder);
        mViewHolder = viewHolder;
        synchronized (this) {
            // Bit 1 is in all four masks, so a new holder refreshes every label attribute, just as
            // invalidateAll does.
            dirtyFlags |= 1L;
        }
        // Notifies observers of this binding that property id 22 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the holder, is observed; any other slot is reported as no change.
        if(localFieldId != 0){
            return false;
        }
        return markDirtyFor((CameraViewHolder) object,fieldId);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits inside the lock, so changes that arrive during this pass
            // set fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // With no holder, every getter falls back to false or null. A full pass then gives null
        // text, normal font size, the small bottom margin, a grey_semitransparent background and
        // VISIBLE, because the label is not fullscreen, not grid and not showing video.
        BaseCameraViewHolder viewHolder = this.mViewHolder;
        boolean offline = false;
        int labelColor = 0;
        boolean switchable = false;
        boolean grid = false;
        float labelPadding = 0f;
        int labelVisibility = 0;
        String name = null;
        float textSize = 0f;
        boolean fullscreen = false;
        boolean showingVideo = false;

        // 0xFF covers every input bit; the local-only bits set below do not affect this test.
        if ((dirtyFlags & 0xFFL) != 0L) {
            // 0xF1 combines bit 1, bits 0x10, 0x20 and 0x40 (property ids 12, 6 and 15) and 0x80:
            // these are the inputs of visibility.
            if ((dirtyFlags & 0xF1L) != 0L) {
                fullscreen = viewHolder != null ? viewHolder.isFullscreen() : false;
                if ((dirtyFlags & 0xF1L) != 0) {
                    // Bits set here exist only in the local copy and steer later reads: not
                    // fullscreen sets 0x40000, which is what allows isGridItem to be called below.
                    if (fullscreen) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            // 0x85 combines the holder bit, 0x4 (property id 3) and 0x80; offline affects only the
            // background colour.
            if ((dirtyFlags & 0x85L) != 0L) {
                offline = viewHolder != null ? viewHolder.isOffline() : false;
                if ((dirtyFlags & 0x85L) != 0) {
                    if (offline) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // Offline gives a transparent background, otherwise grey_semitransparent;
                // getColorFromResource resolves the colour through the label's context.
                labelColor = offline ? getColorFromResource(label, android.R.color.transparent)
                        : getColorFromResource(label, R.color.grey_semitransparent);
            }
            // 0x83 combines the holder bit, 0x2 (property id 10) and 0x80; switchable drives both
            // text size and bottom margin, so both are always written together.
            if ((dirtyFlags & 0x83L) != 0L) {
                switchable = viewHolder != null ? viewHolder.isSwitchable() : false;
                if ((dirtyFlags & 0x83L) != 0) {
                    if (switchable) {
                        dirtyFlags |= 0x2000L|0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L|0x4000L;
                    }
                }

                // Switchable labels get bigger_font_size and camera_bottom_label_margin, others
                // get normal_font_size and camera_bottom_label_small_margin; getDimension returns
                // pixel values.
                textSize = switchable ? label.getResources().getDimension(R.dimen.bigger_font_size)
                        : label.getResources().getDimension(R.dimen.normal_font_size);
                labelPadding = switchable ? label.getResources().getDimension(R.dimen.camera_bottom_label_margin)
                        : label.getResources().getDimension(R.dimen.camera_bottom_label_small_margin);
            }
            // 0x89 combines the holder bit, 0x8 (property id 20) and 0x80; only the text depends
            // on the name.
            if ((dirtyFlags & 0x89L) != 0L) {
                name = viewHolder != null ? viewHolder.getName() : null;
            }
        }
        // Set only when fullscreen was read as false. Otherwise grid stays false, which cannot
        // change the outcome because fullscreen already hides the label.
        if ((dirtyFlags & 0x40000L) != 0L) {
            grid = viewHolder != null ? viewHolder.isGridItem() : false;
        }
        boolean neitherGridNorFullscreen = false;
        boolean showLabel = false;
        if ((dirtyFlags & 0xF1L) != 0L) {
            // True only when the label is neither fullscreen nor grid. For example, fullscreen
            // false and grid true give false and 0x100, so isShowingVideo is never queried.
            neitherGridNorFullscreen = fullscreen ? false : !grid;
            if ((dirtyFlags & 0xF1L) != 0) {
                if (neitherGridNorFullscreen) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x200 means the label could still be shown, so only then does video playback decide the
        // outcome.
        if ((dirtyFlags & 0x200L) != 0L) {
            showingVideo = viewHolder != null ? viewHolder.isShowingVideo() : false;
        }

        if ((dirtyFlags & 0xF1L) != 0L) {
            // Example: not fullscreen, not grid and no video gives true and View.VISIBLE; video
            // showing gives View.GONE, which removes the label from the layout.
            showLabel = neitherGridNorFullscreen && !showingVideo;
            if ((dirtyFlags & 0xF1L) != 0) {
                if(showLabel) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            labelVisibility = showLabel ? View.VISIBLE : View.GONE;
        }

        // Writes happen after all reads and only for groups whose inputs changed. For example, a
        // change of property id 12 alone (0x10) resets only visibility.
        if ((dirtyFlags & 0x83) != 0) {
            BindingAdapters.setBottomMargin(label, labelPadding);
            TextViewBindingAdapter.setTextSize(label, textSize);
        }
        if ((dirtyFlags & 0x85) != 0) {
            BindingAdapters.setBackgroundColor(label, Integer.valueOf(labelColor));
        }
        if ((dirtyFlags & 0x89) != 0) {
            TextViewBindingAdapter.setText(label, name);
        }
        if ((dirtyFlags & 0xF1) != 0) {
            label.setVisibility(labelVisibility);
        }
    }

    /**
     * Receives the views from mapBindings, where components[0] is the label; local field count 1
     * reserves the single observation slot for the holder.
     */
    public CameraBottomLabelBinding(DataBindingComponent component, View root, Object[] components) {
        super(component, root, 1, (TextView) components[0]);
        // Clears the binding tag that mapBindings used to locate the label.
        this.label.setTag(null);
        // Attaches this binding to the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Schedules the first full pass, so the label shows the no-holder defaults until
        // setViewHolder runs.
        invalidateAll();
    }


    // Marks the dirty bit that belongs to the changed property id.
    public final boolean markDirtyFor(CameraViewHolder holder, int fieldId){
        // Property ids map to bits as 0 to 1, 10 to 2, 3 to 4, 20 to 8, 12 to 16, 6 to 32 and 15
        // to 64; id 0 marks the same bit as replacing the holder. Returning true reports the
        // change as relevant, so a rebind follows.
        switch (fieldId){
            case 0 :
                synchronized (this){
                    dirtyFlags |= 1;
                }
                return true;
            case 10 :
                synchronized (this){
                    dirtyFlags |= 2;
                }
                return true;
            case 3 :
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            case 20 :
                synchronized (this){
                    dirtyFlags |= 8;
                }
                return true;
            case 12 :
                synchronized (this){
                    dirtyFlags |= 16;
                }
                return true;
            case 6 :
                synchronized (this){
                    dirtyFlags |= 32;
                }
                return true;
            case 15 :
                synchronized (this){
                    dirtyFlags |= 64;
                }
                return true;
        }
        // Unknown property ids leave the bits untouched and report no change.
        return false;
    }
}
