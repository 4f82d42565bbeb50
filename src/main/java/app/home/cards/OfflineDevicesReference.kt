package app.home.cards

import com.weldenor.redisconnectionlibrary.models.devices.Device
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to HomeController's updateDevicesOffline. Arity 1 matches the single list
 * argument.
 */
internal class OfflineDevicesReference(controller: HomeController) :
    FunctionReference(1, controller), Function1<List<Device>, Unit> {
    override fun invoke(p1: List<Device>) {
        applyOfflineDevices(p1)
    }

    fun applyOfflineDevices(devices: List<Device>) {
        (this.boundReceiver as HomeController).updateDevicesOffline(devices)
    }

    override fun getName(): String {
        return "updateDevicesOffline"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeController::class.java)
    }

    /**
     * Must match updateDevicesOffline: one java.util.List argument and a void return.
     */
    override fun getSignature(): String {
        return "updateDevicesOffline(Ljava/util/List;)V"
    }
}
