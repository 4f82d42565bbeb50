/*
 * Base binding for layout view_requirement_nas_starlite_or_stargate_connected. It has no view
 * fields, only the TileHost view model, and inflates the layout through the data binding library.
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

public abstract class NasStarliteOrStargateConnectedBinding extends ViewDataBinding {
	/**
	 * Set by the subclass's setViewModel and read when the action button is tapped. It is null
	 * until set.
	 */
	public TileHost mViewModel;

	public NasStarliteOrStargateConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setViewModel(@Nullable TileHost ViewModel);

	@NonNull
	public static NasStarliteOrStargateConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static NasStarliteOrStargateConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
		// The cast assumes the inflated layout's generated binding is a
		// NasStarliteOrStargateConnectedBinding; otherwise ClassCastException is thrown.
		return (NasStarliteOrStargateConnectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_nas_starlite_or_stargate_connected, root, attachToRoot, component);
	}

}
