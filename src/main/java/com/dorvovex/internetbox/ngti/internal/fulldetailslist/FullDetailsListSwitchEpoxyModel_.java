/*
 * Epoxy model for a row with a title and an on/off switch. It extends
 * FullDetailsListSwitchEpoxyModel with setters, bind and unbind listener hooks and value equality.
 * Setters go through onMutation, and addTo records the model's state so that the pre-bind and
 * post-bind checks can catch a change made after the model was added. Equality uses the title and
 * the checked state by value but only the presence of each listener. Flipping checkedState
 * therefore makes a different model, while swapping the change listener does not.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListSwitchEpoxyModel.FullDetailsSwitch;

public class FullDetailsListSwitchEpoxyModel_ extends FullDetailsListSwitchEpoxyModel implements GeneratedModel<FullDetailsSwitch> {
  /**
   * Invoked after each bind when set; only its presence counts for equals and hashCode.
   */
  private OnModelBoundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsSwitch> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked after each unbind when set.
   */
  private OnModelUnboundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsSwitch> onModelUnboundListener_epoxyGeneratedModel;

  public FullDetailsListSwitchEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDetailsSwitch object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDetailsSwitch object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDetailsSwitch object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public FullDetailsListSwitchEpoxyModel_ setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * onMutation runs first so that Epoxy can flag a change to a model it already holds; a new
   * switch state is meant to arrive on a new model.
   */
  public FullDetailsListSwitchEpoxyModel_ setCheckedState(boolean checkedState) {
    onMutation();
    this.checkedState = checkedState;
    return this;
  }

  /**
   * Swapping one non-null listener for another leaves equals and hashCode unchanged, since only
   * null versus non-null is compared.
   */
  public FullDetailsListSwitchEpoxyModel_ setCheckedChangeListener(
      CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(CharSequence idString) {
    super.id(idString);
    return this;
  }

  @Override
  protected FullDetailsSwitch createNewHolder() {
    return new FullDetailsSwitch();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDetailsListSwitchEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDetailsListSwitchEpoxyModel_ that = (FullDetailsListSwitchEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (checkedState != that.checkedState) {
      return false;
    }
    if ((checkedChangeListener == null) != (that.checkedChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (checkedState ? 1 : 0);
    result = 31 * result + (checkedChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListSwitchEpoxyModel_{"
        + "title=" + title
        + ", checkedState=" + checkedState
        + ", checkedChangeListener=" + checkedChangeListener
        + "}" + super.toString();
  }
}
