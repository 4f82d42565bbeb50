package app.devicedetails.rows;

import com.airbnb.epoxy.EpoxyController;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.DeviceInfoModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not edit! Instead modify {@link DeviceInfoModel}
 */
public class DeviceInfoEpoxyModel extends DeviceInfoModel implements GeneratedModel<DeviceInfoModel.DeviceInfoHolder>, DeviceInfoMarker {
  public OnModelBoundListener<DeviceInfoEpoxyModel, DeviceInfoModel.DeviceInfoHolder> onBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<DeviceInfoEpoxyModel, DeviceInfoModel.DeviceInfoHolder> onUnboundListener_epoxyGeneratedModel;

  @Override
  public void unbind(DeviceInfoModel.DeviceInfoHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<DeviceInfoEpoxyModel, DeviceInfoModel.DeviceInfoHolder> listener = onUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeviceInfoEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeviceInfoEpoxyModel that = (DeviceInfoEpoxyModel) o;
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceInfoModel_{"
        + "detailsTitle=" + title
        + ", detailsText=" + text
        + "}"
        + super.toString();
  }

  @Override
  public DeviceInfoModel.DeviceInfoHolder createNewHolder() {
    return new DeviceInfoModel.DeviceInfoHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public DeviceInfoEpoxyModel b(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelBuilder, DeviceInfoModel.DeviceInfoHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DeviceInfoModel.DeviceInfoHolder holder, int position) {
    OnModelBoundListener<DeviceInfoEpoxyModel, DeviceInfoModel.DeviceInfoHolder> listener = onBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public DeviceInfoEpoxyModel a(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public DeviceInfoEpoxyModel id(long id) {
    super.id(id);
    return this;
  }
}
