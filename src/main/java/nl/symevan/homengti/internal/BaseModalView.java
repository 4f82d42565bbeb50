/*
 * Base for modal screens. It inflates the subclass layout without attaching it, and builds a
 * HeaderFooter whose title comes from getTitleRes and whose close action finishes the host
 * activity. Subclasses can add more options through configureFooter before the HeaderFooter is
 * built.
 */
package nl.symevan.homengti.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public abstract class BaseModalView extends BaseView {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the fragment machinery. The parent is used
        // only for layout parameters.
        return inflater.inflate(getLayoutRes(), parent, false);
    }

    @Override
    protected HeaderFooter buildFooter() {

        final HeaderFooter.Builder builder = new HeaderFooter.Builder(getString(getTitleRes()))
                .setCloseClickListener(this::onCloseClick);
        // Subclass settings are applied after the title and close listener are set, so a subclass
        // can override either one.
        configureFooter(builder);
        return builder.build();
    }

    private void onCloseClick(View view) {
        getActivity().finish();
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * Empty by default. Override it to add buttons or labels to the builder.
     */
    protected void configureFooter(HeaderFooter.Builder builder) {

    }

    @StringRes
    protected abstract int getTitleRes();
}
