/*
 * Exposes only the booster status: it requests the full BoosterInfo from the interactor,
 * subscribing on the io scheduler, and maps the result to its status, so any error from that query
 * reaches the caller unchanged.
 */
package com.dorvovex.internetbox.ngti.internal.booster.interactor;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class BoosterStatusProvider {

    private final BoosterInteractor interactor;

    public BoosterStatusProvider(BoosterInteractor interactor) {
        this.interactor = interactor;
    }

    public Single<NHBoosterStatus> getBoosterStatus() {
        return interactor.getBoosterInfo()
                .subscribeOn(Schedulers.io())
                .map(BoosterInfo::getStatus);
    }
}
