/*
 * Subclass of HeaderModel that adds a chainable title setter, holder creation and Epoxy's debug
 * checks for one header row. The title and id are set first, and then the model is added to a
 * controller. From then on, the pre-bind and post-bind hooks compare the state with what was
 * recorded when it was added. equals and hashCode compare the title and only whether each listener
 * is present.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify!
 */
public class HeaderModel_ extends HeaderModel implements GeneratedModel<HeaderModel.HeaderHolder> {
  private OnModelBoundListener<HeaderModel_, HeaderHolder> boundListener;

  private OnModelUnboundListener<HeaderModel_, HeaderHolder> unboundListener;

  @Override
  public EpoxyModel<HeaderHolder> id(long id) {
    // Delegates to setId, which calls super.id, so there is no self-call and chaining keeps the
    // HeaderModel_ type.
    return setId(id);
  }

  @Override
  public EpoxyModel<HeaderHolder> id(CharSequence key) {
    return setId(key);
  }

  @Override
  protected HeaderHolder createNewHolder() {
    return newHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HeaderHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HeaderHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(HeaderHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public HeaderModel_ setTitle(int title) {
    // onMutation runs before the write, so a change made after the model is in a controller can be
    // rejected.
    onMutation();
    this.title = title;
    return this;
  }

  public HeaderModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public HeaderModel_ setId(CharSequence key) {
    super.id(key);
    return this;
  }

  protected HeaderHolder newHolder() {
    return new HeaderHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderModel_ that = (HeaderModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (title != that.title) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    // The int title is added directly. For example, with a super hash of 7 and no listeners, the
    // result is 31 × 31 × 31 × 7 + title, which is 208537 + title.
    result = 31 * result + title;
    return result;
  }

  @Override
  public String toString() {
    return "HeaderModel_{"
        + "title=" + title
        + "}" + super.toString();
  }
}
