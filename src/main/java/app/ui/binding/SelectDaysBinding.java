/*
 * Routes clicks on seven day buttons to one WidgetSelectDay. setDay stores the day, sets the day
 * bit under the lock and requests a rebind. executeBindings takes and clears the bits, then gives
 * every button the same DayClickListener, pointed at the current day. The listener object is
 * created once and repointed on later binds rather than rebuilt.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.views.widgets.WidgetSelectDay;
import com.dorvovex.internetbox.views.widgets.WidgetSelectDayButton;

public class SelectDaysBinding extends SelectDaysBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    public DayClickListener mDayDayButtonClickedAndroidViewViewOnClickListener;

    /* flag mapping
        flag 0 (0x1L): day
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public SelectDaysBinding(DataBindingComponent bindingComponent, View[] root) {
        // Seven views are mapped, but their order does not follow the button numbers: for example,
        // dayButton1 is index 4 and dayButton2 is index 0, as the casts in the next constructor
        // show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SelectDaysBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
                , (WidgetSelectDayButton) bindings[4]
                , (WidgetSelectDayButton) bindings[0]
                , (WidgetSelectDayButton) bindings[5]
                , (WidgetSelectDayButton) bindings[6]
                , (WidgetSelectDayButton) bindings[3]
                , (WidgetSelectDayButton) bindings[1]
                , (WidgetSelectDayButton) bindings[2]
        );
        this.dayButton1.setTag(null);
        this.dayButton2.setTag(null);
        this.dayButton3.setTag(null);
        this.dayButton4.setTag(null);
        this.dayButton5.setTag(null);
        this.dayButton6.setTag(null);
        this.dayButton7.setTag(null);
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

    /**
     * The day is not observed, so only this call marks it dirty.
     */
    @Override
    public void setDay(WidgetSelectDay Day) {
        this.mDay = Day;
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
        WidgetSelectDay day = mDay;
        DayClickListener dayButtonClickedAndroidViewViewOnClick = null;

        // Mask 0x3 is the day bit or invalidate-all. With a null day the local stays null, so the
        // buttons below get a null click listener and lose any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {



                if (day != null) {
                    // read (day).onDayButtonClicked
                    dayButtonClickedAndroidViewViewOnClick = ((mDayDayButtonClickedAndroidViewViewOnClickListener == null) ? (mDayDayButtonClickedAndroidViewViewOnClickListener = new DayClickListener()) : mDayDayButtonClickedAndroidViewViewOnClickListener).setValue(day);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.dayButton1.setOnClickListener(dayButtonClickedAndroidViewViewOnClick);
            this.dayButton2.setOnClickListener(dayButtonClickedAndroidViewViewOnClick);
            this.dayButton3.setOnClickListener(dayButtonClickedAndroidViewViewOnClick);
            this.dayButton4.setOnClickListener(dayButtonClickedAndroidViewViewOnClick);
            this.dayButton5.setOnClickListener(dayButtonClickedAndroidViewViewOnClick);
            this.dayButton6.setOnClickListener(dayButtonClickedAndroidViewViewOnClick);
            this.dayButton7.setOnClickListener(dayButtonClickedAndroidViewViewOnClick);
        }
    }

    // Forwards clicks on any day button to the bound WidgetSelectDay
    public static class DayClickListener implements View.OnClickListener{
        public WidgetSelectDay value;
        @Override
        public void onClick(View arg0) {
            // value is the day last passed to setValue; executeBindings hands this listener out
            // only when that value is non-null.
            this.value.onDayButtonClicked(arg0); 
        }

        /**
         * Returns this for a non-null day, so the caller can store and install the listener in one
         * expression. It returns null otherwise, so a missing day installs no listener.
         */
        public DayClickListener setValue(WidgetSelectDay value) {
            this.value = value; 
            return value == null ? null : this;
        }
    }
}
