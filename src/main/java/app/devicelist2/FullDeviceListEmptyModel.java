package app.devicelist2;

/**
 * Empty-list row with no data fields of its own. Equality depends only on the superclass and on
 * which listeners are set.
 */
public class FullDeviceListEmptyModel extends BaseEmptyDeviceListModel
    implements d.c.a.E<Object>, DeviceListEmptyMarker {
  public d.c.a.O<FullDeviceListEmptyModel, Object> boundListener;
  public d.c.a.Q<FullDeviceListEmptyModel, Object> unboundListener;

  @Override
  public void e(Object object) {
    // The superclass e runs first. The unbound listener, if set, is called after it.
    super.e(object);
    if (unboundListener != null) {
      unboundListener.a(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDeviceListEmptyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDeviceListEmptyModel that = (FullDeviceListEmptyModel) o;
    // Listeners are compared only by whether they are set, not by which instance is set.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0, which keeps this consistent with equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDeviceListEmptyEpoxyModel_{}" + super.toString();
  }

  @Override
  public void a(d.c.a.t modelCollector) {
    super.a(modelCollector);
    b(modelCollector);
  }

  @Override
  public void a(d.c.a.D holder, Object object, int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(Object object, int position) {
    if (boundListener != null) {
      boundListener.a(this, object, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListEmptyModel a(long id) {
    super.a(id);
    return this;
  }
}
