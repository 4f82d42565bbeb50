/*
 * An Epoxy generated model for the empty device list row, with optional listeners that run after
 * binding and after unbinding. The only state it adds is whether each listener is set, and
 * equals() and hashCode() compare that on top of the base model's state. As a result, swapping one
 * set listener for another does not count as a change.
 */
package app.devicelist2;

public class FullDeviceListEmptyModel extends BaseEmptyDeviceListModel
    implements com.airbnb.epoxy.GeneratedModel<Object>, DeviceListEmptyMarker {
  public com.airbnb.epoxy.OnModelBoundListener<FullDeviceListEmptyModel, Object> boundListener;
  public com.airbnb.epoxy.OnModelUnboundListener<FullDeviceListEmptyModel, Object> unboundListener;

  @Override
  public void unbind(Object object) {
    // The base unbind runs before the listener is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDeviceListEmptyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDeviceListEmptyModel that = (FullDeviceListEmptyModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDeviceListEmptyEpoxyModel_{}" + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Runs after the model is added, so Epoxy can later check that the model was not changed after
    // that point.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // The listener runs before the check, so the check also covers any change the listener makes.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListEmptyModel id(long id) {
    super.id(id);
    return this;
  }
}
