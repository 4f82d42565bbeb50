/*
 * Koin modules: the platform module exposes the application and its controllers, the other two
 * build on those, so all three must be loaded together.
 */
package com.dorvovex.internetbox.injection

import com.dorvovex.internetbox.InternetBoxApplication
import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleViewModel
import com.dorvovex.internetbox.activities.speedtest.SpeedTestViewModel
import com.dorvovex.internetbox.activities.speedtest.usecase.SpeedTester
import com.dorvovex.internetbox.controller.haengine.HAEngineController
import com.dorvovex.internetbox.controller.nas.PairNASController
import com.dorvovex.internetbox.injection.singleton.ApplicationHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val androidPlatformModule = module {
    // The cast throws if the running application is not an InternetBoxApplication.
    single { androidApplication() as InternetBoxApplication }
    single<PairNASController> { get<InternetBoxApplication>().getPairNASController() }
    single<HAEngineController> { get<InternetBoxApplication>().getHAEngineController() }
}

val businessLogicModule = module {
    single { ApplicationHolder(get<InternetBoxApplication>()) }
    // A factory, so each lookup gets a new SpeedTester sharing the single ApplicationHolder.
    factory { SpeedTester(get<ApplicationHolder>(), get<PairNASController>()) }
}

val viewModelModule = module {
    viewModel { SpeedTestViewModel(get<SpeedTester>()) }
    // Parameters bind by position, so callers must pass the IP before the device ID.
    viewModel { (ip: String, deviceId: String) ->
        ParentalControlScheduleViewModel(ip, deviceId)
    }
}
