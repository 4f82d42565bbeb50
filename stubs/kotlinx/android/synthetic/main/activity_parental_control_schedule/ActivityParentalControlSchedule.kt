// Stand-in for the kotlinx.android.synthetic accessors of layout activity_parental_control_schedule (the Kotlin Android Extensions plugin is gone from current Kotlin).
package kotlinx.android.synthetic.main.activity_parental_control_schedule

import android.app.Activity
import android.widget.Button
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.PagedSchedulerView
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView

val Activity.parental_control_switch: SimpleRowItemView get() = findViewById<SimpleRowItemView>(R.id.parental_control_switch)!!
val Activity.paged_scheduler: PagedSchedulerView get() = findViewById<PagedSchedulerView>(R.id.paged_scheduler)!!
val Activity.reset_time_limit_btn: Button get() = findViewById<Button>(R.id.reset_time_limit_btn)!!
val Activity.daily_surf_time_limit: SimpleRowItemView get() = findViewById<SimpleRowItemView>(R.id.daily_surf_time_limit)!!
