/*
 * Adds the description text view of RecyclerViewImprovementSuggestions to the base list binding.
 * The constructor lets the base bind first, then sets description. unbind clears description and
 * its own target before handing over to the base unbind, and throws if called twice.
 */
package com.dorvovex.internetbox.activities.liveRecommendations;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView_ViewBinding;

public class RecyclerViewImprovementSuggestions_ViewBinding extends BaseDynamicRecyclerListView_ViewBinding
{
	public RecyclerViewImprovementSuggestions target;

	public RecyclerViewImprovementSuggestions_ViewBinding(RecyclerViewImprovementSuggestions target, View source)
	{
		super(target, source);

		this.target = target;

		target.description = Utils.findRequiredViewAsType(source, R.id.recommendationDesc, "field 'description'", TextView.class);
	}

	@Override
	public void unbind()
	{
		RecyclerViewImprovementSuggestions target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.description = null;

		// The base unbind runs last, after this class's field is cleared.
		super.unbind();
	}
}
