/*
 * Holds one weather-station device's readings (temperature, humidity, noise, CO2, pressure, last
 * update time) and turns them into display text and rated states. Readings arrive as strings in
 * the constructor, and later as named "state:..." events through handleValueChange, which
 * overwrite single fields. The model string, matched through StationType, decides which sensors
 * are listed by default, which readings get a rated state and which action conditions are
 * accepted. Alert limits are not fields: they live as a JSON object in the inherited attrvalues
 * string, are read with getAttrValue and are written by building a SET command string for the
 * Redis client.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import app.redis.client.listener.RedisClient;
import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceDordatix extends Device {


    /**
     * Noise bands used by getSensorState: below 1 gives no state, up to 64 inclusive is positive,
     * above 64 and below 96 is moderate, and 96 or more is negative.
     */
    public static final int NOISE_MODERATE_STATE_THRESHOLD = 96;
    public static final int NOISE_POSSITIVE_STATE_THRESHOLD = 64;
    public static final int NOISE_EMPTY_STATE_THRESHOLD = 1;

    /**
     * Humidity bands used by getSensorState: below 30 is too low, 30 to 70 inclusive is good, and
     * above 70 is too high; there is no empty threshold, so a reading of 0 still rates as too low.
     */
    public static final int HUMIDITY_MODERATE_STATE_THRESHOLD = 70;
    public static final int HUMIDITY_POSSITIVE_STATE_THRESHOLD = 30;

    /**
     * CO2 bands used by getSensorState: below 1 gives no state, below 1000 is positive, 1000 to
     * 2000 inclusive is moderate, and above 2000 is negative.
     */
    public static final int CO2_MODERATE_STATE_THRESHOLD = 2000;
    public static final int CO2_POSSITIVE_STATE_THRESHOLD = 1000;
    public static final int CO2_EMPTY_STATE_THRESHOLD = 1;

    /**
     * Fallback sensor lists per station type, used by getSensors when the device reports no usable
     * capabilities. The map is public and mutable, and each value is a fixed-size Arrays.asList,
     * so add or remove on a returned list throws UnsupportedOperationException, and a set on it
     * changes the shared default.
     */
    public static final Map<StationType, List<Sensor>> defaultSensors = new HashMap<>();

    static {
        defaultSensors.put(StationType.BASE, Arrays.asList(Sensor.TEMPERATURE, Sensor.CO2, Sensor.HUMIDITY, Sensor.NOISE, Sensor.PRESSURE));
        defaultSensors.put(StationType.ADDITIONAL, Arrays.asList(Sensor.TEMPERATURE, Sensor.CO2, Sensor.HUMIDITY));
        defaultSensors.put(StationType.OUTDOOR, Arrays.asList(Sensor.TEMPERATURE, Sensor.HUMIDITY));
    }

    public Double temperature;
    public Double humidity;
    public Double noise;
    public Double co2;
    public Double airPressure;
    public Long lastUpdate;
    public String parentAddressApi;

    /**
     * Each reading string is parsed only when non-null, so a missing value stays null and later
     * shows as an empty text and no state. A non-numeric or empty string throws
     * NumberFormatException out of the constructor. For example, "21.5" becomes 21.5 and a
     * lastUpdate of "1700" becomes the Long 1700.
     */
    public DeviceDordatix(String id, String temperature, String humidity, String noise, String co2, String pressure, String lastUpdate, String parentAddressApi) {
        super(id);

        deviceType = DeviceType.DORDATIX;

        if (temperature != null) {
            this.temperature = Double.parseDouble(temperature);
        }
        if (humidity != null) {
            this.humidity = Double.parseDouble(humidity);
        }
        if (noise != null) {
            this.noise = Double.parseDouble(noise);
        }
        if (co2 != null) {
            this.co2 = Double.parseDouble(co2);
        }
        if (pressure != null) {
            this.airPressure = Double.parseDouble(pressure);
        }
        if (lastUpdate != null) {
            this.lastUpdate = Long.parseLong(lastUpdate);
        }
        this.parentAddressApi = DeviceUtils.nullIfEmpty(parentAddressApi);
    }

    public DeviceDordatix(DeviceDordatix deviceDordatix) {
        super(deviceDordatix);
    }

    /**
     * True only for the three model strings held by StationType; any other string, including null,
     * makes getType return null.
     */
    public static boolean isModelSupported(String model) {
        return StationType.getType(model) != null;
    }

    /**
     * Parses attrvalues afresh on each call, so no parsed copy is kept. It returns null when
     * attrvalues is null, the key is absent, or parsing fails; a failure is logged. For example,
     * {"co2_high":1500} with key "co2_high" gives 1500. JSONObject.getInt also accepts a numeric
     * string such as "1500", and throws for other text, which ends in the logged null.
     */
    private Integer getAttrValue(String attrType){
        Integer result = null;
        if(attrvalues != null){
            try{
                JSONObject object = new JSONObject(attrvalues);
                if(object.has(attrType)){
                    result = object.getInt(attrType);
                }
            }catch(JSONException e){
                Log.e(this, e);
            }
        }
        return result;
    }

    public Double getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(Double airPressure) {
        this.airPressure = airPressure;
    }

    /**
     * Reads the alert limit stored under "co2_high" in attrvalues. The other High and Low getters
     * and setters below follow the same pattern, each with its own key.
     */
    public Integer getCO2High() {
        return getAttrValue("co2_high");
    }

    /**
     * Passing null removes the key instead of storing a null value.
     */
    public void setCO2High(Integer value) {
        setAttrValues("co2_high", value);
    }

    public Double getCo2() {
        return co2;
    }

    public void setCo2(Double co2) {
        this.co2 = co2;
    }

    public Double getHumidity() {
        return humidity;
    }

    public void setHumidity(Double humidity) {
        this.humidity = humidity;
    }

    public Integer getHumidityHigh() {
        return getAttrValue("humidity_high");
    }

    public void setHumidityHigh(Integer value) {
        setAttrValues("humidity_high", value);
    }

    public Integer getHumidityLow() {
        return  getAttrValue("humidity_low");
    }

    public void setHumidityLow(Integer value) {
        setAttrValues("humidity_low", value);
    }

    public Long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public Double getNoise() {
        return noise;
    }

    public void setNoise(Double noise) {
        this.noise = noise;
    }

    public Integer getNoiseHigh() {
        return getAttrValue("noise_high");
    }

    public void setNoiseHigh(Integer value) {
        setAttrValues("noise_high", value);
    }

    public String getParentAddressApi() {
        return parentAddressApi;
    }

    public void setParentAddressApi(String parentAddressApi) {
        this.parentAddressApi = parentAddressApi;
    }

    public Integer getPressureHigh() {
        return getAttrValue("pressure_high");
    }

    public void setPressureHigh(Integer value) {
        setAttrValues("pressure_high", value);
    }

    public Integer getPressureLow() {
        return getAttrValue("pressure_low");
    }

    public void setPressureLow(Integer value) {
        setAttrValues("pressure_low", value);
    }

    public String getSensorValueText(Sensor sensor) {
        return getSensorValueText(sensor, false);
    }

    /**
     * Returns an empty string, never null, when the reading is null or the sensor has no case.
     * Only temperature honours the round flag; pressure, CO2, noise and humidity are always
     * rounded to int before formatting. For example, a humidity of 45.6 is formatted as 46, and a
     * temperature of 21.5 becomes 22 with round set. Math.round rounds halves up, so -2.5 becomes
     * -2.
     */
    public String getSensorValueText(Sensor sensor, boolean round) {

        String result = null;
        switch (sensor) {
            case TEMPERATURE:
                if (temperature != null) {
                    result = DeviceUtils.formatTemperature(round ? (int) Math.round(temperature) : temperature);
                }
                break;
            case PRESSURE:

                if (airPressure != null) {
                    result = DeviceUtils.formatPressure((int) Math.round(airPressure));
                }
                break;
            case CO2:
                if (co2 != null) {
                    result = DeviceUtils.formatPpm((int) Math.round(co2));
                }
                break;
            case NOISE:
                if (noise != null) {
                    result = DeviceUtils.formatDecibels((int) Math.round(noise));
                }
                break;
            case HUMIDITY:
                if (humidity != null) {
                    result = DeviceUtils.formatPercent((int) Math.round(humidity));
                }
                break;
            default:
                break;
        }
        return result != null ? result : "";
    }

    /**
     * Rates a reading only for BASE and ADDITIONAL models; OUTDOOR or an unknown model, a null
     * sensor, and the TEMPERATURE and PRESSURE sensors all return null. SensorState is an inner
     * class, so each result is tied to this device instance.
     */
    public SensorState getSensorState(Sensor sensor) {
        SensorState result = null;


        if (sensor != null && (isIndoor() || isAdditional())) {
            switch (sensor) {
                case NOISE:
                    // A noise of exactly 64 is positive, 64.5 is moderate, and exactly 96 is
                    // negative, because the first bound is inclusive and the second is exclusive.
                    if (noise != null && !(noise < NOISE_EMPTY_STATE_THRESHOLD)) {
                        if (noise <= NOISE_POSSITIVE_STATE_THRESHOLD) {
                            result = new SensorState(SensorImpact.POSITIVE, SensorDescription.LOW);
                        } else if (noise < NOISE_MODERATE_STATE_THRESHOLD) {
                            result = new SensorState(SensorImpact.MODERATE, SensorDescription.LOUD);
                        } else {
                            result = new SensorState(SensorImpact.NEGATIVE, SensorDescription.HARMFUL);
                        }
                    }
                    break;
                case CO2:
                    // For CO2 the inclusive side is reversed: 999 is positive, exactly 1000 and
                    // exactly 2000 are both moderate, and 2001 is negative.
                    if (co2 != null && !(co2 < CO2_EMPTY_STATE_THRESHOLD)) {
                        if (co2 < CO2_POSSITIVE_STATE_THRESHOLD) {
                            result = new SensorState(SensorImpact.POSITIVE, SensorDescription.LOW);
                        } else if (co2 <= CO2_MODERATE_STATE_THRESHOLD) {
                            result = new SensorState(SensorImpact.MODERATE, SensorDescription.MEDIUM);
                        } else {
                            result = new SensorState(SensorImpact.NEGATIVE, SensorDescription.HIGH);
                        }
                    }
                    break;
                case HUMIDITY:
                    if (humidity != null) {
                        if (humidity < HUMIDITY_POSSITIVE_STATE_THRESHOLD) {
                            result = new SensorState(SensorImpact.NEGATIVE, SensorDescription.TOO_LOW);
                        } else if (humidity <= HUMIDITY_MODERATE_STATE_THRESHOLD) {
                            result = new SensorState(SensorImpact.POSITIVE, SensorDescription.GOOD);
                        } else {
                            result = new SensorState(SensorImpact.NEGATIVE, SensorDescription.TOO_HIGH);
                        }
                    }
                    break;
            }

        }
        return result;
    }

    /**
     * A capabilities string that parses to a non-empty JSON array decides the result on its own.
     * Each entry is upper-cased and matched to a Sensor name, so "co2" becomes CO2, and unknown
     * names are silently skipped. An array whose entries are all unknown therefore returns an
     * empty list, not the defaults. Null capabilities, an empty array or a parse error fall
     * through to the model defaults.
     */
    public List<Sensor> getSensors() {
        List<Sensor> result = new ArrayList<>();

        if (capabilities != null) {
            try {
                JSONArray jsonArray = new JSONArray(capabilities);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String sensorName = jsonArray.getString(i);
                        try {
                            result.add(Sensor.valueOf(sensorName.toUpperCase(Locale.ROOT)));
                        } catch (Exception ignore) {
                        }
                    }
                    return result;
                }
            } catch (JSONException e) {
                Log.e(this, e);
            }
        }

        //Use default based on model type
        StationType type = StationType.getType(model);
        // An unknown model leaves the empty ArrayList created above. A known model returns the
        // shared default list itself, not a copy.
        if (type != null) {
            result = defaultSensors.get(type);
        }

        return result;
    }

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public Integer getTemperatureHigh() {
        return getAttrValue("temperature_high");
    }

    public void setTemperatureHigh(Integer value) {
        setAttrValues("temperature_high", value);
    }

    public Integer getTemperatureLow() {
        return getAttrValue("temperature_low");
    }

    public void setTemperatureLow(Integer value) {
        setAttrValues("temperature_low", value);
    }

    /**
     * The superclass gets the first chance at each event; only events it rejects are matched here.
     * The method returns false only for names neither handles. A number that fails to parse is
     * logged, the old value stays, and the method still returns true, so the event counts as
     * handled.
     */
    @Override
    public boolean handleValueChange(String name, String newValue) {
        if (!super.handleValueChange(name, newValue)) {
            try {

                switch (name) {
                    case "state:temperature":
                        this.temperature = Double.parseDouble(newValue);
                        break;
                    case "state:humidity":
                        this.humidity = Double.parseDouble(newValue);
                        break;
                    case "state:noise":
                        this.noise = Double.parseDouble(newValue);
                        break;
                    case "state:co2":
                        this.co2 = Double.parseDouble(newValue);
                        break;
                    case "state:pressure":
                        this.airPressure = Double.parseDouble(newValue);
                        break;
                    case "state:time_utc":
                        this.lastUpdate = Long.parseLong(newValue);
                        break;
                    // An empty parent address is stored as null, as in the constructor, so later
                    // code only has to test for null.
                    case "meta:parentaddr_api":
                        this.parentAddressApi = DeviceUtils.nullIfEmpty(newValue);
                        break;
                    default:
                        return false;
                }
            } catch (NumberFormatException e) {
                Log.e(this, e);
            }
        }

        return true;
    }

    /**
     * Used by equals, and by equals in the superclass if it calls it, so that a plain Device never
     * equals a DeviceDordatix.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof DeviceDordatix;
    }

    @Override
    public boolean isOn() {
        return this.isOnline;
    }

    /**
     * These three model checks compare exact model strings from StationType; a null model makes
     * all three false.
     */
    public boolean isAdditional() {
        return StationType.ADDITIONAL.getName().equals(model);
    }

    public boolean isIndoor() {
        return StationType.BASE.getName().equals(model);
    }

    public boolean isOutdoor() {
        return StationType.OUTDOOR.getName().equals(model);
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    @Override
    public void copyData(Device sourceDevice) {
        super.copyData(sourceDevice);
        // Throws ClassCastException unless the source is a DeviceDordatix.
        DeviceDordatix d = (DeviceDordatix) sourceDevice;

        this.temperature = d.temperature;
        this.humidity = d.humidity;
        this.noise = d.noise;
        this.co2 = d.co2;
        this.airPressure = d.airPressure;
        this.lastUpdate = d.lastUpdate;
        this.parentAddressApi = d.parentAddressApi;
    }

    @Override
    public boolean supportsActionCondition(final String condition) {
        boolean result = false;

        boolean temperatureSensor = isAdditional() || isIndoor() || isOutdoor();

        if ("co2".equals(condition) && (isIndoor() || isAdditional())) {
            result = true;
        } else if ("humidity".equals(condition) && temperatureSensor) {
            result = true;
        } else if ("noise".equals(condition) && isIndoor()) {
            result = true;
        } else if ("temperature".equals(condition) && temperatureSensor) {
            result = true;
        } else if ("pressure".equals(condition) && isIndoor()) {
            result = true;
        }
        return result;
    }

    @Override
    public String toString() {
        // Lists only the fields of this class, not those of the superclass.
        return "DeviceDordatix(temperature=" + this.getTemperature() + ", humidity=" + this.getHumidity() + ", noise=" + this.getNoise() + ", co2=" + this.getCo2() + ", airPressure=" + this.getAirPressure() + ", lastUpdate=" + this.getLastUpdate() + ", parentAddressApi=" + this.getParentAddressApi() + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceDordatix)) return false;
        final DeviceDordatix other = (DeviceDordatix) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$temperature = this.getTemperature();
        final Object other$temperature = other.getTemperature();
        if (this$temperature == null ? other$temperature != null : !this$temperature.equals(other$temperature))
            return false;
        final Object this$humidity = this.getHumidity();
        final Object other$humidity = other.getHumidity();
        if (this$humidity == null ? other$humidity != null : !this$humidity.equals(other$humidity))
            return false;
        final Object this$noise = this.getNoise();
        final Object other$noise = other.getNoise();
        if (this$noise == null ? other$noise != null : !this$noise.equals(other$noise)) return false;
        final Object this$co2 = this.getCo2();
        final Object other$co2 = other.getCo2();
        if (this$co2 == null ? other$co2 != null : !this$co2.equals(other$co2)) return false;
        final Object this$airPressure = this.getAirPressure();
        final Object other$airPressure = other.getAirPressure();
        if (this$airPressure == null ? other$airPressure != null : !this$airPressure.equals(other$airPressure))
            return false;
        final Object this$lastUpdate = this.getLastUpdate();
        final Object other$lastUpdate = other.getLastUpdate();
        if (this$lastUpdate == null ? other$lastUpdate != null : !this$lastUpdate.equals(other$lastUpdate))
            return false;
        final Object this$parentAddressApi = this.getParentAddressApi();
        final Object other$parentAddressApi = other.getParentAddressApi();
        if (this$parentAddressApi == null ? other$parentAddressApi != null : !this$parentAddressApi.equals(other$parentAddressApi))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $temperature = this.getTemperature();
        result = result * PRIME + ($temperature == null ? 43 : $temperature.hashCode());
        final Object $humidity = this.getHumidity();
        result = result * PRIME + ($humidity == null ? 43 : $humidity.hashCode());
        final Object $noise = this.getNoise();
        result = result * PRIME + ($noise == null ? 43 : $noise.hashCode());
        final Object $co2 = this.getCo2();
        result = result * PRIME + ($co2 == null ? 43 : $co2.hashCode());
        final Object $airPressure = this.getAirPressure();
        result = result * PRIME + ($airPressure == null ? 43 : $airPressure.hashCode());
        final Object $lastUpdate = this.getLastUpdate();
        result = result * PRIME + ($lastUpdate == null ? 43 : $lastUpdate.hashCode());
        final Object $parentAddressApi = this.getParentAddressApi();
        result = result * PRIME + ($parentAddressApi == null ? 43 : $parentAddressApi.hashCode());
        return result;
    }

    @Override
    public Device clone() {
        return new DeviceDordatix(this);
    }

    /**
     * Merges a single key into the JSON object parsed from attrvalues, or into an empty object
     * when attrvalues is null. A null value removes the key. For example, with attrvalues
     * {"noise_high":80}, the call ("co2_high", 1500) produces {"noise_high":80,"co2_high":1500}.
     * The whole object is embedded in a "SET/device:<id>:driver:events:attrvalues/<json>" string
     * given to the Redis client. Nothing happens when getRedis returns null, and a parse failure
     * is logged. This method does not assign attrvalues itself.
     */
    public void setAttrValues(String aType, Integer aValue){
        RedisClient redis = getRedis();
        if(redis != null){
            try{
                JSONObject object;
                if(attrvalues != null){
                    object = new JSONObject(attrvalues);
                }
                else{
                    object = new JSONObject();
                }
                
                if(aValue != null){
                    object.put(aType, aValue);
                }
                else{
                    object.remove(aType);
                }
                final String targetAPI = String.format("SET/device:%s:driver:events:attrvalues/%s", id, object.toString());
                redis.unsubscribe(targetAPI);
            }catch(JSONException e){
                Log.e(this, e);
            }
        }
    }
    /**
     * Sends the given object as the complete attrvalues payload without merging it with the
     * current content, using the same command format as the method above.
     */
    public void setAttrValues(JSONObject aObject){
        RedisClient redis = getRedis();
        if(redis != null){
            final String targetAPI = String.format("SET/device:%s:driver:events:attrvalues/%s", id, aObject.toString());
            redis.unsubscribe(targetAPI);
        }
    }

    /**
     * Names match the upper-cased capability strings read by getSensors.
     */
    public enum Sensor {
        CO2, NOISE, HUMIDITY, TEMPERATURE, PRESSURE
    }

    public enum SensorImpact {
        POSITIVE, MODERATE, NEGATIVE
    }

    public enum SensorDescription {
        /**
         * Not every description fits every sensor: LOUD and HARMFUL are used only for noise,
         * MEDIUM and HIGH only for CO2, and GOOD, TOO_LOW and TOO_HIGH only for humidity, while
         * LOW is shared by noise and CO2.
         */
        LOW, MEDIUM, HIGH, LOUD, HARMFUL, GOOD, TOO_HIGH, TOO_LOW
    }

    /**
     * This is an inner class, so an instance needs an enclosing DeviceDordatix. It is equal to
     * another SensorState when impact and description match.
     */
    public class SensorState {

        public SensorImpact impact;
        public SensorDescription description;

        public SensorState(SensorImpact impact, SensorDescription description) {
            this.impact = impact;
            this.description = description;
        }

        public SensorDescription getDescription() {
            return description;
        }

        public SensorImpact getImpact() {
            return impact;
        }

        public void setDescription(SensorDescription description) {
            this.description = description;
        }

        public void setImpact(SensorImpact impact) {
            this.impact = impact;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DeviceDordatix.SensorState)) return false;
            final DeviceDordatix.SensorState other = (DeviceDordatix.SensorState) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$impact = this.getImpact();
            final Object other$impact = other.getImpact();
            if (this$impact == null ? other$impact != null : !this$impact.equals(other$impact))
                return false;
            final Object this$description = this.getDescription();
            final Object other$description = other.getDescription();
            if (this$description == null ? other$description != null : !this$description.equals(other$description))
                return false;
            return true;
        }

        /**
         * Both sides of equals check each other's canEqual, so a subclass that overrides it stays
         * unequal to a plain SensorState in either direction.
         */
        public boolean canEqual(Object other) {
            return other instanceof DeviceDordatix.SensorState;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-by-59, null-as-43 scheme as the device hash, over impact and
            // description only.
            final int PRIME = 59;
            int result = 1;
            final Object $impact = this.getImpact();
            result = result * PRIME + ($impact == null ? 43 : $impact.hashCode());
            final Object $description = this.getDescription();
            result = result * PRIME + ($description == null ? 43 : $description.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "DeviceDordatix.SensorState(impact=" + this.getImpact() + ", description=" + this.getDescription() + ")";
        }
    }

    public enum StationType {
        /**
         * Each constant holds the model string that the device's model field is compared against.
         */
        BASE("NAMain"), ADDITIONAL("NAModule4"), OUTDOOR("NAModule1");

        /**
         * Public and not final, so code can reassign it, and that changes what getType and the
         * model checks match.
         */
        public String name;

        StationType(String name) {
            this.name = name;
        }

        /**
         * Linear search by exact, case-sensitive model string; it returns null for an unknown name
         * or null.
         */
        public static StationType getType(String name) {
            StationType result = null;
            for (StationType stationType : StationType.values()) {
                if (stationType.getName().equals(name)) {
                    result = stationType;
                    break;
                }
            }
            return result;
        }

        public String getName() {
            return name;
        }
    }

}
