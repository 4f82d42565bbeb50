/*
 * Binds view_requirement_nas_stargate_connected to a TileHost. The action button gets a click
 * listener, and a tap calls showError with R.string.ShowInternetBoxesUrl on whatever view model is
 * set at that moment. No view model value is shown in the layout, so setViewModel only stores the
 * model and sets bit 1, which executeBindings does not act on. Bit 2, set by invalidateAll, is
 * what attaches the listener.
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

public class NasStargateConnectedBindingImpl extends NasStargateConnectedBinding implements IndexedClickListener.IndexedClickHandler {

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

	public NasStargateConnectedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Two slots: the root at 0 and the action button at 1. Both are located by tag, since
		// sViewsWithIds is null.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public NasStargateConnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means nothing is observed, which is why onFieldChange always
		// returns false.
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
			// Bit 2 is the only bit executeBindings checks, so only a full invalidation
			// re-attaches the listener.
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
			mDirtyFlags = 0L;
		}
		TileHost ViewModel = mViewModel;

		// After setViewModel alone dirtyFlags is 1, and 1 & 2 is 0, so no view is touched.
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
		// A null view model turns the tap into a no-op.
		if (ViewModelJavaLangObjectNull) {


			ViewModel.showError(R.string.ShowInternetBoxesUrl);
		}
	}
}
