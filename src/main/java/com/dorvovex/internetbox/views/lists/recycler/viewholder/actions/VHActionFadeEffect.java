/*
 * Binds a switchable fade-in or fade-out row whose NumberPicker chooses the transition time in
 * whole minutes, from 1 to 60. bindView reads the stored time in milliseconds from the item's
 * transition_time argument and converts it to minutes for the picker. onAfterBind converts each
 * new pick back to milliseconds for the item's FadeTransitionTimeChangeListener. The direction
 * given at creation selects the analytics strings for both the scroll and the checkmark.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionFadeEffect;
import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public class VHActionFadeEffect extends VHSwitchableAnimatedItemAction {
  public TextView description;
  public NumberPicker numberPicker;
  public FadeDirection fadeDirection;
  public FadeTransitionTimeChangeListener fadeTransitionListener;

  public VHActionFadeEffect(View itemView, FadeDirection fadeDirection) {
    super(itemView);

    this.fadeDirection = fadeDirection;
  }

  public static VHActionFadeEffect create(ViewGroup parent, FadeDirection fadeDirection) {
    LayoutInflater layoutInflater = AppHolder.getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.view_action_fade_effect, parent, false);
    return new VHActionFadeEffect(VHSwitchableAnimatedItemAction.wrapWithSwitch(view, parent), fadeDirection);
  }

  @Override
  public void bindView(int position, AbstractRecyclerItem item) {
    ActionFadeEffect fadeItem = (ActionFadeEffect) item;
    description.setText(fadeItem.getDescription());
    fadeTransitionListener = fadeItem.getFadeTransitionTimeChangeListener();

    // The bounds are set before any value because NumberPicker fits values into its current range.
    numberPicker.setMinValue(1);
    numberPicker.setMaxValue(60);
    numberPicker.setValue(15);

    int currentTime = (int) fadeItem.getArgument("transition_time");
    // Integer division turns milliseconds into whole minutes, so 900000 becomes 15 and 90000
    // becomes 1. This replaces the default of 15 set above.
    numberPicker.setValue(currentTime / 60000);

    // There is one label per picker value, with index i showing i + 1, so the array covers exactly
    // the 60 values in the range.
    String[] displayedValues = new String[60];
    for (int i = 0; i < 60; i++) {
      displayedValues[i] = String.format("%d %s", i + 1, description.getContext().getString(R.string.FadeMinutes));
    }

    numberPicker.setDisplayedValues(displayedValues);
    numberPicker.setWrapSelectorWheel(true);

    super.bindView(position, item);
    updateCheckmark();
  }

  @Override
  public void onAfterBind() {
    super.onAfterBind();
    // Minutes go back out as milliseconds, so 5 becomes 300000.
    numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> fadeTransitionListener.onFadeTransitionTimeChanged(newVal * 60000));
    numberPicker.setOnScrollListener((view, scrollState) -> {
      // Analytics fire once when scrolling comes to rest, not for each value passed.
      if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
        AnalyticsAction.build(new int[]{isFadeIn() ? R.string.analytics_Bulb_FadeInTimeSelected : R.string.analytics_Bulb_FadeOutTimeSelected}).send();
      }
    });
  }

  public final boolean isFadeIn() {
    return FadeDirection.FADE_IN.equals(fadeDirection);
  }

  public final void updateCheckmark() {
    getActionItem().setAnalyticsInfo(AppHolder.getString(isFadeIn() ? R.string.analytics_Bulb_FadeInCheckmark : R.string.analytics_Bulb_FadeOutCheckmark));
  }

  public enum FadeDirection {
    FADE_IN, FADE_OUT
  }
}
