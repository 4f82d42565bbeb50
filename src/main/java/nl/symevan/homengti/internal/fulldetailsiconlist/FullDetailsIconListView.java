/*
 * Shows a grid of device icons for one topology node and lets the user pick one to change that
 * node's icon. The presenter drives the screen through two observers registered in onCreate.
 * Loading-state changes show or dismiss a loading dialog and, on success, request the device
 * again. The saved-device callback stores the item and reloads the icons into the Epoxy
 * controller. updateSeparatorVisibility dereferences that controller, so it relies on
 * onViewCreated having already built it.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.ChangeIconHelper;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.deviceIcon.DeviceIcon;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.dialog.DialogLoadingView;
import nl.symevan.homengti.internal.util.TextUtils;

public class FullDetailsIconListView extends BaseViewWithError {

  @Inject FullDetailsIconListPresenter presenter;
  @Inject FullDetailsIconListCoordinator coordinator;
  FullDetailsIconListEpoxyController epoxyController;
  private TopologyNodeViewItem item;

  @BindView(R.id.full_details_icon_list)
  RecyclerView iconsListRecyclerView;

  /**
   * The item is stored directly on the field rather than in fragment arguments. A fragment
   * recreated by the system through its no-arg constructor therefore starts with a null item until
   * the saved-device callback sets one.
   */
  public static FullDetailsIconListView newInstance(final TopologyNodeViewItem item) {
    FullDetailsIconListView fragment = new FullDetailsIconListView();
    fragment.item = item;
    return fragment;
  }

  public TopologyNodeViewItem getItem() {
    return item;
  }

  /**
   * A null object sends the user back through the coordinator. Otherwise the cast assumes the
   * presenter emits only TopologyNodeViewItem instances, and the grid is rebuilt with the new
   * item.
   */
  private void onItemLoaded(final Object object) {
    if (object == null) {
      coordinator.navigateBack(getFragmentManager());
    } else {
      this.item = (TopologyNodeViewItem) object;
      updateSeparatorVisibility();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both observers take this fragment as owner and are registered before any view exists.
    presenter.observeLoadingState(this, this::onLoadingStateChanged);
    presenter.observeSavedDevice(this, this::onItemLoaded);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_full_details_list_icon, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Taps on icons come back through onIconSelected. A new controller is built on each view
    // creation, and it is the one that updateSeparatorVisibility feeds.
    epoxyController = new FullDetailsIconListEpoxyController(this::onIconSelected);

    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
    flexboxLayoutManager.setFlexDirection(0);
    flexboxLayoutManager.setJustifyContent(0);

    iconsListRecyclerView.setLayoutManager(flexboxLayoutManager);
    iconsListRecyclerView.setAdapter(epoxyController.getAdapter());

    // Starts the saved-device path that fills the grid. It comes after the controller and adapter
    // are set up, because that path reloads the controller.
    presenter.restoreDevice(getContext());

  }

  /**
   * The icon name goes to analytics in PascalCase, then to the presenter together with the current
   * item. The presenter's loading state then drives the dialog.
   */
  private void onIconSelected(final DeviceIcon deviceIcon) {
    trackStateAction(TextUtils.toPascalCase(deviceIcon.getName()));

    presenter.changeIcon(
        getItem(),
        deviceIcon.getName()
    );
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Nothing is passed on when no item has been loaded yet.
    if (getItem() != null) {
      presenter.saveState(getContext(),getItem());
    }

  }

  @Override
  protected HeaderFooter buildFooter() {
    return new HeaderFooter.Builder(getString(R.string.full_details_list_change_icon_title))
        .setTertiaryClickListener(this::onFooterClick)
        .build();
  }

  private void onFooterClick(View view) {
    coordinator.showContent(getFragmentManager());
  }

  @Override
  public void onDestroy() {
    // presenter.reset is skipped when the activity is only being recreated for a configuration
    // change such as rotation, and also when no activity is attached.
    if (getActivity() != null && !getActivity().isChangingConfigurations()) {
      presenter.reset();
    }
    super.onDestroy();
  }

  /**
   * Rebuilds the icon grid by handing the controller the current item and the icon list loaded
   * from the presenter.
   */
  private void updateSeparatorVisibility() {
    epoxyController.reloadData(getItem(), presenter.loadIcons(getContext()));
  }

  private void onLoadingStateChanged(ChangeIconHelper.LoadingState loadingState) {
    switch (loadingState) {
      case IDLE:
        setLoadingVisible(false);
        break;
      case IN_PROGRESS:
        setLoadingVisible(true);
        break;
      // On success the footer is applied again and the device is requested again, which reloads
      // the grid through onItemLoaded. Only then is the dialog hidden and the action tracked.
      case END_SUCCESS:
        applyFooter();
        presenter.restoreDevice(getContext());
        setLoadingVisible(false);
        trackAction("DeviceList/DeviceDetails/ChangeIcon");
        break;
      case END_ERROR:
        setLoadingVisible(false);
        showErrorDialog(1,"DeviceList/DeviceDetails/ChangeIcon/ChangingIconConnectionError");
        break;
    }
  }

  /**
   * The same fragment tag is used to show and to dismiss, so dismissDialog finds the dialog shown
   * here.
   */
  private void setLoadingVisible(boolean visible) {
    if (visible) {
      new DialogLoadingView.Builder<>()
          .setDescription(getString(R.string.full_details_list_change_icon_message))
          .setOkButtonVisibility(View.GONE)
          .setResultKey("DeviceList/DeviceDetails/ChangeIcon/ChangingIcon")
          .build()
          .show(getFragmentManager(), "dialog_loading_fragment_tag");
    } else {
      dismissDialog("dialog_loading_fragment_tag");
    }
  }

  private void dismissDialog(String tag) {
    // Does nothing when no fragment has the tag, for example when IDLE arrives before any
    // IN_PROGRESS.
    Fragment dialog = getFragmentManager().findFragmentByTag(tag);
    if (dialog != null) {
      ((DialogFragment) dialog).dismiss();
    }
  }

  /**
   * Retries the change with the icon name held by the presenter rather than with a new selection.
   */
  @Override
  public void onPositiveClick(int requestCode) {
    presenter.changeIcon(getItem(), presenter.getIconName());
  }

  @Override
  protected String getAnalyticsState() {
    return "DeviceList/DeviceDetails/ChangeIcon";
  }
}
