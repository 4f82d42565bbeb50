/*
 * Epoxy holder base whose bindView has ButterKnife fill the @BindView fields of each subclass from
 * the inflated row view.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public class BaseEpoxyHolder extends EpoxyHolder {
    @Override
    protected void bindView(@NonNull final View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
