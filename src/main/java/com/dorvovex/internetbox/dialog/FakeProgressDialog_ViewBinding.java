/*
 * Finds the dialog's cancel button, percent label, progress bar and message label by id in the
 * given view and assigns them to the dialog. A missing view or a wrong type makes the lookup fail.
 * unbind sets all four fields back to null, after which setPercentProgress skips its updates, and
 * a second unbind throws.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FakeProgressDialog_ViewBinding implements Unbinder {
  public FakeProgressDialog target;

  public FakeProgressDialog_ViewBinding(FakeProgressDialog target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'button'", Button.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    FakeProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.tvPercent = null;
    target.progressBar = null;
    target.tvMessage = null;
  }
}
