// Stand-in for the kotlinx.android.synthetic accessors of layout scroll_view_live (the Kotlin Android Extensions plugin is gone from current Kotlin).
package kotlinx.android.synthetic.main.scroll_view_live.view

import android.view.View
import android.view.ViewGroup
import com.dorvovex.internetbox.R

val View.view_container: ViewGroup get() = findViewById<ViewGroup>(R.id.view_container)!!
