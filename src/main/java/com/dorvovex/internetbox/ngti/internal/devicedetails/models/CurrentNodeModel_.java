/*
 * Extends CurrentNodeModel with chained setters for the node, an int subtitle and a click
 * listener, plus Epoxy's lifecycle hooks. Setters mark the model as mutated before they write.
 * addTo records a hash, and both bind hooks recheck it, so any field change after adding shows up
 * as a hash mismatch. equals and hashCode are built from the same fields, so diffing and these
 * checks agree on what counts as a change.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

public class CurrentNodeModel_ extends CurrentNodeModel
    implements GeneratedModel<CurrentNodeModel.CurrentNodeHolder> {
  private OnModelBoundListener<CurrentNodeModel_, CurrentNodeHolder> boundListener;

  private OnModelUnboundListener<CurrentNodeModel_, CurrentNodeHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    // Forwards to withId so that chained calls keep the CurrentNodeModel_ type.
    return this.withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return this.withStringId(id);
  }

  @Override
  protected CurrentNodeHolder createNewHolder() {
    return this.newHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The hash snapshot is taken only after the superclass has added the model.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CurrentNodeModel.CurrentNodeHolder object, int position) {
    // Fails, naming the position, if the hash no longer matches the snapshot from addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CurrentNodeModel.CurrentNodeHolder object, int position) {
    if (boundListener != null) {
      // Invoked before the check, so edits made inside the listener are detected as well.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CurrentNodeModel.CurrentNodeHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }}

  public CurrentNodeModel_ setCurrentNode(TopologyNodeViewItem currentNode) {
    // Every setter follows this order: mark the mutation, write the field, then return this for
    // chaining.
    this.onMutation();
    this.currentNode = currentNode;
    return this;
  }

  public CurrentNodeModel_ setSubTitle(int subTitle) {
    this.onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public CurrentNodeModel_ setOnNodeClickListener(View.OnClickListener onNodeClickListener) {
    this.onMutation();
    // A new listener object set on each build makes equals false, unless its class overrides
    // equals.
    this.onNodeClickListener = onNodeClickListener;
    return this;
  }

  public CurrentNodeModel_ withId(long id) {
    // Must call super.id, since this class's id forwards back to withId.
    super.id(id);
    return this;
  }

  public CurrentNodeModel_ withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  protected CurrentNodeHolder newHolder() {
    return new CurrentNodeHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CurrentNodeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CurrentNodeModel_ that = (CurrentNodeModel_) o;
    // Only whether a bound listener exists matters here, not which one.
    if ((boundListener== null) != (that.boundListener== null)) {
      return false;
    }
    if ((unboundListener== null) != (that.unboundListener== null)) {
      return false;
    }
    if (currentNode != null ? !currentNode.equals(that.currentNode) : that.currentNode != null) {
      return false;
    }
    if (subTitle != that.subTitle) {
      return false;
    }
    // Uses the listener's own equals; two distinct lambda or anonymous instances are unequal.
    if (onNodeClickListener != null ? !onNodeClickListener.equals(that.onNodeClickListener) : that.onNodeClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener!= null ? 1 : 0);
    result = 31 * result + (unboundListener!= null ? 1 : 0);
    result = 31 * result + (currentNode != null ? currentNode.hashCode() : 0);
    // With h = 0, no listeners, null node and listener, and subTitle 5, the steps give 0, 0, 0, 5,
    // then 155.
    result = 31 * result + subTitle;
    result = 31 * result + (onNodeClickListener != null ? onNodeClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass text is appended after the closing brace.
    return "CurrentNodeModel_{" +
        "currentNode=" + currentNode +
        ", subTitle=" + subTitle +
        ", onNodeClickListener=" + onNodeClickListener +
        "}" + super.toString();
  }
}
