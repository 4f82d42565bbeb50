/*
 * Exposes a recording indicator's blinking dot, timer view and timer label together with the
 * CameraViewHolder they belong to. Subclasses implement setHolder, and there is no inflate method
 * here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;
import com.weldenor.commonutilityandroid.view.BlinkingView;
import com.weldenor.commonutilityandroid.view.RecordTimerView;

public abstract class RecordIndicatorBinding extends ViewDataBinding {
	@NonNull
	public final BlinkingView recordDot;
	@NonNull
	public final RecordTimerView recordTimer;
	@NonNull
	public final TextView timerLabel;
	/**
	 * Holder kept by the subclass's setHolder, and null before that.
	 */
	public CameraViewHolder mHolder;

	public RecordIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
			, BlinkingView recordDot
			, RecordTimerView recordTimer
			, TextView timerLabel
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recordDot = recordDot;
		this.recordTimer = recordTimer;
		this.timerLabel = timerLabel;
	}

	public abstract void setHolder(@Nullable CameraViewHolder Holder);

}
