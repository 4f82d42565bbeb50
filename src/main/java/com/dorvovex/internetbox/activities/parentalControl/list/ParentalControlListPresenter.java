/*
 * Loads the devices for the parental-control list and gives them to the view in two sections,
 * split by whether a device's scheduler is enabled, together with a password-recovery flag.
 * loadDevices fetches LAN devices and schedules in parallel. It keeps every device that is active,
 * has an IP address or has a schedule, plus the ten most recently connected of the others.
 * Scheduled devices then get their remaining time through a chain of per-device requests.
 * attachView must come before loadDevices, and release cancels the load and drops the view.
 */
package com.dorvovex.internetbox.activities.parentalControl.list;

import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.http.responses.LanDevicesResponse;
import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlRemainingTimeResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlAllaTiaIdResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlAllaTiaResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.EthernetDevice;
import com.dorvovex.internetbox.model.RemainingTimeEntry;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.ScheduleWeekEntry;
import com.dorvovex.internetbox.model.AllaTiaEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.dorvovex.internetbox.model.internet.ParentalControlItem;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.GroupedFlowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.reactivestreams.Publisher;

public class ParentalControlListPresenter {

    /**
     * Set by attachView and cleared by release; every call to the view assumes it is set.
     */
    private ParentalControlListView view;

    /**
     * Holds the loadDevices subscription so release can cancel it. After dispose, anything added
     * is disposed at once, so a load started later never reaches the view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(ParentalControlListView view) {
        this.view = view;
    }

    public void onItemClicked(ParentalControlListViewItem item) {
        // Title and subtitle are passed as the mac and name arguments of openDeviceDetail.
        view.openDeviceDetail(item.title, item.subtitle);
    }

    public void onNoDevices() {
        view.showNoDevices();
    }

    public void loadDevices() {
        // Both requests run in parallel and are zipped into a pair, which fetchDeviceItems turns
        // into a stream of ParentalControlItem. Each item becomes a view item, and groupBy on its
        // enabled flag gives at most two groups, each collected into a list. collectInto puts each
        // list on the active or inactive side, and the password-recovery status is zipped in last.
        // An error in any required request ends in showError. The loading indicator shows on
        // subscribe and hides after success or error.
        disposables.add(
                Single.zip(
                        NPClientRetrofitAPIHelper.getLanDevices(),
                        NPClientRetrofitAPIHelper.getParentalControlSchedules(), Pair::new
                )
                        .flatMapPublisher(pair -> fetchDeviceItems(pair))
                        .map(item -> toListViewItem(item))
                        .groupBy(item -> isGroupActive(item))
                        .flatMapSingle(listFlowable -> toGroupSingle(listFlowable))
                        .collectInto(new SeparatedDeviceLists(), (device, listFlowable) -> collectGroup(device, listFlowable))
                        .zipWith(fetchPasswordRecoveryEnabled(), Pair::new)
                        .doOnSubscribe(disposable -> showLoading(disposable))
                        .doAfterTerminate(() -> hideLoading())
                        .subscribe(pair -> showDevices(pair), e -> showError(e))
        );
    }

    /**
     * Group key for the final split: true when the device's scheduler is enabled.
     */
    private static Boolean isGroupActive(ParentalControlListViewItem item) throws Exception {
        return item.enabled;
    }

    /**
     * Collects one group into a list and keeps the group's key with it.
     */
    private SingleSource<GroupedDeviceList> toGroupSingle(GroupedFlowable<Boolean, ParentalControlListViewItem> listFlowable) throws Exception {
        return listFlowable.toList().map(groupedEntries -> toGroupedDeviceList(listFlowable, groupedEntries));
    }

    private GroupedDeviceList toGroupedDeviceList(GroupedFlowable<Boolean, ParentalControlListViewItem> listFlowable, List<ParentalControlListViewItem> groupedEntries) throws Exception {
        return new GroupedDeviceList(
                listFlowable.getKey(),
                groupedEntries
        );
    }

    /**
     * groupBy emits each key at most once, so each side is set at most once. A side with no items
     * keeps the empty list it started with.
     */
    private static void collectGroup(SeparatedDeviceLists separatedDeviceLists, GroupedDeviceList listFlowable) throws Exception {
        if (listFlowable.active) {
            separatedDeviceLists.activeDevices = listFlowable.devices;
        } else {
            separatedDeviceLists.inactiveDevices = listFlowable.devices;
        }
    }

    private void showLoading(Disposable disposable) throws Exception {
        view.setLoading(true);
    }

    private void hideLoading() throws Exception {
        view.setLoading(false);
    }

