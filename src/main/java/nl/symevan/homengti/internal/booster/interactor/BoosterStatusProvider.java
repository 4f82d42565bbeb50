/*
 * Reduces a booster info fetch to just its status, as a Single. singleOrError makes the Single
 * fail when the fetch completes without any BoosterInfo, or when it emits more than one, for
 * example when a later status or topology emission follows the first.
 */
package nl.symevan.homengti.internal.booster.interactor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;

public class BoosterStatusProvider {
    private final BoosterInteractor interactor;

    public BoosterStatusProvider(BoosterInteractor interactor) {
        this.interactor = interactor;
    }

    public Single<NHBoosterStatus> fetchStatus() {
        return interactor.fetchBoosterInfo()
                .subscribeOn(Schedulers.io())
                .flatMap(BoosterStatusProvider::toStatus)
                .singleOrError();
    }

    private static ObservableSource toStatus(BoosterInfo boosterInfo) throws Exception {
        return Observable.just(boosterInfo.getStatus());
    }
}
