/*
 * Drives a screen that edits one device's allowed-time window, either for a single day or for all
 * days at once. open stores the entry and day and renders them. fetchEntry replaces the held entry
 * through two chained requests: an id lookup, then the entry itself. applyTimeForm changes the
 * held entry and saves it at once. Each save raises a shared counter when it subscribes and lowers
 * it when it ends. startCounter waits for that counter to emit zero and then finishes the view, so
 * closing waits for pending saves; release disposes every subscription and drops the view.
 */
package com.dorvovex.internetbox.activities.parentalControl.timelimit;

import com.dorvovex.internetbox.http.responses.ParentalControlAllaTiaIdResponse;
import com.dorvovex.internetbox.http.responses.ParentalControlAllaTiaResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.AllaTiaEntry;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.ObservableCounter;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class ParentalControlTimeLimitPresenter {

    private ParentalControlTimeLimitView view;
    /**
     * Working copy that applyTimeForm mutates and saves; fetchEntry replaces it with the loaded
     * entry.
     */
    private AllaTiaEntry entry;
    private ScheduleDay day;
    private boolean allDays;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Number of saves currently in flight, raised on subscribe and lowered in doFinally of
     * saveEntry.
     */
    private final ObservableCounter counter = new ObservableCounter();
    /**
     * Kept apart from disposables so startCounter can tell whether a wait is already running.
     */
    private Disposable counterDisposable;

    public void setView(ParentalControlTimeLimitView view) {
        this.view = view;
    }

    /**
     * Needs setView first, since a null entry closes the view at once. After this call this.day is
     * never null, because it falls back to Monday; showDay still receives the day argument as
     * passed.
     */
    public void open(AllaTiaEntry entry, boolean allDays, ScheduleDay day) {
        if (entry == null) {
            view.finish();
            return;
        }

        this.entry = entry;
        this.day = day == null ? ScheduleDay.MONDAY : day;
        this.allDays = allDays;

        view.showDay(allDays, day);
        refreshView(entry);
    }

    /**
     * logic true stores the given form for the current day or for all days; false stores
     * TimeForm.wholeDay() instead, which clears the limit. Either way the entry is sent right
     * away.
     */
    public void applyTimeForm(boolean logic, AllaTiaEntry.TimeForm timeForm) {
        view.setDayLimitEnabled(logic);
        if (logic) {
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

    @SuppressWarnings({"Convert2MethodRef", "Convert2Lambda"})
    public void fetchEntry() {
        // The MAC address is the key for the id lookup, and the name is kept to stamp onto the
        // reloaded entry.
        final String id = entry.getMacAddress();
        final String name = entry.getDeviceName();

        disposables.add(
        NPClientRetrofitAPIHelper.getParentalControlAllaTiaId(id)
                                 .flatMap(new Function<ParentalControlAllaTiaIdResponse, SingleSource<AllaTiaEntry>>() {
                                     @Override
                                     public SingleSource<AllaTiaEntry> apply(ParentalControlAllaTiaIdResponse idMap) throws Exception {
                                         return getAllaTiaEntry(id, name, idMap);
                                     }
                                 })
                                 .doOnSubscribe(ParentalControlTimeLimitPresenter.this::showProgress)
                                 .doFinally(ParentalControlTimeLimitPresenter.this::hideProgress)
                                 .subscribe(ParentalControlTimeLimitPresenter.this::onEntryLoaded, ParentalControlTimeLimitPresenter.this::onFetchError));
    }

    /**
     * The id lookup response maps the MAC to the entry id used in the second request. The loaded
     * entry is then tagged with that id, the device name and the MAC as key.
     */
    private static SingleSource<AllaTiaEntry> getAllaTiaEntry(final String id, final String name, final ParentalControlAllaTiaIdResponse idMap) {
        return NPClientRetrofitAPIHelper.getParentalControlAllaTia(idMap.getId(id))
                                        .map(ParentalControlAllaTiaResponse::toAllaTiaEntry)
                                        .map(new Function<AllaTiaEntry, AllaTiaEntry>() {
                                            @Override
                                            public AllaTiaEntry apply(AllaTiaEntry allaTiaEntry) throws Exception {
                                                // A missing entry or one without allowed-time data
                                                // becomes an empty entry, so later reads and writes
                                                // still have an object to work on.
                                                if (allaTiaEntry == null || allaTiaEntry.getAllowedTime() == null) {
                                                    allaTiaEntry = AllaTiaEntry.createEmptyAllaTiaEntry();
                                                }
                                                allaTiaEntry.setId(idMap.getId(id));
                                                allaTiaEntry.setDeviceName(name);
                                                allaTiaEntry.setKey(id);
                                                return allaTiaEntry;
                                            }
                                        });
    }

    /**
     * Progress turns on at subscribe and off in doFinally, which runs on success, on error and on
     * dispose.
     */
    private void showProgress(Disposable disposable) throws Exception { view.setLoading(true); }

    private void hideProgress() throws Exception { view.setLoading(false); }

    private void onEntryLoaded(AllaTiaEntry allaTiaEntry) throws Exception {
        this.entry = allaTiaEntry;
        refreshView(allaTiaEntry);
    }

    private void onFetchError(Throwable throwable) throws Exception {
        Log.e(this, "<ENCODED>Ze4oXkTV6seDavU3mWzeCN0lSd+7Xmvc5jlcfVEn/bTU+MX44igW+KIRwW8F4DFx</ENCODED>", throwable);
        view.showLoadError();
    }

    /**
     * defer postpones the connectivity check in sendEntry until subscription, so it reflects the
     * state at that moment. Example: two quick edits raise the counter 0→1→2, and each completion
     * or failure lowers it again.
     */
    private void saveEntry(final AllaTiaEntry entry) {
        disposables.add(
        Completable.defer(new Callable<CompletableSource>() {
                               @Override
                               public CompletableSource call() throws Exception {
                                   return sendEntry(entry);
                               }
                           }).doOnSubscribe(new Consumer<Disposable>() {
                                 @Override
                                 public void accept(Disposable disposable) throws Exception {
                                     // Increments the in-flight counter despite the method's name.
                                     stopCounter(disposable);
                                 }
                             })
                             .doFinally(counter::decrement)
                             .subscribe(ParentalControlTimeLimitPresenter.this::onSaved, ParentalControlTimeLimitPresenter.this::onSaveError));
    }

    /**
     * When the app is not connected to the box, this completes without a request, and the change
     * stays only in the local entry.
     */
    private static CompletableSource sendEntry(final AllaTiaEntry entry) throws Exception {
        if (IBAppHolder.getApp().isConnectedToInternetBox()) {
            return NPClientRetrofitAPIHelper.scheduleAllowedParentalControlTime(entry, true);
        }
        return Completable.complete();
    }

    private void stopCounter(Disposable disposable) throws Exception { counter.increment(); }

    private void onSaved() throws Exception { Log.d(this, "saved surf time change"); }

    private void onSaveError(Throwable throwable) throws Exception {
        Log.w(this, "<ENCODED>r977FLQ/r4QTatldms4E8H4/53EW/iJOffEVG6ck3d4nmujQSVFkBlLw+ScH0RGJ</ENCODED>", throwable);
        view.showSaveError();
    }

    /**
     * The wait subscribes only when DisposableUtils.notEmitting reports no active one, so repeated
     * calls don't stack. filter, take(1) and ignoreElements turn the first zero into completion,
     * which finishes the view. Example: counts 2→1→0 finish it on the 0.
     */
    @SuppressWarnings("Convert2Lambda")
    public void startCounter() {
        if (DisposableUtils.notEmitting(counterDisposable)) {
            counterDisposable =
            counter.getSubject()
                   .filter(new Predicate<Integer>() {
                       @Override
                       public boolean test(Integer integer) throws Exception {
                           return integer == 0;
                       }
                   })
                   .take(1)
                   .ignoreElements()
                   .doOnSubscribe(ParentalControlTimeLimitPresenter.this::onCounterStarted)
                   .doFinally(ParentalControlTimeLimitPresenter.this::onCounterStopped)
                   .subscribe(ParentalControlTimeLimitPresenter.this::closeView, ParentalControlTimeLimitPresenter.this::onCounterError);
        }
    }

    private void onCounterStarted(Disposable disposable) throws Exception { view.setLoading(true); }

    private void onCounterStopped() throws Exception { view.setLoading(false); }

    private void closeView() throws Exception { view.finish(); }

    private void onCounterError(Throwable throwable) throws Exception { Log.e(this, "<ENCODED>X5xp0BIzTvuVge6FYTX27+eSPYHmmEJcMvYzM8iDKCfQyVZ8suWdtOh0HCkSYQfSeXGjJ6sPAIDMIs4oVy5Onw==</ENCODED>", throwable); }

    /**
     * Both switches reflect whether the current day has a limit. A full-day form is shown as
     * TimeForm(1, 0) so the picker displays a concrete value.
     */
    private void refreshView(AllaTiaEntry entry) {
        boolean logic = entry.hasAllaTiaEnabledPerDay(day);
        view.setLimitEnabled(logic);
        view.setDayLimitEnabled(logic);

        AllaTiaEntry.TimeForm form = entry.getAllowedTimeForDay(day);
        if (form.isFullDay()) {
            form = new AllaTiaEntry.TimeForm(1, 0);
        }
        view.showTimeForm(form);
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so fetches and saves on this
     * presenter do nothing after release.
     */
    public void release() {
        disposables.dispose();
        DisposableUtils.dispose(counterDisposable);
        view = null;
    }
}
