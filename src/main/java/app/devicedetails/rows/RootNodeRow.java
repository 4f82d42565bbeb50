package app.devicedetails.rows;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.RootNodeModel;

import app.devicedetails.TopologyNodeItem;

import d.c.a.D;
import d.c.a.E;
import d.c.a.O;
import d.c.a.Q;

public class RootNodeRow extends RootNodeModel implements E<RootNodeModel.RootNodeHolder>, RootNodeBuilder {
  public O<RootNodeRow, RootNodeModel.RootNodeHolder> onBoundListener;

  public Q<RootNodeRow, RootNodeModel.RootNodeHolder> onUnboundListener;


  @Override
  public void e(RootNodeHolder object) {
    super.e(object);
    if (onUnboundListener != null) {
      onUnboundListener.a(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RootNodeRow)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RootNodeRow that = (RootNodeRow) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    // Node equality defers to TopologyNodeItem.equals. hashCode uses node.hashCode, so the two
    // must agree for equal rows to hash alike.
    if (node != null ? !node.equals(that.node) : that.node != null) {
      return false;
    }
    if (subTitleResId != that.subTitleResId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (node != null ? node.hashCode() : 0);
    // The subtitle resource id is added as a raw int.
    result = 31 * result + subTitleResId;
    return result;
  }

  @Override
  public String toString() {
    // The node prints through its own toString.
    return "RootNodeModel_{"
        + "node=" + node
        + ", subTitle=" + subTitleResId
        + "}"
        + super.toString();
  }

  @Override
  public RootNodeHolder j() {
    return new RootNodeHolder();
  }

  @Override
  public void a(d.c.a.t controller) {
    super.a(controller);
    b(controller);
  }


  @Override
  public void a(D itemView, RootNodeHolder holder,
      int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(RootNodeHolder holder, int position) {
    // The bound listener runs before the call that carries the bind-change message.
    if (onBoundListener != null) {
      onBoundListener.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }


  /**
   * Stores the reference it is given, so later changes to that node object show through this row.
   */
  public RootNodeRow setNode(TopologyNodeItem node) {
    // h() runs before the field is written.
    h();
    this.node = node;
    return this;
  }


  public RootNodeRow setSubTitle(int subTitleResId) {
    h();
    this.subTitleResId = subTitleResId;
    return this;
  }



  @Override
  public RootNodeRow a(long id) {
    super.a(id);
    return this;
  }
}
