// Stand-in for the kotlinx.android.synthetic accessors of layout list_item_navigation (the Kotlin Android Extensions plugin is gone from current Kotlin).
package kotlinx.android.synthetic.main.list_item_navigation.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvovex.internetbox.R

val View.list_item_label: TextView get() = findViewById<TextView>(R.id.list_item_label)!!
val View.list_item_description: View get() = findViewById<View>(R.id.list_item_description)!!
val View.list_item_icon: ImageView get() = findViewById<ImageView>(R.id.list_item_icon)!!
val View.list_item_divider: View get() = findViewById<View>(R.id.list_item_divider)!!
val View.list_item_space_left: View get() = findViewById<View>(R.id.list_item_space_left)!!
val View.list_item_state: TextView get() = findViewById<TextView>(R.id.list_item_state)!!
