/*
 * Binds a CameraTileViewHolder to a tile layout. Three text views receive the holder's humidity,
 * illumination and temperature texts, and the root layout is shown or hidden according to
 * isShowingVideo. Holder changes set bits in dirtyFlags, either all at once through setHolder or
 * one property at a time through onHolderChanged. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose bits are set. Bit 0x20 forces every view to
 * refresh; it is set by invalidateAll, which the constructor calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.BaseCameraViewHolder;
import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;

public class CameraTileBindingImpl2 extends LiveCameraEnviromentsBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.top_line, 4);
        VIEWS_WITH_IDS.put(R.id.temperature_icon, 5);
        VIEWS_WITH_IDS.put(R.id.temperature_degrees, 6);
        VIEWS_WITH_IDS.put(R.id.temperature_description, 7);
        VIEWS_WITH_IDS.put(R.id.humidity_icon, 8);
        VIEWS_WITH_IDS.put(R.id.humidity_percentage, 9);
        VIEWS_WITH_IDS.put(R.id.humidity_description, 10);
        VIEWS_WITH_IDS.put(R.id.ilumination_icon, 11);
        VIEWS_WITH_IDS.put(R.id.ilumination_percentage, 12);
        VIEWS_WITH_IDS.put(R.id.ilumination_description, 13);
    }
    /**
     * Slot 0 of the bindings array; its visibility follows the holder's isShowingVideo.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public CameraTileBindingImpl2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }
    public CameraTileBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; the holder is the only one, at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Tags are cleared on the four views that executeBindings writes to.
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label2Text.setTag(null);
        setRootTag(root);
        // Sets flag 0x20 so that the first executeBindings fills every view.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any change, including the 0x20 full refresh, is waiting for
                // executeBindings.
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the holder, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onHolderChanged((CameraTileViewHolder) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the holder into a dirty bit and returns true when the id is one
     * this layout uses. For example, fieldId 17 sets 0x4, which then refreshes only label2Text. An
     * unknown id returns false and schedules nothing.
     */
    public final boolean onHolderChanged(CameraTileViewHolder holder, int fieldId) {
        // 0 marks a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHolder(@androidx.annotation.Nullable CameraTileViewHolder Holder) {

        // Moves observation to the new holder, so changes on the previous holder stop arriving
        // here.
        updateRegistration(0, Holder);
        this.holder = Holder;
        synchronized(this) {
            // 0x1 alone refreshes all four views, because each mask in executeBindings includes
            // it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes reported while the views update are
        // kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int holderIsShowingVideoViewVISIBLEViewGONE = 0;
        java.lang.String holderCameraText = null;
        java.lang.String holderTemperatureText = null;
        BaseCameraViewHolder Holder = this.holder;
        java.lang.String holderHumidityText = null;
        boolean holderIsShowingVideo = false;

        // 0x3f covers flags 0 to 5; when none of them is set, no holder property is read.
        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x25 is 0x20, 0x4 and 0x1: a full refresh, a temperature change or a new holder.
                if (((dirtyFlags & 0x25L) != 0)) {
                        if (Holder != null) {
                            // read Holder.temperatureText
                            holderTemperatureText = Holder.getTemperatureText();
                        }
                }
                // 0x31 is 0x20, 0x10 and 0x1; the illumination text is read into holderCameraText.
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (Holder != null) {
                            // read Holder.illuminationText
                            holderCameraText = Holder.getIlluminationText();
                        }
                }
                // 0x23 combines 0x20, 0x2 and 0x1 for isShowingVideo. With a null holder the value
                // stays false, so the root becomes GONE.
                if (((dirtyFlags & 0x23L) != 0)) {
                        if (Holder != null) {
                            // read Holder.isShowingVideo
                            holderIsShowingVideo = Holder.isShowingVideo();
                        }
                    if((dirtyFlags & 0x23L) != 0) {
                        if(holderIsShowingVideo) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read holder.isShowingVideo ? View.VISIBLE : View.GONE
                        holderIsShowingVideoViewVISIBLEViewGONE = ((holderIsShowingVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x29 is 0x20, 0x8 and 0x1, for the humidity text.
                if (((dirtyFlags & 0x29L) != 0)) {
                        if (Holder != null) {
                            // read Holder.humidityText
                            holderHumidityText = Holder.getHumidityText();
                        }
                }
        }
        // Each view is written under the same mask as its read; for example, a humidity change
        // (0x8) updates titleText only, and a null holder writes null text.
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, holderHumidityText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, holderCameraText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.rootLayout.setVisibility(holderIsShowingVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.label2Text, holderTemperatureText);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Holder._all
        flag 1 (0x2L): Holder.isShowingVideo
        flag 2 (0x4L): Holder.temperatureText
        flag 3 (0x8L): Holder.humidityText
        flag 4 (0x10L): Holder.illuminationText
        flag 5 (0x20L): null
        flag 6 (0x40L): holder.isShowingVideo ? View.VISIBLE : View.GONE
        flag 7 (0x80L): holder.isShowingVideo ? View.VISIBLE : View.GONE
    flag mapping end*/
}
