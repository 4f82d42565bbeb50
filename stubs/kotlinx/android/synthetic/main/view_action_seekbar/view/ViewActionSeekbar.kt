// Stand-in for the kotlinx.android.synthetic accessors of layout view_action_seekbar (the Kotlin Android Extensions plugin is gone from current Kotlin).
package kotlinx.android.synthetic.main.view_action_seekbar.view

import android.view.View
import android.widget.SeekBar
import com.dorvovex.internetbox.R

val View.main: View get() = findViewById<View>(R.id.main)!!
val View.action_seekbar_value: SeekBar get() = findViewById<SeekBar>(R.id.action_seekbar_value)!!
