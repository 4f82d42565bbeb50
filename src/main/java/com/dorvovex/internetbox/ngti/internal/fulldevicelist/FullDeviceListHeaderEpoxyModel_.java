/*
 * Adds typed id setters, a holder factory, a title setter and bind validation to the header row
 * model. Callers chain setters such as headerTitle before adding the model; the library then
 * creates holders through createNewHolder and binds them, with handlePreBind and handlePostBind
 * checking that the model state is unchanged since it was added. Equality and hashing cover the
 * base model, whether each listener is set and the title, so a different title makes two rows
 * compare unequal.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListHeaderEpoxyModel_ extends FullDeviceListHeaderEpoxyModel implements GeneratedModel<FullDeviceListHeaderEpoxyModel.FullDeviceHeader> {
  private OnModelBoundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> onModelBoundListener;

  private OnModelUnboundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> onModelUnboundListener;

  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  public FullDeviceListHeaderEpoxyModel_ setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return setStringId(key);
  }

  public FullDeviceListHeaderEpoxyModel_ setStringId(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Delegates to buildHolder so a subclass can change holder creation in one place.
   */
  @Override
  protected FullDeviceHeader createNewHolder() {
    return buildHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDeviceListHeaderEpoxyModel.FullDeviceHeader object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDeviceListHeaderEpoxyModel.FullDeviceHeader object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDeviceListHeaderEpoxyModel.FullDeviceHeader object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  public FullDeviceListHeaderEpoxyModel_ headerTitle(String title) {
    // Must come before the write: onMutation lets the library flag a change made after the model
    // was added to a controller.
    onMutation();
    super.title = title;
    return this;
  }

  protected FullDeviceHeader buildHolder() {
    return new FullDeviceHeader();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FullDeviceListHeaderEpoxyModel_)) return false;
    if (!super.equals(o)) return false;

    FullDeviceListHeaderEpoxyModel_ that = (FullDeviceListHeaderEpoxyModel_) o;

    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    // A null title equals only another null title; otherwise String.equals compares the text.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    // Uses 0 for a null title, matching equals, which treats two null titles as equal.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDeviceListHeaderEpoxyModel_{" +
        "headerTitle=" + title +
        "}" + super.toString();
  }
}
