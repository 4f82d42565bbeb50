/*
 * Wraps NameModel as a concrete Epoxy row that holds a name string and a click listener for it.
 * Chainable setters record each change through onMutation before storing it. addTo registers the
 * model and snapshots its state, and the pre-bind and post-bind hooks check that snapshot, so a
 * model edited after being added is caught. Optional bound and unbound listeners run after binding
 * and after unbinding. equals and hashCode decide whether Epoxy's diffing sees the row as changed.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class NameModel_ extends NameModel implements GeneratedModel<NameModel.NameHolder> {
  /**
   * Optional callbacks that run only when non-null. equals and hashCode look only at whether each
   * one is set, not at which instance it is.
   */
  private OnModelBoundListener<NameModel_, NameHolder> boundListener;
  private OnModelUnboundListener<NameModel_, NameHolder> unboundListener;

  /**
   * Routes through withId, so the base id is set but the concrete model type comes back for
   * further chaining.
   */
  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withId(id);
  }

  @Override
  protected NameHolder createNewHolder() {
    return createHolder();
  }

  /**
   * The add must come first, because the debug validation records the model's state as it stands
   * when added, and the bind hooks later compare against that.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, NameHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(NameHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Validation runs after the bound listener, so a listener that edits the model during binding
    // is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(NameHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public NameModel_ setName(String name) {
    // onMutation comes before the assignment, so Epoxy can reject the change if this model is
    // already in a controller.
    this.onMutation();
    super.name = name;
    return this;
  }

  public NameModel_ setOnNameClickListener(View.OnClickListener onNameClickListener) {
    this.onMutation();
    super.onNameClickListener = onNameClickListener;
    return this;
  }

  public NameModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public NameModel_ withId(CharSequence id) {
    super.id(id);
    return this;
  }

  protected NameHolder createHolder() {
    return new NameHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NameModel_)) return false;
    if (!super.equals(o)) return false;
    NameModel_ that = (NameModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // The name and click listener are compared with equals, so passing a new listener instance
    // makes two otherwise equal models differ, and the row gets rebound.
    if (super.name != null ? !super.name.equals(that.name) : that.name != null) return false;
    if (super.onNameClickListener != null ? !super.onNameClickListener.equals(that.onNameClickListener) : that.onNameClickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. For a base hash h with both listeners set, a null
    // name and no click listener, the result is ((31h+1)*31+1)*31*31, which is 30752 when h is 0.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (super.name != null ? super.name.hashCode() : 0);
    result = 31 * result + (super.onNameClickListener != null ? super.onNameClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NameModel_{" +
        "name=" + super.name +
        ", onNameClickListener=" + super.onNameClickListener +
        "}" + super.toString();
  }
}
