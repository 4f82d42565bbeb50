/*
 * Extends DeviceInfoModel with chainable setters, holder creation and Epoxy's debug checks for one
 * row that shows a details title and text. A caller sets an id and the two strings, then adds the
 * model to an EpoxyController, which records its state. The pre-bind and post-bind hooks then
 * check that the title and text were not changed after that point. Optional bound and unbound
 * listeners run after each bind and unbind. equals and hashCode use the inherited state, the two
 * strings and only whether each listener is present.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify!
 */
public class DeviceInfoModel_ extends DeviceInfoModel
    implements GeneratedModel<DeviceInfoModel.DeviceInfoHolder> {
  private OnModelBoundListener<DeviceInfoModel_, DeviceInfoHolder> boundListener;

  private OnModelUnboundListener<DeviceInfoModel_, DeviceInfoHolder> unboundListener;

  /**
   * Goes through setId, which calls super.id, so the override does not call itself and chaining
   * keeps the DeviceInfoModel_ type.
   */
  @Override
  public EpoxyModel<DeviceInfoHolder> id(long id) {
    return setId(id);
  }

  @Override
  public EpoxyModel<DeviceInfoHolder> id(CharSequence key) {
    return setId(key);
  }

  @Override
  protected DeviceInfoHolder createNewHolder() {
    return newHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the state that handlePreBind and handlePostBind later compare
    // against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DeviceInfoHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DeviceInfoHolder object, int position) {
    // The listener runs before the second check, so a bound listener that changes the model also
    // fails that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DeviceInfoHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public DeviceInfoModel_ setDetailsTitle(String detailsTitle) {
    // onMutation comes before the write, so Epoxy can reject a change made after the model has
    // been added to a controller.
    onMutation();
    this.title = detailsTitle;
    return this;
  }

  public DeviceInfoModel_ setDetailsText(String detailsText) {
    onMutation();
    this.text = detailsText;
    return this;
  }

  public DeviceInfoModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public DeviceInfoModel_ setId(CharSequence key) {
    super.id(key);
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
    // Listeners count only by presence, so two models that hold different listener instances but
    // equal strings are equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels follow the setter names rather than the fields, so title prints as detailsTitle
    // and text as detailsText.
    return "DeviceInfoModel_{"
        + "detailsTitle=" + title
        + ", detailsText=" + text
        + "}" + super.toString();
  }
}
