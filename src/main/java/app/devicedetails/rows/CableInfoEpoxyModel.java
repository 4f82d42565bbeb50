package app.devicedetails.rows;

import com.airbnb.epoxy.EpoxyController;

import android.content.Context;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.CableInfoModel;

import app.devicedetails.DeviceDetailsViewModel;
import app.devicedetails.TopologyNodeItem;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not edit! Instead modify {@link CableInfoModel}
 */
public class CableInfoEpoxyModel extends CableInfoModel implements GeneratedModel<CableInfoModel.CableInfoHolder>, CableInfoMarker {
  public OnModelBoundListener<CableInfoEpoxyModel, CableInfoModel.CableInfoHolder> onBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<CableInfoEpoxyModel, CableInfoModel.CableInfoHolder> onUnboundListener_epoxyGeneratedModel;

  @Override
  public void unbind(CableInfoModel.CableInfoHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<CableInfoEpoxyModel, CableInfoModel.CableInfoHolder> listener = onUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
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
  public CableInfoModel.CableInfoHolder createNewHolder() {
    return new CableInfoModel.CableInfoHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelBuilder, CableInfoModel.CableInfoHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CableInfoModel.CableInfoHolder holder, int position) {
    OnModelBoundListener<CableInfoEpoxyModel, CableInfoModel.CableInfoHolder> listener = onBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public CableInfoEpoxyModel a(TopologyNodeItem node) {
    onMutation();
    this.node = node;
    return this;
  }

  public CableInfoEpoxyModel a(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public CableInfoEpoxyModel a(DeviceDetailsViewModel formatter) {
    onMutation();
    this.formatter = formatter;
    return this;
  }

  @Override
  public CableInfoEpoxyModel id(long id) {
    super.id(id);
    return this;
  }
}
