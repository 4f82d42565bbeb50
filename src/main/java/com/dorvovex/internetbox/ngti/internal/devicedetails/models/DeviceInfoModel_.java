/*
 * Extends DeviceInfoModel with chained setters for a title and a body string, plus Epoxy's add,
 * bind and unbind hooks. Writes go through onMutation so Epoxy can veto edits once the model is
 * added. The hash is recorded in addTo and rechecked around binding, so equals and hashCode
 * compare both strings by content, and null is allowed for either.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class DeviceInfoModel_ extends DeviceInfoModel
    implements GeneratedModel<DeviceInfoModel.DeviceInfoHolder> {
  private OnModelBoundListener<DeviceInfoModel_, DeviceInfoHolder> boundListener;

  private OnModelUnboundListener<DeviceInfoModel_, DeviceInfoHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    // Returns the result of withId, so the caller keeps the subclass type.
    return this.withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return this.withStringId(id);
  }

  @Override
  protected DeviceInfoHolder createNewHolder() {
    return this.newHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash after super.addTo, so later checks compare against the added state.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DeviceInfoModel.DeviceInfoHolder object, int position) {
    // Reports the position if the title or text changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DeviceInfoModel.DeviceInfoHolder object, int position) {
    if (boundListener != null) {
      // The listener may touch the model, and the check that follows catches it.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DeviceInfoModel.DeviceInfoHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }}

  public DeviceInfoModel_ setDetailsTitle(String detailsTitle) {
    // A null title is accepted; equals and hashCode treat two nulls as equal.
    this.onMutation();
    this.detailsTitle = detailsTitle;
    return this;
  }

  public DeviceInfoModel_ setDetailsText(String detailsText) {
    this.onMutation();
    this.detailsText = detailsText;
    return this;
  }

  public DeviceInfoModel_ withId(long id) {
    // super.id is required here, since id on this class forwards to withId.
    super.id(id);
    return this;
  }

  public DeviceInfoModel_ withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  protected DeviceInfoHolder newHolder() {
    return new DeviceInfoHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeviceInfoModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeviceInfoModel_ that = (DeviceInfoModel_) o;
    // Listener identity is ignored; only whether each is set affects equality.
    if ((boundListener== null) != (that.boundListener== null)) {
      return false;
    }
    if ((unboundListener== null) != (that.unboundListener== null)) {
      return false;
    }
    // String content, not identity, decides equality, so equal text from separate lookups still
    // matches.
    if (detailsTitle != null ? !detailsTitle.equals(that.detailsTitle) : that.detailsTitle != null) {
      return false;
    }
    if (detailsText != null ? !detailsText.equals(that.detailsText) : that.detailsText != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener!= null ? 1 : 0);
    result = 31 * result + (unboundListener!= null ? 1 : 0);
    // With super hash h, no listeners and both strings null, the result is 923521h, because every
    // step after h adds 0.
    result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
    result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceInfoModel_{" +
        "detailsTitle=" + detailsTitle +
        ", detailsText=" + detailsText +
        "}" + super.toString();
  }
}
