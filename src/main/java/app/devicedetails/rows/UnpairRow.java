/*
 * Epoxy model for a row that carries a single View.OnClickListener, stored by the clickListener
 * method after onMutation. equals and hashCode count that listener and both bind listeners only by
 * whether they are null. Replacing one non-null click listener with another therefore leaves the
 * row equal and its hash unchanged. addTo records the state and the bind hooks verify it, so the
 * listener must be set before the row is added.
 */
package app.devicedetails.rows;

import com.airbnb.epoxy.EpoxyController;

import android.view.View;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.UnpairModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class UnpairRow extends UnpairModel implements GeneratedModel<UnpairModel.UnpairHolder>,
    UnpairBuilder {
  public OnModelBoundListener<UnpairRow, UnpairHolder> onBoundListener;
  public OnModelUnboundListener<UnpairRow, UnpairHolder> onUnboundListener;

  @Override
  public void unbind(UnpairHolder object) {
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UnpairRow)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UnpairRow that = (UnpairRow) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    // A null click listener and a set one make the rows differ, but two different set listeners do
    // not.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    // With super hash h and all three listeners set, the steps give 31h + 1, then 961h + 32, then
    // 29791h + 993.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override public String toString() {
    return "UnpairModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override public UnpairHolder createNewHolder() {
    return new UnpairHolder();
  }

  @Override public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fails if the listener was set or cleared after addTo and before binding.
   */
  @Override public void handlePreBind(EpoxyViewHolder itemView, UnpairHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override public void handlePostBind(UnpairHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    // Checked after the bound listener runs, so a change made inside it is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Accepts null, which equals and hashCode treat as different from any set listener.
   */
  public UnpairRow clickListener(View.OnClickListener onUnpair) {
    onMutation();
    this.clickListener = onUnpair;
    return this;
  }

  /**
   * Overridden only to return this type for chaining.
   */
  @Override
  public UnpairRow id(long id) {
    super.id(id);
    return this;
  }
}
