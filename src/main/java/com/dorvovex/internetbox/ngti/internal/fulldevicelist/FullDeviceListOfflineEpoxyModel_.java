/*
 * Extends the offline device row model with typed id setters, chained setters for icon, title,
 * click listener and unpaired flag, and holder creation. Callers set fields before adding the
 * model; each setter calls onMutation first so that a later change is flagged, and handlePreBind
 * and handlePostBind check that the state is unchanged since it was added. equals and hashCode
 * cover every settable field plus whether each listener is set, and the library compares models by
 * them to decide whether a row must be rebound.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListOfflineEpoxyModel_ extends FullDeviceListOfflineEpoxyModel implements GeneratedModel<FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> {
  private OnModelBoundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> onModelBoundListener;

  private OnModelUnboundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> onModelUnboundListener;

  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  public FullDeviceListOfflineEpoxyModel_ setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return setStringId(key);
  }

  public FullDeviceListOfflineEpoxyModel_ setStringId(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Routes through buildHolder, which returns a new FullDeviceOfflineHolder each time.
   */
  @Override
  protected FullDeviceOfflineHolder createNewHolder() {
    return buildHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder object, int position) {
    if (onModelBoundListener != null) {
      // Listener first, then the check, so a listener that changes the model is caught here.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Setter names differ from field names: deviceIconResourceId writes deviceIconResId and
   * deviceTitle writes title.
   */
  public FullDeviceListOfflineEpoxyModel_ deviceIconResourceId(int deviceIconResourceId) {
    onMutation();
    this.deviceIconResId = deviceIconResourceId;
    return this;
  }

  public FullDeviceListOfflineEpoxyModel_ deviceTitle(String deviceTitle) {
    onMutation();
    this.title = deviceTitle;
    return this;
  }

  public FullDeviceListOfflineEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public FullDeviceListOfflineEpoxyModel_ unpaired(boolean unpaired) {
    onMutation();
    this.unpaired = unpaired;
    return this;
  }

  protected FullDeviceOfflineHolder buildHolder() {
    return new FullDeviceOfflineHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FullDeviceListOfflineEpoxyModel_)) return false;
    if (!super.equals(o)) return false;

    FullDeviceListOfflineEpoxyModel_ that = (FullDeviceListOfflineEpoxyModel_) o;

    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if (deviceIconResId != that.deviceIconResId) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    // Click listeners are compared with equals, so separately created listener objects that do not
    // override equals make two otherwise equal models compare unequal.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    return unpaired == that.unpaired;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    // Resource ids go in unchanged; with base hash h, no listeners, icon id 7, null title, null
    // click listener and unpaired false, the result is (29791 * h + 7) * 29791, wrapped by int
    // overflow.
    result = 31 * result + deviceIconResId;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (unpaired ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels fields by their setter names, so deviceIconResId is shown as deviceIconResourceId and
    // title as deviceTitle.
    return "FullDeviceListOfflineEpoxyModel_{" +
        "deviceIconResourceId=" + deviceIconResId +
        ", deviceTitle=" + title +
        ", clickListener=" + clickListener +
        ", unpaired=" + unpaired +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // layout resource of the offline device row
    return 2131624303;
  }
}
