/*
 * Tracks whether a session is active and sends a device event to the app server once the app
 * returns after enough background time. stop disposes any pending request and saves the background
 * time. refreshIfStale later compares that saved time with the current time, and refresh just
 * delegates to it.
 */
package app.core

import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper
import app.data.AppDataManager
import com.dorvovex.internetbox.InternetBoxApplication
import com.weldenor.commonclient.model.Device
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date

object SessionManager {
  @JvmStatic
  var isActive = false
    private set
  private var refreshDisposable: Disposable? = null

  @JvmStatic
  fun refresh() {
    refreshIfStale()
  }

  @JvmStatic
  fun stop() {
    refreshDisposable?.dispose()
    AppDataManager.getInstance().saveBackgroundTime()
    isActive = false
  }

  fun refreshIfStale() {
    val now = Date().time
    val appDataManager = AppDataManager.getInstance()
    // Nothing happens unless at least 30000 ms have passed. For example, saved at 10000 and now
    // 35000 gives 25000, so the block is skipped.
    if (now - appDataManager.backgroundTime >= 30000) {
      val application = AppHolder.getApp() as InternetBoxApplication
      val deviceId = application.deviceController.deviceId
      Log.d(this, "<ENCODED>YovTGDRoURY0CAOuwRlktnFE47uqQS6i23ta+A+qOPdwnxwktJyl0JiZjbPOm7z8</ENCODED>", deviceId)
      // This is true only when there is no device id and the app state is loaded. With a device id
      // it is false.
      isActive = deviceId == null && application.isStateLoaded
      if (deviceId != null) {
        refreshDisposable = subscribeDevice(Device.extractRealId(deviceId))
      }
    }
  }

  /**
   * The request runs on the io scheduler, and both its error and its completion are only logged.
   */
  fun subscribeDevice(deviceId: Int): Disposable =
    AppServerRetrofitAPIHelper.getInstance().sendDeviceEvent(Device.extractRealId(deviceId))
      .subscribeOn(Schedulers.io())
      .subscribeBy(
        onError = ErrorLogAction,
        onComplete = LogEventAction
      )

}
