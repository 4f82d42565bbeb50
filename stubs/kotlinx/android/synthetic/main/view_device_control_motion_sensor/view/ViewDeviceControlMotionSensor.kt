// Stand-in for the kotlinx.android.synthetic accessors of layout view_device_control_motion_sensor (the Kotlin Android Extensions plugin is gone from current Kotlin).
package kotlinx.android.synthetic.main.view_device_control_motion_sensor.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.R

val View.brightness_value: TextView get() = findViewById<TextView>(R.id.brightness_value)!!
val View.temperature_value: TextView get() = findViewById<TextView>(R.id.temperature_value)!!
val View.movement_rules_list: RecyclerView get() = findViewById<RecyclerView>(R.id.movement_rules_list)!!
