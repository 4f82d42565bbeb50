// Stand-in for the kotlinx.android.synthetic accessors of layout view_action_favourite (the Kotlin Android Extensions plugin is gone from current Kotlin).
package kotlinx.android.synthetic.main.view_action_favourite.view

import android.view.View
import android.widget.TextView
import com.dorvovex.internetbox.R

val View.action_favourite_parent: View get() = findViewById<View>(R.id.action_favourite_parent)!!
val View.action_favourite_option: TextView get() = findViewById<TextView>(R.id.action_favourite_option)!!
