/*
 * Binds the direction and signal text views of one direction row's holder from the item view by id
 * and clears them on unbind. Unlike the screen bindings it has no base binding, so unbind only
 * nulls its own fields.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BoosterReceptionDirectionModel$DirectionHolder_ViewBinding implements Unbinder {
  public BoosterReceptionDirectionModel.DirectionHolder target;

  public BoosterReceptionDirectionModel$DirectionHolder_ViewBinding(BoosterReceptionDirectionModel.DirectionHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a TextView.
    target.directionTextView = Utils.findRequiredViewAsType(source, R.id.direction, "field 'directionTextView'", TextView.class);
    target.signalTextView = Utils.findRequiredViewAsType(source, R.id.signal, "field 'signalTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BoosterReceptionDirectionModel.DirectionHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.directionTextView = null;
    target.signalTextView = null;
  }
}
