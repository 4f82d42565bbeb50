/*
 * Reduces the repository's full booster report to its NHBoosterStatus alone. It subscribes to
 * loadInfo on the io scheduler and maps the result through BoosterInfo.getStatus, and errors pass
 * through unchanged.
 */
package app.booster.status;

import com.dorvovex.internetbox.ngti.NHBoosterStatus;

import app.booster.model.BoosterInfo;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class BoosterStatusLoader {

    public final BoosterStatusRepository repository;

    public BoosterStatusLoader(BoosterStatusRepository repository) {
        this.repository = repository;
    }

    public Single<NHBoosterStatus> loadStatus() {
        return repository.loadInfo()
                .subscribeOn(Schedulers.io())
                .map(BoosterInfo::getStatus);
    }
}
