/*
 * Adds DLNA media browsing on top of the storage cache. A BehaviorSubject holds whether DLNA paths
 * are ready, and every change of it is also broadcast to the app. Polling checks that flag every
 * minute and either asks the DlnaMediaManager for a system update or reloads the root folders.
 * Browse, path and URL requests go to the same manager only while a device is set.
 */
package app.nas.session;

import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.dlna.DlnaMediaManager;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public abstract class DlnaSessionBase extends StorageCacheManager {

    public Disposable pollSubscription;
    /**
     * Starts as false, and being a BehaviorSubject it replays the latest value to each new
     * subscriber, so observeDlnaReady callers get the current state at once.
     */
    public BehaviorSubject<Boolean> dlnaReady = BehaviorSubject.createDefault(false);
    public DlnaMediaManager dlnaPaths = new DlnaMediaManager(this);

    public String getPathUrl(String deviceId, String status, String errorMessage) {
        // The three strings go through in order as type, path and id, with cachePath false.
        return getPathUrl(deviceId, status, errorMessage, false);
    }

    public void setDlnaOff() {
        // The subject is updated before the broadcast, so a receiver that reads observeDlnaReady
        // already sees false.
        dlnaReady.onNext(false);
        app.broadcastDeviceStatusAction("com.dorvovex.internetbox.dlnaOff");
    }

    public void setDlnaReady() {
        dlnaReady.onNext(true);
        app.broadcastDeviceStatusAction("com.dorvovex.internetbox.dlnaPathsReady");
    }

    public Observable<Boolean> observeDlnaReady() {
        return dlnaReady;
    }

    @Override
    public void clearAll() {
        super.clearAll();
        // Unlike setDlnaOff, this resets the flag without sending a broadcast.
        dlnaReady.onNext(false);
        dlnaPaths.clear();
    }

    /**
     * Only one subscription at a time. Each tick takes the current dlnaReady value, so a check runs
     * every 60 seconds. filter drops it when not caching or without a device.
     */
    public void startDlnaPolling() {
        if (DisposableUtils.notEmitting(pollSubscription)) {
            // The initial delay of 0 runs the first check at once; an error reaching the error
            // consumer ends this RxJava chain, so polling stops until startDlnaPolling subscribes
            // again.
            pollSubscription = Observable.interval(0, 60000L, TimeUnit.MILLISECONDS)
                    .flatMapSingle(l -> dlnaReady.firstOrError())
                    .filter(v -> caching && device != null)
                    .subscribe(v -> {
                                // true means the paths are already loaded, so only a system-update
                                // check runs; false means they are not loaded yet, so the root
                                // folders are loaded again.
                                if (v) {
                                    dlnaPaths.checkSystemUpdate();
                                } else {
                                    dlnaPaths.loadRootFolders();
                                }
                            },
                            throwable -> Log.e(DlnaSessionBase.this, "error on dlna paths check", throwable));
        }
    }

    public void stopDlnaPolling() {
        DisposableUtils.dispose(pollSubscription);
    }

    public Maybe<GetPathResponse> getPathResponse(DlnaMediaManager.MediaType2 type, DlnaMediaManager.BrowseCategory category, String path, int offset, boolean cachePath) {
        // Without a device, Maybe.empty completes with no value instead of an error, so
        // subscribers see neither success nor failure.
        if (device != null) {
            return dlnaPaths.browse(type, category, path, offset, cachePath);
        } else {
            return Maybe.empty();
        }
    }

    public boolean hasPath(DlnaMediaManager.MediaType2 type, DlnaMediaManager.BrowseCategory category) {
        // False whenever no device is set, whatever the manager holds.
        return device != null && dlnaPaths.hasPath(type, category);
    }

    public Maybe<GetPathResponse> getLocationPath(Location location, String itemId, int offset, boolean needReload) {
        if (device != null) {
            return dlnaPaths.fetchPath(location, itemId, offset, needReload).toMaybe();
        } else {
            return Maybe.empty();
        }
    }

    public String getPathUrl(String type, String path, String id, boolean cachePath) {
        // Returns null with no device, so callers must handle a missing URL.
        if (device != null) {
            return dlnaPaths.buildUrl(type, path, id, cachePath);
        } else {
            return null;
        }
    }

    public String getPathForRequest(DlnaMediaManager.MediaType2 type, DlnaMediaManager.BrowseCategory category) {
        // Unlike the other lookups, this one does not check for a device first.
        return dlnaPaths.getPathId(type, category);
    }
}
