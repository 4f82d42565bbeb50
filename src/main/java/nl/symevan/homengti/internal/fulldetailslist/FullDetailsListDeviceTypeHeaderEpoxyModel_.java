/*
 * The concrete header model that list code creates: it adds chainable setters, optional bound and
 * unbound listeners, and the equality Epoxy uses when it diffs models. Each setter calls
 * onMutation before writing its field, so Epoxy can reject a change made after the model was added
 * to a controller. addTo records the model's state. The pre-bind and post-bind hooks then compare
 * the current state against that record, so a change made between adding and binding, or during
 * bind, is reported with the given message.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListDeviceTypeHeaderEpoxyModel_ extends FullDetailsListDeviceTypeHeaderEpoxyModel implements GeneratedModel<FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> {
  private OnModelBoundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> boundListener;
  private OnModelUnboundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> unboundListener;

  @Override
  protected DeviceTypeHeader createNewHolder() {
    return createHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader heldObject, int position) {
    // Runs before bind, catching changes made after addTo but before the row was drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader heldObject, int position) {
    // The bound listener runs before the second check, so a listener that changes the model is
    // also caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, heldObject, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader holder) {
    // The parent's unbind runs first, and only then is the unbound listener told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public FullDetailsListDeviceTypeHeaderEpoxyModel_ setImageResId(int imageResId) {
    onMutation();
    this.imageResId = imageResId;
    return this;
  }

  public FullDetailsListDeviceTypeHeaderEpoxyModel_ setText(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Returns a fresh holder for each view. createNewHolder delegates here, so overriding this is
   * the one place to change which holder is made.
   */
  protected DeviceTypeHeader createHolder() {
    return new DeviceTypeHeader();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListDeviceTypeHeaderEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListDeviceTypeHeaderEpoxyModel_ that = (FullDetailsListDeviceTypeHeaderEpoxyModel_) o;
    // Listeners count only by whether they are present, not by identity, so two models that differ
    // only in which listener object they hold compare equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if (imageResId != that.imageResId)
      return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in the fields in the same order as equals, using the factor 31. With parent hash h, no
    // listeners, imageResId 5 and null text, the result is ((31·31·31h)+5)·31 = 923521h + 155.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + imageResId;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListDeviceTypeHeaderEpoxyModel_{"
        + "detailsImage=" + imageResId
        + ", detailsText=" + text
        + "}" + super.toString();
  }
}
