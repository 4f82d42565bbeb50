/*
 * Epoxy model that declares no data fields of its own. It wraps the base model with optional bound
 * and unbound listeners and the change-validation hooks. Its equality and hash therefore depend
 * only on the superclass and on whether each listener is set.
 */
package app.devicedetails.rows;

import com.airbnb.epoxy.EpoxyController;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.NoConnectedDevicesModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class NoConnectedDevicesRow extends NoConnectedDevicesModel implements GeneratedModel<NoConnectedDevicesModel.NoConnectedDevicesHolder>, NoConnectedDevicesBuilder {
  public OnModelBoundListener<NoConnectedDevicesRow, NoConnectedDevicesModel.NoConnectedDevicesHolder> onBoundListener;

  public OnModelUnboundListener<NoConnectedDevicesRow, NoConnectedDevicesModel.NoConnectedDevicesHolder> onUnboundListener;



  /**
   * Lets the base unbind finish before the optional unbound listener is told.
   */
  @Override
  public void unbind(NoConnectedDevicesHolder object) {
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NoConnectedDevicesRow)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoConnectedDevicesRow that = (NoConnectedDevicesRow) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With super hash h, both listeners set gives 31 * (31h + 1) + 1 = 961h + 32, and neither set
    // gives 961h.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because the row declares no attributes; the superclass text follows
    // them.
    return "NoConnectedDevicesModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public NoConnectedDevicesHolder createNewHolder() {
    return new NoConnectedDevicesHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder itemView, NoConnectedDevicesHolder holder,
      int position) {
    // Compares the current hash with the one recorded by addTo before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(NoConnectedDevicesHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    // Checked after the bound listener, so a change made inside it is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }




  /**
   * Overridden only to return this type for chaining.
   */
  @Override
  public NoConnectedDevicesRow id(long id) {
    super.id(id);
    return this;
  }
}
