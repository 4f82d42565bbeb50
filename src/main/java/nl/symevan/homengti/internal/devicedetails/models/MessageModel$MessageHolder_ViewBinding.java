/*
 * Fills the title, message and top bar of a MessageModel.MessageHolder from the card row and sets
 * them to null on unbind. Both text fields must be TextViews. The top bar may be any View, so it
 * is found without a type check.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class MessageModel$MessageHolder_ViewBinding implements Unbinder {
  private MessageModel.MessageHolder target;

  public MessageModel$MessageHolder_ViewBinding(MessageModel.MessageHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.card_message, "field 'message'", TextView.class);
    target.bar = Utils.findRequiredView(source, R.id.card_topbar, "field 'bar'");
  }

  @Override
  public void unbind() {
    MessageModel.MessageHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.bar = null;
  }
}
