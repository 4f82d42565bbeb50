package app.devicedetails.rows;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the ButterKnife views of this holder when its view is bound.
 */
public class ButterKnifeEpoxyModel extends d.c.a.x {

    @Override
    public void a(View itemView) {
        // Binds this holder's annotated fields to the views inside itemView.
        ButterKnife.bind(this, itemView);
    }
}
