package app.callbacks;

import com.dorvovex.internetbox.views.EditTextBackEvent;

/**
 * Callback to deal with edit texts back events
 */
public interface EditBackListener {

  /**
   * Gives the field that raised the back event along with its text.
   */
  void onBackEvent(EditTextBackEvent source, String sourceText);
}
