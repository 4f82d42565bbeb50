/*
 * Makes SpacerModel concrete for Epoxy. It creates the empty holder and returns itself from the id
 * calls for chaining. addTo records the model's state, and the checks around bind compare against
 * it. With no data fields, two spacers differ only by the base model's fields and by which
 * optional listeners are set.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class SpacerModel_ extends SpacerModel
    implements GeneratedModel<SpacerModel.SpacerHolder> {
  private OnModelBoundListener<SpacerModel_, SpacerModel.SpacerHolder> boundListener;
  private OnModelUnboundListener<SpacerModel_, SpacerModel.SpacerHolder> unboundListener;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state is recorded after the base addTo, so later checks compare against the model as
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SpacerHolder object, int position) {
    // For a spacer only base-model state and listener presence feed the hash, so this throws only
    // if those changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(SpacerHolder holder, int position) {
    if (boundListener != null) {
      // The bound listener runs after the base bind and before the final state check.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void unbind(SpacerHolder holder) {
    // Base unbind runs before the unbound listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }

  }

  @Override
  public SpacerModel_ id(long id) {
    // Returns this so id calls chain on the spacer type.
    super.id(id);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected nl.symevan.homengti.internal.devicedetails.models.SpacerModel.SpacerHolder createNewHolder(
      ) {
    // The holder has no fields, so nothing needs filling after it is created.
    return new nl.symevan.homengti.internal.devicedetails.models.SpacerModel.SpacerHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpacerModel_)) return false;
    if (!super.equals(o)) return false;
    SpacerModel_ that = (SpacerModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    // Once the base fields match, only listener presence can make two spacers unequal.
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // With no listeners set the result is 961 times the base hash h.
    return result;
  }

  @Override
  public String toString() {
    // Empty braces reflect the missing fields; the base model's text follows.
    return "SpacerModel_{"
        + "}"
        + super.toString();
  }
}
