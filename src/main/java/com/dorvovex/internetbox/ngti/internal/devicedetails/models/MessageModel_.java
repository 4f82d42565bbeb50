/*
 * Extends MessageModel with chained setters for int title, message and top-bar colour, plus
 * Epoxy's lifecycle hooks and a fixed default layout. Each setter calls onMutation before writing.
 * The hash is recorded in addTo and rechecked around binding. All three ints feed equals and
 * hashCode, so changing any of them after adding is detected.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class MessageModel_ extends MessageModel
    implements GeneratedModel<MessageModel.MessageHolder> {
  private OnModelBoundListener<MessageModel_, MessageModel.MessageHolder> boundListener;

  private OnModelUnboundListener<MessageModel_, MessageModel.MessageHolder> unboundListener;

  @Override
  public EpoxyModel id(long id) {
    // Delegates to withId so callers keep the MessageModel_ type.
    return this.withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return this.withStringId(id);
  }

  @Override
  protected MessageHolder createNewHolder() {
    return this.newHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The hash is recorded only after super.addTo has staged the model.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MessageModel.MessageHolder object, int position) {
    // Throws with the position when any of the three ints changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(MessageModel.MessageHolder object, int position) {
    if (boundListener != null) {
      // Run before the check, so listener-made edits are caught.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(MessageModel.MessageHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }}

  public MessageModel_ setTitle(int title) {
    // title, message and colorTopBar are plain ints, and the setters do not check them.
    this.onMutation();
    this.title = title;
    return this;
  }

  public MessageModel_ setMessage(int message) {
    this.onMutation();
    this.message = message;
    return this;
  }

  public MessageModel_ setColorTopBar(int colorTopBar) {
    this.onMutation();
    this.colorTopBar = colorTopBar;
    return this;
  }

  public MessageModel_ withId(long id) {
    // Must call super.id, since id here routes back to withId.
    super.id(id);
    return this;
  }

  public MessageModel_ withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  protected MessageHolder newHolder() {
    return new MessageHolder();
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
    // Only whether each listener is set affects equality.
    if ((boundListener== null) != (that.boundListener== null)) {
      return false;
    }
    if ((unboundListener== null) != (that.unboundListener== null)) {
      return false;
    }
    // Each int field must match exactly for the models to be equal.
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
    result = 31 * result + (boundListener!= null ? 1 : 0);
    result = 31 * result + (unboundListener!= null ? 1 : 0);
    // With super hash h and no listeners, the result is 28629151h + 961 title + 31 message +
    // colorTopBar, so title 1 and message 2 contribute 1023, while 2 and 1 contribute 1953.
    result = 31 * result + title;
    result = 31 * result + message;
    result = 31 * result + colorTopBar;
    return result;
  }

  @Override
  public String toString() {
    return "MessageModel_{" +
        "title=" + title +
        ", message=" + message +
        ", colorTopBar=" + colorTopBar +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131624307;
  }
}
