/*
 * Binds a row that shows a name string and makes the whole row view clickable with the stored
 * listener. Unbind removes the listener so that a recycled row does not call the previous model's
 * handler.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

public abstract class NameModel extends EpoxyModelWithHolder<NameModel.NameHolder> {

  String name;

  View.OnClickListener clickListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_device_details_name;
  }

  @Override
  public void bind(NameHolder holder) {
    // A null name shows as empty text, since TextView.setText treats a null CharSequence as empty.
    holder.name.setText(name);
    holder.nameMainView.setOnClickListener(clickListener);
  }

  @Override
  public void unbind(NameHolder holder) {
    holder.nameMainView.setOnClickListener(null);
  }

  static class NameHolder extends BaseEpoxyHolder {
    @BindView(R.id.device_details_name) View nameMainView;
    @BindView(R.id.device_details_name_text) TextView name;
  }
}
