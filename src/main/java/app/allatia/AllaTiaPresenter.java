/*
 * Presenter for editing one device's allowed-time schedule against an AllaTiaView. bind takes an
 * entry, day and all-days flag from the caller; loadEntry refetches the entry by the current
 * entry's MAC address; applyTimeForm writes a time form into the entry and saves it at once. Each
 * save passes through the shared progress counter, and waitForIdle waits for that counter to reach
 * zero before finishing the view. setView must be called first, because every path calls into
 * view, and every subscription goes into disposables so that release can cancel it.
 */
package app.allatia;

import com.dorvovex.internetbox.http.responses.ParentalControlAllaTiaResponse;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.AllaTiaEntry;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.api.InternetBoxApi;
import app.ui.AppAccessor;
import app.ui.PendingRequestCounter;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AllaTiaPresenter {
    public AllaTiaView view;
    public AllaTiaEntry entry;
    public boolean allDays;
    public ScheduleDay day;
    public CompositeDisposable disposables = new CompositeDisposable();
    public Disposable monitorSubscription;
    /**
     * Counts saves in flight: saveEntry increments it on subscribe and decrements it in doFinally,
     * and waitForIdle watches it for zero.
     */
    public final PendingRequestCounter progress = new PendingRequestCounter();

    public void setView(final AllaTiaView view) {
        this.view = view;
    }

    public final void saveEntry(AllaTiaEntry entry) {
        // defer checks the login state when the save is subscribed, not when the chain is built;
        // when logged out, the save completes with no request but still moves the counter up and
        // down.
        disposables.add(Completable.defer(() ->
                AppAccessor.getApp().isLoggedIn() ? InternetBoxApi.scheduleAllowedParentalControlTime(entry, true) : Completable.complete())
            .doOnSubscribe(__ -> progress.incrementCount())
            .doFinally(progress::decrementCount)
            .subscribe(() -> Log.d(AllaTiaPresenter.this, "saved surf time change"), t -> {
                Log.w(AllaTiaPresenter.this, "<ENCODED>g4MwVwZMzGGapmHIoEjVBt+wQRk7HHJam0X0dMmn/cnSoZrI+ESYG1xfjmUMhh6C</ENCODED>", t);
                view.onSaveError();
            }));
    }

    public void waitForIdle() {
        // A new monitor is subscribed only when DisposableUtils.notEmitting(monitorSubscription)
        // holds, and the field keeps the last monitor for this check.
        if(DisposableUtils.notEmitting(monitorSubscription)){
            // The chain completes on the first zero count, so two pending saves give counts 2, 1,
            // 0 and finish is called on the 0.
            monitorSubscription = progress.getCountObservable().filter(t -> t == 0).take(1).ignoreElements()
                    .doOnSubscribe(__ -> view.setLoading(true))
                    .doFinally(() -> view.setLoading(false))
                    .subscribe(() -> view.finish(), t -> Log.e(AllaTiaPresenter.this, "<ENCODED>eC9TNzpJGhLUJY1bE9dmGA7N4TEjzwDm7mlQG+IzXmKe+x5BC9qmMFMel/H/sgkleOhQXWnVThvgoKdfIBqUMQ==</ENCODED>", t)
                    );
            disposables.add(monitorSubscription);
        }
    }

    public void loadEntry() {
        // Needs entry to be set already, by bind or an earlier load; the MAC and name are read up
        // front because the result replaces entry.
        String mac = entry.getMacAddress();
        String deviceName = entry.getDeviceName();
        disposables.add(InternetBoxApi.getParentalControlAllaTiaId(mac)
                .flatMap(id -> InternetBoxApi.getParentalControlAllaTia(id.getId(mac))
                        .map(ParentalControlAllaTiaResponse::toAllaTiaEntry)
                        .map(entry -> {
                            // A missing entry or missing allowed time becomes an empty entry, so
                            // the id, name and key can still be set on it.
                            if (entry == null || entry.getAllowedTime() == null) {
                                entry = AllaTiaEntry.createEmptyAllaTiaEntry();
                            }
                            entry.setId(id.getId(mac));
                            entry.setDeviceName(deviceName);
                            entry.setKey(mac);
                            return entry;
                        })

                )
                .doOnSubscribe(__ -> view.setLoading(true))
                .doFinally(() -> view.setLoading(false))
                .subscribe(entry -> {
                    // Stored so that later applyTimeForm calls edit the loaded entry.
                    AllaTiaPresenter.this.entry = entry;
                    refreshView(entry);
                }, t -> {
                    Log.e(AllaTiaPresenter.this, "<ENCODED>sXJRp2dbKWN5eODil1XBvFSG6QJwEHXv1LiyAfDEM82BkzXIfuHMzbVagvBshEsJ</ENCODED>", t);
                    view.onLoadError();
                }));
    }

    public void bind(AllaTiaEntry entry, boolean allDays, ScheduleDay day) {
        // A null entry closes the view, and no state is set.
        if (entry == null) {
            view.finish();
            return;
        }
        this.entry = entry;
        // A null day falls back to MONDAY; refreshView and applyTimeForm read this field.
        this.day = day != null ? day : ScheduleDay.MONDAY;
        this.allDays = allDays;
        view.showSchedule(allDays, this.day);
        refreshView(entry);
    }

    public final void refreshView(AllaTiaEntry entry) {
        // Reads the presenter's day field, so bind or an earlier setting must have set it first.
        boolean scheduleEnabled = entry.hasAllaTiaEnabledPerDay(day);
        view.setDayEnabled(scheduleEnabled);
        view.setEnabled(scheduleEnabled);
        AllaTiaEntry.TimeForm form = entry.getAllowedTimeForDay(day);
        if (form.isFullDay()) { // a full-day value is edited starting from a default form
            form = new AllaTiaEntry.TimeForm(1, 0);
        }
        view.showTimeForm(form);
    }

    /**
     * A disabled day is stored as TimeForm.wholeDay(), and every call ends in a save, whether it
     * enables or disables.
     */
    public void applyTimeForm(boolean isDayEnabled, AllaTiaEntry.TimeForm timeForm) {
        view.setEnabled(isDayEnabled);
        if (isDayEnabled) {
            // allDays decides whether every day or only the selected day is overwritten.
            if (allDays) {
                entry.setAllowedTimeForAllDays(timeForm);
            } else {
                entry.setAllowedTimeForDay(day, timeForm);
            }
        } else {
            if (allDays) {
                entry.setAllowedTimeForAllDays(AllaTiaEntry.TimeForm.wholeDay());
            } else {
                entry.setAllowedTimeForDay(day, AllaTiaEntry.TimeForm.wholeDay());
            }
        }
        saveEntry(entry);
    }

    public void release() {
        // Disposing first stops pending load, save and monitor callbacks from reaching the view
        // after it is cleared.
        DisposableUtils.dispose(disposables);
        view = null;
    }
}
