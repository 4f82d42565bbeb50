/*
 * Declares Koin modules. A core module exposes the application and two of its members as
 * singletons. A session module adds AppStatus and the speed test use case. The remaining modules
 * define view models and an analytics factory, and the parameterised ones need their arguments at
 * injection.
 */
package d.l.a.di

import app.state.AppStatus
import app.parentalcontrol.schedule.ParentalControlScheduleViewModel
import speedtest.SpeedTestViewModel
import app.events.SpeedTestUseCase
import app.voiceassistant.ui2.VoiceAssistantViewModel
import app.voiceassistant.ui.VoiceAssistantType
import com.dorvovex.internetbox.InternetBoxApplication
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ModuleRegistry {
    val coreModule = module {
        // The cast throws if the running application is another class. Every get of
        // InternetBoxApplication resolves through this definition.
        single { androidApplication() as InternetBoxApplication }
        single { get<InternetBoxApplication>().deviceController }
        single { get<InternetBoxApplication>().dataCoordinator }
    }

    val sessionModule = module {
        single { AppStatus(get<InternetBoxApplication>()) }
        // A new instance is created per injection, with both arguments resolved by type from the
        // graph.
        factory { SpeedTestUseCase(get(), get()) }
    }

    val loginModule = module {
        viewModel { SpeedTestViewModel(get()) }
        // Destructuring is positional, so callers must pass the String first, then the
        // VoiceAssistantType.
        viewModel { (component1: String, component2: VoiceAssistantType) ->
            VoiceAssistantViewModel(component1, component2)
        }
        // Both parameters are Strings, so swapped arguments still resolve without any error.
        viewModel { (component1: String, component2: String) ->
            ParentalControlScheduleViewModel(component1, component2)
        }
    }

    val voiceAssistantModule = module {
        factory { (component1: VoiceAssistantType) ->
            VoiceAssistantAnalytics(component1)
        }
    }
}
