/*
 * Binds the seven day buttons of a day-picker layout to one WidgetSelectDay, so every button click
 * reaches its onDayButtonClicked. Calling setSelectDay or invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears those bits under the lock, creates or
 * reuses a single listener object, and assigns it to all seven buttons. A null day object yields a
 * null listener, which removes the buttons' click handlers.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.views.widgets.WidgetSelectDay;

public class WidgetSelectDaysLayoutBindingImpl extends WidgetSelectDaysLayoutBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings receives null for both
     * tables.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // OnClickListener
    @Nullable
    private OnClickListenerImpl mOnClickListener;

    public WidgetSelectDaysLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 7 is the number of bound views; mapBindings fills the array that the private
        // constructor reads at indexes 0 to 6.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private WidgetSelectDaysLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Array slots run Monday 0, Tuesday 1, Wednesday 2, Thursday 3, Friday 4, Saturday 5,
        // Sunday 6. The argument order must match the superclass constructor's parameters.
        super(bindingComponent, roots[0], 0
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[4]
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[0]
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[5]
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[6]
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[3]
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[1]
            , (com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton) bindings[2]
            );
        // The tags used to locate views while mapping are cleared once the views are held in
        // fields.
        this.fridayButton.setTag(null);
        this.mondayButton.setTag(null);
        this.saturdayButton.setTag(null);
        this.sundayButton.setTag(null);
        this.thursdayButton.setTag(null);
        this.tuesdayButton.setTag(null);
        this.wednesdayButton.setTag(null);
        setRootTag(roots);
        // Forces a first full bind, so the listener is assigned even if setSelectDay is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the 0x2 full-rebind
                // bit, which the 0x3 mask in executeBindings still catches.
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
    public void setSelectDay(@Nullable WidgetSelectDay SelectDay) {
        this.mSelectDay = SelectDay;
        synchronized(this) {
            // Bit 0x1 records a new day object. The field is written before the lock, and the
            // rebind reads it later.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listener bound to selectDay, or null when there is no selectDay
        android.view.View.OnClickListener selectDayOnClickListener = null;
        com.dorvovex.internetbox.views.widgets.WidgetSelectDay selectDay = mSelectDay;
        // The 0x3 mask covers both the day bit and the full-rebind bit; for example, after
        // invalidateAll, 0x2 & 0x3 = 2, so the buttons are rebound.
        long dirtyFlagsIf = dirtyFlags & 0x3L;

        if (dirtyFlagsIf != 0 && selectDay != null) {
            // One listener object is kept and retargeted, so a new day object replaces the click
            // target without a new allocation.
            OnClickListenerImpl listener = mOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mOnClickListener = listener;
            }
            selectDayOnClickListener = listener.bindDay(selectDay);
        }

        // This block also runs when selectDay is null, so the buttons receive a null listener and
        // stop reacting to clicks.
        if (dirtyFlagsIf != 0) {
            this.fridayButton.setOnClickListener(selectDayOnClickListener);
            this.mondayButton.setOnClickListener(selectDayOnClickListener);
            this.saturdayButton.setOnClickListener(selectDayOnClickListener);
            this.sundayButton.setOnClickListener(selectDayOnClickListener);
            this.thursdayButton.setOnClickListener(selectDayOnClickListener);
            this.tuesdayButton.setOnClickListener(selectDayOnClickListener);
            this.wednesdayButton.setOnClickListener(selectDayOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the day object that the shared listener forwards clicks to; bindDay replaces it on
         * each rebind.
         */
        private WidgetSelectDay value;
        public OnClickListenerImpl bindDay(WidgetSelectDay value) {
            this.value = value;
            // Returning null for a null target lets the caller assign no listener, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button view through unchanged.
            this.value.onDayButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectDay
        flag 1 (0x2L): null
    flag mapping end*/
}
