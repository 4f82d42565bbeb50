/*
 * Shows a list of devices as text rows, each with the device name and a coloured state text chosen
 * from the device's online flag and, for Gigaset sensors, from battery and position state.
 * setDevices stores the list that getItemCount and bindSensorViewHolder read. onCreateViewHolder
 * and onBindViewHolder forward to public create and bind methods, and binding hands each device to
 * the holder's bindDevice. The list starts empty, so no rows show until setDevices supplies one.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;

import java.util.ArrayList;
import java.util.List;

public class GigasetViewSensorsAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list so getItemCount returns 0 before setDevices is called;
     * setDevices(null) would make getItemCount throw NullPointerException.
     */
    private List<Device> devices = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createSensorViewHolder(viewGroup, viewType);
    }

    public GigasetViewViewHolder createSensorViewHolder(ViewGroup viewGroup, int viewType) {
        SimpleRowItemView itemView = new SimpleRowItemView(viewGroup.getContext());
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GigasetViewViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates GigasetViewViewHolder
        // instances.
        bindSensorViewHolder((GigasetViewViewHolder)viewHolder, i);
    }

    public void bindSensorViewHolder(GigasetViewViewHolder viewHolder, int i) {
        viewHolder.bindDevice(devices.get(i));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }


    class GigasetViewViewHolder extends RecyclerView.ViewHolder {
        private SimpleRowItemView rowView;

        GigasetViewViewHolder(SimpleRowItemView itemView) {
            super(itemView);
            rowView = itemView;
        }

        void bindDevice(Device device) {
            // Every row property is set on each bind because RecyclerView reuses holders, and a
            // recycled row would otherwise keep the type, arrow or toggle of the device it showed
            // before.
            rowView.setType(SimpleRowItemView.Type.DEFAULT);

            rowView.setLabelText(device.getName());
            rowView.showStateText(true);
            rowView.showArrow(false);
            rowView.showToggle(false);

            int stateTextColor;
            int stateTextId;

            // The checks run in a fixed priority: offline beats everything, then a RED battery,
            // then the position state. For example, an offline sensor with an OPEN position gets
            // the same text and colour as any offline device, and an online sensor with a RED
            // battery and OPEN position shows the battery text, not the open text.
            if (!device.isOnline()) {
                stateTextColor = 2131099820;
                stateTextId = 2131887196;
            } else if (device instanceof DeviceGigasetSensor) {
                DeviceGigasetSensor gigasetSensor = (DeviceGigasetSensor)device;
                if(DeviceGigasetSensor.BatteryState.RED == gigasetSensor.getBatteryState()){
                    stateTextId = 2131886939;
                    stateTextColor = 2131099820;

                }else if(DeviceGigasetSensor.PositionState.OPEN == gigasetSensor.getPositionState()){
                    stateTextId = 2131886702;
                    stateTextColor = 2131099934;
                }else if(DeviceGigasetSensor.PositionState.CLOSED == gigasetSensor.getPositionState()){
                    stateTextId = 2131886701;
                    stateTextColor = 2131099934;
                }else if(DeviceGigasetSensor.PositionState.TILTED == gigasetSensor.getPositionState()){
                    stateTextId = 2131886703;
                    stateTextColor = 2131099934;
                }else if(DeviceGigasetSensor.PositionState.UNKNOWN == gigasetSensor.getPositionState()){
                    stateTextId = 2131887818;
                    stateTextColor = 2131099934;
                }else {
                    stateTextColor = 2131099800;
                    stateTextId = 2131887198;
                }
            } else {
                stateTextColor = 2131099800;
                stateTextId = 2131887198;
            }
            rowView.setStateText(stateTextId);
            // stateTextColor holds a colour resource id, so ContextCompat.getColor resolves it
            // against the row's context before it is applied; the offline and RED battery branches
            // share one colour id and the four position branches share another.
            rowView.setStateTextColor(ContextCompat.getColor(itemView.getContext(), stateTextColor));
        }
    }

    /**
     * Keeps the given list itself rather than a copy and does not notify the RecyclerView, so rows
     * already on screen change only after the caller triggers a notify call or a new layout.
     */
    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }}
