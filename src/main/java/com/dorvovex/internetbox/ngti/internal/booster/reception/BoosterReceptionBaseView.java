/*
 * Shared base for booster reception screens: it inflates the reception layout, subscribes to the
 * reception presenter's load state, starts loading recommendations and feeds them to an Epoxy
 * controller that renders the list. Each state change rebuilds the list from the presenter's
 * current recommendations. createArguments builds the bundle that subclasses read back.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.booster.reception.BoosterReceptionRouter;
import app.booster.reception.BoosterReceptionViewModel;
import app.booster.reposition.RemoveAndRepositionRouter;

import javax.inject.Inject;

public abstract class BoosterReceptionBaseView extends BaseView {

  @Inject public BoosterReceptionViewModel receptionPresenter;
  @Inject public BoosterReceptionRouter receptionTracker;
  @Inject public RemoveAndRepositionRouter receptionRouter;
  public BoosterReceptionDirectionsEpoxyController directionsController;
  public BoosterReceptionView boosterReceptionView;

  /**
   * The keys here must match the reads in subclasses: "container-id" is read back with
   * getArguments().getInt.
   */
  public static Bundle createArguments(String analyticsState, int containerId) {
    Bundle args = new Bundle();
    args.putString("analytics-state", analyticsState);
    args.putInt("container-id", containerId);
    return args;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_booster_reception, container, false);
  }

  @Override public void onDestroy() {
    // The presenter is released only when the fragment goes away for good, not on a configuration
    // change.
    if (getActivity() != null && !getActivity().isChangingConfigurations()) {
      receptionPresenter.release();
    }
    super.onDestroy();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    receptionPresenter.observeState(this, this::onLoadingStateChanged);
    receptionPresenter.loadRecommendations();
    directionsController = new BoosterReceptionDirectionsEpoxyController();
    boosterReceptionView.setAdapter(directionsController.getAdapter());
  }

  /**
   * Recommendations are read from the presenter on each change, so the list and the state are
   * passed to the controller together.
   */
  public final void onLoadingStateChanged(BoosterReceptionViewModel.LoadState loadState) {
    directionsController.reloadData(receptionPresenter.getRecommendations(), loadState);
  }
}
