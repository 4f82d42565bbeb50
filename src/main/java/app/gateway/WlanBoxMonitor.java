/*
 * Collects results of WLAN box checks into good-link and weak-link counts, and emits itself on a
 * replay subject after each result or error. A new observer of `observeChanges` gets the latest
 * state at once.
 */
package app.gateway;

import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.ReplaySubject;

import java.util.List;

public class WlanBoxMonitor {

    /**
     * Stays true until the first result or error arrives.
     */
    public boolean loading = true;
    public int goodLinkCount = 0;
    public int weakLinkCount = 0;

    /**
     * ReplaySubject replays the latest emission to new subscribers. Each item is this same
     * instance, so the replay shows the current counts.
     */
    public ReplaySubject<WlanBoxMonitor> changes = ReplaySubject.createWithSize(1);

    public Consumer<List<NHWLANBoxInfo>> onInfo = (list) -> {
        loading = false;
        // Counts are rebuilt from each report, and any quality other than good counts as weak.
        goodLinkCount = weakLinkCount = 0;

        for (NHWLANBoxInfo info: list){
            if (info.getLinkQuality() == NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityGood){
                goodLinkCount++;
            } else {
                weakLinkCount++;
            }
        }

        changes.onNext(this);
    };

    /**
     * An error only ends loading; the counts from the last successful report stay as they were.
     */
    public Consumer<Throwable> onError = (e) -> {
        loading = false;
        changes.onNext(this);
    };


    public Consumer<Throwable> getErrorConsumer() {
        return onError;
    }

    public Consumer<List<NHWLANBoxInfo>> getInfoConsumer() {
        return onInfo;
    }

    public boolean hasGoodLinks(){
        return goodLinkCount != 0;
    }

    public boolean hasWeakLinks(){
        return weakLinkCount != 0;
    }

    public Observable<WlanBoxMonitor> observeChanges(){
        return changes;
    }
}
