package app.camera.events;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemEnterText;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemEnterText_ViewBinding;

/**
 * Watches the bound row's text field and hands each finished change to the row's
 * handleTextNameChanged. The row is fixed at construction.
 */
public class EditTextWatcher implements TextWatcher {
  public final VHListItemEnterText_ViewBinding binding;
  public final VHListItemEnterText target;

  public EditTextWatcher(VHListItemEnterText_ViewBinding binding, VHListItemEnterText target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable text) {
    target.handleTextNameChanged(text);
  }
}
