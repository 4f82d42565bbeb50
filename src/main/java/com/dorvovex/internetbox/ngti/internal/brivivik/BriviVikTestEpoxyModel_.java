/*
 * Builder-style Epoxy model that adds to BriviVikTestEpoxyModel setters for its image, title,
 * visibility, button and click fields, plus the generated bind hooks. Each setter calls onMutation
 * before writing its field and returns this, so calls chain and Epoxy can detect a change to a
 * model that was already added. createNewHolder returns a new BriviVikTestHolder each time Epoxy
 * asks for one.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikTestEpoxyModel_ extends BriviVikTestEpoxyModel implements GeneratedModel<BriviVikTestEpoxyModel.BriviVikTestHolder> {
  private OnModelBoundListener<BriviVikTestEpoxyModel_, BriviVikTestHolder> boundListener;

  private OnModelUnboundListener<BriviVikTestEpoxyModel_, BriviVikTestHolder> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when added, which handlePreBind and handlePostBind then compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BriviVikTestHolder object, int position) {
    // Reports a change made by a setter between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BriviVikTestHolder object, int position) {
    OnModelBoundListener<BriviVikTestEpoxyModel_, BriviVikTestHolder> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a setter called from inside the listener is also
    // reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BriviVikTestHolder object) {
    super.unbind(object);
    OnModelUnboundListener<BriviVikTestEpoxyModel_, BriviVikTestHolder> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public BriviVikTestEpoxyModel_ setSignalImageResourceId(int signalImageResourceId) {
    // onMutation must come before the write, so a model already added is flagged before its state
    // changes.
    onMutation();
    this.signalImageResId = signalImageResourceId;
    return this;
  }

  public BriviVikTestEpoxyModel_ setWifiImageResourceId(int wifiImageResourceId) {
    onMutation();
    this.wifiImageResId = wifiImageResourceId;
    return this;
  }

  public BriviVikTestEpoxyModel_ setWifiImageVisible(boolean wifiImageVisible) {
    onMutation();
    this.wifiVisible = wifiImageVisible;
    return this;
  }

  public BriviVikTestEpoxyModel_ setProgressVisible(boolean progressVisible) {
    onMutation();
    this.progressVisible = progressVisible;
    return this;
  }

  public BriviVikTestEpoxyModel_ setTitleResourceId(int titleResourceId) {
    onMutation();
    this.titleResId = titleResourceId;
    return this;
  }

  public BriviVikTestEpoxyModel_ setLinkVisible(boolean linkVisible) {
    onMutation();
    this.linkVisible = linkVisible;
    return this;
  }

  public BriviVikTestEpoxyModel_ setButtonTitleResourceId(int buttonTitleResourceId) {
    onMutation();
    this.buttonTextResId = buttonTitleResourceId;
    return this;
  }

  public BriviVikTestEpoxyModel_ setButtonEnabled(boolean buttonEnabled) {
    onMutation();
    this.buttonEnabled = buttonEnabled;
    return this;
  }

  /**
   * Only whether a click listener is set affects equals and hashCode, so replacing one lambda with
   * another does not make the model differ.
   */
  public BriviVikTestEpoxyModel_ setClickOnButtonListener(View.OnClickListener clickOnButtonListener) {
    onMutation();
    this.buttonClickListener = clickOnButtonListener;
    return this;
  }

  public BriviVikTestEpoxyModel_ setClickOnLink(View.OnClickListener clickOnLink) {
    onMutation();
    this.linkClickListener = clickOnLink;
    return this;
  }

  @Override
  public BriviVikTestEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BriviVikTestEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected BriviVikTestHolder createNewHolder() {
    return new BriviVikTestHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof BriviVikTestEpoxyModel_)) {return false;}
    if (!super.equals(o)) {return false;}
    BriviVikTestEpoxyModel_ that = (BriviVikTestEpoxyModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // Every resource id and flag is compared by value, and any difference makes the models
    // unequal, so Epoxy sees the row as changed.
    if (signalImageResId != that.signalImageResId) {
      return false;
    }
    if (wifiImageResId != that.wifiImageResId) {
      return false;
    }
    if (wifiVisible != that.wifiVisible) {
      return false;
    }
    if (progressVisible != that.progressVisible) {
      return false;
    }
    if (titleResId != that.titleResId) {
      return false;
    }
    if (linkVisible != that.linkVisible) {
      return false;
    }
    if (buttonTextResId != that.buttonTextResId) {
      return false;
    }
    if (buttonEnabled != that.buttonEnabled) {
      return false;
    }
    if ((buttonClickListener == null) != (that.buttonClickListener == null)) {
      return false;
    }
    if ((linkClickListener == null) != (that.linkClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds to a running 31-based sum: int fields add as they are, while booleans and
    // listeners add 1 or 0. For example, two models that differ only in titleResId hash apart by
    // that id times 31 to the fifth power, one factor of 31 for each of the five fields after it,
    // with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + signalImageResId;
    result = 31 * result + wifiImageResId;
    result = 31 * result + (wifiVisible ? 1 : 0);
    result = 31 * result + (progressVisible ? 1 : 0);
    result = 31 * result + titleResId;
    result = 31 * result + (linkVisible ? 1 : 0);
    result = 31 * result + buttonTextResId;
    result = 31 * result + (buttonEnabled ? 1 : 0);
    result = 31 * result + (buttonClickListener != null ? 1 : 0);
    result = 31 * result + (linkClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every data field, showing the click listeners through their own toString, then appends
    // the base model's string.
    return "BriviVikTestEpoxyModel_{"
        + "signalImageResourceId=" + signalImageResId
        + ", wifiImageResourceId=" + wifiImageResId
        + ", wifiImageVisible=" + wifiVisible
        + ", progressVisible=" + progressVisible
        + ", titleResourceId=" + titleResId
        + ", linkVisible=" + linkVisible
        + ", buttonTitleResourceId=" + buttonTextResId
        + ", buttonEnabled=" + buttonEnabled
        + ", clickOnButtonListener=" + buttonClickListener
        + ", clickOnLink=" + linkClickListener
        + "}"
        + super.toString();
  }
}
