/*
 * Loads the parental control device list and hands it to a ParentalControlView. loadItems fetches
 * LAN devices and schedules together. buildItemFlow picks which devices to show, and for those
 * with an enabled scheduler fetchDeviceItem adds the remaining time. toRow turns each result into
 * a row, and the rows are split into scheduler-enabled and disabled lists and paired with the
 * password recovery flag. setView must be called before loadItems or the click and back handlers,
 * since they all call the view directly.
 */
package app.parentalcontrol.list;

import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.http.responses.LanDevicesResponse;
import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlRemainingTimeResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlAllaTiaResponse;
import com.dorvovex.internetbox.model.EthernetDevice;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.ScheduleWeekEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.dorvovex.internetbox.model.internet.ParentalControlItem;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.api.InternetBoxApi;

import kotlin.Pair;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.RandomCredentials;

public class ParentalControlPresenter {
    /**
     * Holds every subscription made by loadItems so that detach can cancel them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public ParentalControlView view;

    public void setView(ParentalControlView view) {
        this.view = view;
    }

    public void onItemClick(ParentalControlRow item) {
        view.openDevice(item.key, item.name);
    }

    public void goBack() {
        view.closeScreen();
    }

    public void loadItems() {

        // The groupBy on schedulerEnabled yields at most two groups. Each group is gathered into a
        // list and stored in ControlState. A failure in the device, schedule or recovery request
        // ends the whole chain in the error handler, while per-device lookups recover on their own
        // inside buildItemFlow.
        disposables.add(
                Single.zip(
                        InternetBoxApi.getLanDevices(),
                        InternetBoxApi.getParentalControlSchedules(),
                        Pair::new)
                        .flatMapPublisher(this::buildItemFlow)
                        .map(this::toRow)
                        .groupBy(row -> row.schedulerEnabled)
                        .flatMapSingle(group -> group.toList().map(items -> new ScheduleGroup(group.getKey(), items)))
                        .collectInto(new ControlState(), (state, group) -> {
                            if (group.enabled) {
                                state.enabledItems = group.items;
                            } else {
                                state.disabledItems = group.items;
                            }
                        })
                        .zipWith(fetchRecoveryEnabled(), Pair::new)
                        .doOnSubscribe(d -> view.setLoading(true))
                        .doAfterTerminate(() -> view.setLoading(false))
                        .subscribe(state -> {
                            // Loading is shown on subscribe and hidden after success and error
                            // alike. On success, the recovery flag and both lists reach the view
                            // in one call.
                            final ControlState controlState = state.getFirst();
                            final boolean recoveryEnabled = state.getSecond();
                            view.showItems(recoveryEnabled, controlState.enabledItems, controlState.disabledItems);
                        }, throwable -> {
                            Log.e(this, throwable);
                            view.showError();
                        })
        );
    }

    public final Flowable<ParentalControlItem> buildItemFlow(
            Pair<LanDevicesResponse, ControlSchedulesResponse> response) {

        final List<EthernetDevice> devices = response.getFirst().getRawList();
        // Schedule states are keyed by device key; devices without an entry get a default state
        // further down.
        final Map<String, WLANScheduleState> scheduleStates = response.getSecond().toWLANScheduleStates();

        // A device counts as relevant when it is active, has a non-empty IP address or has a
        // schedule. The sort puts the true group first, and relevant devices are passed on in
        // full. Example: with 3 relevant devices and 15 others, 3 + 10 devices reach the next
        // step.
        return Flowable.fromIterable(devices)
                .groupBy(it -> it.isActive() || !it.getIpAddress().isEmpty() || scheduleStates.containsKey(it.getKey()))
                .sorted((group1, group2) -> {
                    final boolean key1 = group1.getKey();
                    final boolean key2 = group2.getKey();
                    if (key1 == key2) {
                        return 0;
                    } else return key1 ? -1 : 1;
                })
                .flatMap(group -> {
                    final Boolean key = group.getKey();
                    // The other group is ordered newest lastConnection first, so take(10) keeps
                    // the most recent ones.
                    if (key) {
                        return group;
                    } else {
                        // only the ten most recently connected of the remaining devices
                        return group.sorted((ethernetDevice, t1) ->
                                t1.lastConnection.compareTo(ethernetDevice.lastConnection)
                        ).take(10);
                    }
                })
                .flatMapSingle(device -> {
                    // A device with no schedule entry gets one built from an empty
                    // ScheduleWeekEntry, so later steps never see a null schedule.
                    WLANScheduleState schedule = scheduleStates.get(device.getKey());
                    if (schedule == null) {
                        schedule = new WLANScheduleState(new ScheduleWeekEntry());
                    }

                    // Only devices whose scheduler is on trigger extra requests. A failure there
                    // still yields an item with no time left instead of failing the whole list.
                    if (schedule.isSchedulerEnabled()) {
                        return fetchDeviceItem(device, schedule)
                                .onErrorReturnItem(new ParentalControlItem(device, schedule, null));
                    }
                    return Single.just(new ParentalControlItem(device, schedule, null));
                });
    }

    public void detach() {
        // Pending requests are cancelled before the view is cleared, so none of their callbacks
        // reach it afterwards.
        DisposableUtils.dispose(disposables);
        view = null;
    }

    /**
     * Finds out if current device has surf time and remaining time entries
     *
     * @param device       input data - {@link EthernetDevice}
     * @param scheduleData {@link WLANScheduleState}
     * @return {@link ParentalControlItem}
     */
    public final Single<ParentalControlItem> fetchDeviceItem(final EthernetDevice device, final WLANScheduleState scheduleData) {
        // Looks up the entry id for the device key, then fetches that entry. The flag is true only
        // when the entry exists, is enabled and is enabled for ScheduleDay.currentDay(). The id
        // travels on in a Pair so that the remaining-time request can use it.
        return InternetBoxApi.getParentalControlAllaTiaId(device.getKey())
                .flatMap(s ->
                        InternetBoxApi.getParentalControlAllaTia(s.getId(device.getKey()))
                                .map(ParentalControlAllaTiaResponse::toAllaTiaEntry)
                                .map(entry -> !(entry == null || !entry.isEnabled() || !entry.hasAllaTiaEnabledPerDay(ScheduleDay.currentDay())))
                                .map(suftTimeEnabled -> new Pair<>(s.getId(device.getKey()), suftTimeEnabled)))
                .flatMap(idSurf -> {
                    final String id = idSurf.getFirst();
                    final boolean allaTiaEnabled = idSurf.getSecond();
                    // Remaining time is fetched only when that flag is true. Otherwise the item
                    // carries null, which toRow turns into no time text.
                    if (allaTiaEnabled) {
                        return InternetBoxApi.getParentalControlRemainingTime(id)
                                .map(ParentalControlRemainingTimeResponse::getRemainingTimeEntry)
                                .map(entry -> new ParentalControlItem(device, scheduleData, entry.getLeft()));
                    } else {
                        return Single.just(new ParentalControlItem(device, scheduleData, null));
                    }
                });
    }

