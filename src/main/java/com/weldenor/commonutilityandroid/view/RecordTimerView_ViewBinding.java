/*
 * Binds RecordTimerView's two child views from a source view and clears them again on unbind. The
 * dot is looked up optionally and may stay null, while the timer text is required and its absence
 * makes the lookup throw.
 */
package com.weldenor.commonutilityandroid.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

public class RecordTimerView_ViewBinding implements Unbinder {
  public RecordTimerView target;

  public RecordTimerView_ViewBinding(RecordTimerView target) {
    // The view itself serves as the source to search.
    this(target, target);
  }

  public RecordTimerView_ViewBinding(RecordTimerView target, View source) {
    this.target = target;

    target.recordDot = source.findViewById(R.id.record_dot);
    target.recordTimer = Utils.findRequiredViewAsType(source, R.id.record_timer, "field 'recordTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordTimerView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordDot = null;
    target.recordTimer = null;
  }
}
