/*
 * Epoxy model for a row with a title, an integer brightness, a brightness listener and a separator
 * flag. Each field is set through a chained setter that calls onMutation before writing. equals
 * and hashCode cover these fields so Epoxy can diff rows, but the three listeners count only by
 * whether they are null. addTo records the state when the row joins a controller, and both bind
 * hooks check that it has not changed, so every setter must run before addTo.
 */
package app.devicedetails.rows;

import com.airbnb.epoxy.EpoxyController;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.LedBrightnessModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class LedBrightnessRow extends LedBrightnessModel implements GeneratedModel<LedBrightnessModel.LedBrightnessHolder>, NodeListMarker {
  public OnModelBoundListener<LedBrightnessRow, LedBrightnessModel.LedBrightnessHolder> onBoundListener;

  public OnModelUnboundListener<LedBrightnessRow, LedBrightnessModel.LedBrightnessHolder> onUnboundListener;


  /**
   * Runs the base unbind first and the optional unbound listener afterwards.
   */
  @Override
  public void unbind(LedBrightnessHolder object) {
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LedBrightnessRow)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LedBrightnessRow that = (LedBrightnessRow) o;
    // Listeners count only by presence, so two rows with different non-null listeners still
    // compare equal, and swapping one listener for another is not treated as a change.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (brightness != that.brightness) {
      return false;
    }
    if ((brightnessListener == null) != (that.brightnessListener == null)) {
      return false;
    }
    if (hideSeparator != that.hideSeparator) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds the same fields that equals checks, so equal rows hash equal. For a super hash h with
    // only the bound listener set, the first two steps give 31h + 1 and then 961h + 31.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // Brightness enters the hash as is, so any new value changes the hash that the bind checks
    // compare against.
    result = 31 * result + brightness;
    result = 31 * result + (brightnessListener != null ? 1 : 0);
    result = 31 * result + (hideSeparator ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LedBrightnessModel_{"
        + "title=" + title
        + ", brightness=" + brightness
        + ", seekbarListener=" + brightnessListener
        + ", isIBBrightness=" + hideSeparator
        + "}"
        + super.toString();
  }

  @Override
  public LedBrightnessModel.LedBrightnessHolder createNewHolder() {
    return new LedBrightnessModel.LedBrightnessHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Sets the id from text through Epoxy's CharSequence id overload, and returns this row so the
   * call can be chained.
   */
  public LedBrightnessRow withIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder itemView, LedBrightnessHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LedBrightnessHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a setter called from that listener is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }


  public LedBrightnessRow setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }


  public LedBrightnessRow setBrightness(int brightness) {
    onMutation();
    this.brightness = brightness;
    return this;
  }


  public LedBrightnessRow setSeekbarListener(
      LedBrightnessModel.BrightnessListener seekbarListener) {
    onMutation();
    this.brightnessListener = seekbarListener;
    return this;
  }


  /**
   * Stores the flag in hideSeparator, which toString prints under the isIBBrightness label.
   */
  public LedBrightnessRow setIbBrightness(boolean isIBBrightness) {
    onMutation();
    this.hideSeparator = isIBBrightness;
    return this;
  }



  /**
   * Overridden only to narrow the return type, so id can sit inside a setter chain.
   */
  @Override
  public LedBrightnessRow id(long id) {
    super.id(id);
    return this;
  }
}
