/*
 * Base binding for the storage requirement layout. It exposes the layout's action button and the
 * StorageMissingTile view model, and implementations supply setViewModel. inflate delegates to the
 * data binding library with layout view_requirement_storage_connected.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

import app.devices.requirements.StorageMissingTile;

import androidx.databinding.DataBindingUtil;

public abstract class StorageConnectedBinding extends ViewDataBinding {
	/**
	 * StorageConnectedBindingImpl fills this from binding slot 2 and gives it the listener that
	 * calls openStorePage.
	 */
	@NonNull
	public final ExButton actionButton;
	/**
	 * Read at tap time by the subclass's click handler, and null until setViewModel is called.
	 */
	public StorageMissingTile mViewModel;

	public StorageConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ExButton actionButton
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
	}

	public abstract void setViewModel(@Nullable StorageMissingTile ViewModel);

	@NonNull
	public static StorageConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil.getDefaultComponent() as the component for the four-argument overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static StorageConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
		// The cast throws ClassCastException if the inflated layout's binding is not a
		// StorageConnectedBinding.
		return (StorageConnectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_requirement_storage_connected, root, attachToRoot, component);
	}

}
