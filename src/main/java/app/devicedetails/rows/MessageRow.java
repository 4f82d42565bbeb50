/*
 * Epoxy model for a message card that holds three Android resource ids (title, message and top-bar
 * color) and inflates the message card layout. Chained setters call onMutation before writing each
 * id. equals and hashCode combine the ids with whether each bind listener is set. addTo saves the
 * state when the row joins a controller and both bind hooks verify it, so all setters must run
 * before the row is added.
 */
package app.devicedetails.rows;

import com.airbnb.epoxy.EpoxyController;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.MessageModel;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class MessageRow extends MessageModel implements GeneratedModel<MessageModel.MessageHolder>, MessageBuilder {
  public OnModelBoundListener<MessageRow, MessageModel.MessageHolder> onBoundListener;

  public OnModelUnboundListener<MessageRow, MessageModel.MessageHolder> onUnboundListener;


  /**
   * Layout that Epoxy inflates for this row unless another is given.
   */
  @Override
  public int getDefaultLayout() {
    return R.layout.row_message_card;
  }

  @Override
  public void unbind(MessageHolder object) {
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }


  /**
   * Calls onMutation before writing, so changing the id after the row is added is caught.
   */
  public MessageRow setTitleRes(int titleRes) {
    onMutation();
    this.titleResId = titleRes;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MessageRow)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MessageRow that = (MessageRow) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    // Resource ids are compared as plain ints, so pointing at a different string or color makes
    // the rows unequal and triggers a rebind.
    if (titleResId != that.titleResId) {
      return false;
    }
    if (messageResId != that.messageResId) {
      return false;
    }
    if (barBackgroundResId != that.barBackgroundResId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    // With super hash h and no listeners, ids t, m and b fold to ((29791h + t) * 31 + m) * 31 + b,
    // wrapping silently on int overflow.
    result = 31 * result + titleResId;
    result = 31 * result + messageResId;
    result = 31 * result + barBackgroundResId;
    return result;
  }

  @Override
  public String toString() {
    // Prints the raw resource ints, not resolved text or colors.
    return "MessageModel_{"
        + "title=" + titleResId
        + ", message=" + messageResId
        + ", colorTopBar=" + barBackgroundResId
        + "}"
        + super.toString();
  }

  @Override
  public MessageHolder createNewHolder() {
    return new MessageHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public MessageRow setMessageRes(int messageRes) {
    onMutation();
    this.messageResId = messageRes;
    return this;
  }


  @Override
  public void handlePreBind(EpoxyViewHolder itemView, MessageHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public MessageRow withIdText(CharSequence key) {
    super.id(key);
    return this;
  }


  @Override
  public void handlePostBind(MessageHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener so that any mutation made there is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public MessageRow setColorTopBarRes(int colorRes) {
    onMutation();
    this.barBackgroundResId = colorRes;
    return this;
  }



  @Override
  public MessageRow id(long id) {
    super.id(id);
    return this;
  }
}
