/*
 * Concrete Epoxy model for the empty-list row. It adds id setters that return this subclass,
 * optional bound and unbound listeners, and state checks around binding. After addTo puts it in a
 * controller, handlePreBind and handlePostBind check that the model has not changed since it was
 * added, and unbind tells the unbound listener.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListEmptyEpoxyModel_ extends FullDeviceListEmptyEpoxyModel implements GeneratedModel<Object> {
  private OnModelBoundListener<FullDeviceListEmptyEpoxyModel_, Object> boundListener;
  private OnModelUnboundListener<FullDeviceListEmptyEpoxyModel_, Object> unboundListener;

  /**
   * Routes the base id setter through withId, so the object returned at runtime is this subclass
   * even though the declared type is EpoxyModel.
   */
  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withId(key);
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes the model
    // will trip that check.
    if (this.boundListener != null)  {
      this.boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Object object) {
    // The base unbind finishes before the unbound listener is called.
    super.unbind(object);
    if (this.unboundListener != null) {
      this.unboundListener.onModelUnbound(this, object);
    }
  }

  public FullDeviceListEmptyEpoxyModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public FullDeviceListEmptyEpoxyModel_ withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FullDeviceListEmptyEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListEmptyEpoxyModel_ that = (FullDeviceListEmptyEpoxyModel_) o;
    // Listeners count only by whether they are present, so two models with different non-null
    // listeners still compare equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, in line with equals. For example, with both listeners set the
    // result is 31 * (31 * super + 1) + 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDeviceListEmptyEpoxyModel_{}" + super.toString();
  }
}
