/*
 * Epoxy model for a list row with a title, a text and a click listener. It adds setters, bind and
 * unbind listener hooks and value equality to FullDetailsListMoreEpoxyModel. Each setter calls
 * onMutation before changing a field. addTo records the model's state so that the pre-bind and
 * post-bind checks can catch a change made after the model was added. equals and hashCode decide
 * whether Epoxy treats the row as changed: the two strings compare by value, and the listeners
 * compare only by being set or not.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListMoreEpoxyModel.FullDetailsMore;

public class FullDetailsListMoreEpoxyModel_ extends FullDetailsListMoreEpoxyModel implements GeneratedModel<FullDetailsMore> {
  /**
   * Called after each bind when non-null; equals and hashCode count only whether it is set.
   */
  private OnModelBoundListener<FullDetailsListMoreEpoxyModel_, FullDetailsMore> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after each unbind when non-null; only its presence affects equality.
   */
  private OnModelUnboundListener<FullDetailsListMoreEpoxyModel_, FullDetailsMore> onModelUnboundListener_epoxyGeneratedModel;

  public FullDetailsListMoreEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDetailsMore object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDetailsMore object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(FullDetailsMore object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation runs before the assignment so Epoxy can flag a change to a model it already holds;
   * the other setters follow the same order.
   */
  public FullDetailsListMoreEpoxyModel_ setDetailsTitle(String detailsTitle) {
    onMutation();
    this.detailsTitle = detailsTitle;
    return this;
  }

  public FullDetailsListMoreEpoxyModel_ setDetailsText(String detailsText) {
    onMutation();
    this.detailsText = detailsText;
    return this;
  }

  /**
   * Replacing one non-null listener with another leaves equals and hashCode unchanged, because
   * only null versus non-null is compared.
   */
  public FullDetailsListMoreEpoxyModel_ setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(CharSequence idString) {
    super.id(idString);
    return this;
  }

  @Override
  protected FullDetailsMore createNewHolder() {
    return new FullDetailsMore();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDetailsListMoreEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDetailsListMoreEpoxyModel_ that = (FullDetailsListMoreEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (detailsTitle != null ? !detailsTitle.equals(that.detailsTitle) : that.detailsTitle != null) {
      return false;
    }
    if (detailsText != null ? !detailsText.equals(that.detailsText) : that.detailsText != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
    result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListMoreEpoxyModel_{"
        + "detailsTitle=" + detailsTitle
        + ", detailsText=" + detailsText
        + ", clickListener=" + clickListener
        + "}" + super.toString();
  }
}
