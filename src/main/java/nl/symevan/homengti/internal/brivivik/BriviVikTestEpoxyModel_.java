/*
 * Concrete model for the wlan test row: chained setters fill the fields declared in
 * BriviVikTestEpoxyModel, and the EpoxyModel hook overrides check that the model is not modified
 * after it has been added to a controller. A model is given an id and values, then added through
 * addTo, and its state is validated before and after each bind. The optional bound and unbound
 * listeners are told when a holder is bound or released. equals, hashCode and toString cover every
 * row field.
 */
package nl.symevan.homengti.internal.brivivik;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class BriviVikTestEpoxyModel_ extends BriviVikTestEpoxyModel
    implements GeneratedModel<BriviVikTestEpoxyModel.BriviVikTestHolder> {
  /**
   * Optional; when non-null, handlePostBind passes it the model, the holder and the adapter
   * position.
   */
  private OnModelBoundListener<BriviVikTestEpoxyModel_, BriviVikTestEpoxyModel.BriviVikTestHolder> boundListener;

  /**
   * Optional; when non-null, unbind notifies it after the view listeners are cleared.
   */
  private OnModelUnboundListener<BriviVikTestEpoxyModel_, BriviVikTestEpoxyModel.BriviVikTestHolder> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call runs before addWithDebugValidation(controller), and this order is kept as written.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, BriviVikTestEpoxyModel.BriviVikTestHolder holder, int position) {
    // Runs before bind(), so a setter called between adding the model and binding it is reported
    // with this message instead of changing the row unnoticed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BriviVikTestEpoxyModel.BriviVikTestHolder holder, int position) {
    // The bound listener runs ahead of the check below, so any change it makes to the model is
    // caught as a change made during bind.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BriviVikTestEpoxyModel.BriviVikTestHolder holder) {
    // super.unbind removes the link and button listeners first, so the unbound listener sees a
    // holder with those listeners already cleared.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Every setter follows the same order: onMutation() first, then the assignment, then return this. New
   * setters keep that order.
   */
  public BriviVikTestEpoxyModel_ setSignalImageResourceId(int signalImageResourceId) {
    onMutation();
    this.signalImageResourceId = signalImageResourceId;
    return this;
  }

  public BriviVikTestEpoxyModel_ setWifiImageResourceId(int wifiImageResourceId) {
    onMutation();
    this.wifiImageResourceId = wifiImageResourceId;
    return this;
  }

  public BriviVikTestEpoxyModel_ setWifiImageVisible(boolean wifiImageVisible) {
    onMutation();
    this.wifiImageVisible = wifiImageVisible;
    return this;
  }

  public BriviVikTestEpoxyModel_ setProgressVisible(boolean progressVisible) {
    onMutation();
    this.progressVisible = progressVisible;
    return this;
  }

  public BriviVikTestEpoxyModel_ setTitleResourceId(int titleResourceId) {
    onMutation();
    this.titleResourceId = titleResourceId;
    return this;
  }

  /**
   * Controls visibility only; bind attaches the link listener whatever this value is.
   */
  public BriviVikTestEpoxyModel_ setLinkVisible(boolean linkVisible) {
    onMutation();
    this.linkVisible = linkVisible;
    return this;
  }

  public BriviVikTestEpoxyModel_ setButtonTitleResourceId(int buttonTitleResourceId) {
    onMutation();
    this.buttonTitleResourceId = buttonTitleResourceId;
    return this;
  }

  /**
   * false disables the button but keeps its listener attached; a disabled Button does not respond
   * to clicks.
   */
  public BriviVikTestEpoxyModel_ setButtonEnabled(boolean buttonEnabled) {
    onMutation();
    this.buttonEnabled = buttonEnabled;
    return this;
  }

  public BriviVikTestEpoxyModel_ setClickOnButtonListener(View.OnClickListener clickOnButtonListener) {
    onMutation();
    this.clickOnButtonListener = clickOnButtonListener;
    return this;
  }

  public BriviVikTestEpoxyModel_ setClickOnLink(View.OnClickListener clickOnLink) {
    onMutation();
    this.clickOnLink = clickOnLink;
    return this;
  }

  /**
   * id(long) and id(CharSequence) are the only places calling super.id with an id. Calls made
   * through the base EpoxyModel type land here too.
   */
  public BriviVikTestEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public BriviVikTestEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  protected BriviVikTestEpoxyModel.BriviVikTestHolder createNewHolder() {
    // Returns an empty holder; its view fields stay null until they are bound to an inflated row.
    return new BriviVikTestEpoxyModel.BriviVikTestHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BriviVikTestEpoxyModel_)) return false;
    // super.equals compares the base EpoxyModel state, such as the id, before any row field is
    // checked.
    if (!super.equals(o)) return false;
    BriviVikTestEpoxyModel_ that = (BriviVikTestEpoxyModel_) o;
    // Listeners compare only by being null or not, so two models that differ only in which
    // non-null listener they hold are equal and also hash the same.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if (signalImageResourceId != that.signalImageResourceId) return false;
    if (wifiImageResourceId != that.wifiImageResourceId) return false;
    if (wifiImageVisible != that.wifiImageVisible) return false;
    if (progressVisible != that.progressVisible) return false;
    if (titleResourceId != that.titleResourceId) return false;
    if (linkVisible != that.linkVisible) return false;
    if (buttonTitleResourceId != that.buttonTitleResourceId) return false;
    if (buttonEnabled != that.buttonEnabled) return false;
    if ((clickOnButtonListener == null) != (that.clickOnButtonListener == null)) return false;
    if ((clickOnLink == null) != (that.clickOnLink == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // Each step multiplies by 31 and adds the next value, wrapping on int overflow; for example,
    // with result 0 so far, signalImageResourceId 5 and wifiImageResourceId 7 give 5 and then 31 *
    // 5 + 7 = 162.
    result = 31 * result + signalImageResourceId;
    result = 31 * result + wifiImageResourceId;
    result = 31 * result + (wifiImageVisible ? 1 : 0);
    result = 31 * result + (progressVisible ? 1 : 0);
    result = 31 * result + titleResourceId;
    result = 31 * result + (linkVisible ? 1 : 0);
    result = 31 * result + buttonTitleResourceId;
    result = 31 * result + (buttonEnabled ? 1 : 0);
    result = 31 * result + (clickOnButtonListener != null ? 1 : 0);
    result = 31 * result + (clickOnLink != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners print through their own toString, and the base EpoxyModel text follows the closing
    // brace.
    return "BriviVikTestEpoxyModel_{"
        + "signalImageResourceId=" + signalImageResourceId
        + ", wifiImageResourceId=" + wifiImageResourceId
        + ", wifiImageVisible=" + wifiImageVisible
        + ", progressVisible=" + progressVisible
        + ", titleResourceId=" + titleResourceId
        + ", linkVisible=" + linkVisible
        + ", buttonTitleResourceId=" + buttonTitleResourceId
        + ", buttonEnabled=" + buttonEnabled
        + ", clickOnButtonListener=" + clickOnButtonListener
        + ", clickOnLink=" + clickOnLink
        + "}"
        + super.toString();
  }
}
