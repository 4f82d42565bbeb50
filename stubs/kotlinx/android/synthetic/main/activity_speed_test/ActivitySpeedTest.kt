// Stand-in for the kotlinx.android.synthetic accessors of layout activity_speed_test (the Kotlin Android Extensions plugin is gone from current Kotlin).
package kotlinx.android.synthetic.main.activity_speed_test

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.R

val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
