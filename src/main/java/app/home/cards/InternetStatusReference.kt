/*
 * invoke relays each boolean to the controller's updateInternetStatus unchanged; getName, getOwner
 * and getSignature only describe that target method and its owning class.
 */
package app.home.cards

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class InternetStatusReference(private val controller: HomeController) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        applyInternetStatus(p1)
    }

    fun applyInternetStatus(status: Boolean) {
        controller.updateInternetStatus(
            status
        )
    }

    fun getName(): String {
        return "updateInternetStatus"
    }

    fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeController::class.java)
    }

    /**
     * (Z)V is the JVM descriptor of a single boolean parameter with a void return.
     */
    fun getSignature(): String {
        return "updateInternetStatus(Z)V"
    }
}
