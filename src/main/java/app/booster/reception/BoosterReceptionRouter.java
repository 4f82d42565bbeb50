/*
 * Adds the existing-booster reception view through the held FragmentAdder and flushes its pending
 * transactions.
 */
package app.booster.reception;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionBaseView;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView;

import app.symevan.internal.Holder;
import app.navigation2.FragmentAdder;

public class BoosterReceptionRouter extends Holder<FragmentAdder> {

    public BoosterReceptionRouter(FragmentAdder adder) {
        super(adder);
    }

    public void showExistingBoosterView(FragmentManager manager, int idTo, String tag) {
        Fragment view = new BoosterReceptionExistingBoosterView();
        // Tag and container id travel in the fragment's arguments.
        Bundle arguments = BoosterReceptionBaseView.createArguments(tag, idTo);
        view.setArguments(arguments);
        // The fragment goes into container idTo, with a null tag passed to the adder.
        getValue().addFragment(view, manager, idTo, null, false);
    }

    public void showBoosterReception(FragmentManager manager) {
        // Only flushes pending transactions through the adder; no fragment is created here.
        getValue().executePending(manager);
    }
}
