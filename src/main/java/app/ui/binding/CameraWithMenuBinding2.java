/*
 * Holds typed references to a camera menu's constraint layout and its buttons (snapshot, talk,
 * listen, record and a toggling siren button), together with the CameraWithMenuViewHolder that
 * drives them. Subclasses implement setHolder. There is no inflate method here, so instances come
 * only through a subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

public abstract class CameraWithMenuBinding2 extends ViewDataBinding {
	@NonNull
	public final MultiLayerImageButton snapshotButton;
	@NonNull
	public final MultiLayerImageButton talkButton;
	@NonNull
	public final MultiLayerImageButton listenButton;
	@NonNull
	public final ConstraintLayout menuLayout;
	@NonNull
	public final MultiLayerImageButton recordButton;
	@NonNull
	public final ToggleMultiLayerImageButton sirenButton;
	/**
	 * Holder last stored by a subclass's setHolder, and null before that.
	 */
	public CameraWithMenuViewHolder mHolder;

	/**
	 * Parameter order (listen, menu layout, record, siren, snapshot, talk) differs from the field
	 * order. Four parameters share the type MultiLayerImageButton, so swapped arguments still
	 * compile and bind the wrong button.
	 */
	public CameraWithMenuBinding2(Object _bindingComponent, View _root, int _localFieldCount
			, MultiLayerImageButton listenButton
			, ConstraintLayout menuLayout
			, MultiLayerImageButton recordButton
			, ToggleMultiLayerImageButton sirenButton
			, MultiLayerImageButton snapshotButton
			, MultiLayerImageButton talkButton
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.listenButton = listenButton;
		this.menuLayout = menuLayout;
		this.recordButton = recordButton;
		this.sirenButton = sirenButton;
		this.snapshotButton = snapshotButton;
		this.talkButton = talkButton;
	}

	/**
	 * Implementations store the holder for their bindings to read. Null is allowed by the
	 * annotation.
	 */
	public abstract void setHolder(@Nullable CameraWithMenuViewHolder Holder);

}
