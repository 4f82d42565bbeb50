/*
 * Epoxy model for a row built from a TopologyNodeItem and a subtitle resource id. Both are written
 * through setters that call onMutation first. equals and hashCode use the node's own equals and
 * hashCode, the subtitle id and whether each bind listener is set. addTo records this state and
 * the bind hooks verify it, so the node must not change once the row is added.
 */
package app.devicedetails.rows;

import com.airbnb.epoxy.EpoxyController;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.RootNodeModel;

import app.devicedetails.TopologyNodeItem;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class RootNodeRow extends RootNodeModel implements GeneratedModel<RootNodeModel.RootNodeHolder>, RootNodeBuilder {
  public OnModelBoundListener<RootNodeRow, RootNodeModel.RootNodeHolder> onBoundListener;

  public OnModelUnboundListener<RootNodeRow, RootNodeModel.RootNodeHolder> onUnboundListener;


  @Override
  public void unbind(RootNodeHolder object) {
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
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
    // The node is compared with its own equals, so whether two rows diff as the same depends on
    // how TopologyNodeItem defines equality.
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
    // The subtitle id enters the hash as a plain int after the node's hash, matching the order of
    // the equals checks.
    result = 31 * result + subTitleResId;
    return result;
  }

  @Override
  public String toString() {
    return "RootNodeModel_{"
        + "node=" + node
        + ", subTitle=" + subTitleResId
        + "}"
        + super.toString();
  }

  @Override
  public RootNodeHolder createNewHolder() {
    return new RootNodeHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  @Override
  public void handlePreBind(EpoxyViewHolder itemView, RootNodeHolder holder,
      int position) {
    // Fails if the node or subtitle changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(RootNodeHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }


  /**
   * A null node is allowed, and equals, hashCode and toString all handle it.
   */
  public RootNodeRow setNode(TopologyNodeItem node) {
    onMutation();
    this.node = node;
    return this;
  }


  /**
   * Takes a resource id rather than text, and toString prints it as a raw int under the subTitle
   * label.
   */
  public RootNodeRow setSubTitle(int subTitleResId) {
    onMutation();
    this.subTitleResId = subTitleResId;
    return this;
  }



  @Override
  public RootNodeRow id(long id) {
    super.id(id);
    return this;
  }
}
