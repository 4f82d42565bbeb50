/*
 * Epoxy model for a row with a name string and a View.OnClickListener. Setters call onMutation
 * before writing. equals and hashCode use the name, the click listener object itself and whether
 * each bind listener is set. The state captured by addTo is checked before and after binding, so a
 * setter called after the row is added, or during bind, is reported.
 */
package app.devicedetails.rows;

import com.airbnb.epoxy.EpoxyController;

import android.view.View;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.NameModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class NameRow extends NameModel implements GeneratedModel<NameModel.NameHolder>, NameBuilder {
  public OnModelBoundListener<NameRow, NameModel.NameHolder> onBoundListener;

  public OnModelUnboundListener<NameRow, NameModel.NameHolder> onUnboundListener;


  @Override
  public void unbind(NameHolder object) {
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NameRow)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NameRow that = (NameRow) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // Unlike the bind listeners, the click listener is compared with equals. For a listener that
    // does not override equals this means identity, so passing a new listener object on each build
    // makes the row count as changed.
    if (onNameClickListener != null ? !onNameClickListener.equals(that.onNameClickListener) : that.onNameClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    // Uses the listener's own hashCode to stay consistent with the equals check above.
    result = 31 * result + (onNameClickListener != null ? onNameClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NameModel_{"
        + "name=" + name
        + ", onNameClickListener=" + onNameClickListener
        + "}"
        + super.toString();
  }

  @Override
  public NameHolder createNewHolder() {
    return new NameHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder itemView, NameHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(NameHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }


  /**
   * A null name is accepted, and equals, hashCode and toString all handle it.
   */
  public NameRow setName(String name) {
    onMutation();
    this.name = name;
    return this;
  }


  /**
   * Calls onMutation like the other setters, because the listener takes part in equality and a
   * late change would fail the bind checks.
   */
  public NameRow setOnNameClickListener(View.OnClickListener onNameClickListener) {
    onMutation();
    this.onNameClickListener = onNameClickListener;
    return this;
  }



  @Override
  public NameRow id(long id) {
    super.id(id);
    return this;
  }
}
