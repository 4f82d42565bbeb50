/*
 * Wraps the empty search result row model with the same id, bind-check and listener handling as
 * the empty list row, and has no fields of its own to set. Binding runs handlePreBind, the bind,
 * then handlePostBind; unbind calls the base first and then the unbound listener. Two instances
 * are equal when the base model matches and the same listeners are present or absent, since
 * listener identity is not compared.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListEmptySearchEpoxyModel_ extends FullDeviceListEmptySearchEpoxyModel implements GeneratedModel<Object> {
  private OnModelBoundListener<FullDeviceListEmptySearchEpoxyModel_, Object> onModelBoundListener;

  private OnModelUnboundListener<FullDeviceListEmptySearchEpoxyModel_, Object> onModelUnboundListener;

  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  public FullDeviceListEmptySearchEpoxyModel_ setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return setStringId(key);
  }

  public FullDeviceListEmptySearchEpoxyModel_ setStringId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    // Fails when the model's state differs from what it was when added, so every field must be set
    // before addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Object object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FullDeviceListEmptySearchEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDeviceListEmptySearchEpoxyModel_ cast = (FullDeviceListEmptySearchEpoxyModel_) o;
    if ((onModelBoundListener == null) != (cast.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (cast.onModelUnboundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With both listeners null and a base hash h, the result is 31 * (31 * h + 0) + 0 = 961 * h; a
    // set bound listener adds 31 and a set unbound listener adds 1.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDeviceListEmptySearchEpoxyModel_{}" + super.toString();
  }
}
