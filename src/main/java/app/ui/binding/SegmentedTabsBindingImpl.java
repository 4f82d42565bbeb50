/*
 * Binds a two-button segmented radio group to a TwoTabLayout view model. Setting the model marks
 * the binding dirty and requests a rebind. executeBindings then copies the model's button text
 * resource ids and content descriptions onto the two radio buttons, and installs a checked-change
 * listener that passes selections back to the model. Dirty state lives in mDirtyFlags, is guarded
 * by synchronized blocks, and is taken in one swap at the start of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

import ui.tabs.TwoTabLayout;

public class SegmentedTabsBindingImpl extends SecondTabBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the view pager is found by id, at slot 4; slots 0 to 3 (root layout, segmented group,
    // both radio buttons) are found through their binding tags.
    sViewsWithIds.put(R.id.view_pager, 4);
  }

  /**
   * Reused listener, created on the first bind that has a non-null view model and afterwards only
   * pointed at the current model, so the group keeps the same listener object.
   */
  public SegmentedTabsBindingImpl.SegmentCheckedListener handlers;
  /**
   * Starts with every bit set so the binding counts as pending before the constructor's
   * invalidateAll narrows it to bit 1.
   */
  public long mDirtyFlags = -1L;

  public SegmentedTabsBindingImpl(DataBindingComponent bindingComponent,
                                  View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
        sIncludes, sViewsWithIds));
  }

  public SegmentedTabsBindingImpl(DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
    // Local field count 0: nothing here is observed for property changes, so updates come only
    // through setViewModel or invalidateAll.
    super(bindingComponent, root, 0, (RadioButton) bindings[2],
        (RadioButton) bindings[3], (SegmentedGroup) bindings[1],
        (ConstraintLayout) bindings[0], (TabViewPager) bindings[4]);
    // Clears the binding tags that mapBindings used to find these views.
    this.firstRadioButton.setTag(null);
    this.secondRadioButton.setTag(null);
    this.segmentedGroup.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 (value 2) marks a full rebind; with bit 0 from setViewModel, mask 3 in
      // executeBindings covers both causes.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(TwoTabLayout variable) {
    this.mViewModel = variable;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Notifies observers of this binding under field id 26 before scheduling the rebind.
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int button2Text = 0;
    String button2AnalyticsText = null;
    int button1Text = 0;
    SegmentedTabsBindingImpl.SegmentCheckedListener checkedListener = null;
    String button1AnalyticsText = null;
    synchronized (this) {
      // Read and zero under the lock, so flags set by another thread during the view updates land
      // in the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TwoTabLayout viewModel = this.mViewModel;

    if ((dirtyFlags & 3L) != 0) {
      // With a null view model every local keeps its default: text ids 0, null descriptions and a
      // null listener, so setListeners clears the group's checked-change listener.
      if (viewModel != null) {
        // read viewModel.button2Text
        button2Text = viewModel.getButton2Text();
        // read viewModel.button2AnalyticsText
        button2AnalyticsText = viewModel.getButton2AnalyticsText();
        // read viewModel.button1Text
        button1Text = viewModel.getButton1Text();

        SegmentedTabsBindingImpl.SegmentCheckedListener checkedListenerTemp;
        if (handlers == null) {
          checkedListenerTemp = new SegmentedTabsBindingImpl.SegmentCheckedListener();
          handlers = checkedListenerTemp;
        } else {
          checkedListenerTemp = handlers;
        }
        checkedListenerTemp = checkedListenerTemp.setViewModel(viewModel);


        // read viewModel.button1AnalyticsText
        button1AnalyticsText = viewModel.getButton1AnalyticsText();
        checkedListener = checkedListenerTemp;
      }
    }
    // batch finished
    if ((dirtyFlags & 3L) != 0) {
      this.firstRadioButton.setText(button1Text);
      this.secondRadioButton.setText(button2Text);
      RadioGroupBindingAdapter.setListeners(this.segmentedGroup,
          checkedListener,
          null);
      // Content descriptions are applied only when the build SDK int is at least 4.
      if (getBuildSdkInt() >= 4) {
        this.firstRadioButton.setContentDescription(button1AnalyticsText);
        this.secondRadioButton.setContentDescription(button2AnalyticsText);
      }
    }
  }

  public static class SegmentCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public TwoTabLayout viewModel;

    /**
     * Returns this for a non-null model and null otherwise, so a null result means there is no
     * listener to install.
     */
    public SegmentCheckedListener setViewModel( TwoTabLayout vm) {
      this.viewModel = vm;
      if (vm == null) {
        return null;
      }
      return this;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
      // Requires a non-null viewModel; with null this call throws NullPointerException.
      this.viewModel.onRadioGroupChecked(group, checkedId);
    }
  }
  // flag mapping
  // bit 0 for viewModel
}
