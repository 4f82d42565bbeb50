/*
 * Binds a camera recordings tile to a CameraFeedViewHolder. The holder's isQBeeOrMissing value
 * goes to three RecordingThumbView thumbnails, and a tap on the root layout calls openRecordings
 * on the holder. State changes are stored as bits in mDirtyFlags: bit 1 marks a new or changed
 * holder and bit 2 marks a full invalidation, and executeBindings consumes both. The holder is
 * registered as observed field 0, so its change notifications reach onFieldChange and set bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder;
import com.dorvovex.internetbox.views.widgets.RecordingThumbView;

import app.ui.indexed.IndexedClickListener;

import androidx.databinding.DataBindingComponent;

public class CameraRecordingsBindingImpl extends CameraRecordingsBinding implements IndexedClickListener.IndexedClickHandler {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final RecordingThumbView thumbOne;
	@NonNull
	public final RecordingThumbView thumbTwo;
	@NonNull
	public final RecordingThumbView thumbThree;
	// View Listeners
	public final View.OnClickListener onClickListener;
	// status bit map
	public long mDirtyFlags = -1;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.top_line, 4);
		sViewsWithIds.put(R.id.recordings_header, 5);
		sViewsWithIds.put(R.id.tv_recordings_badge, 6);
		sViewsWithIds.put(R.id.last_three_recordings, 7);
		sViewsWithIds.put(R.id.recordings_info, 8);
	}

	public CameraRecordingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public CameraRecordingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves one observed slot, which setHolder uses for the
		// holder.
		super(bindingComponent, root, 1
				, (LinearLayout) bindings[7]
				, (TextView) bindings[5]
				, (TextView) bindings[8]
				, (View) bindings[4]
				, (TextView) bindings[6]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clearing the tag removes the binding marker that mapBindings used to locate the view.
		this.rootLayout.setTag(null);
		this.thumbOne = (RecordingThumbView) bindings[1];
		this.thumbOne.setTag(null);
		this.thumbTwo = (RecordingThumbView) bindings[2];
		this.thumbTwo.setTag(null);
		this.thumbThree = (RecordingThumbView) bindings[3];
		this.thumbThree.setTag(null);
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
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public void setHolder(@Nullable CameraFeedViewHolder Holder) {
		// Moves observation to the new holder, or drops it for null, so that later holder
		// notifications arrive at onFieldChange with localFieldId 0.
		updateRegistration(0, Holder);
		this.mHolder = Holder;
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
				return onHolderChanged((CameraFeedViewHolder) object, fieldId);
		}
		return false;
	}

	public final boolean onHolderChanged(CameraFeedViewHolder Holder, int fieldId) {
		switch (fieldId) {
			// Only a notification with id 0, the all-properties id, marks the holder dirty. Any
			// other property id returns false and triggers no rebind.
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
			// Snapshotting and clearing under the lock means bits set by another thread during
			// binding survive for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		CameraFeedViewHolder Holder = this.mHolder;
		boolean isQBeeOrMissingHolder = false;

		// Mask 3 covers both bits. For example, after setHolder alone dirtyFlags is 1, so 1 & 3
		// refreshes the thumbnails while 1 & 2 is 0 and the listener is left alone. A null holder
		// gives false to all three thumbnails.
		if ((dirtyFlags & 3L) != 0) {

				if (Holder != null) {
					// read Holder.isQBeeOrMissing()
					isQBeeOrMissingHolder = Holder.isQBeeOrMissing();
				}
		}
		if ((dirtyFlags & 2L) != 0) {

			// The listener is final and never changes, so it is attached only on a full
			// invalidation.
			this.rootLayout.setOnClickListener(this.onClickListener);
		}
		if ((dirtyFlags & 3L) != 0) {

			this.thumbOne.setIsQbee(isQBeeOrMissingHolder);
			this.thumbTwo.setIsQbee(isQBeeOrMissingHolder);
			this.thumbThree.setIsQbee(isQBeeOrMissingHolder);
		}
	}
	// callback impls
	@Override
	public final void onItemClick(int index, View view) {
		boolean ViewModelJavaLangObjectNull = false;
		// The holder is read at tap time, so a tap before setHolder or after setHolder(null) does
		// nothing.
		CameraFeedViewHolder ViewModel = mHolder;

		ViewModelJavaLangObjectNull = (ViewModel) != (null);
		if (ViewModelJavaLangObjectNull) {


			ViewModel.openRecordings();
		}
	}
}
