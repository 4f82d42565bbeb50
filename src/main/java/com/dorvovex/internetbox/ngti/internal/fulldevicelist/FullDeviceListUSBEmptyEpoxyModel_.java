/*
 * Model for the empty USB placeholder row, adding to FullDeviceListUSBEmptyEpoxyModel a chainable
 * text setter, a holder factory and the Epoxy GeneratedModel bind hooks. addTo records the state
 * when added, the pre-bind and post-bind hooks check that it has not changed since, and optional
 * listeners are told of bind and unbind. equals and hashCode cover the text and listener presence,
 * so a change in text is what makes Epoxy treat the row as changed.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListUSBEmptyEpoxyModel_ extends FullDeviceListUSBEmptyEpoxyModel implements GeneratedModel<FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> {
  private OnModelBoundListener<FullDeviceListUSBEmptyEpoxyModel_, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> boundListener;
  private OnModelUnboundListener<FullDeviceListUSBEmptyEpoxyModel_, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return withStableId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withStableIdText(id);
  }

  @Override
  protected EpoxyHolder createNewHolder() {
    // Each new view gets its own UsbEmptyDeviceBody from createBody, which subclasses may
    // override.
    return createBody();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody object, int position) {
    // Throws if the text or other state changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public FullDeviceListUSBEmptyEpoxyModel_ setText(String text) {
    // Called before the write, so a change after the model was added to a controller can be
    // rejected.
    onMutation();
    this.text = text;
    return this;
  }

  public FullDeviceListUSBEmptyEpoxyModel_ withStableId(long l) {
    super.id(l);
    return this;
  }

  public FullDeviceListUSBEmptyEpoxyModel_ withStableIdText(CharSequence l) {
    super.id(l);
    return this;
  }

  protected FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody createBody() {
    return new FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListUSBEmptyEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListUSBEmptyEpoxyModel_ that = (FullDeviceListUSBEmptyEpoxyModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // Null-safe text comparison: two null texts are equal, while null against non-null is not.
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // Null text adds 0; for example, text "a" adds its String hash 97 after the running result is
    // multiplied by 31.
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDeviceListUSBEmptyEpoxyModel_{" +
        "text=" + text +
        "}" + super.toString();
  }
}
