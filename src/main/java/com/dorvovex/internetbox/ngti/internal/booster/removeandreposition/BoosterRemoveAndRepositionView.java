/*
 * Shows a screen whose header has a title and a cancel action that hands the fragment manager to
 * the injected RemoveAndRepositionRouter. Its one link view records an "InstallationInstruction"
 * event and asks the wizard router to show positioning, passing the container id that
 * createArguments stored in the arguments. The link field must be set by
 * BoosterRemoveAndRepositionView_ViewBinding before onViewCreated runs, or registering its
 * listener throws a NullPointerException.
 */
package com.dorvovex.internetbox.ngti.internal.booster.removeandreposition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.symevan.internal.ActionButtonConfig;
import app.booster.reposition.RemoveAndRepositionRouter;
import app.booster.wizard.BoosterWizardRouter;

import javax.inject.Inject;

public class BoosterRemoveAndRepositionView extends BaseView {

    @Inject
    public RemoveAndRepositionRouter repositionHelper;
    @Inject
    public BoosterWizardRouter navigator;
    public View boosterInstallationLink;

    /**
     * Builds the argument bundle this fragment expects. The "containerId" key written here is read
     * back in the link's click listener, so the two spellings must match.
     */
    public static Bundle createArguments(String analyticsState, int containerId) {
        Bundle args = new Bundle();
        args.putString("analytics-state", analyticsState);
        args.putInt("containerId", containerId);
        return args;
    }

    @Override
    public ActionButtonConfig buildModel() {
        ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.InternetBoosterRemoveAndRepositionTitle));
        builder.cancelListener(v -> repositionHelper.navigateTo(getFragmentManager()));
        return builder.build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_remove_and_reposition, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boosterInstallationLink.setOnClickListener(v -> {
            recordEvent("InstallationInstruction");
            // getArguments() is dereferenced without a check, so a fragment created without
            // arguments throws here. A bundle that lacks "containerId" makes getInt return 0.
            navigator.showPositioning(getFragmentManager(), getArguments().getInt("containerId"));
        });
    }

    @Override
    public String getScreenName() {
        return "InternetBoosterRemoveAndReposition";
    }
}
