package app.devicelist2;

/**
 * Listeners are compared by presence only, so two models holding different non-null listeners are
 * still equal.
 */
public class FullDeviceListEmptySearchModel extends SearchEmptyModel implements d.c.a.E<Object>, DeviceListSearchMarker {

  public  d.c.a.O<FullDeviceListEmptySearchModel, Object> bindListener;
  public  d.c.a.Q<FullDeviceListEmptySearchModel, Object> visibilityListener;

  @Override
  public void e(Object object) {
    super.e(object);
    if (visibilityListener != null) {
      visibilityListener.a(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListEmptySearchModel)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListEmptySearchModel that = (FullDeviceListEmptySearchModel) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener contributes only 1 or 0, which keeps the hash consistent with equals comparing
    // presence rather than identity.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own are printed; the braces stay empty and the superclass text follows.
    return "FullDeviceListEmptySearchEpoxyModel_{" +
        "}" + super.toString();
  }

  @Override
  public void a(d.c.a.t holder) {
    super.a(holder);
    b(holder);
  }

  @Override
  public void a(d.c.a.D controller, Object holder, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(Object object, int position) {
    if (bindListener != null) {
      bindListener.a(this, object, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListEmptySearchModel a(long id) {
    super.a(id);
    return this;
  }
}
