/*
 * Wires the events grid's views into its public fields in ButterKnife style. The view bound to
 * button_delete_and_info is stored both as the activity's buttonDelete and in this binding, and
 * gets a DeleteButtonClickListener built from this binding and the activity. unbind clears the
 * fields and the click listener, and throws IllegalStateException on a second call.
 */
package com.dorvovex.internetbox.activities.camera;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.events2.DeleteButtonClickListener;

public class BaseCameraEventsActivity_ViewBinding implements Unbinder {
  public BaseCameraEventsActivity activity;

  public View deleteButtonView;

  public BaseCameraEventsActivity_ViewBinding(final BaseCameraEventsActivity activity,
      View source) {
    this.activity = activity;
    View view;
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.noEntries = Utils.findRequiredViewAsType(source, R.id.noEntiresMessage, "field 'noEntries'", TextView.class);
    activity.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    activity.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // findRequiredView throws when the id is missing; this view doubles as the click target for
    // delete.
    view = Utils.findRequiredView(source, R.id.button_delete_and_info, "field 'buttonDelete' and method 'onDeleteButtonClick'");
    activity.buttonDelete = view;
    // Kept here so unbind can still detach the click listener after the activity's field is
    // cleared.
    deleteButtonView = view;
    view.setOnClickListener(new DeleteButtonClickListener(this, activity));
  }

  @Override
  public void unbind() {
    BaseCameraEventsActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.recyclerView = null;
    activity.noEntries = null;
    activity.tvDelete = null;
    activity.tvInfo = null;
    activity.buttonDelete = null;

    // Detaching the listener drops its references to this binding and the activity.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
