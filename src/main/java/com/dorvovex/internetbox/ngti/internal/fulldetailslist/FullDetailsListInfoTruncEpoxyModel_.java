/*
 * Epoxy model for the truncated info row. It has the same setters, bind checks and listener hooks
 * as FullDetailsListInfoEpoxyModel_ but builds on the truncating base class, so binding also
 * limits the text to one line. Setters notify Epoxy before storing a value and addTo registers the
 * model. equals and hashCode cover both strings and whether each listener is set.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListInfoTruncEpoxyModel_ extends FullDetailsListInfoTruncEpoxyModel
    implements GeneratedModel<FullDetailsListInfoEpoxyModel.FullDetailsInfo> {
  private OnModelBoundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsInfo> boundListener;

  private OnModelUnboundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsInfo> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return setIdText(id);
  }

  @Override
  protected FullDetailsListInfoEpoxyModel.FullDetailsInfo createNewHolder() {
    // Holders are plain FullDetailsInfo instances, the same holder type the untruncated row uses.
    return createHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, so the debug checks see the model once it is added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDetailsInfo object, int position) {
    // Fails if a setter ran between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDetailsInfo holder, int position) {
    // The listener runs before the second check, so a listener that changes the model also fails
    // it.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDetailsInfo holder) {
    // The unbound listener is called only after the base unbind has run.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public FullDetailsListInfoTruncEpoxyModel_ setDetailsTitle(String detailsTitle) {
    // onMutation lets Epoxy reject a change made after the model has been added to a controller.
    onMutation();
    this.detailsTitle = detailsTitle;
    return this;
  }

  public FullDetailsListInfoTruncEpoxyModel_ setDetailsText(String detailsText) {
    onMutation();
    this.detailsText = detailsText;
    return this;
  }

  public FullDetailsListInfoTruncEpoxyModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public FullDetailsListInfoTruncEpoxyModel_ setIdText(CharSequence id) {
    super.id(id);
    return this;
  }

  protected FullDetailsInfo createHolder() {
    return new FullDetailsInfo();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The instanceof test names this class, so an untruncated info model with the same strings is
    // never equal to this one.
    if (!(o instanceof FullDetailsListInfoTruncEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListInfoTruncEpoxyModel_ that = (FullDetailsListInfoTruncEpoxyModel_) o;
    // Listeners count only by whether they are set, not by identity.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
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
    // Adds 1 or 0 per listener to match the presence-only test in equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
    result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListInfoTruncEpoxyModel_{" +
        "detailsTitle=" + detailsTitle +
        ", detailsText=" + detailsText +
        "}" + super.toString();
  }
}
