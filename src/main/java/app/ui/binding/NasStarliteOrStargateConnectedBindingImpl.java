/*
 * Binds view_requirement_nas_starlite_or_stargate_connected to a TileHost. The flow is the same as
 * for the Stargate-only tile: one action button, a listener attached on full invalidation, and a
 * tap that calls showError with R.string.ShowInternetBoxesUrl on the current view model.
 * setViewModel stores the model and sets bit 1, but executeBindings only reacts to bit 2, so a new
 * view model changes nothing on screen. It takes effect at the next tap.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

import app.devices.requirements.TileHost;
import app.ui.indexed.IndexedClickListener;

import androidx.databinding.DataBindingComponent;

public class NasStarliteOrStargateConnectedBindingImpl extends NasStarliteOrStargateConnectedBinding implements IndexedClickListener.IndexedClickHandler {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final ExButton actionButton;
	// View Listeners
	public final View.OnClickListener onClickListener;
	// status bit map
	public long mDirtyFlags = -1;

	public NasStarliteOrStargateConnectedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills two slots by tag: the root layout at 0 and the action button at 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public NasStarliteOrStargateConnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// With no observed fields, holder or view model notifications never reach onFieldChange,
		// which returns false.
		super(bindingComponent, root, 0
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.actionButton = (ExButton) bindings[1];
		this.actionButton.setTag(null);
		setRootTag(root);
		// binding variable listeners
		onClickListener = new IndexedClickListener(this, 1);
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
			// Replaces any pending bits with 2, the full-bind marker, before scheduling a rebind.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public void setViewModel(@Nullable TileHost ViewModel) {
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
			// The flags are cleared inside the lock so that a concurrent setViewModel is kept for
			// a later pass.
			mDirtyFlags = 0L;
		}
		TileHost ViewModel = mViewModel;

		if ((dirtyFlags & 2L) != 0) {

			this.actionButton.setOnClickListener(this.onClickListener);
		}
	}
	// callback impls
	@Override
	public final void onItemClick(int index, View view) {
		// viewModel != null
		boolean ViewModelJavaLangObjectNull = false;
		// viewModel
		TileHost ViewModel = mViewModel;

		ViewModelJavaLangObjectNull = (ViewModel) != (null);
		// The check is done at tap time, so taps before setViewModel, or after setViewModel(null),
		// are ignored.
		if (ViewModelJavaLangObjectNull) {


			ViewModel.showError(R.string.ShowInternetBoxesUrl);
		}
	}
}
