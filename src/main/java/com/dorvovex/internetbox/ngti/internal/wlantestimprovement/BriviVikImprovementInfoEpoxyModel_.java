/*
 * Epoxy model for an info row with a title resource, a last-row flag and a click listener. Chained
 * setters mark each change with onMutation, addTo records the hashCode, and the bind hooks compare
 * it again. Every field in hashCode must therefore stay fixed from addTo until binding ends.
 * equals and hashCode treat the click listener and both bind listeners only as present or absent.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikImprovementInfoEpoxyModel_ extends BriviVikImprovementInfoEpoxyModel implements GeneratedModel<BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo> {
  private OnModelBoundListener<BriviVikImprovementInfoEpoxyModel_, BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo> onBoundListener;

  private OnModelUnboundListener<BriviVikImprovementInfoEpoxyModel_, BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo> onUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hashCode after the superclass has added the model, for the later validation.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, BriviVikImprovementInfo holder, int position) {
    // Throws under debug validation when a field changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BriviVikImprovementInfo holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    // Checked after the bound listener, so a change it makes is reported too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BriviVikImprovementInfo holder) {
    // super.unbind runs before the unbound listener is told.
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Each setter returns this, e.g.
   * model.id(3).setTitleResourceId(res).setLastRow(true).setClickListener(l).addTo(controller).
   */
  public BriviVikImprovementInfoEpoxyModel_ setTitleResourceId(int titleResourceId) {
    onMutation();
    this.titleResourceId = titleResourceId;
    return this;
  }

  /**
   * The parameter is named last but is stored in lastRow; it enters equals and hashCode as 1 or 0.
   */
  public BriviVikImprovementInfoEpoxyModel_ setLastRow(boolean last) {
    onMutation();
    this.lastRow = last;
    return this;
  }

  /**
   * Replacing one non-null listener with another leaves equals and hashCode unchanged.
   */
  public BriviVikImprovementInfoEpoxyModel_ setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public BriviVikImprovementInfoEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BriviVikImprovementInfoEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected BriviVikImprovementInfo createNewHolder() {
    return new BriviVikImprovementInfo();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BriviVikImprovementInfoEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BriviVikImprovementInfoEpoxyModel_ that = (BriviVikImprovementInfoEpoxyModel_) o;
    // Listeners are compared by nullness only.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if (titleResourceId != that.titleResourceId) {
      return false;
    }
    if (lastRow != that.lastRow) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with superclass hash h, no bind listeners, titleResourceId t, lastRow true and a
    // click listener set, result = 31^5*h + 961*t + 32 in wrapping int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + titleResourceId;
    result = 31 * result + (lastRow ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the clickListener through its own toString and omits both bind listeners.
    return "BriviVikImprovementInfoEpoxyModel_{"
        + "titleResourceId=" + titleResourceId
        + ", lastRow=" + lastRow
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
