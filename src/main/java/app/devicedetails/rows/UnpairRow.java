package app.devicedetails.rows;

import android.view.View;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.UnpairModel;

import d.c.a.D;
import d.c.a.E;
import d.c.a.O;
import d.c.a.Q;

public class UnpairRow extends UnpairModel implements E<UnpairModel.UnpairHolder>,
    UnpairBuilder {
  public O<UnpairRow, UnpairHolder> onBoundListener;
  public Q<UnpairRow, UnpairHolder> onUnboundListener;

  @Override
  public void e(UnpairHolder object) {
    super.e(object);
    if (onUnboundListener != null) {
      onUnboundListener.a(this, object);
    }
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UnpairRow)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UnpairRow that = (UnpairRow) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    // The click listener counts only by presence, unlike in NameRow. Replacing one set listener
    // with another keeps rows equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    // Matches equals: each listener adds 1 if set and 0 if not, never its own hash.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override public String toString() {
    // The listener prints through its own toString.
    return "UnpairModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override public UnpairHolder j() {
    return new UnpairHolder();
  }

  @Override public void a(d.c.a.t controller) {
    super.a(controller);
    b(controller);
  }

  @Override public void a(D itemView, UnpairHolder holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override public void a(UnpairHolder holder, int position) {
    // The bound listener runs before the call that carries the bind-change message.
    if (onBoundListener != null) {
      onBoundListener.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }

  /**
   * Named after the field rather than set..., and returns this for chaining.
   */
  public UnpairRow clickListener(View.OnClickListener onUnpair) {
    // h() runs before the field is written.
    h();
    this.clickListener = onUnpair;
    return this;
  }

  @Override
  public UnpairRow a(long id) {
    super.a(id);
    return this;
  }
}
