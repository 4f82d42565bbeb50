/*
 * Concrete Epoxy model for the child-node row, with chained setters for the node, the subtitle
 * resource and the click listener, and hooks that run Epoxy's state checks around add and bind.
 * Every setter calls onMutation before writing, so Epoxy can reject a change made once the model
 * sits in a controller. equals and hashCode take in all three fields, so Epoxy's diffing rebinds
 * the row whenever any of them changes, including when a new listener instance is passed.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class CurrentNodeModel_ extends CurrentNodeModel implements GeneratedModel<CurrentNodeModel.CurrentNodeHolder> {
  private OnModelBoundListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Returns the result of withId, which is this model after the base id is set.
   */
  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withStringId(key);
  }

  /**
   * Creates the holder that Epoxy binds views into; the field lookups of CurrentNodeHolder then
   * come from the generated binding.
   */
  @Override
  protected CurrentNodeModel.CurrentNodeHolder createNewHolder() {
    return createHolder();
  }

  /**
   * addWithDebugValidation gives Epoxy the baseline that the pre- and post-bind checks compare
   * with.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Throws when the model's state no longer matches what it was when added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, CurrentNodeModel.CurrentNodeHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener is notified before the check, so mutating the model inside the listener or
   * bind fails here.
   */
  @Override
  public void handlePostBind(CurrentNodeModel.CurrentNodeHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CurrentNodeModel.CurrentNodeHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public CurrentNodeModel_ setCurrentNode(TopologyNodeViewItem currentNode) {
    onMutation();
    this.currentNode = currentNode;
    return this;
  }

  /**
   * Takes a string resource id, which equals and hashCode below compare and hash by value.
   */
  public CurrentNodeModel_ setSubTitle(int subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public CurrentNodeModel_ setOnNodeClickListener(
      View.OnClickListener onNodeClickListener) {
    onMutation();
    this.onNodeClickListener = onNodeClickListener;
    return this;
  }

  public CurrentNodeModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public CurrentNodeModel_ withStringId(CharSequence key) {
    super.id(key);
    return this;
  }

  protected CurrentNodeModel.CurrentNodeHolder createHolder() {
    return new CurrentNodeModel.CurrentNodeHolder();
  }

  /**
   * Listeners are compared only by presence, subTitle by value, and the node and click listener by
   * their own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CurrentNodeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CurrentNodeModel_ that = (CurrentNodeModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (currentNode != null ? !currentNode.equals(that.currentNode) : that.currentNode != null) {
      return false;
    }
    if (subTitle != that.subTitle) {
      return false;
    }
    if (onNodeClickListener != null ? !onNodeClickListener.equals(that.onNodeClickListener) : that.onNodeClickListener != null) {
      return false;
    }
    return true;
  }

  /**
   * Each field is folded in with the multiplier 31, in the same order as equals, so equal models
   * get equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (currentNode != null ? currentNode.hashCode() : 0);
    result = 31 * result + subTitle;
    result = 31 * result + (onNodeClickListener != null ? onNodeClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CurrentNodeModel_{" +
        "currentNode=" + currentNode +
        ", subTitle=" + subTitle +
        ", onNodeClickListener=" + onNodeClickListener +
        "}" + super.toString();
  }
}
