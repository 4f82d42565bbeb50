/*
 * Makes NameModel a chainable Epoxy model. setName and setOnNameClickListener report a mutation
 * and then store their value. addTo registers the model and records its state, and the pre- and
 * post-bind hooks check that the state has not changed since then. Optional bound and unbound
 * listeners run around the bind cycle. Equality and hash fold in name and the click listener, so
 * Epoxy can tell rows apart and decide when one must be rebound.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class NameModel_ extends NameModel
    implements GeneratedModel<NameModel.NameHolder> {
  private OnModelBoundListener<NameModel_, NameModel.NameHolder> boundListener;
  private OnModelUnboundListener<NameModel_, NameModel.NameHolder> unboundListener;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state recorded here is the model as it stood once added; both
    // validate calls below compare against it.
    addWithDebugValidation(controller);
  }

  /**
   * Runs before bind and throws with this message if any field folded into hashCode was changed
   * after addTo.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, NameHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(NameHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Checked after the bound listener runs, so a listener that mutates the model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void unbind(NameHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }

  }

  public NameModel_ setName(String name) {
    // onMutation comes before the assignment, so a change to a model already added is reported
    // before the field is touched.
    onMutation();
    this.name = name;
    return this;
  }

  public NameModel_ setOnNameClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public NameModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NameModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected nl.symevan.homengti.internal.devicedetails.models.NameModel.NameHolder createNewHolder(
      ) {
    return new nl.symevan.homengti.internal.devicedetails.models.NameModel.NameHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NameModel_)) return false;
    if (!super.equals(o)) return false;
    NameModel_ that = (NameModel_) o;
    // Listeners count only by presence, so two models with different non-null bound listeners
    // still compare equal here.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    // Unlike the listeners above, clickListener is compared with equals, so a new listener
    // instance on each build makes the models unequal and the row is rebound.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and then adds; a null field adds 0 and a present listener adds 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NameModel_{"
        + "name=" + name
        + ", onNameClickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
