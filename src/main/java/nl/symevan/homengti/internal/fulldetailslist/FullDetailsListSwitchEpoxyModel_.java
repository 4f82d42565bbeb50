/*
 * Concrete switch row model that a list controller instantiates. Chained setters fill title,
 * checked state and change listener in the base class, each calling onMutation first. The
 * overrides around addTo, bind and unbind add change checks and optional bound and unbound
 * listener calls. equals and hashCode compare title and checked by value but listeners only by
 * presence, and this decides whether a rebuilt row counts as changed.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListSwitchEpoxyModel_ extends FullDetailsListSwitchEpoxyModel implements GeneratedModel<FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> {
  private OnModelBoundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> boundListener;

  private OnModelUnboundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> unboundListener;

  /**
   * Both id setters pass straight to the base id and return this for chaining. The id(long) and
   * id(CharSequence) overrides route through them.
   */
  public FullDetailsListSwitchEpoxyModel_ setIdLong(long person_details_twonumbers_id) {
    super.id(person_details_twonumbers_id);
    return this;
  }

  public FullDetailsListSwitchEpoxyModel_ setIdCharSequence(CharSequence person_details_twonumbers_id) {
    super.id(person_details_twonumbers_id);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    return setIdLong(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return setIdCharSequence(key);
  }

  @Override
  protected FullDetailsListSwitchEpoxyModel.FullDetailsSwitch createNewHolder() {
    return newHolder();
  }

  /**
   * The base addTo runs first; addWithDebugValidation then registers the model so the bind hooks
   * can detect later changes.
   */
  public void addTo(EpoxyController controller) {
    super.addTo(controller);

    addWithDebugValidation(controller);
  }

  /**
   * Runs before bind and catches a change made between adding the model and binding it.
   */
  public void handlePreBind(EpoxyViewHolder holder, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener, if any, gets the holder before the during-bind check runs.
   */
  public void handlePostBind(FullDetailsListSwitchEpoxyModel.FullDetailsSwitch object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * super.unbind runs first, so the switch has no change listener by the time unboundListener gets the
   * holder.
   */
  public void unbind(FullDetailsListSwitchEpoxyModel.FullDetailsSwitch object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public FullDetailsListSwitchEpoxyModel_ setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Like every setter here, this calls onMutation before writing, so changing checked on a model
   * that is already in a controller is rejected.
   */
  public FullDetailsListSwitchEpoxyModel_ setCheckedState(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  public FullDetailsListSwitchEpoxyModel_ setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  protected FullDetailsListSwitchEpoxyModel.FullDetailsSwitch newHolder() {
    return new FullDetailsListSwitchEpoxyModel.FullDetailsSwitch();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDetailsListSwitchEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDetailsListSwitchEpoxyModel_ that = (FullDetailsListSwitchEpoxyModel_) o;
    // Listeners compare only by presence, so different non-null listeners leave two models equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // checked is part of equality, so flipping it marks the row as changed. Replacing
    // checkedChangeListener with another non-null one does not.
    if (checked != that.checked) {
      return false;
    }
    if ((checkedChangeListener == null) != (that.checkedChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields as equals with factor 31, and each listener counts as 1 or 0. Checked
    // adds 1 or 0 at its step and is multiplied once more by the listener step, so two models that
    // differ only in checked state end up with results 31 apart.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (checkedChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListSwitchEpoxyModel_{" +
        "title=" + title +
        ", checkedState=" + checked +
        ", checkedChangeListener=" + checkedChangeListener +
        "}" + super.toString();
  }
}
