/*
 * Binds the fields of ClarificationView to views found by id and clears them on unbind;
 * ButterKnife.bind in the init of ClarificationView resolves to this class.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ClarificationView_ViewBinding implements Unbinder {
    public ClarificationView target;

    public ClarificationView_ViewBinding(ClarificationView target, View source) {
        this.target = target;

        // The title must be a WelcomeCustomTitle and the header a TextView; findRequiredViewAsType
        // fails if the id is absent or the view has another class.
        target.welcomeCustomTitle = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'welcomeCustomTitle'", WelcomeCustomTitle.class);
        target.clarificationHeader = Utils.findRequiredViewAsType(source, R.id.clarification_header, "field 'clarificationHeader'", TextView.class);
        target.replaceBtn = Utils.findRequiredView(source, R.id.option_replace_existing_ib, "field 'replaceBtn'");
        target.newBtn = Utils.findRequiredView(source, R.id.setup_a_new_ib, "field 'newBtn'");
        target.clarificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.clarification_recyclerview_grid, "field 'clarificationRecyclerView'", RecyclerView.class);
        // The replace and new buttons appear both as their own fields and in firstClarViews. This
        // lets setType hide them with the rest of the first question's group while listeners still
        // reach them directly.
        target.firstClarViews = Utils.arrayFilteringNull(new View[] {
                Utils.findRequiredView(source, R.id.group_clarification_step_1, "field 'firstClarViews'"),
                Utils.findRequiredView(source, R.id.option_replace_existing_ib, "field 'firstClarViews'"),
                Utils.findRequiredView(source, R.id.line, "field 'firstClarViews'"),
                Utils.findRequiredView(source, R.id.setup_a_new_ib, "field 'firstClarViews'"),
                Utils.findRequiredView(source, R.id.action_simple_separator2, "field 'firstClarViews'") });
    }

    @Override
    public void unbind() {
        ClarificationView target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.welcomeCustomTitle = null;
        target.clarificationHeader = null;
        target.replaceBtn = null;
        target.newBtn = null;
        target.clarificationRecyclerView = null;
        target.firstClarViews = null;
    }
}
