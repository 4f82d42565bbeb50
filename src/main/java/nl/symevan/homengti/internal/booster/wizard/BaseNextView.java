/*
 * Wizard step with a single forward action. It builds the footer from the subclass title resource,
 * the Next message and a primary label, and sends the primary click to the subclass's performNext.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.HeaderFooter;

public abstract class BaseNextView extends BaseBoosterWizardView {

    @Override
    protected HeaderFooter.Builder createFooterBuilder() {
        return new HeaderFooter.Builder(getString(getTitleResId()))
                .setMessage(getString(R.string.next))
                .setPrimaryButtonLabel(getPrimaryButtonLabel())
                .setPrimaryClickListener(this::onNextClicked);
    }

    private void onNextClicked(View view) {
        performNext();
    }

    /**
     * Subclasses override this to relabel the primary button; the default is "Next".
     */
    protected String getPrimaryButtonLabel() {
        return "Next";
    }

    protected abstract void performNext();

    protected abstract int getTitleResId();
}