    public final ParentalControlRow toRow(final ParentalControlItem item) {
        final EthernetDevice device = item.getEthernetDevice();
        // This flag decides which of the two lists the row ends up in within loadItems.
        final boolean enabled = item.getWlanStateSchedule().isSchedulerEnabled();
        final Integer timeLeft = item.getTimeLeft();
        // A null time stays null in the row, which makes the adapter hide the description.
        final String timeLeftText = timeLeft != null ? RandomCredentials.getTimeToHours(timeLeft) : null;
        return new ParentalControlRow(device.getKey(), device.getIconID(), device.getName(), enabled, timeLeftText);
    }

    public final Single<Boolean> fetchRecoveryEnabled() {
        // Maps the recovery status response to its enabled flag, which loadItems zips with the
        // grouped rows.
        return InternetBoxApi.getRecoveryPasswordStatus().map(NPPasswordRecoveryStatusResponse::isPasswordRecoveryEnabled);
    }

    /**
     * Carries one groupBy bucket of rows together with its scheduler flag, so collectInto knows
     * which list to fill.
     */
    private class ScheduleGroup {
        public final boolean enabled;
        public final List<ParentalControlRow> items;

        public ScheduleGroup(boolean enabled, List<ParentalControlRow> items) {
            this.enabled = enabled;
            this.items = items;
        }
    }

    private class ControlState {
        /**
         * Both lists start empty, so when no row falls into a group the view gets an empty list
         * rather than null.
         */
        public List<ParentalControlRow> enabledItems = new ArrayList<>();
        public List<ParentalControlRow> disabledItems = new ArrayList<>();
    }
}
