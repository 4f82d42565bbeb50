/*
 * Provides the concrete Epoxy row for NoConnectedDevicesModel, which carries no data fields of its
 * own. Its methods cover id assignment that returns this type, holder creation, the add-time
 * snapshot with bind-time checks against it, and optional bound and unbound listeners. Equality
 * therefore rests on the base model plus whether each listener is set.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class NoConnectedDevicesModel_ extends NoConnectedDevicesModel implements GeneratedModel<NoConnectedDevicesModel.NoConnectedDevicesHolder> {
  private OnModelBoundListener<NoConnectedDevicesModel_, NoConnectedDevicesHolder> boundListener;
  private OnModelUnboundListener<NoConnectedDevicesModel_, NoConnectedDevicesHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withId(id);
  }

  /**
   * Defers to createHolder, which returns a new NoConnectedDevicesHolder on every call.
   */
  @Override
  protected NoConnectedDevicesHolder createNewHolder() {
    return createHolder();
  }

  /**
   * The snapshot has to follow the add, since both bind hooks validate against the state recorded
   * here.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Checks before binding that nothing changed since addTo recorded the model's state, and reports
   * the adapter position if something did.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, NoConnectedDevicesHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(NoConnectedDevicesHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so changes that the listener makes are also detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The unbound listener is notified only after the base unbind returns.
   */
  @Override
  public void unbind(NoConnectedDevicesHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public NoConnectedDevicesModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public NoConnectedDevicesModel_ withId(CharSequence id) {
    super.id(id);
    return this;
  }

  protected NoConnectedDevicesHolder createHolder() {
    return new NoConnectedDevicesHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoConnectedDevicesModel_)) return false;
    if (!super.equals(o)) return false;
    NoConnectedDevicesModel_ that = (NoConnectedDevicesModel_) o;
    // Listeners count only by presence, so two instances holding different listener objects still
    // compare equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Same presence rule as equals: with neither listener set, the result is 961 times the base
    // hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NoConnectedDevicesModel_{" +
        "}" + super.toString();
  }
}
