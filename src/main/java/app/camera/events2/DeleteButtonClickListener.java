/*
 * Click listener for the delete button of a camera events screen; the butterknife base class
 * debounces clicks, and each click that gets through calls the activity's onDeleteButtonClick.
 */
package app.camera.events2;

import android.view.View;

import com.dorvovex.internetbox.activities.camera.BaseCameraEventsActivity;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventsActivity_ViewBinding;

public class DeleteButtonClickListener extends butterknife.internal.DebouncingOnClickListener {

  public final BaseCameraEventsActivity_ViewBinding binding;
  public final BaseCameraEventsActivity activity;

  public DeleteButtonClickListener(BaseCameraEventsActivity_ViewBinding binding, BaseCameraEventsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onDeleteButtonClick();
  }
}
