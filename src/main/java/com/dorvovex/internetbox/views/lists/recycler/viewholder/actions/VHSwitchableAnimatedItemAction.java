/*
 * Base for action rows made of a title, an on/off switch and a container that expands to show
 * extra content while the switch is on. wrapWithSwitch places a subclass's content view inside the
 * container, and bindView takes its first child as childView. updateContent sets the title and
 * switch without firing listeners, then schedules applyToggleState to size and fade the container
 * to match. Flipping the switch runs checkedChangeListener, which reports the selection and
 * analytics and animates the container.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.AbstractActionItem;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import app.camera.events.actions.AlphaAnimatorUpdateListener;

public abstract class VHSwitchableAnimatedItemAction extends VHBaseActionItem {

  public SwitchCompat switchOnOff;
  public TextView actionTitle;
  public ViewGroup container;

  public AbstractActionItem actionItem;
  public View childView;

  /**
   * Pixels added to the child's measured height on expand; it stays 0 unless a subclass sets it.
   */
  public int extraHeight;
  public final int expandDuration = 100;
  public final int collapseDuration = 150;

  public ValueAnimator.AnimatorUpdateListener alphaListener = new AlphaAnimatorUpdateListener(this);

  public ValueAnimator.AnimatorUpdateListener heightListener = (ValueAnimator valueAnimator) -> {
    final int animatedValue = (int) valueAnimator.getAnimatedValue();
    ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
    layoutParams.height = animatedValue;
    container.setLayoutParams(layoutParams);
    // A folded row's options are gone, so they can no longer take focus or be read out.
    container.setVisibility(animatedValue == 0 ? View.GONE : View.VISIBLE);
  };

  public CompoundButton.OnCheckedChangeListener checkedChangeListener = (CompoundButton compoundButton, boolean b) -> {
    // Selection is reported before the animation, and applyToggleState reads the switch's new
    // state itself rather than using the callback flag.
    notifyItemSelected();
    if (!TextUtils.isEmpty(actionItem.getAnalyticsInfo())) {
      TrackingHelper.trackAction(actionItem.getAnalyticsInfo());
    }
    // With no child view there is nothing to expand, so only the selection report and tracking
    // happen.
    if (childView != null) {
      applyToggleState();
    }
  };

  public VHSwitchableAnimatedItemAction(View parent) {
    super(parent);

    // The container starts fully transparent so the first fade-in begins at alpha 0; container
    // must already be non-null when super(parent) returns.
    container.setAlpha(0.0f);
  }

  public AbstractActionItem getActionItem() {
    return actionItem;
  }

  public void notifyItemSelected() {
    if (actionItem.getActionSelectListener() != null) {
      actionItem.getActionSelectListener().selectItemAction(actionItem);
    }
  }

  @Override
  public void bindView(int position, AbstractRecyclerItem item) {
    super.bindView(position, item);
    this.actionItem = (AbstractActionItem) item;

    // This is null when the container is empty, as when wrapWithSwitch was given no content.
    childView = container.getChildAt(0);

    updateContent();

    onAfterBind();
  }

  public void onAfterBind() {
    //to be overriden
  }

  public void selectIfNeeded() {
    if (!actionItem.getSelected()) {
      notifyItemSelected();
    }
  }

  public void applyToggleState() {
    final boolean isChecked = switchOnOff.isChecked();
    animateHeight(isChecked);
    animateAlpha(isChecked);
  }

  public void updateContent() {
    actionTitle.setText(actionItem.getLabel());

    // The listener is removed while the recycled switch is set to the item's state, so rebinding
    // never reports a selection or tracks an action.
    switchOnOff.setOnCheckedChangeListener(null);
    switchOnOff.setChecked(actionItem.getSelected());
    switchOnOff.setOnCheckedChangeListener(checkedChangeListener);

    if (null != childView) {
      // The call is deferred 100 ms through the child's message queue, so the container animates
      // to the bound state after the bind has finished.
      childView.postDelayed(this::applyToggleState, 100);
    }
  }

  public final void animateHeight(boolean isChecked) {
    // UNSPECIFIED specs let the child report its natural size, as the colour picker's listener
    // measures it when it sets extraHeight (the rest of the laid-out content, and the room for the
    // popup). For example, with a child of 120 px and an extraHeight of 46 px, expanding animates
    // from the current height to 166 px over 100 ms, and collapsing goes to 0 over 150 ms.
    final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    childView.measure(widthSpec, heightSpec);

    ValueAnimator alphaAnimator = ValueAnimator.ofInt(container.getMeasuredHeight(), (isChecked ? (childView.getMeasuredHeight() + extraHeight) : 0));
    alphaAnimator.addUpdateListener(heightListener);
    alphaAnimator.setInterpolator(new LinearInterpolator());
    alphaAnimator.setDuration(isChecked ? expandDuration : collapseDuration);
    alphaAnimator.start();
  }

  public final void animateAlpha(boolean isChecked) {
    // The fade starts from the current alpha, so one interrupted by another toggle carries on from
    // where it stopped. A fade to 1 lasts collapseDuration (150 ms); a fade to 0 lasts
    // expandDuration (100 ms).
    ValueAnimator alphaAnimator = ValueAnimator.ofFloat(container.getAlpha(), isChecked ? 1.0f : 0.0f);
    alphaAnimator.addUpdateListener(alphaListener);
    alphaAnimator.setInterpolator(new LinearInterpolator());
    alphaAnimator.setDuration(isChecked ? collapseDuration : expandDuration);
    alphaAnimator.start();
  }

  public static View wrapWithSwitch(View contentView, ViewGroup parent) {
    ViewGroup parentView = (ViewGroup) AppHolder.getLayoutInflater().inflate(R.layout.view_action_extendable_switch_item, parent, false);
    // A null content view leaves the container empty, which makes childView null and turns off the
    // animations.
    if (contentView != null ) {
      ViewGroup containerView = parentView.findViewById(R.id.container);
      containerView.addView(contentView);
    }
    return parentView;
  }
}
