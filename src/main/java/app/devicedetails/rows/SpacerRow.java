/*
 * Concrete Epoxy model for the spacer, adding optional bound and unbound listeners and Epoxy's
 * change validation to the base layout and holder. It has no attributes, so its equality and hash
 * depend only on the superclass and on whether each listener is set. addTo records that state and
 * the bind hooks check it.
 */
package app.devicedetails.rows;

import com.airbnb.epoxy.EpoxyController;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class SpacerRow extends SpacerModelBase implements GeneratedModel<SpacerModelBase.SpacerHolder>, SpacerBuilder {
  public OnModelBoundListener<SpacerRow, SpacerModelBase.SpacerHolder> onBoundListener;

  public OnModelUnboundListener<SpacerRow, SpacerModelBase.SpacerHolder> onUnboundListener;


  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpacerRow)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpacerRow that = (SpacerRow) o;
    // Only the presence of a listener matters, so replacing one non-null listener with another
    // leaves two spacers equal.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SpacerModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public SpacerHolder createNewHolder() {
    // Supplies the holder object that Epoxy binds the spacer view to.
    return new SpacerHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hash when it is added, so the bind hooks can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder itemView, SpacerHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SpacerModelBase.SpacerHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener so that a mutation made there is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SpacerModelBase.SpacerHolder object) {
    // Runs the base unbind before the optional listener is told.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }



  @Override
  public SpacerRow id(long id) {
    // Narrows the return type so id can be chained.
    super.id(id);
    return this;
  }
}
