/*
 * Supplies the concrete Epoxy row for RootNodeModel, holding a topology node item and an int
 * subtitle id. Setters pass through onMutation and return this for chaining. addTo snapshots the
 * model, and the pre-bind and post-bind hooks compare against that snapshot. equals and hashCode
 * cover the node, the subtitle id and whether each listener is set, which decides whether diffing
 * rebinds the row.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

public class RootNodeModel_ extends RootNodeModel implements GeneratedModel<RootNodeModel.RootNodeHolder> {
  private OnModelBoundListener<RootNodeModel_, RootNodeHolder> boundListener;
  /**
   * Called, when set, with this model and its holder after bind and after unbind respectively.
   */
  private OnModelUnboundListener<RootNodeModel_, RootNodeHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withId(id);
  }

  @Override
  protected RootNodeHolder createNewHolder() {
    return createHolder();
  }

  /**
   * The snapshot must follow the add, since the bind hooks validate against the state recorded
   * here.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RootNodeHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener sees the bound holder first, then the state check runs and catches any
   * change the listener made.
   */
  @Override
  public void handlePostBind(RootNodeHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(RootNodeHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation runs before the field is written, so a change to a model that has already been
   * added can be flagged.
   */
  public RootNodeModel_ setNode(TopologyNodeViewItem node) {
    this.onMutation();
    super.node = node;
    return this;
  }

  /**
   * The parameter is stored as subTitleResId, while toString still labels it subTitle.
   */
  public RootNodeModel_ setSubTitle(int subTitle) {
    this.onMutation();
    super.subTitleResId = subTitle;
    return this;
  }

  public RootNodeModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public RootNodeModel_ withId(CharSequence id) {
    super.id(id);
    return this;
  }

  protected RootNodeHolder createHolder() {
    return new RootNodeHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RootNodeModel_)) return false;
    if (!super.equals(o)) return false;
    RootNodeModel_ that = (RootNodeModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // The node is compared with its own equals, so whether an updated node triggers a rebind
    // depends on how TopologyNodeViewItem defines equality.
    if (super.node != null ? !super.node.equals(that.node) : that.node != null) return false;
    if (super.subTitleResId != that.subTitleResId) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (super.node != null ? super.node.hashCode() : 0);
    // The int id is added as is. For example, a base hash of 0, no listeners, a null node and
    // subtitle 5 give a result of 5.
    result = 31 * result + super.subTitleResId;
    return result;
  }

  @Override
  public String toString() {
    return "RootNodeModel_{" +
        "node=" + super.node +
        ", subTitle=" + super.subTitleResId +
        "}" + super.toString();
  }
}
