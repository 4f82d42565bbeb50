/*
 * Reception check screen whose cancel action returns to the booster reception screen, and whose
 * recommendation click opens the remove-and-reposition screen in the container passed in its
 * arguments.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;

import app.symevan.internal.ActionButtonConfig;

public class BoosterReceptionExistingBoosterView extends BoosterReceptionBaseView {

  @Override public ActionButtonConfig buildModel() {
    ActionButtonConfig.ActionButtonConfigBuilder builder =
        new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.InternetBoosterReception));
    builder.cancelListener(view -> receptionTracker.showBoosterReception(getFragmentManager()));
    return builder.build();
  }

  @Override
  public String getScreenName() {
    return "InternetBoosterReceptionCheck";
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Needs arguments built by createArguments; without them getArguments() returns null and the
    // click throws.
    boosterReceptionView.showRecommendation(clickView -> receptionRouter.showRepositionView(getFragmentManager(),
          getArguments().getInt("container-id"), "InternetBoosterRemoveAndReposition"));
  }
}
