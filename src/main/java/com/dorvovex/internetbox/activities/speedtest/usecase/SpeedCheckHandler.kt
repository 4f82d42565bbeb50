/*
 * Turns Android messages posted to this handler into SpeedTestEvents and republishes them through
 * a PublishSubject that callers see as an Observable. The message's what code picks the path: -1
 * carries an Exception, while 1 and 2 carry a BaseMessage whose type and status choose the event.
 * For finished download or upload phases, 1 maps to internet events and 2 maps to WLAN events.
 * Messages that match no case are dropped without emitting anything.
 */
package com.dorvovex.internetbox.activities.speedtest.usecase

import android.os.Handler
import android.os.Message
import com.dorvovex.internetbox.activities.speedtest.SpeedTestEvents
import com.dorvovex.speedtestlibrary.enums.MessageType
import com.dorvovex.speedtestlibrary.enums.StatusCode
import com.dorvovex.speedtestlibrary.interfaces.BaseMessage
import com.dorvovex.speedtestlibrary.message.ErrorMessage
import com.dorvovex.speedtestlibrary.message.StatusMessage
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Built with the no-argument Handler constructor, so it runs handleMessage on the looper of the
 * thread that creates it.
 */
class SpeedCheckHandler : Handler() {
    /**
     * A PublishSubject only delivers events emitted after a subscriber attaches, so earlier events
     * are lost.
     */
    private val events = PublishSubject.create<SpeedTestEvents>()

    val eventsObservable: Observable<SpeedTestEvents>
        get() = events

    override fun handleMessage(msgHolder: Message) {
        Log.i(this, msgHolder.obj.toString())
        val event = when (msgHolder.what) {
            -1 -> SpeedTestEvents.SpeedTestException(msgHolder.obj as Exception)
            // Codes 1 and 2 are parsed the same way; the code matters again only for downloadDone
            // and uploadDone.
            2, 1 -> {
                val msg = msgHolder.obj as BaseMessage
                when (msg.messageType) {
                    MessageType.error -> SpeedTestEvents.SpeedTestErrorString((msg as ErrorMessage).errorString)
                    MessageType.status -> {
                        // These returns leave handleMessage entirely, so status messages of
                        // another class or with a null status emit nothing.
                        if (msg !is StatusMessage) return
                        val status = msg.status ?: return
                        when (status) {
                            StatusCode.ping -> SpeedTestEvents.Ping(msg.ping)
                            StatusCode.downloadDone -> {
                                if (msgHolder.what == 1) {
                                    SpeedTestEvents.InternetDownloadSpeed(msg.maxSpeed)
                                } else {
                                    SpeedTestEvents.WlanDownloadSpeed(msg.maxSpeed)
                                }
                            }
                            StatusCode.uploadDone -> {
                                if (msgHolder.what == 1) {
                                    SpeedTestEvents.InternetUploadSpeed(msg.maxSpeed)
                                } else {
                                    SpeedTestEvents.WlanUploadSpeed(msg.maxSpeed)
                                }
                            }

                            else -> return
                        }
                    }
                    else -> return
                }
            }
            else -> return
        }
        // Reached only when a branch produced an event, because every unmatched branch returned
        // early.
        events.onNext(event)
    }
}
