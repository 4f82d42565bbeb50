package app.devicedetails.rows;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.NoConnectedDevicesModel;

import d.c.a.D;
import d.c.a.E;
import d.c.a.O;
import d.c.a.Q;

/**
 * Has no fields of its own. Equality, hash and text come from the superclass plus which listeners
 * are set.
 */
public class NoConnectedDevicesRow extends NoConnectedDevicesModel implements E<NoConnectedDevicesModel.NoConnectedDevicesHolder>, NoConnectedDevicesBuilder {
  public O<NoConnectedDevicesRow, NoConnectedDevicesModel.NoConnectedDevicesHolder> onBoundListener;

  public Q<NoConnectedDevicesRow, NoConnectedDevicesModel.NoConnectedDevicesHolder> onUnboundListener;



  @Override
  public void e(NoConnectedDevicesHolder object) {
    super.e(object);
    if (onUnboundListener != null) {
      onUnboundListener.a(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NoConnectedDevicesRow)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoConnectedDevicesRow that = (NoConnectedDevicesRow) o;
    // Only listener presence matters. Any two rows with equal superclass state and the same
    // listeners set or unset are equal.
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
    // With super hash 7 and only onBoundListener set: 31*7+1 = 218, then 31*218+0 = 6758.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because there are no own fields.
    return "NoConnectedDevicesModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public NoConnectedDevicesHolder j() {
    return new NoConnectedDevicesHolder();
  }

  @Override
  public void a(d.c.a.t controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(D itemView, NoConnectedDevicesHolder holder,
      int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(NoConnectedDevicesHolder holder,
      int position) {
    // The bound listener runs before the call that carries the bind-change message.
    if (onBoundListener != null) {
      onBoundListener.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }




  @Override
  public NoConnectedDevicesRow a(long id) {
    super.a(id);
    return this;
  }
}
