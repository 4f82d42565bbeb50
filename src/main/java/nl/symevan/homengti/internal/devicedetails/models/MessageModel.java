/*
 * Binds a message card: the title and message come from string resource ids and the top bar
 * background from a resource id.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

public abstract class MessageModel extends EpoxyModelWithHolder<MessageModel.MessageHolder> {

  int title;
  int message;
  int colorTopBar;

  @Override
  public void bind(MessageHolder holder) {
    // Unlike HeaderModel, there is no check for 0 here, so title and message must be valid string
    // resource ids when the model is bound.
    holder.title.setText(title);
    holder.message.setText(message);
    holder.bar.setBackgroundResource(colorTopBar);
  }

  static class MessageHolder extends BaseEpoxyHolder {
    @BindView(R.id.card_title) TextView title;
    @BindView(R.id.card_message) TextView message;
    @BindView(R.id.card_topbar) View bar;
  }
}
