/*
 * Model for the USB storage row, adding to FullDeviceListUSBStorageEpoxyModel chainable setters
 * for the total, used and available strings and the progress value, plus a holder factory and the
 * Epoxy GeneratedModel bind hooks. Every setter calls onMutation before writing, addTo records the
 * state when added, and the pre-bind and post-bind hooks check that state is unchanged. equals and
 * hashCode fold all four fields plus listener presence, so any of them differing makes two models
 * unequal for Epoxy's diffing.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListUSBStorageEpoxyModel_ extends FullDeviceListUSBStorageEpoxyModel implements GeneratedModel<FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> {
  private OnModelBoundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> boundListener;
  private OnModelUnboundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return withStableId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withStableIdText(id);
  }

  @Override
  protected FullDeviceListUSBStorageEpoxyModel.UsbStorageBody createNewHolder() {
    return createBody();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDeviceListUSBStorageEpoxyModel.UsbStorageBody object, int position) {
    if (boundListener != null) {
      // The listener runs before the post-bind check, so a listener that alters this model fails
      // it.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDeviceListUSBStorageEpoxyModel.UsbStorageBody object) {
    // Base unbind runs before the optional listener is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public FullDeviceListUSBStorageEpoxyModel_ setTotal(String total) {
    onMutation();
    this.total = total;
    return this;
  }

  public FullDeviceListUSBStorageEpoxyModel_ setUsed(String used) {
    onMutation();
    this.used = used;
    return this;
  }

  public FullDeviceListUSBStorageEpoxyModel_ setAvailable(String available) {
    onMutation();
    this.available = available;
    return this;
  }

  public FullDeviceListUSBStorageEpoxyModel_ setProgress(int progress) {
    // Stored unchanged; onMutation runs first so a change made after adding can be rejected.
    onMutation();
    this.progress = progress;
    return this;
  }

  public FullDeviceListUSBStorageEpoxyModel_ withStableId(long l) {
    super.id(l);
    return this;
  }

  public FullDeviceListUSBStorageEpoxyModel_ withStableIdText(CharSequence l) {
    super.id(l);
    return this;
  }

  protected FullDeviceListUSBStorageEpoxyModel.UsbStorageBody createBody() {
    return new FullDeviceListUSBStorageEpoxyModel.UsbStorageBody();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListUSBStorageEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListUSBStorageEpoxyModel_ that = (FullDeviceListUSBStorageEpoxyModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // String fields compare null-safely, while progress compares by value, so 40 against 41 makes
    // the models unequal.
    if (total != null ? !total.equals(that.total) : that.total != null) return false;
    if (used != null ? !used.equals(that.used) : that.used != null) return false;
    if (available != null ? !available.equals(that.available) : that.available != null) return false;
    if (progress != that.progress) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (total != null ? total.hashCode() : 0);
    result = 31 * result + (used != null ? used.hashCode() : 0);
    result = 31 * result + (available != null ? available.hashCode() : 0);
    // progress is added as is, so progress 50 adds 50 after the running result is multiplied by
    // 31.
    result = 31 * result + progress;
    return result;
  }

  @Override
  public String toString() {
    return "FullDeviceListUSBStorageEpoxyModel_{" +
        "total=" + total +
        ", used=" + used +
        ", available=" + available +
        ", progress=" + progress +
        "}" + super.toString();
  }
}
