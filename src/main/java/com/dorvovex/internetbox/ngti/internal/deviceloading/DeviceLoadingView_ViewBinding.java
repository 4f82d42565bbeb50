/*
 * Binds DeviceLoadingView's progressBar to the R.id.loading view of the inflated layout and clears
 * it again on unbind; the lookup throws if the layout lacks that view.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class DeviceLoadingView_ViewBinding extends BaseView_ViewBinding {
    public DeviceLoadingView target;

    public DeviceLoadingView_ViewBinding(DeviceLoadingView target, View source) {
        super(target, source);

        this.target = target;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", GifImageView.class);

    }

    @Override
    public void unbind() {
        DeviceLoadingView target = this.target;
        // A second unbind throws, because the first one has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;

        super.unbind();
    }
}
