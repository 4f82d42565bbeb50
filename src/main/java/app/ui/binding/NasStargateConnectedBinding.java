/*
 * Base binding for layout view_requirement_nas_stargate_connected. It exposes no views as fields,
 * only the TileHost view model, and inflates the layout through the data binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;

import app.devices.requirements.TileHost;

import androidx.databinding.DataBindingUtil;

public abstract class NasStargateConnectedBinding extends ViewDataBinding {
	/**
	 * View model stored by setViewModel in the subclass. It stays null until that call.
	 */
	public TileHost mViewModel;

	public NasStargateConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setViewModel(@Nullable TileHost ViewModel);

	@NonNull
	public static NasStargateConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() as the component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static NasStargateConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
		// inflateInternal inflates the layout resource and returns its generated binding. The cast
		// throws ClassCastException if the layout is bound to another type.
		return (NasStargateConnectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_nas_stargate_connected, root, attachToRoot, component);
	}

}
