/*
 * Extends LedBrightnessModel with chained setters for an int brightness and a seek bar listener,
 * plus Epoxy's add, bind and unbind hooks. Setters call onMutation before writing. addTo records
 * the model's hash, and the bind hooks compare against it. brightness and seekbarListener both
 * feed equals and hashCode, so a brightness change after adding, or a new listener object, is
 * reported or triggers a rebind.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.widget.SeekBar;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class LedBrightnessModel_ extends LedBrightnessModel
    implements GeneratedModel<LedBrightnessModel.LedBrightnessHolder> {
  private OnModelBoundListener<LedBrightnessModel_, LedBrightnessHolder> boundListener;

  private OnModelUnboundListener<LedBrightnessModel_, LedBrightnessHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    // Forwards to withId so chaining keeps the LedBrightnessModel_ type.
    return this.withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return this.withStringId(id);
  }

  @Override
  protected LedBrightnessHolder createNewHolder() {
    return this.newHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The recorded hash comes after super.addTo, so it reflects the model as added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LedBrightnessModel.LedBrightnessHolder object,
      int position) {
    // Reports the position if brightness or the listener changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LedBrightnessModel.LedBrightnessHolder object, int position) {
    if (boundListener != null) {
      // Because the listener runs before validation, a listener that edits brightness is flagged.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LedBrightnessModel.LedBrightnessHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }}

  public LedBrightnessModel_ setBrightness(int brightness) {
    // The value is stored as given; no range is enforced here.
    this.onMutation();
    this.brightness = brightness;
    return this;
  }

  public LedBrightnessModel_ setSeekbarListener(
      SeekBar.OnSeekBarChangeListener seekbarListener) {
    this.onMutation();
    // The listener takes part in equals, so passing a new instance each build forces a rebind
    // unless its class overrides equals.
    this.seekbarListener = seekbarListener;
    return this;
  }

  public LedBrightnessModel_ withId(long id) {
    // Uses super.id because id in this class forwards to withId.
    super.id(id);
    return this;
  }

  public LedBrightnessModel_ withStringId(CharSequence id) {
    super.id(id);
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
    // Only the presence of each bound or unbound listener affects equality.
    if ((boundListener== null) != (that.boundListener== null)) {
      return false;
    }
    if ((unboundListener== null) != (that.unboundListener== null)) {
      return false;
    }
    if (brightness != that.brightness) {
      return false;
    }
    // Compared with the seek bar listener's own equals; two separate instances normally differ.
    if (seekbarListener != null ? !seekbarListener.equals(that.seekbarListener) : that.seekbarListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener!= null ? 1 : 0);
    result = 31 * result + (unboundListener!= null ? 1 : 0);
    // With h = 0, no listeners, brightness 50 and a null seek bar listener, the steps give 0, 0,
    // 50, then 1550.
    result = 31 * result + brightness;
    result = 31 * result + (seekbarListener != null ? seekbarListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LedBrightnessModel_{" +
        "brightness=" + brightness +
        ", seekbarListener=" + seekbarListener +
        "}" + super.toString();
  }
}
