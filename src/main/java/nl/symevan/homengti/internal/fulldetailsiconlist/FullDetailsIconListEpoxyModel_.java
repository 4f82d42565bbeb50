/*
 * Concrete row model that the controller uses. Its chained setters call onMutation before they
 * write a field. equals and hashCode compare the icon id and the selection, but only whether each
 * listener is present, which gives Epoxy what it needs to diff rows. addTo adds debug validation,
 * and the pre- and post-bind hooks check that the model did not change after it was added or
 * during bind. Optional bound and unbound listeners run after bind and after unbind.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsIconListEpoxyModel_ extends FullDetailsIconListEpoxyModel
    implements GeneratedModel<FullDetailsIconListEpoxyModel.FullDetailsIconList> {
  private OnModelBoundListener<FullDetailsIconListEpoxyModel_, FullDetailsIconListEpoxyModel.FullDetailsIconList> boundListener;

  private OnModelUnboundListener<FullDetailsIconListEpoxyModel_, FullDetailsIconListEpoxyModel.FullDetailsIconList> unboundListener;

  /**
   * Returns the same model so the call can be chained; withId below does the same with the
   * narrower return type.
   */
  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Each call makes a new, empty holder; its ImageView is filled in later from the row view.
   */
  @Override
  protected FullDetailsIconListEpoxyModel.FullDetailsIconList createNewHolder() {
    return new FullDetailsIconListEpoxyModel.FullDetailsIconList();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, so validation sees the model already registered with the
    // controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      FullDetailsIconListEpoxyModel.FullDetailsIconList object, int position) {
    // Compares the model's current state with its state when it was added and reports this message
    // if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDetailsIconListEpoxyModel.FullDetailsIconList object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked after the bound listener, so a listener that changes the model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDetailsIconListEpoxyModel.FullDetailsIconList object) {
    // The base unbind clears the image and click listener first, so the unbound listener receives
    // a holder that is already cleared.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * @param value Drawable resource id of the icon
   */
  public FullDetailsIconListEpoxyModel_ setIconResourceId(int value) {
    // onMutation runs before the write, so a change to a model that is already added is noticed
    // before the field changes.
    onMutation();
    this.iconResourceId = value;
    return this;
  }

  public FullDetailsIconListEpoxyModel_ setIconSelected(boolean value) {
    onMutation();
    this.iconSelected = value;
    return this;
  }

  public FullDetailsIconListEpoxyModel_ setClickListener(View.OnClickListener value) {
    onMutation();
    this.clickListener = value;
    return this;
  }

  public FullDetailsIconListEpoxyModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public FullDetailsIconListEpoxyModel_ withId(CharSequence key) {
    super.id(key);
    return this;
  }

  protected FullDetailsIconListEpoxyModel.FullDetailsIconList createHolder() {
    return new FullDetailsIconListEpoxyModel.FullDetailsIconList();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsIconListEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsIconListEpoxyModel_ that = (FullDetailsIconListEpoxyModel_) o;
    // Listeners count only as null or non-null. Two rows with different click lambdas but the same
    // icon and selection therefore compare as equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if (iconResourceId != that.iconResourceId) return false;
    if (iconSelected != that.iconSelected) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: the last five steps each multiply by 31 and then add 0, 0, the icon id, 1 if
    // selected and 1 if a click listener is set, so icon 5, selected, with a click listener adds
    // 0, 0, 5, 1 and 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + iconResourceId;
    result = 31 * result + (iconSelected ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsIconListEpoxyModel_{" +
        "iconResourceId=" + iconResourceId +
        ", iconSelected=" + iconSelected +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
