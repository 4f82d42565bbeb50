/*
 * Connects VHRecommendationCard to its inflated views. It fills the stripe, title, description and
 * solve-problem fields, and attaches click handlers to the solve-problem text and the close
 * control. The close control has no field on the card, so only this binding's closeTabView holds
 * it, and unbind uses that to remove its handler.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.viewholder.listeners.RecommendationCardSolveListener;
import app.viewholder.listeners.RecommendationCardCloseListener;

public class VHRecommendationCard_ViewBinding implements Unbinder {
  public VHRecommendationCard target;

  public View solveProblemView;
  public View closeTabView;

  public VHRecommendationCard_ViewBinding(final VHRecommendationCard target, View source) {
    this.target = target;

    // Kept as a plain View because the card only reads its background for tinting.
    target.topStripe = Utils.findRequiredView(source, R.id.topStripe, "field 'topStripe'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    View viewSource = Utils.findRequiredView(source, R.id.textSolveProblem, "field 'solveProblem' and method 'onClickSolveProblem'");
    target.solveProblem = Utils.castView(viewSource, R.id.textSolveProblem, "field 'solveProblem'", TextView.class);
    solveProblemView = viewSource;
    viewSource.setOnClickListener(new RecommendationCardSolveListener(this, target));
    // No card field is set for this view; it is looked up only to receive the close handler.
    View viewSource1 = Utils.findRequiredView(source, R.id.closeTab, "method 'onClickCloseTab'");
    closeTabView = viewSource1;
    viewSource1.setOnClickListener(new RecommendationCardCloseListener(this, target));
  }

  @Override
  public void unbind() {
    VHRecommendationCard target = this.target;
    // A repeated unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.topStripe = null;
    target.title = null;
    target.description = null;
    target.solveProblem = null;

    solveProblemView.setOnClickListener(null);
    solveProblemView = null;
    closeTabView.setOnClickListener(null);
    closeTabView = null;
  }
}
