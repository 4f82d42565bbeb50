/*
 * Makes NoConnectedDevicesModel concrete for Epoxy. It supplies the holder and returns itself from
 * the id calls for chaining. addTo registers the model with debug validation, and bind is checked
 * before and after against the state recorded there. With no data fields, equality and hash come
 * from the base model plus whether the optional bound and unbound listeners are set.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class NoConnectedDevicesModel_ extends NoConnectedDevicesModel
    implements GeneratedModel<NoConnectedDevicesModel.NoConnectedDevicesHolder> {
  private OnModelBoundListener<NoConnectedDevicesModel_, NoConnectedDevicesModel.NoConnectedDevicesHolder> boundListener;
  private OnModelUnboundListener<NoConnectedDevicesModel_, NoConnectedDevicesModel.NoConnectedDevicesHolder> unboundListener;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state is recorded only after the base addTo has run.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, NoConnectedDevicesHolder object, int position) {
    // Throws with this message if the hash now differs from the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(NoConnectedDevicesHolder holder, int position) {
    // When set, the bound listener sees the holder after bind has filled it, and before the final
    // state check.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void unbind(NoConnectedDevicesHolder holder) {
    // Base cleanup runs first, then the unbound listener.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }

  }

  @Override
  public NoConnectedDevicesModel_ id(long id) {
    // Returns this so callers can keep chaining on the subclass type instead of the base model
    // type.
    super.id(id);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected nl.symevan.homengti.internal.devicedetails.models.NoConnectedDevicesModel.NoConnectedDevicesHolder createNewHolder(
      ) {
    // A fresh holder whose textView stays null until the view binding fills it.
    return new nl.symevan.homengti.internal.devicedetails.models.NoConnectedDevicesModel.NoConnectedDevicesHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoConnectedDevicesModel_)) return false;
    if (!super.equals(o)) return false;
    NoConnectedDevicesModel_ that = (NoConnectedDevicesModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With both listeners null the result is 961 times the base hash h: 31*(31*h+0)+0.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no fields; the base model's text follows them.
    return "NoConnectedDevicesModel_{"
        + "}"
        + super.toString();
  }
}
