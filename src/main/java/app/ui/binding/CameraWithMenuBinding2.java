package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

/**
 * Holds the menu layout and its buttons. Subclasses supply the views and the holder.
 */
public abstract class CameraWithMenuBinding2 extends ViewDataBinding {
	@NonNull
	public final MultiLayerImageButton deleteButton;
	@NonNull
	public final MultiLayerImageButton downloadButton;
	@NonNull
	public final MultiLayerImageButton moreButton;
	@NonNull
	public final ConstraintLayout menuLayout;
	@NonNull
	public final MultiLayerImageButton shareButton;
	@NonNull
	public final ToggleMultiLayerImageButton toggleButton;
	public CameraWithMenuViewHolder mHolder;

	/**
	 * Parameter order (more, menu layout, share, toggle, delete, download) differs from the field
	 * order. Four parameters share the type MultiLayerImageButton, so swapped arguments still
	 * compile and bind the wrong button.
	 */
	public CameraWithMenuBinding2(Object _bindingComponent, View _root, int _localFieldCount
			, MultiLayerImageButton moreButton
			, ConstraintLayout menuLayout
			, MultiLayerImageButton shareButton
			, ToggleMultiLayerImageButton toggleButton
			, MultiLayerImageButton deleteButton
			, MultiLayerImageButton downloadButton
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.moreButton = moreButton;
		this.menuLayout = menuLayout;
		this.shareButton = shareButton;
		this.toggleButton = toggleButton;
		this.deleteButton = deleteButton;
		this.downloadButton = downloadButton;
	}

	public abstract void setHolder(@Nullable CameraWithMenuViewHolder Holder);

}
