/*
 * Base preference screen whose toolbar carries a master on/off switch. Subclasses supply the
 * preferences resource, the current on state and the listener for switch changes. When the
 * activity is created it loads the preferences, installs the action bar with an up arrow, finds or
 * creates the switch, syncs it and the title to the state, and only then attaches the listener.
 * onResume syncs them again, so changes made while the screen was hidden show up.
 */
package app.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.BaseUtils;

public abstract class MasterSwitchFragment extends PreferenceListFragment
{
    public SwitchCompat masterSwitch;
    public Toolbar toolbar;

    public void updateTitle(boolean on)
    {
        // The title reads on or off to match the switch, so it has to be updated each time the
        // switch is set.
        toolbar.setTitle(
                on ?
                        R.string.on_cap
                        :
                        R.string.off_cap);
    }

    public void refreshState()
    {
        boolean on = isSwitchOn();
        masterSwitch.setChecked(on);
        updateTitle(on);
    }

    public abstract boolean isSwitchOn();

    public abstract CompoundButton.OnCheckedChangeListener getCheckedListener();

    public abstract int getPreferencesResId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addPreferencesFromResource(getPreferencesResId());
        AppCompatActivity contextActivity = ((AppCompatActivity) getActivity());
        contextActivity.setSupportActionBar((Toolbar) this.getActivity().findViewById(R.id.toolbar));
        contextActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The master-switch toolbar is a separate view from the action bar set up above; both are
        // found in the host activity's layout.
        toolbar = (Toolbar)getActivity().findViewById(R.id.master_switch_toolbar);
        // Reuse the switch if the toolbar already carries one
        View masterToggle = toolbar.findViewWithTag(BaseUtils.MASTER_SWITCH_TAG);
        if (masterToggle != null) {
            masterSwitch = (SwitchCompat) masterToggle;
        }
        else
        {
            masterSwitch = BaseUtils.prepareMasterSwitchToolbar(getActivity(), toolbar);
        }
        // Syncing before this fragment's listener is attached keeps this setChecked call from
        // reaching that listener.
        refreshState();
        masterSwitch.setOnCheckedChangeListener(getCheckedListener());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refreshState();
    }
}
