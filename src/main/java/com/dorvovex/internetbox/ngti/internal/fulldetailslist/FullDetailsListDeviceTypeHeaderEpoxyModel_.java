/*
 * Epoxy model subclass for the device-type header. It adds id setters with the subclass return
 * type, mutation-tracked setters for detailsImage and detailsText, optional bound and unbound
 * listeners, and value-based equals and hashCode that Epoxy can use to tell changed models from
 * unchanged ones. The hooks also check that the model is not changed after being added to a
 * controller or while it is being bound.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListDeviceTypeHeaderEpoxyModel_ extends FullDetailsListDeviceTypeHeaderEpoxyModel implements GeneratedModel<FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> {
  private OnModelBoundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> boundListener;

  private OnModelUnboundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> unboundListener;

  /**
   * Routes the base id methods through withId and withStringId so that chained calls keep this
   * subclass type.
   */
  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withStringId(key);
  }

  @Override
  protected FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader createNewHolder() {
    return createHolder();
  }

  /**
   * After the normal add, Epoxy's debug validation records this model's state so that later
   * changes can be detected.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader object, int position) {
    // Fails if a setter changed the model after addTo and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader object, int position) {
    // The listener runs before the second validation, so a change made inside the listener is also
    // reported.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation runs before the assignment so that Epoxy can check the change against a model
   * already added to a controller.
   */
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ detailsImage(int detailsImage) {
    onMutation();
    this.detailsImage = detailsImage;
    return this;
  }

  public FullDetailsListDeviceTypeHeaderEpoxyModel_ detailsText(String detailsText) {
    onMutation();
    this.detailsText = detailsText;
    return this;
  }

  public FullDetailsListDeviceTypeHeaderEpoxyModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public FullDetailsListDeviceTypeHeaderEpoxyModel_ withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  protected FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader createHolder() {
    return new FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListDeviceTypeHeaderEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListDeviceTypeHeaderEpoxyModel_ that = (FullDetailsListDeviceTypeHeaderEpoxyModel_) o;
    // Listeners are compared only by presence, so two models with different non-null listeners are
    // still equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (detailsImage != that.detailsImage) {
      return false;
    }
    // Null-safe comparison: two null texts are equal, while null and non-null are not.
    if (detailsText != null ? !detailsText.equals(that.detailsText) : that.detailsText != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + detailsImage;
    result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListDeviceTypeHeaderEpoxyModel_{" +
        "detailsImage=" + detailsImage +
        ", detailsText=" + detailsText +
        "}" + super.toString();
  }
}
