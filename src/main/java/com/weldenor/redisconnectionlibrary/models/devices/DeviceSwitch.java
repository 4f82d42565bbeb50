/*
 * Models a switch that reports power, consumption and an optional temperature. These readings are
 * parsed from strings at construction, or later through handleValueChange when a state field
 * updates. Toggling sends a relay command carrying the inherited toggle state, and copyData pulls
 * all three readings from another switch. Capability checks look for substrings in the inherited
 * capabilities string.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.StringUtils;
import com.weldenor.redisconnectionlibrary.models.devices.interfaces.PowerMonitor;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class DeviceSwitch extends ActionDevice implements PowerMonitor {
	public double power;
	public double consumption;
	/**
	 * Boxed so that null can mean no reading, unlike power and consumption, which default to 0.
	 */
	public Double temperature;

	public DeviceSwitch(String id, String power, String consumption, String temperature) {
		super(id);
		this.deviceType = DeviceType.SWITCH;
		if(power != null) {
			this.power = Double.parseDouble(power);
		}
		if(consumption != null) {
			this.consumption = Double.parseDouble(consumption);
		}
		if(temperature != null) {
			this.temperature = Double.parseDouble(temperature);
		}
	}

	public DeviceSwitch(DeviceSwitch other) {
		super(other);
	}

	@Override
	public boolean canEqual(Object o) {
		return o instanceof DeviceSwitch;
	}

	@Override
	public void copyData(Device device) {
		super.copyData(device);
		// Throws ClassCastException if device is not a DeviceSwitch, so callers must pair copies
		// of the same type.
		DeviceSwitch ds = (DeviceSwitch)device;
		this.power = ds.power;
		this.consumption = ds.consumption;
		this.temperature = ds.temperature;
	}

	@Override
	public String getStatusCommandName() {
		return "state:relay";
	}

	@Override
	public String getToggleCommandName() {
		return "relay";
	}

	@Override
	public void toggle() {
		sendCommand(getToggleCommandName(), "state", getToggleCommandState());
	}

	@Override
	public boolean supportsActionCondition(String conditionName) {
		// A temperature condition is offered only when the capabilities mention temperature.
		return "temperature".equals(conditionName) && isTemperatureSensorSupported();
	}

	@Override
	public boolean handleValueChange(String type, String value) {
		// The superclass gets the first chance; if it consumes the type, the readings here are
		// left untouched.
		if(super.handleValueChange(type, value)) {
			return true;
		}

		// A value that fails to parse for a known type is logged, and the method still returns
		// true, so the update counts as handled while the field keeps its old value.
		try {
			switch (type) {
				case "state:power":
					this.power = Double.parseDouble(value);
					break;
				case "state:consumption":
					this.consumption = Double.parseDouble(value);
					break;
				case "state:temperature":
					this.temperature = Double.parseDouble(value);
					break;
				default:
					return false;
			}
		} catch (Exception e) {
			Log.d(this, "<ENCODED>pWpcTtoEYFFbS8Pz8uWhqOObBQyfWxfbQavcHdz/Ht8=</ENCODED>", type, value, "<ENCODED>nVc41UNcO8Cn0mf9nkeaEiXRnmhRr8vW9/i/AFKHBVM=</ENCODED>", e.getMessage());
		}

		return true;
	}

	public boolean isTemperatureSensorSupported() {
		return StringUtils.isNotNullAndContains(this.capabilities, "temperature");
	}

	public boolean isEnergyUsageSupported() {
		return StringUtils.isNotNullAndContains(this.capabilities, "power");
	}

	@Override
	public Device clone() {
		return new DeviceSwitch(this);
	}
}
