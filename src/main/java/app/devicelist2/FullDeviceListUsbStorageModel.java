/*
 * An Epoxy generated model for one USB storage row, holding total, used and available text plus an
 * integer progress from FullDeviceListUSBStorageEpoxyModel. Callers chain the setters, which
 * return the model, before adding it to a controller. Each setter calls onMutation() first, so
 * Epoxy can reject a change made after the model was added. equals() and hashCode() cover the four
 * values and whether each listener is set, so Epoxy's diffing rebinds a row only when one of these
 * changes.
 */
package app.devicelist2;

import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListUSBStorageEpoxyModel;

public class FullDeviceListUsbStorageModel extends FullDeviceListUSBStorageEpoxyModel
    implements com.airbnb.epoxy.GeneratedModel<FullDeviceListUSBStorageEpoxyModel.UsbStorageBody>, DeviceListMarker {
  public com.airbnb.epoxy.OnModelBoundListener<FullDeviceListUsbStorageModel, UsbStorageBody> boundListener;
  public com.airbnb.epoxy.OnModelUnboundListener<FullDeviceListUsbStorageModel, UsbStorageBody> unboundListener;

  @Override
  public void unbind(UsbStorageBody object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public FullDeviceListUsbStorageModel setUsed(
      String used) {
    onMutation();
    this.used = used;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDeviceListUsbStorageModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDeviceListUsbStorageModel that = (FullDeviceListUsbStorageModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // String fields compare with null-safe equals, so two nulls match and a null never matches
    // text.
    if (total != null ? !total.equals(that.total) : that.total != null) {
      return false;
    }
    if (used != null ? !used.equals(that.used) : that.used != null) {
      return false;
    }
    if (available != null ? !available.equals(that.available) : that.available != null) {
      return false;
    }
    if (progress != that.progress) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // Mixes in the same fields that equals() compares, so models that compare equal also hash
    // alike.
    result = 31 * result + (total != null ? total.hashCode() : 0);
    result = 31 * result + (used != null ? used.hashCode() : 0);
    result = 31 * result + (available != null ? available.hashCode() : 0);
    result = 31 * result + progress;
    return result;
  }

  @Override
  public String toString() {
    return "FullDeviceListUSBStorageEpoxyModel_{"
        + "total="
        + total
        + ", used="
        + used
        + ", available="
        + available
        + ", progress="
        + progress
        + "}"
        + super.toString();
  }

  @Override
  public UsbStorageBody createNewHolder() {
    // Each bound row gets its own new UsbStorageBody.
    return new UsbStorageBody();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  public FullDeviceListUsbStorageModel setTotal(
      String total) {
    onMutation();
    this.total = total;
    return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder,
      UsbStorageBody object, int position) {
    // Epoxy compares the state it recorded when the model was added with the current state and
    // fails on any difference.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Gives the model an Epoxy id from text instead of a number, so a stable key string keeps the
   * same row identity across rebuilds.
   */
  public FullDeviceListUsbStorageModel setId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void handlePostBind(UsbStorageBody object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public FullDeviceListUsbStorageModel setAvailable(
      String available) {
    onMutation();
    this.available = available;
    return this;
  }

  public FullDeviceListUsbStorageModel setProgress(
      int progress) {
    onMutation();
    this.progress = progress;
    return this;
  }

  /**
   * Overridden only to return this class, so the id call can be chained with the setters here.
   */
  @Override
  public FullDeviceListUsbStorageModel id(long id) {
    super.id(id);
    return this;
  }
}
