/*
 * invoke passes the device list unchanged to updateDevicesTurnedOn on the controller. That lets
 * the method be used as a one-argument function, such as the one a FunctionConsumer wraps.
 * getName, getOwner and getSignature describe the target.
 */
package app.home.cards

import com.weldenor.redisconnectionlibrary.models.devices.Device
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound reference to [HomeController]'s `updateDevicesTurnedOn`. */
internal class TurnedOnDevicesReference(private val controller: HomeController) :
    Function1<List<Device>, Unit> {
    override fun invoke(p1: List<Device>) {
        applyTurnedOnDevices(p1)
    }

    /**
     * controller is the one passed to the constructor.
     */
    fun applyTurnedOnDevices(devices: List<Device>) {
        controller.updateDevicesTurnedOn(devices)
    }

    fun getName(): String {
        return "updateDevicesTurnedOn"
    }

    fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeController::class.java)
    }

    /**
     * The erased List<Device> parameter appears as Ljava/util/List; and V is the void return.
     */
    fun getSignature(): String {
        return "updateDevicesTurnedOn(Ljava/util/List;)V"
    }
}
