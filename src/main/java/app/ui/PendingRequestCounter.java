/*
 * Counts in-flight requests. Each increment or decrement pushes the new total to a BehaviorSubject
 * that starts at 0 and replays the latest count to new subscribers. The synchronized methods keep
 * the emissions in the same order as the count changes.
 */
package app.ui;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicInteger;

public class PendingRequestCounter {

    public final AtomicInteger count = new AtomicInteger();

    public final BehaviorSubject<Integer> countSubject = BehaviorSubject.createDefault(0);

    public synchronized void decrementCount() {
        countSubject.onNext(count.decrementAndGet());
    }

    public synchronized void incrementCount() {
        countSubject.onNext(count.incrementAndGet());
    }

    public Observable<Integer> getCountObservable() {
        return countSubject;
    }
}
