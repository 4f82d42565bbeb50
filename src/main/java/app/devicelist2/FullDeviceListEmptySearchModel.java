/*
 * Epoxy model for the empty search result. It adds optional bind and unbind listeners and Epoxy's
 * change validation on top of SearchEmptyModel. addTo registers it with a controller,
 * handlePreBind and handlePostBind check that it was not changed after being added, and the
 * listeners fire around binding.
 */
package app.devicelist2;

public class FullDeviceListEmptySearchModel extends SearchEmptyModel implements com.airbnb.epoxy.GeneratedModel<Object>, DeviceListSearchMarker {

  public  com.airbnb.epoxy.OnModelBoundListener<FullDeviceListEmptySearchModel, Object> bindListener;
  public  com.airbnb.epoxy.OnModelUnboundListener<FullDeviceListEmptySearchModel, Object> visibilityListener;

  @Override
  public void unbind(Object object) {
    super.unbind(object);
    if (visibilityListener != null) {
      visibilityListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListEmptySearchModel)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListEmptySearchModel that = (FullDeviceListEmptySearchModel) o;
    // Listeners count toward equality only by presence, not identity, so two models that differ
    // only in which listener they hold are equal.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so equal models keep equal hash codes.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDeviceListEmptySearchEpoxyModel_{" +
        "}" + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, Object holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    if (bindListener != null) {
      // The listener runs before the validation, so the check after it also covers changes made
      // inside the listener.
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListEmptySearchModel id(long id) {
    super.id(id);
    return this;
  }
}
