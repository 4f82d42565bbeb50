/*
 * Converts a charts response into chart entries, one per key of the response body, each pairing a
 * timestamp with a map of chart value formats to readings. Each reading's position picks its
 * sensor type, and toSensorMeasurement turns that type into the format used as the map key.
 */
package app.dordatix

import app.chart.axis.scale.ChartValueFormat
import com.dorvovex.internetbox.http.responses.DordatixChartsResponse
import com.dorvovex.internetbox.model.ChartEntry
import com.dorvovex.internetbox.model.DordatixSensorType

object DordatixChartMapper {

    @JvmStatic
    fun toSensorMeasurement(sensorType: DordatixSensorType): ChartValueFormat {
        return when (sensorType) {
            DordatixSensorType.TEMPERATURE -> ChartValueFormat.TEMPERATURE
            DordatixSensorType.CO2 -> ChartValueFormat.CO2
            DordatixSensorType.HUMIDITY -> ChartValueFormat.HUMIDITY
            DordatixSensorType.AIR_PRESSURE -> ChartValueFormat.AIR_PRESSURE
            DordatixSensorType.NOISE_POLLUTION -> ChartValueFormat.NOISE_POLLUTION
        }
    }

    @JvmStatic
    fun toChartEntries(chartsResponse: DordatixChartsResponse): ArrayList<ChartEntry> {
        val chartEntries = ArrayList<ChartEntry>()

        for (entryMapEntry in chartsResponse.body.entries) {
            val body = entryMapEntry.value

            val measurementMap = HashMap<ChartValueFormat, Double?>()
            // The values are ordered like the sensor types; non-numeric values become null
            for (index in body.indices) {
                // Columns follow the enum's declaration order, so reordering DordatixSensorType
                // remaps values; a body longer than the enum throws.
                val sensorType = DordatixSensorType.values()[index]
                val sensorMeasurement = toSensorMeasurement(sensorType)
                // The safe cast also nulls numbers that are not Double, such as an Int.
                measurementMap[sensorMeasurement] = body[index] as? Double
            }

            val timeStamp = entryMapEntry.key
            // The map key becomes the entry's time.
            val chartEntry = ChartEntry(timeStamp.toLong(), measurementMap)

            chartEntries.add(chartEntry)
        }

        return chartEntries
    }
}
