/*
 * invoke passes each boolean straight to the controller's updateGuestWlanStatus; the other methods
 * only describe that target by name, owning class and JVM signature.
 */
package app.home.cards

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class GuestWlanStatusReference(private val controller: HomeController) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        applyGuestWlanStatus(p1)
    }

    fun applyGuestWlanStatus(status: Boolean) {
        controller.updateGuestWlanStatus(
            status
        )
    }

    fun getName(): String {
        return "updateGuestWlanStatus"
    }

    fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeController::class.java)
    }

    /**
     * (Z)V is the JVM descriptor for one boolean parameter and a void return.
     */
    fun getSignature(): String {
        return "updateGuestWlanStatus(Z)V"
    }
}
