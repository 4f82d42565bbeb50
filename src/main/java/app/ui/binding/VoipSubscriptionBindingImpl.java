/*
 * Concrete binding for the VoIP subscription layout. It maps the root layout and an offers
 * ExButton, and creates one IndexedClickListener that routes clicks to onItemClick. The click asks
 * the TileHost view model, if one is set, to show the ShowTelephonyOffersLink string through
 * showError. In dirtyFlags, 0x2 marks full invalidation and is the only bit that makes
 * executeBindings attach the listener. 0x1 marks a view-model change, which updates no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

import app.devices.requirements.TileHost;
import app.ui.indexed.IndexedClickListener;

public class VoipSubscriptionBindingImpl extends VoipSubscriptionBinding implements IndexedClickListener.IndexedClickHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ExButton offersLinkButton;

  public final View.OnClickListener offersLinkClickListener;

  /**
   * Starts with every bit set so a bind is pending until the first executeBindings; the
   * constructor narrows it to 0x2.
   */
  public long dirtyFlags = -1L;

  public VoipSubscriptionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: index 0 is the root layout and index 1 is the offers button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public VoipSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.offersLinkButton = (ExButton) bindings[1];
    this.offersLinkButton.setTag(null);
    setRootTag(root);
    // listeners
    offersLinkClickListener = new IndexedClickListener(this, 1);
    // Called after the listener is created, so the first bind attaches it.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId)
  {
    return false;
  }

  @Override
  public void setViewModel(@Nullable TileHost viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes flagged during binding
      // schedule another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TileHost viewModel = this.mViewModel;
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      this.offersLinkButton.setOnClickListener(this.offersLinkClickListener);
    }
  }

  /**
   * Only one listener, with index 1, exists, so the index is not checked; a click while no view
   * model is set does nothing.
   */
  @Override
  public final void onItemClick(int _index, View view) {
    // localize variables for thread safety
    // viewModel
    final TileHost viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.showError(R.string.ShowTelephonyOffersLink);
    }
  }
}
