package app.devicedetails.rows;

import com.airbnb.epoxy.EpoxyHolder;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the ButterKnife views of this holder when its view is bound.
 */
public class ButterKnifeEpoxyModel extends EpoxyHolder {

    @Override
    public void bindView(View itemView) {
        // Binds this holder's annotated fields to the views inside itemView.
        ButterKnife.bind(this, itemView);
    }
}
