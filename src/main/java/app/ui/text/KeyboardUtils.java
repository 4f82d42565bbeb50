/*
 * Asks the input method manager to show the soft keyboard for a view with SHOW_IMPLICIT.
 */
package app.ui.text;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void showKeyboard(View view) {
        // A null view, or a context that returns no input method service, leaves the keyboard as
        // it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

    }
}
