/*
 * Concrete row model that a list controller instantiates. Chained setters fill the base class's
 * fields, and overrides around addTo, bind and unbind add checks and optional listener calls. Each
 * setter calls onMutation before writing. handlePreBind and handlePostBind compare the model with
 * its state when it was added, so a change made after adding is reported when the row binds.
 * equals and hashCode decide whether two models count as the same content.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListMoreEpoxyModel_ extends FullDetailsListMoreEpoxyModel implements GeneratedModel<FullDetailsListMoreEpoxyModel.FullDetailsMore> {
  private OnModelBoundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> boundListener;

  private OnModelUnboundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> unboundListener;

  /**
   * Both id setters pass straight to the base id and return this, so they chain with the typed
   * setters. The id(long) and id(CharSequence) overrides below route through them.
   */
  public FullDetailsListMoreEpoxyModel_ setIdLong(long person_details_twonumbers_id) {
    super.id(person_details_twonumbers_id);
    return this;
  }

  public FullDetailsListMoreEpoxyModel_ setIdCharSequence(CharSequence person_details_twonumbers_id) {
    super.id(person_details_twonumbers_id);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    return setIdLong(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return setIdCharSequence(key);
  }

  @Override
  protected FullDetailsListMoreEpoxyModel.FullDetailsMore createNewHolder() {
    return newHolder();
  }

  /**
   * The base addTo runs first; addWithDebugValidation then registers the model so the bind hooks
   * can detect later changes.
   */
  public void addTo(EpoxyController controller) {
    super.addTo(controller);

    addWithDebugValidation(controller);
  }

  /**
   * Runs before bind and catches a change made between adding the model and binding it.
   */
  public void handlePreBind(EpoxyViewHolder holder, FullDetailsListMoreEpoxyModel.FullDetailsMore object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener, if any, gets the holder before the during-bind check runs.
   */
  public void handlePostBind(FullDetailsListMoreEpoxyModel.FullDetailsMore object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * super.unbind runs first, so the row's click listener is already null when unboundListener gets the
   * holder.
   */
  public void unbind(FullDetailsListMoreEpoxyModel.FullDetailsMore object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation runs before the assignment, so the base class can reject changing a model that is
   * already in a controller.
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

  public FullDetailsListMoreEpoxyModel_ setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  protected FullDetailsListMoreEpoxyModel.FullDetailsMore newHolder() {
    return new FullDetailsListMoreEpoxyModel.FullDetailsMore();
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
    // Listeners count only by presence, so two models holding different non-null listeners are
    // equal. Swapping one click listener for another is therefore not seen as a content change.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // Both texts compare by value, and two nulls count as equal.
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
    // Mixes the same fields as equals, with factor 31, and folds each listener to 1 or 0 so that
    // models equal under equals hash alike. Two models that differ only in which non-null click
    // listener they hold get the same result.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
    result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListMoreEpoxyModel_{" +
        "detailsTitle=" + detailsTitle +
        ", detailsText=" + detailsText +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
