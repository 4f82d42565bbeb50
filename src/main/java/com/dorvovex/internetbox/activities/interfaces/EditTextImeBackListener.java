/*
 * Callback for a back event from the input method, with the EditTextBackEvent and its text.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.dorvovex.internetbox.views.EditTextBackEvent;

public interface EditTextImeBackListener {
    void onImeBack(EditTextBackEvent ctrl, String text);
}
