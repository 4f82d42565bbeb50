/*
 * invoke forwards each boolean to the controller's updateWlanStatus, letting that method stand in
 * as a Function1<Boolean, Unit>. The other methods report the target's name, owning class and JVM
 * signature.
 */
package app.home.cards

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to HomeController's updateWlanStatus.
 */
internal class WlanStatusReference(private val controller: HomeController) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        applyWlanStatus(p1)
    }

    fun applyWlanStatus(status: Boolean) {
        controller.updateWlanStatus(
            status
        )
    }

    fun getName(): String {
        return "updateWlanStatus"
    }

    fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeController::class.java)
    }

    /**
     * (Z)V denotes one boolean parameter and a void return.
     */
    fun getSignature(): String {
        return "updateWlanStatus(Z)V"
    }
}
