/*
 * Shows each device as a SimpleRowItemView row with its name, a status text and a status colour.
 * The adapter holds the device list, and onCreateViewHolder builds a plain row view. bindDevice,
 * in the inner holder, picks the status by checking online state first and then, for Gigaset
 * sensors, battery and position.
 */
package app.home.recycler.adapters;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor.BatteryState;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor.PositionState;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {
    public List<Device> devices = new ArrayList<>();

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is built in code rather than inflated, so its layout params are set here: full
        // parent width, with height fitted to the content.
        SimpleRowItemView simpleRowItemView = new SimpleRowItemView(parent.getContext());
        simpleRowItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DeviceViewHolder(simpleRowItemView);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        holder.bindDevice(devices.get(position));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Replaces the list reference without calling any notify method, so the caller must refresh
     * the adapter afterwards.
     */
    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        public SimpleRowItemView rowView;

        public DeviceViewHolder(SimpleRowItemView rowView) {
            super(rowView);
            this.rowView = rowView;
        }

        public void bindDevice(Device device) {
            // Type, state visibility and both divider lines are reset on every bind because
            // holders are reused for different devices.
            rowView.setType(SimpleRowItemView.ItemType.DEFAULT);
            rowView.setLabelText(device.getName());
            rowView.setStateVisible(true);
            rowView.setTopLineVisible(false);
            rowView.setBottomLineVisible(false);

            // These defaults remain for an online device that is not a Gigaset sensor. They also
            // remain for a sensor whose battery is not RED and whose position matches none of the
            // states below.
            int colorResId = R.color.jade_green;
            int textId = R.string.OkStatus;

            // Checks run in priority order and the first match wins: offline, then low battery,
            // then position. For example, an online sensor with a RED battery and an OPEN position
            // shows LowBattery in mango, not the open state.
            if (!device.isOnline()) {
                textId = R.string.Offline;
                colorResId = R.color.mango;
            } else if (device instanceof DeviceGigasetSensor) {
                DeviceGigasetSensor gigasetSensor = (DeviceGigasetSensor) device;
                if (BatteryState.RED == gigasetSensor.getBatteryState()) {
                    textId = R.string.LowBattery;
                    colorResId = R.color.mango;
                } else if (PositionState.OPEN == gigasetSensor.getPositionState()) {
                    textId = R.string.GigasetSensorPositionStateOpen;
                    colorResId = R.color.warm_grey;
                } else if (PositionState.CLOSED == gigasetSensor.getPositionState()) {
                    textId = R.string.GigasetSensorPositionStateClosed;
                    colorResId = R.color.warm_grey;
                } else if (PositionState.TILTED == gigasetSensor.getPositionState()) {
                    textId = R.string.GigasetSensorPositionStateTitled;
                    colorResId = R.color.warm_grey;
                } else if (PositionState.UNKNOWN == gigasetSensor.getPositionState()) {
                    textId = R.string.Unknown;
                    colorResId = R.color.warm_grey;
                }
            }

            rowView.setStateText(textId);
            // setStateTextColor takes a colour value, so the resource id is first resolved through
            // ContextCompat with the row's context.
            rowView.setStateTextColor(ContextCompat.getColor(itemView.getContext(), colorResId));
        }
    }
}
