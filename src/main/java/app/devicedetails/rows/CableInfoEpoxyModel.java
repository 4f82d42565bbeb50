package app.devicedetails.rows;

import android.content.Context;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.CableInfoModel;

import app.devicedetails.DeviceDetailsViewModel;
import app.devicedetails.TopologyNodeItem;

import d.c.a.D;
import d.c.a.E;
import d.c.a.O;
import d.c.a.Q;

/**
 * Generated file. Do not edit! Instead modify {@link CableInfoModel}
 */
public class CableInfoEpoxyModel extends CableInfoModel implements E<CableInfoModel.CableInfoHolder>, CableInfoMarker {
  public O<CableInfoEpoxyModel, CableInfoModel.CableInfoHolder> onBoundListener_epoxyGeneratedModel;

  public Q<CableInfoEpoxyModel, CableInfoModel.CableInfoHolder> onUnboundListener_epoxyGeneratedModel;

  @Override
  public void e(CableInfoModel.CableInfoHolder holder) {
    super.e(holder);
    Q<CableInfoEpoxyModel, CableInfoModel.CableInfoHolder> listener = onUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.a(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CableInfoEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CableInfoEpoxyModel that = (CableInfoEpoxyModel) o;
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (node != null ? !node.equals(that.node) : that.node != null) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (formatter != null ? !formatter.equals(that.formatter) : that.formatter != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (node != null ? node.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (formatter != null ? formatter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CableInfoModel_{"
        + "currentNode=" + node
        + ", context=" + context
        + ", deviceDetailsPresenter=" + formatter
        + "}"
        + super.toString();
  }

  @Override
  public CableInfoModel.CableInfoHolder j() {
    return new CableInfoModel.CableInfoHolder();
  }

  @Override
  public void a(d.c.a.t controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(D modelBuilder, CableInfoModel.CableInfoHolder holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(CableInfoModel.CableInfoHolder holder, int position) {
    O<CableInfoEpoxyModel, CableInfoModel.CableInfoHolder> listener = onBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }

  public CableInfoEpoxyModel a(TopologyNodeItem node) {
    h();
    this.node = node;
    return this;
  }

  public CableInfoEpoxyModel a(Context context) {
    h();
    this.context = context;
    return this;
  }

  public CableInfoEpoxyModel a(DeviceDetailsViewModel formatter) {
    h();
    this.formatter = formatter;
    return this;
  }

  @Override
  public CableInfoEpoxyModel a(long id) {
    super.a(id);
    return this;
  }
}
