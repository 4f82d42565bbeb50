package nl.symevan.homengti.internal.caltetix.addingmethodinformation;

import android.app.Activity;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.render.Render;

public class CalteTixInformationCoordinator extends Coordinator<Render> {
    public CalteTixInformationCoordinator(Render render) {
        super(render);
    }

    /**
     * Shows CalteTixInformationView through PopupActivity, started from the given activity
     * rather than added as a fragment.
     */
    public void show(Activity activity){
        PopupActivity.startPopup(activity, CalteTixInformationView.class);
    }
}
