/*
 * Binds the storage requirement layout to a StorageMissingTile. Two buttons each get an
 * IndexedClickListener, and onItemClick dispatches on the listener's index. Index 1, on
 * actionButton4, dismisses the tile's host, and index 2, on the inherited actionButton, calls
 * openStorePage. Both read mViewModel at tap time, so setViewModel only stores it and sets bit 1,
 * which executeBindings ignores; bit 2 from invalidateAll attaches the listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldenor.commonutilityandroid.view.extended.ExButton;

import app.devices.requirements.StorageMissingTile;
import app.devices.requirements.TileHost;
import app.ui.indexed.IndexedClickListener;

import androidx.databinding.DataBindingComponent;

public class StorageConnectedBindingImpl extends StorageConnectedBinding implements IndexedClickListener.IndexedClickHandler {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final ExButton actionButton4;
	// View Listeners
	public final View.OnClickListener onPlayClickListener;
	public final View.OnClickListener onSettingsClickListener;
	// status bit map
	public long mDirtyFlags = -1;

	public StorageConnectedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots, located by tag: the root at 0, actionButton4 at 1, and actionButton at 2,
		// which goes to the base constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public StorageConnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ExButton) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.actionButton4 = (ExButton) bindings[1];
		this.actionButton4.setTag(null);
		this.actionButton.setTag(null);
		setRootTag(root);
		// binding variable listeners
		onPlayClickListener = new IndexedClickListener(this, 1);
		// These indices must match the cases in onItemClick: 1 dismisses the host and 2 opens the
		// store page.
		onSettingsClickListener = new IndexedClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			{
				if (mDirtyFlags != 0) {
					return true;
				}
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public void setViewModel(@Nullable StorageMissingTile ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 1L;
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
		long dirtyFlags = 0L;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		StorageMissingTile ViewModel = mViewModel;

		// Both listeners are final, so they are attached only on a full invalidation. A later
		// setViewModel (dirtyFlags 1) leaves them in place.
		if ((dirtyFlags & 2L) != 0) {

			this.actionButton4.setOnClickListener(this.onPlayClickListener);
			this.actionButton.setOnClickListener(this.onSettingsClickListener);
		}
	}
	// callback impls
	@Override
	public final void onItemClick(int id, View view) {
	    // An index other than 1 or 2 matches no case and does nothing.
	    switch(id) {
	        case 1: { // viewModel != null
				boolean ViewModelJavaLangObjectNull = false;
				// viewModel.getHost()
				TileHost host = null;
				// viewModel
				StorageMissingTile ViewModel = mViewModel;

				ViewModelJavaLangObjectNull = (ViewModel) != (null);
				// Both the view model and its host are null-checked, so a tap with either one
				// missing is ignored.
				if (ViewModelJavaLangObjectNull) {

					// viewModel.getHost()
					host = ViewModel.getHost();

					boolean hostJavaLangObjectNull = false;
					hostJavaLangObjectNull = (host) != (null);
					if (hostJavaLangObjectNull) {


						host.dismissHost();
					}
				}
	            break;
			}
	        case 2: { // viewModel != null
				boolean ViewModelJavaLangObjectNull = false;
				// viewModel
				StorageMissingTile ViewModel = mViewModel;

				ViewModelJavaLangObjectNull = (ViewModel) != (null);
				// A null view model skips openStorePage, so taps before setViewModel have no
				// effect.
				if (ViewModelJavaLangObjectNull) {


					ViewModel.openStorePage();
				}
	            break;
			}
	    }
	}
}
