package app.devicedetails.rows;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.HeaderModel;

import d.c.a.D;
import d.c.a.E;
import d.c.a.O;
import d.c.a.Q;

/**
 * Generated file. Do not edit! Instead modify {@link HeaderModel}
 */
public class HeaderEpoxyModel extends HeaderModel implements E<HeaderModel.HeaderHolder>, HeaderMarker {
  public O<HeaderEpoxyModel, HeaderModel.HeaderHolder> onBoundListener_epoxyGeneratedModel;

  public Q<HeaderEpoxyModel, HeaderModel.HeaderHolder> onUnboundListener_epoxyGeneratedModel;

  @Override
  public void e(HeaderModel.HeaderHolder holder) {
    super.e(holder);
    Q<HeaderEpoxyModel, HeaderModel.HeaderHolder> listener = onUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.a(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeaderEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderEpoxyModel that = (HeaderEpoxyModel) o;
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (titleResId != that.titleResId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + titleResId;
    return result;
  }

  @Override
  public String toString() {
    return "HeaderModel_{"
        + "title=" + titleResId
        + "}"
        + super.toString();
  }

  @Override
  public HeaderModel.HeaderHolder j() {
    return new HeaderModel.HeaderHolder();
  }

  @Override
  public void a(d.c.a.t controller) {
    super.a(controller);
    b(controller);
  }

  @Override
  public void a(D modelBuilder, HeaderModel.HeaderHolder holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(HeaderModel.HeaderHolder holder, int position) {
    O<HeaderEpoxyModel, HeaderModel.HeaderHolder> listener = onBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.a(this, holder, position);
    }
    a("The model was changed during the bind call.", position);
  }

  public HeaderEpoxyModel a(int titleResId) {
    h();
    this.titleResId = titleResId;
    return this;
  }

  @Override
  public HeaderEpoxyModel a(long id) {
    super.a(id);
    return this;
  }
}
