/*
 * Puts a new AddBoxView into the loading_container through the DetailsRender that the base
 * Coordinator holds and getRender returns.
 */
package nl.symevan.homengti.internal.addbox;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.render.DetailsRender;

public class AddBoxCoordinator extends Coordinator<DetailsRender> {

    public AddBoxCoordinator(DetailsRender render) {
        super(render);
    }

    /**
     * Each call creates a new AddBoxView instead of reusing one. The given class name is passed to
     * addFragment together with the container id.
     */
    public void showAddBoxView(FragmentManager fragmentManager, String addBoxClassName) {
        AddBoxView addBoxView = new AddBoxView();
        getRender().addFragment(addBoxView, fragmentManager, R.id.loading_container, addBoxClassName, false);
    }

}
