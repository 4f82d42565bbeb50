// Stand-in for the kotlinx.android.synthetic accessors of layout view_device_control_voice_assistant (the Kotlin Android Extensions plugin is gone from current Kotlin).
package kotlinx.android.synthetic.main.view_device_control_voice_assistant.view

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager

/**
 * Each accessor here throws NullPointerException through !! when the id is absent, where the
 * plugin's synthetic property gives null.
 */
val View.widget_dots: WidgetDotsIndicator get() = findViewById<WidgetDotsIndicator>(R.id.widget_dots)!!
val View.tab_pager: RecommendationCardPager get() = findViewById<RecommendationCardPager>(R.id.tab_pager)!!
val View.nested_scroll_view: NestedScrollView get() = findViewById<NestedScrollView>(R.id.nested_scroll_view)!!
val View.rv_skills: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_skills)!!
val View.recommendations_view: LinearLayout get() = findViewById<LinearLayout>(R.id.recommendations_view)!!
