/*
 * Fragment for the final step of the installation flow. After the layout is inflated and the
 * fields are bound, it shows a change-name row with the device name only when the presenter has a
 * node. A link opens a help URL. The footer always offers Done. A back listener is wired only when
 * the expand type is TVBOX_EXPAND, and consumeBack defers to the base class only in that same
 * case. Each click records an analytics action before handing off to SyraVanCoordinator or opening
 * the URL.
 */
package nl.symevan.homengti.internal.syravan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class SyraVanView extends BaseView {

    @Inject
    SyraVanPresenter presenter;

    @Inject
    SyraVanCoordinator coordinator;

    @BindView(R.id.installation_complete_link)
    protected TextView syraVanLink;

    @BindView(R.id.device_details_name_text)
    protected TextView deviceName;

    @BindView(R.id.device_details_name_title)
    protected TextView deviceNameTitle;

    @BindView(R.id.installation_complete_name)
    protected LinearLayout changeNameLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_complete, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        deviceNameTitle.setText(R.string.installation_complete_name);
        syraVanLink.setOnClickListener(this::onHelpLinkClick);

        // Without a node the row is hidden and gets no click listener, so onChangeNameClick cannot
        // run with a null selected node.
        if(presenter.hasSelectedNode()) {
            changeNameLayout.setVisibility(View.VISIBLE);
            changeNameLayout.setOnClickListener(this::onChangeNameClick);
            deviceName.setText(presenter.getSelectedNode().getName());
        }else{
            changeNameLayout.setVisibility(View.GONE);
        }
    }

    private void onHelpLinkClick(View view) {
        trackStateAction("HelpLink");
        openUrl(getString(R.string.installation_complete_link_url));
    }

    private void onChangeNameClick(View view) {
        // The action is recorded under this screen's analytics state before navigation starts.
        trackStateAction("ChangeName");
        coordinator.openChangeName(getFragmentManager(), presenter.getSelectedNode());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected HeaderFooter buildFooter() {
        HeaderFooter.Builder headerFooter = new HeaderFooter.Builder(getString(R.string.installation_complete_main_title))
            .setRightButtonText(getString(R.string.done))
            .setRightButtonListener(this::onDoneClick)
            .setRightButtonAction("Done");
        // Without TVBOX_EXPAND the footer gets no back listener, so onSecondaryClick is
        // unreachable.
        if (presenter.isTvBoxExpand()) headerFooter.setBackButtonListener(this::onSecondaryClick);

        return headerFooter.build();
    }

    private void onDoneClick(View v) {
        // Done calls showLoading inherited from MainCoordinator, which SyraVanCoordinator does not
        // override, unlike PrileNoCoordinator.
        coordinator.showLoading(getFragmentManager());
    }

    private void onSecondaryClick(View v) {
        coordinator.showContent(getFragmentManager());
    }

    @Override
    public boolean consumeBack() {
        // Outside TVBOX_EXPAND this returns true without asking the base class. In that case the
        // base class decides the result.
        return !presenter.isTvBoxExpand() || super.consumeBack();
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/SyraVan";
    }
}
