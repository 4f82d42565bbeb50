/*
 * Polls booster status for the info screen. RefreshViewModel drives createSource, which queries
 * the interactor again, and checks each result with isPollDone. A result with one of four live
 * statuses is cached in info and reports the poll as not done. The view reads that cache back
 * through startPolling once a refresh succeeds.
 */
package nl.symevan.homengti.internal.booster.info;

import io.reactivex.Observable;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;

public class BoosterInfoPresenter extends RefreshViewModel<BoosterInfo> {

    private BoosterInteractor interactor;
    private BoosterInfo info;

    BoosterInfoPresenter(BoosterInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    protected Observable<BoosterInfo> createSource() {
        return interactor.fetchBoosterInfo();
    }

    @Override
    protected boolean isPollDone(BoosterInfo boosterInfo) {
        // Null or any other status, such as NotProvisioned, counts as done and leaves the cached
        // info untouched, so the previously cached value is kept.
        if (boosterInfo == null) {
            return true;
        }
        if (boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusNoCellularSignal
                || boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusWeakConnection
                || boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusGoodConnection
                || boosterInfo.getStatus() == NHBoosterStatus.NHBoosterStatusOffline) {
            info = boosterInfo;
            return false;
        }
        return true;
    }

    /**
     * Returns the last cached info, or null if no result with one of the four statuses has arrived
     * yet.
     */
    BoosterInfo startPolling() {
        return info;
    }
}
