/*
 * Declares the view references and holder variable for the camera recordings layout and inflates
 * that layout through the data binding library. Subclasses implement setHolder, which stores the
 * holder that drives the bound views. The view fields are set once in the constructor and are
 * marked non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder;

import androidx.databinding.DataBindingUtil;

public abstract class CameraRecordingsBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout recordingsContainer;
	@NonNull
	public final TextView headerText;
	@NonNull
	public final TextView recordingsInfo;
	@NonNull
	public final View divider;
	@NonNull
	public final TextView badgeText;
	/**
	 * Holder last passed to setHolder. It is null until then, and CameraRecordingsBindingImpl
	 * reads it both when binding and when the root is tapped.
	 */
	public CameraFeedViewHolder mHolder;

	public CameraRecordingsBinding(Object _bindingComponent, View _root, int _localFieldCount
			, LinearLayout recordingsContainer
			, TextView headerText
			, TextView recordingsInfo
			, View divider
			, TextView badgeText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recordingsContainer = recordingsContainer;
		this.headerText = headerText;
		this.recordingsInfo = recordingsInfo;
		this.divider = divider;
		this.badgeText = badgeText;
	}

	/**
	 * Implementations accept null, which leaves the thumbnails unflagged and makes taps do
	 * nothing.
	 */
	public abstract void setHolder(@Nullable CameraFeedViewHolder Holder);

	@NonNull
	public static CameraRecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil.getDefaultComponent() as the component for the four-argument overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CameraRecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
		// inflateInternal inflates R.layout.camera_recordings and returns the binding created for
		// it. The cast throws ClassCastException if that binding is not a CameraRecordingsBinding.
		return (CameraRecordingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.camera_recordings, root, attachToRoot, component);
	}

}
