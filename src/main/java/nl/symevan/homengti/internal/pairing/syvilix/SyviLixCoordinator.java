/*
 * Opens the SyviLix screen: showSyviLix passes SyviLixView's class and the calling activity to
 * PopupActivity.startPopup, and the constructor passes the render to the Coordinator base.
 */
package nl.symevan.homengti.internal.pairing.syvilix;

import android.app.Activity;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.PopupActivity;
import nl.symevan.homengti.internal.render.Render;

public class SyviLixCoordinator extends Coordinator<Render> {

    public SyviLixCoordinator(final Render render) {
        super(render);
    }

    public void showSyviLix(final Activity activity) {
        PopupActivity.startPopup(activity, SyviLixView.class);
    }
}
