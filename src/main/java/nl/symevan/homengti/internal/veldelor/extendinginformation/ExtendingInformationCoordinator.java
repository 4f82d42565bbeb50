/*
 * Opens the extending-information screen: show starts a popup through PopupActivity with
 * ExtendingInformationView as its content class.
 */
package nl.symevan.homengti.internal.veldelor.extendinginformation;

import android.app.Activity;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.render.Render;

public class ExtendingInformationCoordinator extends Coordinator<Render> {
    public ExtendingInformationCoordinator(Render render) {
        super(render);
    }

    public void show(Activity activity) {
        PopupActivity.startPopup(activity, ExtendingInformationView.class);
    }
}
