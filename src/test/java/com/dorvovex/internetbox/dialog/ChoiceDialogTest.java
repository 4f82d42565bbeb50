/*
 * Checks, under Robolectric, that a ChoiceDialog built from a Bundle holding TITLE, MESSAGE,
 * POSITIVE_LABEL and NEGATIVE_LABEL strings shows those texts in its title, content view and
 * negative button. It also checks that a click on the negative button reaches only the negative
 * listener method and closes the dialog.
 */
package com.dorvovex.internetbox.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChoiceDialogTest {

    @Test
    public void showsTheTextsAndReportsTheNegativeChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set on the activity before the MaterialDialog.Builder is created from it.
        activity.setTheme(R.style.AppTheme);
        Bundle args = new Bundle();
        args.putString("TITLE", "Delete");
        args.putString("MESSAGE", "Delete the rule?");
        args.putString("POSITIVE_LABEL", "Yes");
        args.putString("NEGATIVE_LABEL", "No");
        ChoiceDialog dialog = ChoiceDialog.create(new MaterialDialog.Builder(activity), args);
        // Each callback appends its own word, so an exact match with "negative" shows that the
        // positive callback did not also run.
        StringBuilder choices = new StringBuilder();
        dialog.setListener(new ChoiceDialog.ChoiceDialogListener() {
            @Override
            public void onChoicePositive(MaterialDialog d) {
                choices.append("positive");
            }

            @Override
            public void onChoiceNegative(MaterialDialog d) {
                choices.append("negative");
            }
        });
        // The listener is attached before show(), so the later click has somewhere to report to.
        dialog.show();

        assertEquals("Delete", dialog.getTitleView().getText().toString());
        assertEquals("Delete the rule?", ((TextView) dialog.getContentView()).getText().toString());
        assertEquals("No", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());

        dialog.getActionButton(DialogAction.NEGATIVE).performClick();

        assertEquals("negative", choices.toString());
        // The dialog dismisses itself after it reports the choice.
        assertFalse(dialog.isShowing());
    }
}
