/*
 * Row model for one device in the full device list, extending FullDeviceListRowEpoxyModel with
 * chainable setters, the Epoxy GeneratedModel bind hooks and value-based equals and hashCode. Each
 * setter calls onMutation before writing a field. addTo records the model's state so the pre-bind
 * and post-bind checks can detect a change made after adding or during bind. Optional bound and
 * unbound listeners run around binding, and equals and hashCode decide when Epoxy treats a row as
 * changed.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListRowEpoxyModel_ extends FullDeviceListRowEpoxyModel implements GeneratedModel<FullDeviceListRowEpoxyModel.FullDeviceInfoRow> {
  private OnModelBoundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> boundListener;
  private OnModelUnboundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> unboundListener;

  /**
   * Both id overloads route through the typed withStableId methods, which call the base id and
   * return this model type.
   */
  @Override
  public EpoxyModel id(long id) {
    return withStableId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withStableIdText(id);
  }

  @Override
  protected EpoxyHolder createNewHolder() {
    // Supplies a fresh FullDeviceInfoRow holder for each new view through createRow, which
    // subclasses can override.
    return createRow();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time; the validate calls in the bind hooks compare against
    // it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDeviceListRowEpoxyModel.FullDeviceInfoRow object, int position) {
    // Throws if the model changed between adding and binding, meaning its state no longer matches
    // what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDeviceListRowEpoxyModel.FullDeviceInfoRow object, int position) {
    // The listener runs before the second check, so a listener that changes this model fails that
    // check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDeviceListRowEpoxyModel.FullDeviceInfoRow object) {
    // Base unbind runs first, then the optional listener is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public FullDeviceListRowEpoxyModel_ setDeviceIconResourceId(@DrawableRes int deviceIconResourceId) {
    // onMutation comes before the write, so a change to a model already added to a controller can
    // be rejected before the field changes.
    onMutation();
    this.deviceIconResourceId = deviceIconResourceId;
    return this;
  }

  public FullDeviceListRowEpoxyModel_ setDeviceTitle(String deviceTitle) {
    onMutation();
    this.deviceTitle = deviceTitle;
    return this;
  }

  public FullDeviceListRowEpoxyModel_ setDeviceConnectionResourceId(@DrawableRes int deviceConnectionResourceId) {
    onMutation();
    this.deviceConnectionResourceId = deviceConnectionResourceId;
    return this;
  }

  public FullDeviceListRowEpoxyModel_ setDeviceConnectionVisible(boolean deviceConnectionVisible) {
    onMutation();
    this.deviceConnectionVisible = deviceConnectionVisible;
    return this;
  }

  public FullDeviceListRowEpoxyModel_ setDeviceChevronVisible(boolean deviceChevronVisible) {
    onMutation();
    this.deviceChevronVisible = deviceChevronVisible;
    return this;
  }

  public FullDeviceListRowEpoxyModel_ setDeviceHashCode(int deviceHashCode) {
    onMutation();
    this.deviceHashCode = deviceHashCode;
    return this;
  }

  public FullDeviceListRowEpoxyModel_ setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public FullDeviceListRowEpoxyModel_ setUnpaired(boolean unpaired) {
    onMutation();
    this.unpaired = unpaired;
    return this;
  }

  /**
   * Typed forms of id(...), letting setter chains keep this class's type.
   */
  public FullDeviceListRowEpoxyModel_ withStableId(long l) {
    super.id(l);
    return this;
  }

  public FullDeviceListRowEpoxyModel_ withStableIdText(CharSequence l) {
    super.id(l);
    return this;
  }

  protected FullDeviceListRowEpoxyModel.FullDeviceInfoRow createRow() {
    return new FullDeviceListRowEpoxyModel.FullDeviceInfoRow();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListRowEpoxyModel_)) return false;
    // Base equality is checked first; the remaining checks compare this class's view fields.
    if (!super.equals(o)) return false;
    FullDeviceListRowEpoxyModel_ that = (FullDeviceListRowEpoxyModel_) o;
    // Listeners count only by presence, not identity, so two rows with different bound listeners
    // are still equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if (deviceIconResourceId != that.deviceIconResourceId) return false;
    // The sub-icon and subtitle fields have no setter in this class but are still compared, since
    // they belong to the parent model.
    if (deviceSubIconResourceId != that.deviceSubIconResourceId) return false;
    if (deviceSubIconVisible != that.deviceSubIconVisible) return false;
    if (deviceTitle != null ? !deviceTitle.equals(that.deviceTitle) : that.deviceTitle != null) return false;
    if (deviceSubTitle != null ? !deviceSubTitle.equals(that.deviceSubTitle) : that.deviceSubTitle != null) return false;
    if (deviceSubTitleVisible != that.deviceSubTitleVisible) return false;
    if (deviceConnectionResourceId != that.deviceConnectionResourceId) return false;
    if (deviceConnectionVisible != that.deviceConnectionVisible) return false;
    if (deviceChevronVisible != that.deviceChevronVisible) return false;
    if (deviceHashCode != that.deviceHashCode) return false;
    // A listener that does not override equals is compared by identity, so creating a new one on
    // each build makes otherwise identical rows unequal.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    if (unpaired != that.unpaired) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields equals uses with a multiplier of 31, wrapping on int overflow; for
    // example, with a base hash of 2 and only boundListener set, the first two steps give 31*2+1 =
    // 63, then 31*63+0 = 1953.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + deviceIconResourceId;
    result = 31 * result + deviceSubIconResourceId;
    result = 31 * result + (deviceSubIconVisible ? 1 : 0);
    result = 31 * result + (deviceTitle != null ? deviceTitle.hashCode() : 0);
    result = 31 * result + (deviceSubTitle != null ? deviceSubTitle.hashCode() : 0);
    result = 31 * result + (deviceSubTitleVisible ? 1 : 0);
    result = 31 * result + deviceConnectionResourceId;
    result = 31 * result + (deviceConnectionVisible ? 1 : 0);
    result = 31 * result + (deviceChevronVisible ? 1 : 0);
    result = 31 * result + deviceHashCode;
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (unpaired ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this class's fields, then appends the base model's string.
    return "FullDeviceListRowEpoxyModel_{" +
        "deviceIconResourceId=" + deviceIconResourceId +
        ", deviceSubIconResourceId=" + deviceSubIconResourceId +
        ", deviceSubIconVisible=" + deviceSubIconVisible +
        ", deviceTitle=" + deviceTitle +
        ", deviceSubTitle=" + deviceSubTitle +
        ", deviceSubTitleVisible=" + deviceSubTitleVisible +
        ", deviceConnectionResourceId=" + deviceConnectionResourceId +
        ", deviceConnectionVisible=" + deviceConnectionVisible +
        ", deviceChevronVisible=" + deviceChevronVisible +
        ", deviceHashCode=" + deviceHashCode +
        ", clickListener=" + clickListener +
        ", unpaired=" + unpaired +
        "}" + super.toString();
  }
}
