package app.devicedetails.rows;

import android.view.View;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.CurrentNodeModel;

import app.devicedetails.TopologyNodeItem;

import d.c.a.D;
import d.c.a.E;
import d.c.a.O;
import d.c.a.Q;

/**
 * Generated file. Do not edit! Instead modify {@link CurrentNodeModel}
 */
public class CurrentNodeEpoxyModel extends CurrentNodeModel implements E<CurrentNodeModel.CurrentNodeHolder>, CurrentNodeMarker {
  public O<CurrentNodeEpoxyModel, CurrentNodeModel.CurrentNodeHolder> onBoundListener_epoxyGeneratedModel;

  public Q<CurrentNodeEpoxyModel, CurrentNodeModel.CurrentNodeHolder> onUnboundListener_epoxyGeneratedModel;

  @Override
  public void e(CurrentNodeModel.CurrentNodeHolder holder) {
    super.e(holder);
    Q<CurrentNodeEpoxyModel, CurrentNodeModel.CurrentNodeHolder> listener = onUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.a(this, holder);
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
  public CurrentNodeModel.CurrentNodeHolder j() {
    return new CurrentNodeModel.CurrentNodeHolder();
  }

  @Override
  public void a(d.c.a.t controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(D modelBuilder, CurrentNodeModel.CurrentNodeHolder holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(CurrentNodeModel.CurrentNodeHolder holder, int position) {
    O<CurrentNodeEpoxyModel, CurrentNodeModel.CurrentNodeHolder> listener = onBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }

  public CurrentNodeEpoxyModel a(TopologyNodeItem node) {
    h();
    this.node = node;
    return this;
  }

  public CurrentNodeEpoxyModel a(int subTitleResId) {
    h();
    this.subTitleResId = subTitleResId;
    return this;
  }

  public CurrentNodeEpoxyModel a(View.OnClickListener clickListener) {
    h();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public CurrentNodeEpoxyModel a(long id) {
    super.a(id);
    return this;
  }
}
