package app.syvilix;

import android.app.Activity;

import app.symevan.internal.Holder;
import app.navigation2.FragmentNavigator;

import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView;

public class SyviLixNavigator extends Holder<FragmentNavigator> {
    public SyviLixNavigator(FragmentNavigator object) {
        super(object);
    }

    /**
     * Opens SyviLixView in a popup started from the given activity, not as a fragment.
     */
    public void showInfo(Activity activity) {
        PopupActivity.startPopup(activity, SyviLixView.class);
    }
}
