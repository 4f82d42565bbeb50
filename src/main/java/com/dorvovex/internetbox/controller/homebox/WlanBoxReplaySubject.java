/*
 * Keeps the good and bad link counts from the latest WLAN box poll and republishes this holder
 * whenever a poll succeeds or fails. HomeBoxController feeds it through the two consumers, and
 * screens read the counts after each emission from observe.
 */
package com.dorvovex.internetbox.controller.homebox;

import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.ReplaySubject;

import java.util.List;

/**
 * Emits itself after each poll result or error. The ReplaySubject replays the latest emission to
 * late subscribers, and it carries the current counts.
 */
public class WlanBoxReplaySubject {

    /**
     * Size 1 keeps only the newest emission, so a new subscriber gets the current state at once.
     */
    private ReplaySubject<WlanBoxReplaySubject> subject = ReplaySubject.createWithSize(1);
    private boolean initial = true;

    private int goodLinkCount = 0;
    private int badLinkCount = 0;

    public int getGoodLinkCount() {
        return goodLinkCount;
    }

    public int getBadLinkCount() {
        return badLinkCount;
    }

    public Consumer<List<NHWLANBoxInfo>> getListConsumer() {
        return listConsumer;
    }

    /**
     * Counts restart from zero each time, and any quality other than good counts as bad. Example:
     * good, good, poor gives 2 good and 1 bad; an empty list gives 0 and 0, so both has-checks are
     * false.
     */
    private void onWlanInfoReceived(List<NHWLANBoxInfo> nhwlanBoxInfos) throws Exception {
        initial = false;
        goodLinkCount = 0;
        badLinkCount = 0;
        for (NHWLANBoxInfo info : nhwlanBoxInfos) {
            if (info.getLinkQuality() == NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityGood) {
                goodLinkCount++;
            } else {
                badLinkCount++;
            }
        }

        subject.onNext(this);
    }

    public Consumer<Throwable> getErrorConsumer() {
        return errorConsumer;
    }

    /**
     * An error keeps the counts from the previous successful poll and still emits, so observers
     * are woken on failure too.
     */
    private void onWlanInfoError(Throwable throwable) throws Exception {
        initial = false;
        subject.onNext(this);
    }

    /**
     * Built once per instance, so the getters always return the same consumer objects.
     */
    private Consumer<Throwable> errorConsumer = this::onWlanInfoError;
    private Consumer<List<NHWLANBoxInfo>> listConsumer = this::onWlanInfoReceived;

    public Observable<WlanBoxReplaySubject> observe() {
        return subject;
    }

    public boolean hasGoodLinks() {
        return goodLinkCount != 0;
    }

    public boolean hasBadLinks() {
        return badLinkCount != 0;
    }
}
