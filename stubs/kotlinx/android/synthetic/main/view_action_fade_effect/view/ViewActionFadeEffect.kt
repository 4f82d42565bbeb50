// Stand-in for the kotlinx.android.synthetic accessors of layout view_action_fade_effect (the Kotlin Android Extensions plugin is gone from current Kotlin).
package kotlinx.android.synthetic.main.view_action_fade_effect.view

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.dorvovex.internetbox.R

val View.numberPicker: NumberPicker get() = findViewById<NumberPicker>(R.id.numberPicker)!!
val View.description: TextView get() = findViewById<TextView>(R.id.description)!!