    private void showDevices(Pair<SeparatedDeviceLists, Boolean> pair) throws Exception {
        SeparatedDeviceLists result = pair.getFirst();
        boolean passwordRecoveryEnabled = pair.getSecond();

        // Scheduler-enabled devices go to the devices argument and the others to sectionShort.
        view.showDeviceLists(
                passwordRecoveryEnabled,
                result.activeDevices,
                result.inactiveDevices
        );
    }

    private void showError(Throwable e) throws Exception {
        Log.e(this, e);

        view.showError();
    }

    private Flowable<ParentalControlItem> fetchDeviceItems(Pair<LanDevicesResponse, ControlSchedulesResponse> devicesResponsePair) {
        List<EthernetDevice> devices = devicesResponsePair.getFirst().getRawList();
        // Schedule states by device key, used both to decide which devices are kept and to look up
        // each device's schedule later.
        Map<String, WLANScheduleState> scheduleStates = devicesResponsePair.getSecond().toWLANScheduleStates();

        // Example: 3 devices with an IP address and 15 that are inactive, unscheduled and have no
        // IP address give the 3 plus the 10 with the latest lastConnection, 13 items in all, with
        // the first group emitted first.
        return Flowable.fromIterable(devices)
                .groupBy(ethernetDevice -> groupKey(scheduleStates, ethernetDevice))
                .sorted((left, right) -> compareGroups(left, right))
                .flatMap(devicesGroup -> limitGroup(devicesGroup))
                .flatMapSingle(ethernetDevice -> toScheduledItem(scheduleStates, ethernetDevice));
    }

    private static Boolean groupKey(Map<String, WLANScheduleState> scheduleStates, EthernetDevice ethernetDevice) throws Exception {
        // True, and so kept in full, when the device is active, has a non-empty IP address or has
        // a schedule under its key.
        return ethernetDevice.isActive() || !ethernetDevice.getIpAddress().isEmpty() || scheduleStates.containsKey(ethernetDevice.getKey());
    }

    /**
     * Puts the true group before the false group, so fully kept devices are emitted first; groups
     * with equal keys compare as 0.
     */
    private static int compareGroups(GroupedFlowable<Boolean, EthernetDevice> left, GroupedFlowable<Boolean, EthernetDevice> right) {
        boolean isLeftActive = left.getKey();
        boolean isRightActive = right.getKey();
        //reverse order
        return isLeftActive == isRightActive ? 0 : isLeftActive ? -1 : 1;
    }

    private static Publisher<EthernetDevice> limitGroup(GroupedFlowable<Boolean, EthernetDevice> bucket) throws Exception {
        // The true group passes through unchanged. The false group is sorted newest connection
        // first and cut to 10.
        return bucket.getKey() ? bucket : bucket.sorted((left, right) -> compareByLastConnection(left, right))
                .take(10);
    }

    private static int compareByLastConnection(EthernetDevice left, EthernetDevice right) {
        // Arguments are reversed to give descending order, so a later lastConnection comes first.
        return right.lastConnection.compareTo(left.lastConnection);
    }

    private SingleSource<ParentalControlItem> toScheduledItem(Map<String, WLANScheduleState> scheduleStates, EthernetDevice ethernetDevice) throws Exception {
        WLANScheduleState schedule = scheduleStates.get(ethernetDevice.getKey());

        // A device with no schedule gets a default state built from an empty ScheduleWeekEntry.
        WLANScheduleState wlanStateSchedule = schedule == null ?
                new WLANScheduleState(new ScheduleWeekEntry()) :
                schedule;

        // Only scheduler-enabled devices trigger the extra requests. If any of them fails, the
        // device is still emitted with a null time left, so one device cannot fail the whole list.
        return wlanStateSchedule.isSchedulerEnabled() ?
                fetchAllaTia(ethernetDevice, wlanStateSchedule)
                        .onErrorReturnItem(
                                new ParentalControlItem(ethernetDevice, wlanStateSchedule, null)
                        ) :
                Single.just(
                        new ParentalControlItem(ethernetDevice, wlanStateSchedule, null)
                );
    }

    private Single<ParentalControlItem> fetchAllaTia(EthernetDevice ethernetDevice, WLANScheduleState wlanStateSchedule) {
        // Three requests in sequence: the id for this device key, the entry for that id, and the
        // remaining time, which is fetched only when the entry is active today.
        return NPClientRetrofitAPIHelper.getParentalControlAllaTiaId(ethernetDevice.getKey())
                .flatMap(allaTiaIdResponse -> fetchAllaTiaEntry(ethernetDevice, allaTiaIdResponse))
                .flatMap(allaTiaPair -> fetchRemainingTime(ethernetDevice, wlanStateSchedule, allaTiaPair));
    }

