/*
 * Binds the loading view's progressBar field to the GifImageView with id loading when constructed,
 * and clears that field again on unbind before handing off to the base binding.
 */
package nl.symevan.homengti.internal.deviceloading;

import android.view.View;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class DeviceLoadingView_ViewBinding extends BaseView_ViewBinding {
    private DeviceLoadingView target;

    public DeviceLoadingView_ViewBinding(DeviceLoadingView target, View view) {
        super(target, view);
        this.target = target;
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.loading, "field 'progressBar'", GifImageView.class);
    }

    @Override
    public void unbind() {
        DeviceLoadingView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.progressBar = null;
        super.unbind();
    }
}
