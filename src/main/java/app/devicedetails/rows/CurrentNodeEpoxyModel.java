package app.devicedetails.rows;

import com.airbnb.epoxy.EpoxyController;

import android.view.View;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.CurrentNodeModel;

import app.devicedetails.TopologyNodeItem;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not edit! Instead modify {@link CurrentNodeModel}
 */
public class CurrentNodeEpoxyModel extends CurrentNodeModel implements GeneratedModel<CurrentNodeModel.CurrentNodeHolder>, CurrentNodeMarker {
  public OnModelBoundListener<CurrentNodeEpoxyModel, CurrentNodeModel.CurrentNodeHolder> onBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<CurrentNodeEpoxyModel, CurrentNodeModel.CurrentNodeHolder> onUnboundListener_epoxyGeneratedModel;

  @Override
  public void unbind(CurrentNodeModel.CurrentNodeHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<CurrentNodeEpoxyModel, CurrentNodeModel.CurrentNodeHolder> listener = onUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CurrentNodeEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CurrentNodeEpoxyModel that = (CurrentNodeEpoxyModel) o;
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (node != null ? !node.equals(that.node) : that.node != null) {
      return false;
    }
    if (subTitleResId != that.subTitleResId) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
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
    result = 31 * result + subTitleResId;
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CurrentNodeModel_{"
        + "currentNode=" + node
        + ", subTitle=" + subTitleResId
        + ", onNodeClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public CurrentNodeModel.CurrentNodeHolder createNewHolder() {
    return new CurrentNodeModel.CurrentNodeHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelBuilder, CurrentNodeModel.CurrentNodeHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CurrentNodeModel.CurrentNodeHolder holder, int position) {
    OnModelBoundListener<CurrentNodeEpoxyModel, CurrentNodeModel.CurrentNodeHolder> listener = onBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public CurrentNodeEpoxyModel a(TopologyNodeItem node) {
    onMutation();
    this.node = node;
    return this;
  }

  public CurrentNodeEpoxyModel a(int subTitleResId) {
    onMutation();
    this.subTitleResId = subTitleResId;
    return this;
  }

  public CurrentNodeEpoxyModel a(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public CurrentNodeEpoxyModel id(long id) {
    super.id(id);
    return this;
  }
}
