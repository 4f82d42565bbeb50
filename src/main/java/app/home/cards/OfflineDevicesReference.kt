package app.home.cards

import com.weldenor.redisconnectionlibrary.models.devices.Device
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to HomeController's updateDevicesOffline. Arity 1 matches the single list
 * argument.
 */
internal class OfflineDevicesReference(private val controller: HomeController) :
    Function1<List<Device>, Unit> {
    override fun invoke(p1: List<Device>) {
        applyOfflineDevices(p1)
    }

    fun applyOfflineDevices(devices: List<Device>) {
        controller.updateDevicesOffline(devices)
    }

    fun getName(): String {
        return "updateDevicesOffline"
    }

    fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeController::class.java)
    }

    /**
     * Must match updateDevicesOffline: one java.util.List argument and a void return.
     */
    fun getSignature(): String {
        return "updateDevicesOffline(Ljava/util/List;)V"
    }
}
