/*
 * Adds to the spacer model the GeneratedModel hooks that Epoxy calls around binding. These are
 * optional bound and unbound listeners, debug checks that the model was not changed after being
 * added to a controller or during bind, id setters that return this subtype for chaining, and
 * equals and hashCode that include the listeners.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikSpacerEpoxyModel_ extends BriviVikSpacerEpoxyModel implements GeneratedModel<Object> {
  private OnModelBoundListener<BriviVikSpacerEpoxyModel_, Object> boundListener;

  private OnModelUnboundListener<BriviVikSpacerEpoxyModel_, Object> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, so the bind checks below have something to compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // Read into a local so the null check and the call use the same reference.
    OnModelBoundListener<BriviVikSpacerEpoxyModel_, Object> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the listener, so a change the listener makes to the model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Object object) {
    super.unbind(object);
    OnModelUnboundListener<BriviVikSpacerEpoxyModel_, Object> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public BriviVikSpacerEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BriviVikSpacerEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof BriviVikSpacerEpoxyModel_)) {return false;}
    if (!super.equals(o)) {return false;}
    BriviVikSpacerEpoxyModel_ that = (BriviVikSpacerEpoxyModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners are equal
    // and hash alike.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BriviVikSpacerEpoxyModel_{}" + super.toString();
  }
}
