/*
 * Concrete record indicator binding. It maps three views into the base fields and keeps the holder
 * passed to setHolder, but executeBindings only clears mDirtyFlags and changes no view. setHolder
 * neither registers the holder nor sets a bit. onHolderChanged sets bit 1 for an all-properties
 * notification on field 0 if one arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;
import com.weldenor.commonutilityandroid.view.BlinkingView;
import com.weldenor.commonutilityandroid.view.RecordTimerView;

import androidx.databinding.DataBindingComponent;

public class RecordIndicatorBindingImpl extends RecordIndicatorBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	// status bit map
	public long mDirtyFlags = -1;

	static {
		// Maps R.id.record_dot to slot 1 and R.id.record_timer to slot 2. Slot 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.record_dot, 1);
		sViewsWithIds.put(R.id.record_timer, 2);
	}

	public RecordIndicatorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public RecordIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 1 (record_dot) becomes recordDot, slot 0 (the root) becomes recordTimer, and slot 2
		// (the record_timer id) becomes timerLabel.
		super(bindingComponent, root, 1
				, (BlinkingView) bindings[1]
				, (RecordTimerView) bindings[0]
				, (TextView) bindings[2]
		);
		// Only the root was located by tag, so only its tag is cleared.
		this.recordTimer.setTag(null);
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
			// Sets bit 2 and requests a rebind, but executeBindings reads no bits, so the pass
			// only clears the flags.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public void setHolder(@Nullable CameraViewHolder Holder) {
		// Only stores the reference. No bit is set and no rebind is requested, so
		// hasPendingBindings is unaffected.
		this.mHolder = Holder;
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
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Clearing the flags makes hasPendingBindings return false. Nothing is pushed to the
			// views.
			mDirtyFlags = 0L;
		}
	}
}
