/*
 * Forwards string updates from a DeviceMotionSensor to the presenter's parseChartEntries; updates
 * from other sources or with non-string arguments are ignored.
 */
package app.rules.editor

import com.weldenor.redisconnectionlibrary.models.devices.DeviceMotionSensor
import java.util.Observable
import java.util.Observer

class MotionSensorObserver(private val sensor:SensorRulePresenter):Observer{
    override fun update(o: Observable?, arg: Any?){
        if (o is DeviceMotionSensor && arg is String){
            sensor.parseChartEntries(arg)
        }
    }
}
