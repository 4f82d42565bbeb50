/*
 * Placement-tips screen: after its layout is inflated it shows the text the presenter chose, and
 * its footer buttons route through the coordinator. Next goes to IxteRel for a cable connection
 * and to the connection test otherwise. Back and consumeBack both pop to the add-box entry. Cancel
 * asks for confirmation, and a cancelled dialog calls the coordinator's showLoading.
 */
package nl.symevan.homengti.internal.sysavel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class SysaVelView extends BaseView {

    @Inject
    SysaVelPresenter presenter;

    @Inject
    SysaVelCoordinator coordinator;

    @BindView(R.id.placing_tips_text)
    TextView sysaVelText;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_placing_tips, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Calling super first lets the base class bind views, so sysaVelText is set before
        // use.
        super.onViewCreated(view, savedInstanceState);

        sysaVelText.setText(presenter.getTextResId());
    }

    @Override
    protected HeaderFooter buildFooter() {
        // Each listener is a method reference on this view; labels come from string resources,
        // except the literal footnote and primary button label.
        return new HeaderFooter.Builder(getString(R.string.placing_tips))
                .setTitle(getString(R.string.cancel))
                .setQuaternaryClickListener(this::onCancelClicked).setFootnote("Cancel")
                .setTertiaryClickListener(this::onBackClicked)
                .setMessage(getString(R.string.next))
                .setPrimaryButtonLabel("Continue")
                .setPrimaryClickListener(this::onNextClicked)
                .build();
    }

    private void onCancelClicked(final View v) {
        showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation");
    }

    private void onBackClicked(final View v) {
        coordinator.showContent(getFragmentManager());
    }

    private void onNextClicked(View v) {
        navigateNext();
    }

    @Override
    public void onDialogCancel(final int rqCode) {
        // This runs for any request code, since rqCode is never checked.
        coordinator.showLoading(getFragmentManager());
    }

    @Override
    public boolean consumeBack() {
        coordinator.showContent(getFragmentManager());
        // Returns true after the pop on every call, so the back press is always reported as
        // consumed.
        return true;
    }

    private void navigateNext() {
        if (presenter.isCableConnection()) {
            coordinator.showIxteRel(getFragmentManager());
        } else {
            coordinator.showConnectionTest(getFragmentManager());
        }
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/Placement";
    }
}
