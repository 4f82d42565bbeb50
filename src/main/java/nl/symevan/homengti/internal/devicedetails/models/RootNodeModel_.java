/*
 * Makes RootNodeModel a chainable Epoxy model. setNode and setSubTitleRes report a mutation and
 * then store the values that bind later shows. addTo records the model's state, and the checks
 * before and after bind throw if node or subTitleRes changed since then. Equality and hash cover
 * both fields plus whether the bound and unbound listeners are present, so Epoxy rebinds the row
 * when either value changes.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class RootNodeModel_ extends RootNodeModel
    implements GeneratedModel<RootNodeModel.RootNodeHolder> {
  private OnModelBoundListener<RootNodeModel_, RootNodeModel.RootNodeHolder> boundListener;
  private OnModelUnboundListener<RootNodeModel_, RootNodeModel.RootNodeHolder> unboundListener;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the recorded hash covers node and subTitleRes as they stood when
    // the model was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RootNodeHolder object, int position) {
    // Throws if setNode or setSubTitleRes ran after addTo, since both fields feed hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(RootNodeHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Checked after the bound listener, so a mutation made inside that listener is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void unbind(RootNodeHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }

  }

  public RootNodeModel_ setNode(TopologyNodeViewItem node) {
    // Reported before assigning, so changing a model already in a controller is flagged before the
    // field moves.
    onMutation();
    this.node = node;
    return this;
  }

  public RootNodeModel_ setSubTitleRes(int subTitleRes) {
    onMutation();
    this.subTitleRes = subTitleRes;
    return this;
  }

  @Override
  public RootNodeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RootNodeModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected nl.symevan.homengti.internal.devicedetails.models.RootNodeModel.RootNodeHolder createNewHolder(
      ) {
    return new nl.symevan.homengti.internal.devicedetails.models.RootNodeModel.RootNodeHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RootNodeModel_)) return false;
    if (!super.equals(o)) return false;
    RootNodeModel_ that = (RootNodeModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // node is compared with its own equals, so whether two rows count as the same depends on how
    // TopologyNodeViewItem defines equality.
    if (node != null ? !node.equals(that.node) : that.node != null) return false;
    // A different subtitle resource alone is enough to make the models unequal and rebind the row.
    if (subTitleRes != that.subTitleRes) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (node != null ? node.hashCode() : 0);
    // subTitleRes is added as is. With base hash h, no listeners, null node and resource r, the
    // result is 923521*h + r.
    result = 31 * result + subTitleRes;
    return result;
  }

  @Override
  public String toString() {
    // The subtitle resource is labelled subTitle here, and the base model's text is appended after
    // the brace.
    return "RootNodeModel_{"
        + "node=" + node
        + ", subTitle=" + subTitleRes
        + "}"
        + super.toString();
  }
}
