/*
 * Binds the second tab layout to a SecondTabView. On every pass with either dirty bit set, it
 * copies the view's button texts and content descriptions onto the two radio buttons. It also
 * installs a forwarding check listener on the segmented group. setTabView sets bit 0x1 and
 * invalidateAll sets bit 0x2, and executeBindings tests them together with mask 0x3. The
 * forwarding listener is one reused instance whose target is swapped on each pass. A null
 * SecondTabView produces a null listener, so no checked events are forwarded.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.SecondTabView;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ViewSecondTabBindingImpl extends ViewSecondTabBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.view_pager to slot 4, so mapBindings finds the pager by its id. The pager gets
        // no tag reset below because it was never tagged.
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // variables
    private ViewSecondTabBindingImpl.OnCheckedChangeListenerImpl mInternalTabViewOnButtonCheckedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private long mDirtyFlags = -1L;

    public ViewSecondTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are used: slot 0 is the root layout, slot 1 the segmented group, slots 2 and
        // 3 the radio buttons, and slot 4 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSecondTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (SegmentedGroup) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TabViewPager) bindings[4]
            );
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.segmentedGroup.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which falls within mask 0x3, so the next pass reapplies texts,
                // descriptions and the listener.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id returns false. A value that is not a
        // SecondTabView makes the cast throw ClassCastException.
        if (26 == variableId) {
            setTabView((SecondTabView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabView(SecondTabView TabView) {
        this.mTabView = TabView;
        synchronized(this) {
            // 0x1 also falls within mask 0x3, so a new tab view triggers a full reapply on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setTabView call made during this pass keeps
        // its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecondTabView TabView = mTabView;
        // These defaults of 0 and null are what reach the views when TabView is null.
        int TabViewGetButton2Text = 0;
        String TabViewGetButton2AnalyticsText = null;
        int TabViewGetButton1Text = 0;
        ViewSecondTabBindingImpl.OnCheckedChangeListenerImpl TabViewOnButtonCheckedListener = null;
        String TabViewGetButton1AnalyticsText = null;

        // Getters run only when something is dirty and a tab view is present. Otherwise the
        // defaults above remain.
        if ((dirtyFlags & 0x3L) != 0 && TabView != null) {
            TabViewGetButton2Text = TabView.getButton2Text();
            TabViewGetButton2AnalyticsText = TabView.getButton2AnalyticsText();
            TabViewGetButton1Text = TabView.getButton1Text();
            ViewSecondTabBindingImpl.OnCheckedChangeListenerImpl listener = mInternalTabViewOnButtonCheckedAndroidWidgetRadioGroupOnCheckedChangeListener;
            if (listener == null) {
                listener = new ViewSecondTabBindingImpl.OnCheckedChangeListenerImpl();
                mInternalTabViewOnButtonCheckedAndroidWidgetRadioGroupOnCheckedChangeListener = listener;
            }
            // setValue returns the listener itself for a non-null view. The null check above means
            // this call always receives a non-null value.
            TabViewOnButtonCheckedListener = listener.setValue(TabView);
            TabViewGetButton1AnalyticsText = TabView.getButton1AnalyticsText();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstRadioButton.setText(TabViewGetButton1Text);
            this.secondRadioButton.setText(TabViewGetButton2Text);
            // With a null inverse listener, the adapter installs the given listener directly. When
            // TabView is null that listener is null, which removes any listener installed earlier.
            RadioGroupBindingAdapter.setListeners(this.segmentedGroup, TabViewOnButtonCheckedListener, (InverseBindingListener) null);
            // The content descriptions are set only when the build SDK value is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.firstRadioButton.setContentDescription(TabViewGetButton1AnalyticsText);
                this.secondRadioButton.setContentDescription(TabViewGetButton2AnalyticsText);
            }
        }
    }

    /**
     * Forwards RadioGroup check changes to the current SecondTabView. Returning null for a null
     * value lets callers skip installing a listener that would have no target.
     */
    public static class OnCheckedChangeListenerImpl implements RadioGroup.OnCheckedChangeListener{
        private SecondTabView value;
        public OnCheckedChangeListenerImpl setValue(SecondTabView value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            // Passes the group and the checked id to onButtonChecked on the stored view. It is
            // reached only after setValue stored a non-null view and the listener was installed.
            this.value.onButtonChecked(arg0, arg1);
        }
    }
}
