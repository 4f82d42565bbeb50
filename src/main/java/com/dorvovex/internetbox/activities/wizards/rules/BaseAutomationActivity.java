/*
 * Shared base for the rule-editor activities, driven by the screenType and layoutResId that a
 * subclass sets before onCreate. onCreate inflates that layout through initActivity, lets an
 * automationScreenType intent extra replace screenType, switches the current editor to that screen
 * and then calls setupContent. Each onResume opens the screen again in the editor and takes the
 * title from it, while onPause calls the editor's onStepEnter. Back navigation and the right
 * toolbar action go to the editor.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.rules.editor.EditorHolder;
import app.rules.editor.EditorScreen;

public class BaseAutomationActivity extends BaseActivity {

    public EditorScreen screenType;

    public int layoutResId;

    @Override
    public boolean isRightActionEnabled() {
        return EditorHolder.getCurrentEditor().isStepEnabled();
    }

    @Override
    public void onRightActionClicked() {
        EditorHolder.getCurrentEditor().onSelectActionsDone();
    }

    // Hook for subclasses to build their content once the layout is set.
    public void setupContent() {}


    public final void readScreenType() {
        Bundle bundle = getIntent().getExtras();

        if(bundle != null) {
            if(bundle.containsKey("automationScreenType")) {
                String screenType = bundle.getString("automationScreenType");
                // The text must be the exact name of an EditorScreen constant, or valueOf throws
                // IllegalArgumentException; without the extra, the subclass's value stays.
                if(screenType != null) {
                    this.screenType = EditorScreen.valueOf(screenType);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        EditorHolder.getCurrentEditor().onBackNavigation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only this call checks for a missing editor; every other method here needs EditorHolder
        // to hold one.
        if(EditorHolder.getCurrentEditor() != null) { EditorHolder.getCurrentEditor().onStepEnter(); }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // initActivity is called instead of super.onCreate, and layoutResId must already be set by
        // then.
        super.initActivity(savedInstanceState, layoutResId);
        readScreenType();
        EditorHolder.getCurrentEditor().switchScreen(this.screenType);
        setupContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        EditorHolder.getCurrentEditor().openScreen(this.screenType);
        setTitle(EditorHolder.getCurrentEditor().getScreenTitle());
    }

    @Override
    public String getRightActionTitle() {
        return AppHolder.getString(EditorHolder.getCurrentEditor().getNextButtonLabel());
    }

    @Override
    public boolean hasRightAction() {
        return EditorHolder.getCurrentEditor().isStepEnabled();
    }

    @Override
    public boolean isRightActionGrey() {
        return !EditorHolder.getCurrentEditor().isStepComplete();
    }
}
