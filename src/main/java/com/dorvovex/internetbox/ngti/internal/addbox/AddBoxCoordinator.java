/*
 * Opens the add-box screen by creating a new AddBoxView on each call and handing it to the
 * DetailsRender. The render places it in the loading container, along with the caller's
 * last-fragment name and a false flag.
 */
package com.dorvovex.internetbox.ngti.internal.addbox;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class AddBoxCoordinator extends Coordinator<DetailsRender> {

    public AddBoxCoordinator(DetailsRender render) {
        super(render);
    }

    public void showAddBox(FragmentManager fragmentManager, String lastFragmentClassName) {
        AddBoxView fragment = new AddBoxView();
        getRender().addFragment(fragment, fragmentManager, R.id.loading_container, lastFragmentClassName, false);
    }
}
