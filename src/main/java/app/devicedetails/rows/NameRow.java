package app.devicedetails.rows;

import android.view.View;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.NameModel;

import d.c.a.D;
import d.c.a.E;
import d.c.a.O;
import d.c.a.Q;

public class NameRow extends NameModel implements E<NameModel.NameHolder>, NameBuilder {
  public O<NameRow, NameModel.NameHolder> onBoundListener;

  public Q<NameRow, NameModel.NameHolder> onUnboundListener;


  @Override
  public void e(NameHolder object) {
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
    if (!(o instanceof NameRow)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NameRow that = (NameRow) o;
    // Bind and unbind listeners count only by presence.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // Unlike the other rows, the click listener is compared with equals. Unless its class
    // overrides equals, a fresh listener instance on each build makes the row unequal.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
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
    // Uses the listener's own hash to stay consistent with equals. A null name or null listener
    // adds 0.
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener prints through its own toString, under the label onNameClickListener.
    return "NameModel_{"
        + "name=" + name
        + ", onNameClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public NameHolder j() {
    return new NameHolder();
  }

  @Override
  public void a(d.c.a.t controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(D itemView, NameHolder holder,
      int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(NameHolder holder, int position) {
    // The bound listener runs before the call that carries the bind-change message.
    if (onBoundListener != null) {
      onBoundListener.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }


  public NameRow setName(String name) {
    // h() runs before the field is written.
    h();
    this.name = name;
    return this;
  }


  public NameRow setOnNameClickListener(View.OnClickListener onNameClickListener) {
    h();
    this.clickListener = onNameClickListener;
    return this;
  }



  @Override
  public NameRow a(long id) {
    super.a(id);
    return this;
  }
}