    private static SingleSource<Pair<String, Boolean>> fetchAllaTiaEntry(EthernetDevice ethernetDevice, ParentalControlAllaTiaIdResponse allaTiaIdResponse) throws Exception {
        return NPClientRetrofitAPIHelper.getParentalControlAllaTia(allaTiaIdResponse.getId(ethernetDevice.getKey()))
                .map(ParentalControlAllaTiaResponse::toAllaTiaEntry)
                .map(allaTiaEntry ->
                        toAllaTiaPair(allaTiaIdResponse, ethernetDevice, allaTiaEntry)
                );
    }

    private static Pair<String, Boolean> toAllaTiaPair(ParentalControlAllaTiaIdResponse allaTiaIdResponse, EthernetDevice ethernetDevice, AllaTiaEntry allaTiaEntry) throws Exception {
        // Counts only when the entry exists, is enabled and is enabled for
        // ScheduleDay.currentDay(). The id is read again from the same response for the
        // remaining-time request.
        boolean isAllaTia = allaTiaEntry != null && allaTiaEntry.isEnabled() && allaTiaEntry.hasAllaTiaEnabledPerDay(ScheduleDay.currentDay());
        return new Pair<>(allaTiaIdResponse.getId(ethernetDevice.getKey()), isAllaTia);
    }

    private static SingleSource<ParentalControlItem> fetchRemainingTime(EthernetDevice ethernetDevice, WLANScheduleState wlanStateSchedule, Pair allaTiaPair) throws Exception {
        // Raw Pair from toAllaTiaPair, so both parts are cast: the first is the id and the second
        // is the today flag.
        String allaTiaIdRequired = (String) allaTiaPair.getFirst();
        boolean hasAllaTia = (boolean) allaTiaPair.getSecond();

        return hasAllaTia ?
                NPClientRetrofitAPIHelper.getParentalControlRemainingTime(allaTiaIdRequired)
                        .map(ParentalControlRemainingTimeResponse::getRemainingTimeEntry)
                        .map(remainingTimeEntry -> toItemWithRemaining(ethernetDevice, wlanStateSchedule, remainingTimeEntry)) :
                Single.just(
                        new ParentalControlItem(ethernetDevice, wlanStateSchedule, null)
                );
    }

    private static ParentalControlItem toItemWithRemaining(EthernetDevice ethernetDevice, WLANScheduleState wlanStateSchedule, RemainingTimeEntry remainingTimeEntry) throws Exception {
        // getLeft becomes the item's time left, which toListViewItem formats later.
        return new ParentalControlItem(ethernetDevice, wlanStateSchedule, remainingTimeEntry.getLeft());
    }

    private ParentalControlListViewItem toListViewItem(ParentalControlItem item) {
        EthernetDevice dev = item.getEthernetDevice();
        boolean enabled = item.getWlanStateSchedule().isSchedulerEnabled();
        Integer timeToLeft = item.getTimeLeft();
        // Formatted with TextUtils.getTimeToHours only when a time left is present; otherwise the
        // item has no time text.
        String timeLeftFormatted = timeToLeft != null ? TextUtils.getTimeToHours(timeToLeft) : null;

        return new ParentalControlListViewItem(
                dev.getKey(),
                dev.getIconID(),
                dev.getName(),
                enabled,
                timeLeftFormatted
        );
    }

    private Single<Boolean> fetchPasswordRecoveryEnabled() {
        // This request is zipped into loadDevices, so its failure fails the whole load.
        return NPClientRetrofitAPIHelper.getRecoveryPasswordStatus()
                .map(NPPasswordRecoveryStatusResponse::isPasswordRecoveryEnabled);
    }

    public void release() {
        // Cancels any pending load so that no callback reaches the view after it is dropped.
        disposables.dispose();
        this.view = null;
    }

    private class GroupedDeviceList {
        /**
         * The group key, which is the scheduler-enabled flag.
         */
        final boolean active;
        final List<ParentalControlListViewItem> devices;

        public GroupedDeviceList(boolean active, List<ParentalControlListViewItem> devices) {
            this.active = active;
            this.devices = devices;
        }
    }

    private class SeparatedDeviceLists {
        /**
         * Both start empty, so a key with no devices still gives the view an empty list.
         */
        List<ParentalControlListViewItem> activeDevices = new ArrayList<>();
        List<ParentalControlListViewItem> inactiveDevices = new ArrayList<>();
    }
}
