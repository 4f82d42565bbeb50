/*
 * Looks up the loading animation in the inflated layout, assigns it to the screen's progressBar
 * field, and clears that field again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.dalrorex;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class DalroRexView_ViewBinding extends BaseView_ViewBinding {
    public DalroRexView target;

    public DalroRexView_ViewBinding(DalroRexView target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a GifImageView.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", GifImageView.class);
    }

    @Override
    public void unbind() {
        DalroRexView target = this.target;
        // A second unbind is rejected because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;

        super.unbind();
    }
}
