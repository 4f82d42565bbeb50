/*
 * Recycler item view for one speed test result row. create inflates the row layout, and bindView
 * sets the separator style and title, then shows either the GIF loader or the result text,
 * depending on the item's availability and loading flags. VHSpeedTestResult_ViewBinding assigns
 * the four view fields before binding.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestResultItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import pl.droidsonroids.gif.GifImageView;

public class VHSpeedTestResult extends AbstractRecyclerItemView {

    public GifImageView loader;

    public TextView title;

    public TextView resultInfo;

    public View separator;

    public VHSpeedTestResult(View itemView) {
        super(itemView);
    }

    public static VHSpeedTestResult create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_speedtest_result, parent, false);
        return new VHSpeedTestResult(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        SpeedTestResultItem resultItem = (SpeedTestResultItem) item;

        applySeparator(resultItem.getSeparatorType());
        title.setText(resultItem.getTitle());

        // Loading only matters while the item is available. Available and loading shows the loader
        // alone. Available and not loading, or not available at all, shows the result text and
        // hides the loader.
        if (resultItem.isAvailable()) {
            if (resultItem.isLoading()) {
                loader.setVisibility(View.VISIBLE);
                resultInfo.setVisibility(View.GONE);
            } else {
                loader.setVisibility(View.GONE);
                resultInfo.setVisibility(View.VISIBLE);
                resultInfo.setText(resultItem.getResultText());
            }
        } else {
            loader.setVisibility(View.GONE);
            resultInfo.setVisibility(View.VISIBLE);
            resultInfo.setText(resultItem.getResultText());
        }
    }

    public void applySeparator(SpeedTestResultItem.SeparatorType separatorType) {
        // The cast requires the separator's parent to give margin layout params; any other params
        // raise ClassCastException.
        ViewGroup.MarginLayoutParams separatorMargin = (ViewGroup.MarginLayoutParams) separator.getLayoutParams();
        // A null separatorType throws NullPointerException on this switch.
        switch (separatorType) {
            case Full:
                separatorMargin.setMargins(0, 0, 0, 0);
                separator.setVisibility(View.VISIBLE);
                break;
            case Part:
                // Part indents the separator by the list_margin dimension, which the int cast
                // truncates to whole pixels.
                separatorMargin.setMargins((int) AppHolder.getResources().getDimension(R.dimen.list_margin), 0, 0, 0);
                separator.setVisibility(View.VISIBLE);
                break;
            // Non only hides the separator and leaves its margins as the last bind set them.
            case Non:
                separator.setVisibility(View.GONE);
                break;
        }
        // Setting the params back makes the view pick up the changed margins.
        separator.setLayoutParams(separatorMargin);
    }
}
