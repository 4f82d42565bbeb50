/*
 * Polls booster state through BoosterStatusRepository.loadInfo and keeps the latest BoosterInfo
 * worth showing. createSource gives the PollingViewModel base its stream, and isDone judges each
 * emitted item. currentInfo returns whatever isDone last stored, which stays null until an
 * accepted item arrives.
 */
package app.booster.info;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;

import app.booster.model.BoosterInfo;
import app.booster.status.BoosterStatusRepository;
import app.symevan.internal.PollingViewModel;

import io.reactivex.Observable;

public class InfoViewModel extends PollingViewModel<BoosterInfo> {

    public BoosterStatusRepository source;
    public BoosterInfo info;

    public InfoViewModel(BoosterStatusRepository instance) {
        source = instance;
    }

    // Polling continues only while the booster is connected or offline.
    @Override
    public boolean isDone(BoosterInfo maybeInfo) {
        // A null item ends polling and leaves the stored info unchanged.
        if (maybeInfo == null) {
            return true;
        }

        // Any other status, such as NHBoosterStatusNotProvisioned, also ends polling and keeps the
        // previous info.
        if (maybeInfo.getStatus() != NHBoosterStatus.NHBoosterStatusNoCellularSignal
                && maybeInfo.getStatus() != NHBoosterStatus.NHBoosterStatusWeakConnection
                && maybeInfo.getStatus() != NHBoosterStatus.NHBoosterStatusGoodConnection
                && maybeInfo.getStatus() != NHBoosterStatus.NHBoosterStatusOffline) {
            return true;
        }

        info = maybeInfo;
        return false;
    }

    public BoosterInfo currentInfo() {
        return info;
    }

    @Override
    public Observable<BoosterInfo> createSource() {
        return source.loadInfo().toObservable();
    }
}
