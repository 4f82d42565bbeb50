/*
 * Concrete spacer model that the controller adds with setIdText. It adds id setters that return
 * this type for chaining, debug validation when the model is added and bound, optional bound and
 * unbound listeners, and equals and hashCode that take account of those listeners.
 */
package nl.symevan.homengti.internal.brivivik;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikSpacerEpoxyModel_ extends BriviVikSpacerEpoxyModel implements GeneratedModel<Object> {
  private OnModelBoundListener<BriviVikSpacerEpoxyModel_, Object> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BriviVikSpacerEpoxyModel_, Object> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Both id overloads go through the typed setters, which call super.id, so either path sets the
   * same id.
   */
  @Override
  public EpoxyModel id(long id) {
    return setIdLong(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return setIdText(id);
  }

  /**
   * After the normal add, the model's state is recorded so the later validate calls can report
   * changes made after adding.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding and fails if the model changed after it was added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, Object _epoxyModelInput,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that changes the model is also
   * reported.
   */
  @Override
  public void handlePostBind(Object object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Object object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public BriviVikSpacerEpoxyModel_ setIdLong(long id) {
    super.id(id);
    return this;
  }

  public BriviVikSpacerEpoxyModel_ setIdText(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Listeners are compared only by whether they are present. Two models with different non-null
   * bound listeners are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BriviVikSpacerEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BriviVikSpacerEpoxyModel_ that = (BriviVikSpacerEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Adds 1 or 0 for each listener, matching equals, which looks only at presence.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "BriviVikSpacerEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
