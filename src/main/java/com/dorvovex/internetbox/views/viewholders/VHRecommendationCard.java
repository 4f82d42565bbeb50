/*
 * A recommendation card view that inflates its layout into itself on construction.
 * setRecommendationTabModel then fills it: it sets the texts, underlines the button label and
 * tints the top stripe with the model's colour. The close and solve clicks report the card's index
 * to the NavigationCallback, and animateOut shrinks and fades the card around a chosen horizontal
 * pivot. Both clicks are ignored until a listener is set, and index stays 0 until setIndex is
 * called.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import app.home.listitem.RecommendationCard;
import app.viewholder.listeners.RecommendationCardAnimationListener;
import app.ui.gesture.NavigationCallback;

public class VHRecommendationCard extends ConstraintLayout {

  public View topStripe;

  public TextView title;

  public TextView description;

  public TextView solveProblem;

  public RecommendationCard model;
  public int index;
  public NavigationCallback listener;

  public VHRecommendationCard(Context context) {
    super(context);
    initViews(context);
  }

  public VHRecommendationCard(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public VHRecommendationCard(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  public static NavigationCallback getRecommendationTabListener(VHRecommendationCard card) {
    return card.listener;
  }

  /**
   * Every constructor ends here, so the child views are bound before any setter runs.
   */
  public final void initViews(Context context) {
    inflate(context, R.layout.view_recommendation_card, this);
    ButterKnife.bind(this);
  }

  public void tintTopStripe() {
    // Reads model, so it only works after setRecommendationTabModel has stored one; that method
    // calls it last.
    topStripe.getBackground().setColorFilter(model.getColor(), PorterDuff.Mode.SRC_ATOP);
  }

  /**
   * During animateOut this equals the current shrink value, falling from 1 to 0.
   */
  public float getSizeFraction() {
    return getScaleX();
  }

  public void onClickCloseTab() {
    if (listener != null) {
      listener.onScrollTo(index);
    }
  }

  public void onClickSolveProblem() {
    if (listener != null) {
      listener.onRemove(index);
    }
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setRecommendationTabListener(NavigationCallback listener) {
    this.listener = listener;
  }

  public void setRecommendationTabModel(RecommendationCard model) {
    this.model = model;
    title.setText(model.getTitle());
    description.setText(model.getDescription());

    String label = model.getButtonLabel();
    SpannableString spannableLabel = new SpannableString(label);
    // Underlines the whole label, from index 0 to its length.
    spannableLabel.setSpan(new UnderlineSpan(), 0, label.length(), 0);

    solveProblem.setText(spannableLabel);
    tintTopStripe();
  }

  public void animateOut(PivotPosition position) {
    // Runs for 300 ms. Each frame sets scale X, scale Y and alpha to 1 minus the elapsed fraction
    // (for example, 0.25 through gives 0.75) and then calls the listener's onReset.
    ValueAnimator va = ValueAnimator.ofFloat(0, 1);
    int mDuration = 300;
    float stdScale = 1.f;
    va.setDuration(mDuration);
    va.addUpdateListener(animation -> {
      float value = stdScale * (1 - animation.getAnimatedFraction());
      setScaleX(value);
      setScaleY(value);
      setAlpha(value);
      if (listener != null) {
        listener.onReset();
      }
    });
    va.addListener(new RecommendationCardAnimationListener(this));
    // The pivot is set before start, so the first frame already shrinks toward it; CENTER halves
    // with integer division, so a 301 px width gives 150.
    switch (position) {
      case SHRINK_LEFT:
        setPivotX(0);
        break;
      case SHRINK_RIGHT:
        setPivotX(getWidth());
        break;
      case CENTER:
        setPivotX(getWidth() / 2);
        break;
    }
    va.start();
  }

  public enum PivotPosition {
    SHRINK_LEFT,
    SHRINK_RIGHT,
    CENTER
  }
}
