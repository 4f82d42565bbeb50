package com.dorvovex.internetbox.ngti.internal.pairing.syvilix;

import android.app.Activity;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.render.Render;

public class SyviLixCoordinator extends Coordinator<Render> {

    public SyviLixCoordinator(Render render) {
        super(render);
    }

    /**
     * Opens SyviLixView as a separate popup activity on top of the given activity, not as a
     * fragment.
     */
    public void showSyviLixPopup(Activity activity) {
        PopupActivity.startPopup(activity, SyviLixView.class);
    }

}
