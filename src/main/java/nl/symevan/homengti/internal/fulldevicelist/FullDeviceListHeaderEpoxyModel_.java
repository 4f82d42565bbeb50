/*
 * Concrete header model used by the controller. setHeaderTitle and withId set state and return
 * this for chaining, addTo registers the model with a controller, and the bind hooks call optional
 * bound and unbound listeners. Equality and hash code cover the base model state, the title, and
 * only whether each listener is set, so Epoxy's diffing treats two headers with equal id and title
 * as unchanged.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListHeaderEpoxyModel_ extends FullDeviceListHeaderEpoxyModel implements GeneratedModel<FullDeviceListHeaderEpoxyModel.FullDeviceHeader> {
  private OnModelBoundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> boundListener;

  private OnModelUnboundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> unboundListener;

  @Override
  public EpoxyModel<FullDeviceListHeaderEpoxyModel.FullDeviceHeader> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<FullDeviceListHeaderEpoxyModel.FullDeviceHeader> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected FullDeviceListHeaderEpoxyModel.FullDeviceHeader createNewHolder() {
    return buildHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the normal add, also runs Epoxy's debug registration, which the state checks in
    // handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder,
      final FullDeviceListHeaderEpoxyModel.FullDeviceHeader holder, final int position) {
    // Reports a model that changed after it was added, for example when setHeaderTitle is called
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDeviceListHeaderEpoxyModel.FullDeviceHeader holder, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDeviceListHeaderEpoxyModel.FullDeviceHeader holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public FullDeviceListHeaderEpoxyModel_ setHeaderTitle(String headerTitle) {
    // onMutation runs before the assignment so Epoxy can catch a change to a model that is already
    // added to a controller.
    onMutation();
    this.headerTitle = headerTitle;
    return this;
  }

  /**
   * Returns the concrete type, unlike id(long), so setHeaderTitle can be chained; the controller
   * passes its counter here.
   */
  public FullDeviceListHeaderEpoxyModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public FullDeviceListHeaderEpoxyModel_ withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  protected FullDeviceListHeaderEpoxyModel.FullDeviceHeader buildHolder() {
    return new FullDeviceListHeaderEpoxyModel.FullDeviceHeader();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDeviceListHeaderEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    FullDeviceListHeaderEpoxyModel_ that = (FullDeviceListHeaderEpoxyModel_) o;

    // Listeners are compared only by presence, not identity, so a new listener object on each
    // build does not count as a change.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (headerTitle != null ? !headerTitle.equals(that.headerTitle) : that.headerTitle != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (headerTitle != null ? headerTitle.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "FullDeviceListHeaderEpoxyModel_{" +
        "headerTitle=" + headerTitle +
        "}" + super.toString();
  }
}
