/*
 * Makes SpacerModel concrete for Epoxy: a row with no data fields whose identity is its id plus
 * whether each listener is set. Unbinding is split, so the unbind override only forwards to
 * unbindHolder, which does the base unbind and then notifies the unbound listener. The remaining
 * hooks follow the same pattern: ids return this type, addTo records state, and binding checks it.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class SpacerModel_ extends SpacerModel implements GeneratedModel<SpacerModel.SpacerHolder> {
  /**
   * Invoked only when non-null, after binding and after unbinding respectively.
   */
  private OnModelBoundListener<SpacerModel_, SpacerHolder> boundListener;
  private OnModelUnboundListener<SpacerModel_, SpacerHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withId(id);
  }

  /**
   * Hands all unbinding work to unbindHolder, which can also be called directly with the same
   * effect.
   */
  @Override
  public void unbind(SpacerHolder holder) {
    unbindHolder(holder);
  }

  @Override
  protected SpacerHolder createNewHolder() {
    return createHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Reports a change made between addTo and binding, tagged with the adapter position.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, SpacerHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener is called before the check, so any edit it makes is still detected.
   */
  @Override
  public void handlePostBind(SpacerHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The base unbind runs first, then the optional unbound listener.
   */
  public void unbindHolder(SpacerHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public SpacerModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public SpacerModel_ withId(CharSequence id) {
    super.id(id);
    return this;
  }

  protected SpacerHolder createHolder() {
    return new SpacerHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpacerModel_)) return false;
    if (!super.equals(o)) return false;
    SpacerModel_ that = (SpacerModel_) o;
    // Listener identity is ignored, and only whether each one is set matters.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence flags only, so two spacers with equal base hashes hash alike when they agree on
    // which listeners are set.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SpacerModel_{" +
        "}" + super.toString();
  }
}
