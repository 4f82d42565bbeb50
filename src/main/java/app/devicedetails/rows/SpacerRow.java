package app.devicedetails.rows;

import d.c.a.D;
import d.c.a.E;
import d.c.a.O;
import d.c.a.Q;

/**
 * The layout comes from SpacerModelBase. This row adds only the optional bind and unbind
 * listeners.
 */
public class SpacerRow extends SpacerModelBase implements E<SpacerModelBase.SpacerHolder>, SpacerBuilder {
  public O<SpacerRow, SpacerModelBase.SpacerHolder> onBoundListener;

  public Q<SpacerRow, SpacerModelBase.SpacerHolder> onUnboundListener;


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
    // Two spacers are equal whenever the superclass agrees and the same listeners are set or
    // unset.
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
  public SpacerHolder j() {
    return new SpacerHolder();
  }

  @Override
  public void a(d.c.a.t controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(D itemView, SpacerHolder holder,
      int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(SpacerModelBase.SpacerHolder holder, int position) {
    // The bound listener runs before the call that carries the bind-change message.
    if (onBoundListener != null) {
      onBoundListener.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void e(SpacerModelBase.SpacerHolder object) {
    // The unbind listener runs only after the superclass has handled the holder.
    super.e(object);
    if (onUnboundListener != null) {
      onUnboundListener.a(this, object);
    }
  }



  /**
   * Returns SpacerRow so that chaining keeps the subtype.
   */
  @Override
  public SpacerRow a(long id) {
    super.a(id);
    return this;
  }
}
