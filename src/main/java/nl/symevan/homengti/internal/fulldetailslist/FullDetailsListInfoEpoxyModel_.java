/*
 * The concrete info-row model: it adds chainable title and text setters, optional bound and
 * unbound listeners, and the equality Epoxy uses when it diffs models. Each setter calls
 * onMutation before writing, so a change made after the model was added to a controller can be
 * rejected. addTo records the model's state, and the pre-bind and post-bind hooks compare the
 * current state against that record, reporting a change made before binding or during bind.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListInfoEpoxyModel_ extends FullDetailsListInfoEpoxyModel implements GeneratedModel<FullDetailsListInfoEpoxyModel.FullDetailsInfo> {
  private OnModelBoundListener<FullDetailsListInfoEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> boundListener;
  private OnModelUnboundListener<FullDetailsListInfoEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> unboundListener;

  @Override
  protected FullDetailsInfo createNewHolder() {
    return createHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDetailsListInfoEpoxyModel.FullDetailsInfo heldObject, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDetailsListInfoEpoxyModel.FullDetailsInfo heldObject, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, heldObject, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The parent's unbind runs before the unbound listener is told.
   */
  @Override
  public void unbind(FullDetailsListInfoEpoxyModel.FullDetailsInfo holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Calls onMutation first, so a change made after adding is caught rather than silently differing
   * from what is shown.
   */
  public FullDetailsListInfoEpoxyModel_ setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public FullDetailsListInfoEpoxyModel_ setText(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  protected FullDetailsInfo createHolder() {
    return new FullDetailsInfo();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListInfoEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListInfoEpoxyModel_ that = (FullDetailsListInfoEpoxyModel_) o;
    // Listeners are compared only by whether they are present.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    // Strings compare null-safely: two null titles are equal, but null and "" are not.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields in the same order as equals, so equal models hash alike. The check
    // after adding relies on that hash, so changing only the text changes the result, unless the
    // two strings' hashes collide.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListInfoEpoxyModel_{"
        + "detailsTitle=" + title
        + ", detailsText=" + text
        + "}" + super.toString();
  }
}
