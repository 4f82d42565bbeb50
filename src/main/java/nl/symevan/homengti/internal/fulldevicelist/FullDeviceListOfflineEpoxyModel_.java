/*
 * Concrete Epoxy model for the offline device row. It adds chainable setters, optional bound and
 * unbound listeners, and debug checks that the model is not changed after it has been added to a
 * controller. The row_full_device_list_offline layout is given a new FullDeviceOfflineHolder and
 * filled by the parent's bind. equals and hashCode cover every displayed field, so the controller
 * can tell when a row needs rebinding.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import nl.symevan.homengti.R;

public class FullDeviceListOfflineEpoxyModel_ extends FullDeviceListOfflineEpoxyModel implements GeneratedModel<FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> {
  private OnModelBoundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> onBoundListener;
  private OnModelUnboundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> onUnboundListener;

  public FullDeviceListOfflineEpoxyModel_ setDeviceIconResourceId(int deviceIconResourceId) {
    // onMutation() must come before the write, because Epoxy uses it to reject changes to a model
    // that has already been added to a controller.
    onMutation();
    this.deviceIconResourceId = deviceIconResourceId;
    return this;
  }

  public FullDeviceListOfflineEpoxyModel_ setDeviceTitle(String deviceTitle) {
    onMutation();
    this.deviceTitle = deviceTitle;
    return this;
  }

  public FullDeviceListOfflineEpoxyModel_ setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public FullDeviceListOfflineEpoxyModel_ setUnpaired(boolean unpaired) {
    onMutation();
    this.unpaired = unpaired;
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with extra validation, so the pre-bind and post-bind checks can compare
    // its state against the state it had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder object,
      final int position) {
    // Catches a setter call made after addTo but before binding, which would make the diffed state
    // disagree with what is drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDeviceOfflineHolder object,
      final int position) {
    // The listener runs before the post-bind check, so if it mutates the model, the check below
    // reports it.
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_full_device_list_offline;
  }

  @Override
  protected FullDeviceOfflineHolder createNewHolder() {
    return new FullDeviceOfflineHolder();
  }

  @Override
  public void unbind(FullDeviceOfflineHolder object) {
    // The parent unbind clears the click listener and the icon first; only then is the optional
    // listener told.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListOfflineEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListOfflineEpoxyModel_ that = (FullDeviceListOfflineEpoxyModel_) o;
    // Listeners count only by presence, not by identity, so two models with different non-null
    // bound listeners can still compare equal.
    if ((onBoundListener == null) != (that.onBoundListener == null)) return false;
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) return false;
    if (deviceIconResourceId != that.deviceIconResourceId) return false;
    if (deviceTitle != null ? !deviceTitle.equals(that.deviceTitle) : that.deviceTitle != null) return false;
    // The click listener is compared with its own equals, so a new listener object that keeps
    // Object's identity equals makes the models differ and forces a rebind.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    return unpaired == that.unpaired;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each listener adds only 1 or 0. For example, if two models differ only in
    // unpaired, the last step gives 31*r+1 against 31*r, so the flag alone changes the hash.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + deviceIconResourceId;
    result = 31 * result + (deviceTitle != null ? deviceTitle.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (unpaired ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDeviceListOfflineEpoxyModel_{" +
        "deviceIconResourceId=" + deviceIconResourceId +
        ", deviceTitle=" + deviceTitle +
        ", clickListener=" + clickListener +
        ", unpaired=" + unpaired +
        "}" + super.toString();
  }
}
