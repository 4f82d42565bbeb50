/*
 * Navigation for the extending-information screen: show starts ExtendingInformationView as a popup
 * activity from the given activity, without using the Render held by the base class.
 */
package com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.render.Render;

public class ExtendingInformationCoordinator extends Coordinator<Render> {
    public ExtendingInformationCoordinator(Render render) {
        super(render);
    }

    public void show(Activity activity) {
        // The screen is chosen by class only, and no extras are passed along.
        PopupActivity.startPopup(activity, ExtendingInformationView.class);
    }
}
