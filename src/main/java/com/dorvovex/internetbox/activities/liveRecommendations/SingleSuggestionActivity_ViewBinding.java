/*
 * Binds the five views of the single-suggestion layout into SingleSuggestionActivity's fields and
 * clears them again. Each lookup uses findRequiredViewAsType, which fails when the id is absent or
 * the view has another type; the string argument names the field for that error. unbind nulls
 * target first, so a second call throws, then clears every bound field.
 */
package com.dorvovex.internetbox.activities.liveRecommendations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class SingleSuggestionActivity_ViewBinding implements Unbinder
{
	public SingleSuggestionActivity target;

	/**
	 * Created when ButterKnife.bind runs in onCreate, so these fields are set before
	 * showSuggestion reads them.
	 */
	public SingleSuggestionActivity_ViewBinding(SingleSuggestionActivity target, View source)
	{
		this.target = target;

		target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
		target.description1 = Utils.findRequiredViewAsType(source, R.id.description1, "field 'description1'", TextView.class);
		target.description2 = Utils.findRequiredViewAsType(source, R.id.description2, "field 'description2'", TextView.class);
		target.description3 = Utils.findRequiredViewAsType(source, R.id.description3, "field 'description3'", TextView.class);
		target.btnBlue = Utils.findRequiredViewAsType(source, R.id.btnBlue, "field 'btnBlue'", ExButton.class);
	}

	@Override
	public void unbind()
	{
		SingleSuggestionActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so a repeated unbind is caught by the check above.
		this.target = null;

		target.image = null;
		target.description1 = null;
		target.description2 = null;
		target.description3 = null;
		target.btnBlue = null;
	}
}
