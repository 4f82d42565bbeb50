/*
 * ButterKnife binding for QBeeEditText: the constructor finds the EditText and the icon by id in
 * the inflated source and stores them in the target's fields, and unbind clears them.
 */
package com.dorvovex.internetbox.views.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class QBeeEditText_ViewBinding implements Unbinder {
    public QBeeEditText target;

    public QBeeEditText_ViewBinding(QBeeEditText target, View source) {
        this.target = target;

        target.input = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'input'", EditText.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        QBeeEditText target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.input = null;
        target.icon = null;
    }
}
