/*
 * Subclass of MessageModel that adds chainable setters for the title, message and top bar color,
 * holder creation, the row layout and Epoxy's debug checks. After the id and values are set, the
 * model is added to a controller. From then on, the bind hooks compare its state with what was
 * recorded when it was added. equals and hashCode use the three ints and only whether each
 * listener is present.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import nl.symevan.homengti.R;

/**
 * Generated file. Do not modify!
 */
public class MessageModel_ extends MessageModel implements GeneratedModel<MessageModel.MessageHolder> {
  private OnModelBoundListener<MessageModel_, MessageHolder> boundListener;

  private OnModelUnboundListener<MessageModel_, MessageHolder> unboundListener;

  @Override
  public EpoxyModel<MessageHolder> id(long id) {
    // Goes through setId, which calls super.id, so the override does not call itself and chaining
    // keeps the MessageModel_ type.
    return setId(id);
  }

  @Override
  public EpoxyModel<MessageHolder> id(CharSequence key) {
    return setId(key);
  }

  @Override
  protected MessageHolder createNewHolder() {
    return newHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MessageHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MessageHolder object, int position) {
    // Runs before the check, so a bound listener that changes the model also fails that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(MessageHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public MessageModel_ setTitle(int title) {
    // onMutation comes before each write, so Epoxy can reject a change made after the model has
    // been added to a controller.
    onMutation();
    this.title = title;
    return this;
  }

  public MessageModel_ setMessage(int message) {
    onMutation();
    this.message = message;
    return this;
  }

  public MessageModel_ setColorTopBar(int colorTopBar) {
    onMutation();
    this.colorTopBar = colorTopBar;
    return this;
  }

  public MessageModel_ setId(long id) {
    super.id(id);
    return this;
  }

  public MessageModel_ setId(CharSequence key) {
    super.id(key);
    return this;
  }

  protected MessageHolder newHolder() {
    return new MessageHolder();
  }

  /**
   * The layout for this model is given here, since MessageModel has no override of getDefaultLayout().
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.row_message_card;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MessageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MessageModel_ that = (MessageModel_) o;
    // Listeners are compared only by presence, so two models with different listener instances but
    // the same three values are equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (title != that.title) {
      return false;
    }
    if (message != that.message) {
      return false;
    }
    if (colorTopBar != that.colorTopBar) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + title;
    result = 31 * result + message;
    // The ints are added directly, and any overflow wraps silently. For example, with a super hash
    // of 1, no listeners and all three values 0, the result is 31 to the fifth power, which is
    // 28629151.
    result = 31 * result + colorTopBar;
    return result;
  }

  @Override
  public String toString() {
    return "MessageModel_{"
        + "title=" + title
        + ", message=" + message
        + ", colorTopBar=" + colorTopBar
        + "}" + super.toString();
  }
}
