/*
 * Butter Knife binding for the scene editor. The parent binding wires the inherited views first.
 * Then this binding looks up the optional title view and attaches a debounced click listener to
 * the close button that calls closeClicked. unbind undoes this and then clears the parent.
 */
package com.dorvovex.internetbox.activities.wizards.scenes;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.EditSceneRuleActivity_ViewBinding;

public class EditSceneActivity_ViewBinding extends EditSceneRuleActivity_ViewBinding {
    private EditSceneActivity target;

    private View closeView;

    public EditSceneActivity_ViewBinding(final EditSceneActivity target, View source) {
        super(target, source);

        this.target = target;

        // Optional lookup: titleView stays null if the layout has no view with this id.
        target.titleView = Utils.findOptionalViewAsType(source, R.id.nav_bar_name, "field 'titleView'", TextView.class);
        this.closeView = Utils.findRequiredView(source, R.id.nav_bar_close, "method 'closeClicked'");
        this.closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EditSceneActivity target = this.target;
        // A second unbind is rejected because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;

        this.closeView.setOnClickListener(null);
        this.closeView = null;

        super.unbind();
    }
}
