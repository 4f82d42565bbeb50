package com.dorvovex.internetbox.activities.camera;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.a.d_2;

import com.dorvovex.internetbox.R;

import app.camera.events2.DeleteButtonClickListener;

public class BaseCameraEventsActivity_ViewBinding implements Unbinder {
  public BaseCameraEventsActivity activity;

  public View deleteButtonView;

  public BaseCameraEventsActivity_ViewBinding(final BaseCameraEventsActivity activity,
      View source) {
    this.activity = activity;
    View view;
    activity.recyclerView = d_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.noEntries = d_2.c(source, R.id.noEntiresMessage, "field 'noEntries'", TextView.class);
    activity.tvDelete = d_2.c(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    activity.tvInfo = d_2.c(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // One view serves as both the delete button and the info area. Its clicks go to
    // DeleteButtonClickListener.
    view = d_2.a(source, R.id.button_delete_and_info, "field 'buttonDelete' and method 'onDeleteButtonClick'");
    activity.buttonDelete = view;
    // Kept so unbind can detach the click listener after the activity reference is cleared.
    deleteButtonView = view;
    view.setOnClickListener(new DeleteButtonClickListener(this, activity));
  }

  @Override
  public void unbind() {
    BaseCameraEventsActivity activity = this.activity;
    // unbind may run only once. A second call throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.recyclerView = null;
    activity.noEntries = null;
    activity.tvDelete = null;
    activity.tvInfo = null;
    activity.buttonDelete = null;

    // Dropping the listener releases the view's references to this binding and the activity.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
