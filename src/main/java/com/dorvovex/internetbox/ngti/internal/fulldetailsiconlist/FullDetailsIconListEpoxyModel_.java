/*
 * Epoxy list model for one icon cell, adding fluent setters, bind and unbind listener hooks, and
 * value equality to FullDetailsIconListEpoxyModel. Each setter calls onMutation before it writes a
 * field. addTo, handlePreBind and handlePostBind check that the model's state did not change
 * between being added and being bound. equals and hashCode compare the icon resource and the tint
 * by value, but compare listeners only by whether they are null. Replacing one click listener with
 * another therefore does not count as a change.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsIconListEpoxyModel_ extends FullDetailsIconListEpoxyModel
    implements GeneratedModel<FullDetailsIconListEpoxyModel.FullDetailsIconList> {
  /**
   * When set, this is called after each bind with the model, the holder and the position.
   */
  private OnModelBoundListener<FullDetailsIconListEpoxyModel_, FullDetailsIconList> boundListener;

  /**
   * When set, this is called after the parent unbind has run.
   */
  private OnModelUnboundListener<FullDetailsIconListEpoxyModel_, FullDetailsIconList> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with debug validation so that the later
    // validateStateHasNotChangedSinceAdded calls can detect changes made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDetailsIconList object, int position) {
    // Runs before binding, so a setter called after addTo changes hashCode and fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDetailsIconList object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked again after the bound listener runs, so a listener that mutates the model is caught
    // as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDetailsIconList object) {
    // The parent unbind runs first, so the listener sees the view after it has already been
    // unbound.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public FullDetailsIconListEpoxyModel_ iconResourceId(int iconResourceId) {
    // onMutation must come before the write, because it is the point where Epoxy rejects changes
    // to a model that has already been added.
    onMutation();
    this.iconResId = iconResourceId;
    return this;
  }

  public FullDetailsIconListEpoxyModel_ iconSelected(boolean iconSelected) {
    onMutation();
    // The public name iconSelected writes the inherited tinted field, and toString reports it
    // under the public name.
    this.tinted = iconSelected;
    return this;
  }

  public FullDetailsIconListEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsIconListEpoxyModel_ id(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  protected FullDetailsIconList createNewHolder() {
    return new FullDetailsIconList();
  }

  @SuppressWarnings("IfMayBeConditional")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsIconListEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsIconListEpoxyModel_ that = (FullDetailsIconListEpoxyModel_) o;
    // Listeners have no useful equality, so only presence is compared here. A null listener
    // against a non-null one still makes the models unequal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (iconResId != that.iconResId) {
      return false;
    }
    if (tinted != that.tinted) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, folding each listener to 1 or 0 so that equal models hash
    // equally. Example: two models that differ only in tinted, true against false, differ by 1 at
    // that step, and the final multiply by 31 turns that into a difference of 31.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + iconResId;
    result = 31 * result + (tinted ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners appear through their own toString, and the parent's text is appended after the
    // closing brace.
    return "FullDetailsIconListEpoxyModel_{"
        + "iconResourceId=" + iconResId
        + ", iconSelected=" + tinted
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
