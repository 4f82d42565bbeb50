/*
 * Describes one row of the wlan test list: it holds resource ids, visibility flags and two click
 * listeners, and bind() pushes them onto the six views of a BriviVikTestHolder.
 * BriviVikTestEpoxyModel_ sets these fields. unbind() clears only the listeners, so images, texts
 * and visibility stay on the views until the next bind overwrites them.
 */
package nl.symevan.homengti.internal.brivivik;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

import pl.droidsonroids.gif.GifImageView;

/**
 * Fields are package-visible because BriviVikTestEpoxyModel_ assigns them in its setters and
 * compares them in equals and hashCode.
 */
public abstract class BriviVikTestEpoxyModel extends EpoxyModelWithHolder<BriviVikTestEpoxyModel.BriviVikTestHolder> {

    int signalImageResourceId;
    int wifiImageResourceId;
    boolean wifiImageVisible;
    boolean progressVisible;
    int titleResourceId;
    boolean linkVisible;
    int buttonTitleResourceId;
    boolean buttonEnabled;
    View.OnClickListener clickOnButtonListener;
    View.OnClickListener clickOnLink;

    // Layout resource of this row.
    @Override
    protected int getDefaultLayout() {
        return R.layout.row_wlan_test_test;
    }

    // Binds the model's values to the row's views.
    @Override
    public void bind(BriviVikTestHolder holder) {
        holder.signalImageView.setImageResource(signalImageResourceId);
        holder.wifiImageView.setImageResource(wifiImageResourceId);
        // GONE rather than INVISIBLE, so a hidden wifi image takes no space in the row.
        holder.wifiImageView.setVisibility(wifiImageVisible ? View.VISIBLE : View.GONE);
        // The loader drawable is set as both background and image each time the progress shows;
        // when hidden, only the visibility changes and the drawables stay.
        if (progressVisible) {
            holder.progressImageView.setBackgroundResource(R.drawable.ic_loader);
            holder.progressImageView.setImageResource(R.drawable.ic_loader);
            holder.progressImageView.setVisibility(View.VISIBLE);
        } else {
            holder.progressImageView.setVisibility(View.GONE);
        }
        // titleResourceId and buttonTitleResourceId must name string resources, because
        // setText(int) looks them up; the unset default 0 makes it throw
        // Resources.NotFoundException.
        holder.titleTextView.setText(titleResourceId);
        holder.linkTextView.setVisibility(linkVisible ? View.VISIBLE : View.GONE);
        // Both listeners are reassigned on every bind, even when null, which replaces any listener
        // left on a recycled row by an earlier model.
        holder.linkTextView.setOnClickListener(clickOnLink);
        holder.buttonView.setOnClickListener(clickOnButtonListener);
        holder.buttonView.setText(buttonTitleResourceId);
        holder.buttonView.setEnabled(buttonEnabled);
    }

    // Releases the click listeners when the row is unbound.
    @Override
    public void unbind(BriviVikTestHolder holder) {
        holder.linkTextView.setOnClickListener(null);
        holder.buttonView.setOnClickListener(null);
    }

    /**
     * These views are assigned by BriviVikTestEpoxyModel$BriviVikTestHolder_ViewBinding from the
     * ids in row_wlan_test_test.
     */
    static class BriviVikTestHolder extends BaseEpoxyHolder {
        @BindView(R.id.wlan_test_test_image_signal) ImageView signalImageView;
        @BindView(R.id.wlan_test_test_image_wifi) ImageView wifiImageView;
        @BindView(R.id.wlan_test_test_progress) GifImageView progressImageView;
        @BindView(R.id.wlan_test_test_title) TextView titleTextView;
        @BindView(R.id.wlan_test_test_link) TextView linkTextView;
        @BindView(R.id.wlan_test_test_button) Button buttonView;
    }
}
