/*
 * Binds the five views of GigasetSensorAlarmSettingsActivity by id into its public fields and
 * clears them again on unbind. Every lookup is required, so the layout must already contain these
 * ids when the constructor runs.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class GigasetSensorAlarmSettingsActivity_ViewBinding implements Unbinder
{
    public GigasetSensorAlarmSettingsActivity target;

    public GigasetSensorAlarmSettingsActivity_ViewBinding(GigasetSensorAlarmSettingsActivity target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class.
        target.tvEventType = Utils.findRequiredViewAsType(source, R.id.tvEventType, "field 'tvEventType'", TextView.class);
        target.tvOff = Utils.findRequiredViewAsType(source, R.id.tvOff, "field 'tvOff'", TextView.class);
        target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.tvAlarm, "field 'tvAlarm'", TextView.class);
        target.ivOffCheckmark = Utils.findRequiredViewAsType(source, R.id.ivOffCheckmark, "field 'ivOffCheckmark'", ImageView.class);
        target.ivAlarmCheckmark = Utils.findRequiredViewAsType(source, R.id.ivAlarmCheckmark, "field 'ivAlarmCheckmark'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        GigasetSensorAlarmSettingsActivity target = this.target;
        // Unbinding is allowed once; target is nulled below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEventType = null;
        target.tvOff = null;
        target.tvAlarm = null;
        target.ivOffCheckmark = null;
        target.ivAlarmCheckmark = null;
    }
}
