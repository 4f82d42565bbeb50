/*
 * Makes UnpairModel a chainable Epoxy model. setClickListener reports a mutation and then stores
 * the listener that bind attaches to the button. addTo records the model's state, and the bind
 * hooks check it has not changed since. Equality looks at the click listener only by presence, so
 * swapping one listener for another does not by itself rebind the row.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class UnpairModel_ extends UnpairModel
    implements GeneratedModel<UnpairModel.UnpairHolder> {
  private OnModelBoundListener<UnpairModel_, UnpairModel.UnpairHolder> boundListener;
  private OnModelUnboundListener<UnpairModel_, UnpairModel.UnpairHolder> unboundListener;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the recorded hash includes whether clickListener was set at that
    // point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, UnpairHolder object, int position) {
    // Throws if the listener went from null to set, or back, after addTo; replacing one non-null
    // listener with another does not change the hash.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(UnpairHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Checked after the bound listener, catching mutations made inside it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void unbind(UnpairHolder holder) {
    // super.unbind detaches the button's listener before the unbound listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }

  }

  public UnpairModel_ setClickListener(View.OnClickListener clickListener) {
    // Reported before assigning, so changing an added model is flagged first.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public UnpairModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UnpairModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected nl.symevan.homengti.internal.devicedetails.models.UnpairModel.UnpairHolder createNewHolder(
      ) {
    return new nl.symevan.homengti.internal.devicedetails.models.UnpairModel.UnpairHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UnpairModel_)) return false;
    if (!super.equals(o)) return false;
    UnpairModel_ that = (UnpairModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // Only presence matters: two models with different non-null listeners compare equal, so a new
    // listener instance alone does not make Epoxy rebind the row.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // A present listener adds 1. With base hash h and only clickListener set, the result is
    // 29791*h + 1.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener object itself, although equality uses only whether it is set.
    return "UnpairModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
