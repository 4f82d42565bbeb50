/*
 * Opens the add-box screen: each call creates a fresh AddBoxView and passes it to the
 * FragmentAdder that the constructor hands to the Holder base class.
 */
package app.addbox.inject;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;

import app.symevan.internal.Holder;
import app.navigation2.FragmentAdder;

public class AddBoxPresenter extends Holder<FragmentAdder> {

    public AddBoxPresenter(FragmentAdder fragmentChanger) {
        super(fragmentChanger);
    }

    public void showAddBox(FragmentManager fragmentManager, String tag) {
        AddBoxView addBoxView = new AddBoxView();
        // The view goes into R.id.loading_container under the caller's tag, and the final false is
        // passed through to addFragment unchanged.
        getValue().addFragment(addBoxView, fragmentManager, R.id.loading_container, tag, false);
    }
}
