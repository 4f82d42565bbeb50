// Stand-in for the kotlinx.android.synthetic accessors of layout view_action_test_button (the Kotlin Android Extensions plugin is gone from current Kotlin).
package kotlinx.android.synthetic.main.view_action_test_button.view

import android.view.View
import com.dorvovex.internetbox.R

val View.view_action_test_button: View get() = findViewById<View>(R.id.view_action_test_button)!!
