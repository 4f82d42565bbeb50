/*
 * A concrete Epoxy row for UnpairModel whose only data is a click listener. setOnClickListener
 * goes through onMutation and returns this. addTo records the model's state, and the bind hooks
 * check it before and after binding, with the bound listener called in between. Equality and
 * hashing treat the click listener only by whether it is set.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class UnpairModel_ extends UnpairModel implements GeneratedModel<UnpairModel.UnpairHolder> {
  private OnModelBoundListener<UnpairModel_, UnpairHolder> boundListener;
  /**
   * Optional callbacks, run only when non-null, that receive this model and its holder.
   */
  private OnModelUnboundListener<UnpairModel_, UnpairHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withId(id);
  }

  @Override
  protected UnpairHolder createNewHolder() {
    return createHolder();
  }

  /**
   * The add happens before the debug validation, which records the state that the bind hooks
   * check.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding, so a change made between add and bind is reported with its adapter
   * position.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, UnpairHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(UnpairHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The unbound listener is notified only after the base unbind returns.
   */
  @Override
  public void unbind(UnpairHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * A chainable setter. onMutation runs first, so a change made after the model is in a controller
   * can be flagged.
   */
  public UnpairModel_ setOnClickListener(
      View.OnClickListener clickListener) {
    this.onMutation();
    super.clickListener = clickListener;
    return this;
  }

  public UnpairModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public UnpairModel_ withId(CharSequence id) {
    super.id(id);
    return this;
  }

  protected UnpairHolder createHolder() {
    return new UnpairHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UnpairModel_)) return false;
    if (!super.equals(o)) return false;
    UnpairModel_ that = (UnpairModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // Only null versus non-null is compared, so replacing one listener with another leaves the
    // models equal, and diffing sees no change to rebind.
    if ((super.clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // Matches equals: the listener adds 1 when set, never its own hash. A base hash h with only
    // the click listener set gives 29791h+1.
    result = 31 * result + (super.clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UnpairModel_{" +
        "clickListener=" + super.clickListener +
        "}" + super.toString();
  }
}
