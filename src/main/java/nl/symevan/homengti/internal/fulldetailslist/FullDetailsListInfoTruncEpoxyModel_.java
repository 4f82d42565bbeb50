/*
 * Concrete Epoxy model for the truncating info row. It adds chainable setters for title, text and
 * id, and hooks that check the model was not changed after being added to a controller or during
 * binding. It also calls optional bound and unbound listeners, and provides value-based equals and
 * hashCode that Epoxy compares when diffing models.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListInfoTruncEpoxyModel_ extends FullDetailsListInfoTruncEpoxyModel implements GeneratedModel<FullDetailsListInfoEpoxyModel.FullDetailsInfo>{
  /**
   * Called after each bind when set. Equality considers only whether each listener is present,
   * never which listener it is.
   */
  private OnModelBoundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> boundListener;
  private OnModelUnboundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return setIdLong(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return setIdText(id);
  }

  @Override
  protected EpoxyHolder createNewHolder() {
    return createDetails();
  }

  /**
   * After the normal add, addWithDebugValidation lets the controller check later that this model
   * was not changed once added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDetailsListInfoEpoxyModel.FullDetailsInfo object, int position) {
    // Fails with this message if the model's state differs from when it was added, before any
    // binding happens.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDetailsListInfoEpoxyModel.FullDetailsInfo object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checks again after binding and after the bound listener runs, so a change made during either
    // one is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDetailsListInfoEpoxyModel.FullDetailsInfo object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public FullDetailsListInfoTruncEpoxyModel_ setDetailsTitle(String detailsTitle) {
    // onMutation runs before the field changes so Epoxy can reject edits to a model that is
    // already added. The same applies in setDetailsText.
    onMutation();
    this.title = detailsTitle;
    return this;
  }

  public FullDetailsListInfoTruncEpoxyModel_ setDetailsText(String detailsText) {
    onMutation();
    this.text = detailsText;
    return this;
  }

  public FullDetailsListInfoTruncEpoxyModel_ setIdLong(long id) {
    super.id(id);
    return this;
  }

  public FullDetailsListInfoTruncEpoxyModel_ setIdText(CharSequence id) {
    super.id(id);
    return this;
  }

  protected FullDetailsListInfoEpoxyModel.FullDetailsInfo createDetails() {
    return new FullDetailsListInfoEpoxyModel.FullDetailsInfo();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) { return true; }
    if (!(o instanceof FullDetailsListInfoTruncEpoxyModel_)) { return false; }
    if (!super.equals(o)) { return false; }
    FullDetailsListInfoTruncEpoxyModel_ that = (FullDetailsListInfoTruncEpoxyModel_) o;
    // Listeners compare by presence only, so two models that both have some listener set are equal
    // here even if the listeners differ.
    if ((boundListener == null) != (that.boundListener == null)) { return false; }
    if ((unboundListener == null) != (that.unboundListener == null)) { return false; }
    // Null-safe comparison: two null titles or texts count as equal, while null against non-null
    // does not.
    if (title != null ? !title.equals(that.title) : that.title != null) { return false; }
    if (text != null ? !text.equals(that.text) : that.text != null) { return false; }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so equal models produce equal
    // hashes.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListInfoTruncEpoxyModel_{" +
        "detailsTitle=" + title +
        ", detailsText=" + text +
        "}" + super.toString();
  }
}
