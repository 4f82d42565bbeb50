/*
 * Compound view that inflates the booster reception layout and lets callers fill in its directions
 * list and optionally switch it to a recommendation state.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyControllerAdapter
import app.actions.ResourceIds
import app.phones.decoration.DividerItemDecoration
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.ngti.internal.util.HomeRecyclerView
import com.dorvovex.internetbox.ngti.internal.util.IconInfoView

class BoosterReceptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating in init attaches the layout's children to this view, so the id lookups in both
     * methods find them; a missing id fails at the !! with an exception.
     */
    init {
        inflate(context, R.layout.view_booster_reception, this)
    }

    /**
     * Shows the remove-and-reposition link with the given listener and the existing-booster
     * description, and replaces the main title and the list title with recommendation strings;
     * nothing here hides them again.
     */
    fun showRecommendation(onClickListener: View.OnClickListener) {
        findViewById<IconInfoView>(ResourceIds.link_remove_and_reposition)!!.setOnClickListener(onClickListener)
        findViewById<IconInfoView>(ResourceIds.link_remove_and_reposition)!!.setVisibility(View.VISIBLE)
        findViewById<TextView>(ResourceIds.title)!!.setText(getContext().getString(R.string.InternetBoosterReceptionRecommendation))
        findViewById<TextView>(ResourceIds.existing_booster_description)!!.setVisibility(View.VISIBLE)
        findViewById<TextView>(ResourceIds.directions_recycler_view_title)!!.setText(getContext().getString(R.string.InternetBoosterOurRecommendation))
    }

    /**
     * Sets a vertical linear layout manager, a line divider and the adapter on the directions
     * list; each call adds one more divider decoration, so dividers stack if this runs twice.
     */
    fun setAdapter(adapter: EpoxyControllerAdapter) {
        findViewById<HomeRecyclerView>(ResourceIds.directions_recycler_view)!!.setLayoutManager(LinearLayoutManager(getContext()))
        findViewById<HomeRecyclerView>(ResourceIds.directions_recycler_view)!!.addItemDecoration(DividerItemDecoration(getContext(), R.drawable.item_decoration_line))
        findViewById<HomeRecyclerView>(ResourceIds.directions_recycler_view)!!.setAdapter(adapter)
    }
}
