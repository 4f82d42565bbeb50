/*
 * Opens the information screen as a popup by asking PopupActivity to start with
 * CalteTixInformationView as its content class. The Render given to the constructor goes only to
 * the base Coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.render.Render;

public class CalteTixInformationCoordinator extends Coordinator<Render> {

    public CalteTixInformationCoordinator(Render render) {
        super(render);
    }

    public void showPopup(Activity activity) {
        PopupActivity.startPopup(activity, CalteTixInformationView.class);
    }
}
