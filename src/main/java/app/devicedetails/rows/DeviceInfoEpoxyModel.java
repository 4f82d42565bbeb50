package app.devicedetails.rows;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.DeviceInfoModel;

import d.c.a.D;
import d.c.a.E;
import d.c.a.O;
import d.c.a.Q;

/**
 * Generated file. Do not edit! Instead modify {@link DeviceInfoModel}
 */
public class DeviceInfoEpoxyModel extends DeviceInfoModel implements E<DeviceInfoModel.DeviceInfoHolder>, DeviceInfoMarker {
  public O<DeviceInfoEpoxyModel, DeviceInfoModel.DeviceInfoHolder> onBoundListener_epoxyGeneratedModel;

  public Q<DeviceInfoEpoxyModel, DeviceInfoModel.DeviceInfoHolder> onUnboundListener_epoxyGeneratedModel;

  @Override
  public void e(DeviceInfoModel.DeviceInfoHolder holder) {
    super.e(holder);
    Q<DeviceInfoEpoxyModel, DeviceInfoModel.DeviceInfoHolder> listener = onUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.a(this, holder);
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
  public DeviceInfoModel.DeviceInfoHolder j() {
    return new DeviceInfoModel.DeviceInfoHolder();
  }

  @Override
  public void a(d.c.a.t controller) {
    super.a(controller);
    b(controller);
  }

  public DeviceInfoEpoxyModel b(String title) {
    h();
    this.title = title;
    return this;
  }

  @Override
  public void a(D modelBuilder, DeviceInfoModel.DeviceInfoHolder holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(DeviceInfoModel.DeviceInfoHolder holder, int position) {
    O<DeviceInfoEpoxyModel, DeviceInfoModel.DeviceInfoHolder> listener = onBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }

  public DeviceInfoEpoxyModel a(String text) {
    h();
    this.text = text;
    return this;
  }

  @Override
  public DeviceInfoEpoxyModel a(long id) {
    super.a(id);
    return this;
  }
}
