/*
 * Spacer model with the Epoxy GeneratedModel hooks: it records its state when added to a
 * controller and checks before and after binding that the state has not changed. It calls optional
 * bound and unbound listeners around binding. With no fields of its own, its equality and hash
 * come from the base model plus whether each listener is set.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListSpacerEpoxyModel_ extends FullDeviceListSpacerEpoxyModel implements GeneratedModel<Object> {
  private OnModelBoundListener<FullDeviceListSpacerEpoxyModel_, Object> boundListener;
  private OnModelUnboundListener<FullDeviceListSpacerEpoxyModel_, Object> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return withStableId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withStableIdText(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time for the bind-time checks below.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    if (boundListener != null) {
      // The listener runs before the post-bind check, so changing the model inside it fails that
      // check.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Object object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public FullDeviceListSpacerEpoxyModel_ withStableId(long l) {
    super.id(l);
    return this;
  }

  public FullDeviceListSpacerEpoxyModel_ withStableIdText(CharSequence l) {
    super.id(l);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListSpacerEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListSpacerEpoxyModel_ that = (FullDeviceListSpacerEpoxyModel_) o;
    // Listeners are compared by presence only, so two spacers that pass the base check and both
    // lack listeners are equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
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
    return "FullDeviceListSpacerEpoxyModel_{" +
        "}" + super.toString();
  }
}
