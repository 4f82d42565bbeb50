package com.dorvovex.internetbox.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counter that emits its current value on every change.
 */
public class ObservableCounter {

    private final AtomicInteger counter = new AtomicInteger(); //use an atomic int as a counter
    /**
     * Starts at 0 so new subscribers get 0, then the latest value. Values are not floored and may
     * go negative.
     */
    private final BehaviorSubject<Integer> subject = BehaviorSubject.createDefault(0);

    public synchronized void increment() {
        subject.onNext(counter.incrementAndGet());
    }

    public synchronized void decrement() {
        subject.onNext(counter.decrementAndGet());
    }

    public Observable<Integer> getSubject() {
        return subject;
    }
}
