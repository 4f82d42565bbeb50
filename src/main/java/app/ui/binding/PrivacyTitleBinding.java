/*
 * Sets a label to a privacy title formatted from a camera view holder's name, using the root
 * layout, label and view holder fields of AbstractCameraTextBinding. The holder is observed as
 * field 0. In mDirtyFlags, bit 1 marks a new holder or an all-properties notification, bit 2 marks
 * the holder's property 20, and bit 4 marks invalidateAll. executeBindings reformats and sets the
 * text whenever any of the three bits is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.BaseCameraViewHolder;
import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;
import com.weldenor.commonutilityandroid.utils.DataBindingUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class PrivacyTitleBinding extends AbstractCameraTextBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = null;
	// status bit map
	public long mDirtyFlags = -1;

	public PrivacyTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Two slots, located by tag: the root layout at 0 and the label at 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public PrivacyTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (ConstraintLayout) bindings[0]
				, (TextView) bindings[1]
		);
		this.rootLayout.setTag(null);
		this.label.setTag(null);
		setRootTag(root);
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
			// Bit 4 is used here because bits 1 and 2 are taken by the holder cases in
			// onHolderChanged.
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public void setViewHolder(@Nullable CameraViewHolder Holder) {
		// Registering the holder as field 0 routes its notifications to onHolderChanged.
		updateRegistration(0, Holder);
		this.mViewHolder = Holder;
		synchronized(this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onHolderChanged((CameraViewHolder) object, fieldId);
		}
		return false;
	}

	public final boolean onHolderChanged(CameraViewHolder Holder, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 1L;
				}
				return true;
			}
			// A change to holder property id 20 also triggers a rebind. It is tracked as bit 2,
			// but executeBindings handles it the same as bit 1.
			case 20: {
				synchronized (this) {
					mDirtyFlags |= 2L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// The flags are taken and cleared under the lock, so any bit set during binding
			// schedules another pass.
			mDirtyFlags = 0L;
		}
		BaseCameraViewHolder Holder = this.mViewHolder;
		java.lang.String labelAndroidGetFormatedStringHolderName = null;

		// Mask 7 covers all three bits, so every dirty state recomputes the text. For example, a
		// property 20 change leaves dirtyFlags at 2, 2 & 7 is 2, and the name is read again.
		if ((dirtyFlags & 7L) != 0) {

				if (Holder != null) {
					// read Holder.name
					labelAndroidGetFormatedStringHolderName = Holder.getName();
				}


				// With a null holder, a null name is passed to getFormatedString along with
				// R.string.PrivacyTitleAndroid.
				labelAndroidGetFormatedStringHolderName = DataBindingUtils.getFormatedString(R.string.PrivacyTitleAndroid, labelAndroidGetFormatedStringHolderName);
		}
		if ((dirtyFlags & 7L) != 0) {

			TextViewBindingAdapter.setText(this.label, labelAndroidGetFormatedStringHolderName);
		}
	}
}
