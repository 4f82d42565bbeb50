/*
 * Subclass of LedBrightnessModel that adds chainable setters for the brightness and the seek bar
 * listener, holder creation and Epoxy's debug checks. After the id and values are set, the model
 * is added to a controller. From then on, the bind hooks compare its state with what was recorded
 * when it was added. Optional bound and unbound listeners run after each bind and each unbind.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.widget.SeekBar;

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
public class LedBrightnessModel_ extends LedBrightnessModel implements GeneratedModel<LedBrightnessModel.LedBrightnessHolder> {
  private OnModelBoundListener<LedBrightnessModel_, LedBrightnessHolder> boundListener;

  private OnModelUnboundListener<LedBrightnessModel_, LedBrightnessHolder> unboundListener;

  @Override
  public EpoxyModel<LedBrightnessHolder> id(long id) {
    // Goes through setId, which calls super.id, so the override does not call itself and chaining
    // keeps this subclass's type.
    return setId(id);
  }

  @Override
  public EpoxyModel<LedBrightnessHolder> id(CharSequence key) {
    return setId(key);
  }

  @Override
  protected LedBrightnessHolder createNewHolder() {
    return newHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that both bind hooks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LedBrightnessHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LedBrightnessHolder object, int position) {
    // The bound listener runs before the check, so a listener that changes the model fails that
    // check as well.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LedBrightnessHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public LedBrightnessModel_ setBrightness(int brightness) {
    // onMutation comes before each write, so Epoxy can reject a change made once the model is in a
    // controller.
    onMutation();
    this.brightness = brightness;
    return this;
  }

  public LedBrightnessModel_ setSeekbarListener(SeekBar.OnSeekBarChangeListener seekbarListener) {
    onMutation();
    this.seekbarListener = seekbarListener;
    return this;
  }

  public LedBrightnessModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public LedBrightnessModel_ setId(CharSequence key) {
    super.id(key);
    return this;
  }

  protected LedBrightnessHolder newHolder() {
    return new LedBrightnessHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LedBrightnessModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LedBrightnessModel_ that = (LedBrightnessModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (brightness != that.brightness) {
      return false;
    }
    // Unlike the bound and unbound listeners, seekbarListener is compared with equals. A model
    // built with a new listener instance is therefore not equal to the previous one, even when the
    // brightness is the same.
    if (seekbarListener != null ? !seekbarListener.equals(that.seekbarListener) : that.seekbarListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + brightness;
    // Matches equals: the seek bar listener's own hashCode is used, while the bound and unbound
    // listeners add only 1 or 0.
    result = 31 * result + (seekbarListener != null ? seekbarListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LedBrightnessModel_{"
        + "brightness=" + brightness
        + ", seekbarListener=" + seekbarListener
        + "}" + super.toString();
  }
}
