/*
 * Binds a layout with a primary and a secondary ExButton to a TileHost view model. Both clicks go
 * through IndexedClickListener to onItemClick by index. Index 1 asks the view model to show the
 * ShowInternetBoxesUrl string through showError. Index 2 navigates to the IMPORT_CONTACTS screen
 * by name. In dirtyFlags, bit 0x2 marks a full invalidation, which is the only case in which
 * executeBindings attaches the listeners; bit 0x1 marks a view-model change and updates no views.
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
import app.navigation.AppScreen;
import app.navigation.NavigationManager;
import app.ui.indexed.IndexedClickListener;

public class ContactsButtonsBindingImpl extends VoipStarlinkUnsupportedBinding implements IndexedClickListener.IndexedClickHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;

  public final View.OnClickListener firstClickListener;

  public final View.OnClickListener secondClickListener;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first bind; the
   * constructor then narrows it to 0x2 through invalidateAll.
   */
  public long dirtyFlags = -1L;

  public ContactsButtonsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped: index 0 is the root layout, and indices 1 and 2 are the buttons.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ContactsButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ExButton) bindings[1]
        , (ExButton) bindings[2]
        );
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    firstClickListener = new IndexedClickListener(this, 1);
    secondClickListener = new IndexedClickListener(this, 2);
    // This must follow the listener creation, so that the first executeBindings attaches non-null
    // listeners.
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
    this.viewModel = viewModel;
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
      // The flags are copied and cleared under the lock, so any change flagged while binding runs
      // schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TileHost viewModel = this.viewModel;
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      this.primaryButton.setOnClickListener(this.firstClickListener);
      this.secondaryButton.setOnClickListener(this.secondClickListener);
    }
  }

  @Override
  public final void onItemClick(int _index, View view) {
    // localize variables for thread safety
    // viewModel
    final TileHost viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The indices match the listeners created in the constructor.
    switch(_index) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.showError(R.string.ShowInternetBoxesUrl);
        }
        break;
      }
      case 2: {
        // viewModel.importContacts
          NavigationManager.getInstance();
          // This case does not use the view model; it navigates whenever a NavigationManager
          // instance exists.
          if (NavigationManager.getInstance() != null)
          {
              AppScreen screen = AppScreen.IMPORT_CONTACTS;
              if (screen != null)
              {
                  screen.name();
                  NavigationManager.getInstance().navigateByName(AppScreen.IMPORT_CONTACTS.name());
              }
          }
        break;
      }
    }
  }
}
