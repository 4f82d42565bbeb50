/*
 * Connects LorviViaView's annotated fields to views from the inflated layout and later releases
 * them. The constructor lets the base class bind first and then looks up seven views by id. unbind
 * clears those fields and then lets the base class release its part, and the binding holds the
 * target only between these two calls.
 */
package com.dorvovex.internetbox.ngti.internal.lorvivia;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;
import com.dorvovex.internetbox.ngti.internal.customviews.CardAlert;

import pl.droidsonroids.gif.GifImageView;

public class LorviViaView_ViewBinding extends BaseView_ViewBinding {
    private LorviViaView target;

    public LorviViaView_ViewBinding(LorviViaView target, View source) {
        super(target, source);

        this.target = target;

        // findOptionalViewAsType leaves a field null when the id is not in the layout and fails if
        // the view has another type, so layouts without these views still bind.
        target.signalImageView = Utils.findOptionalViewAsType(source, R.id.connection_test_details_image_signal, "field 'signalImageView'", ImageView.class);
        target.wifiImageView = Utils.findOptionalViewAsType(source, R.id.connection_test_details_image_wifi, "field 'wifiImageView'", ImageView.class);
        target.connectionTestAlert = Utils.findOptionalViewAsType(source, R.id.connection_test_alert, "field 'connectionTestAlert'", CardAlert.class);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.connection_test_details_progress, "field 'progressBar'", GifImageView.class);
        target.circle1 = Utils.findOptionalViewAsType(source, R.id.connection_test_details_circle1, "field 'circle1'", ImageView.class);
        target.circle2 = Utils.findOptionalViewAsType(source, R.id.connection_test_details_circle2, "field 'circle2'", ImageView.class);
        target.circle3 = Utils.findOptionalViewAsType(source, R.id.connection_test_details_circle3, "field 'circle3'", ImageView.class);
    }

    @Override
    public void unbind() {
        LorviViaView target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signalImageView = null;
        target.wifiImageView = null;
        target.connectionTestAlert = null;
        target.progressBar = null;
        target.circle1 = null;
        target.circle2 = null;
        target.circle3 = null;

        super.unbind();
    }
}
