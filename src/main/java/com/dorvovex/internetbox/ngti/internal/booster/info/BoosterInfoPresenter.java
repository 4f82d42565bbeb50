/*
 * Refreshing view model for the booster info screen: fetchData asks the interactor for fresh info,
 * and isSatisfied inspects each result, remembering the latest info whose status carries
 * connection details so the view can read it through poll.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;

import io.reactivex.Observable;

public class BoosterInfoPresenter extends RefreshViewModel<BoosterInfo> {

    private BoosterInteractor interactor;
    private BoosterInfo info;

    BoosterInfoPresenter(BoosterInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Returns the info last stored by isSatisfied, or null if no result so far had one of its four
     * statuses.
     */
    BoosterInfo poll() {
        return info;
    }

    @Override
    protected Observable<BoosterInfo> fetchData() {
        return interactor.getBoosterInfo()
                .toObservable();
    }

    /**
     * Keeps the info and returns false once its status is one that carries connection details.
     */
    @Override
    protected boolean isSatisfied(BoosterInfo data) {
        // A null result counts as satisfied and leaves any stored info untouched.
        if (data == null) {
            return true;
        }
        NHBoosterStatus status = data.getStatus();
        if (status == NHBoosterStatus.NHBoosterStatusNoCellularSignal ||
                status == NHBoosterStatus.NHBoosterStatusWeakConnection ||
                status == NHBoosterStatus.NHBoosterStatusGoodConnection ||
                status == NHBoosterStatus.NHBoosterStatusOffline) {
            info = data;
            return false;
        }
        return true;
    }
}
