/*
 * invoke hands each boolean unchanged to the stored HomeController's updateInternetBoosterStatus.
 * The controller method can therefore be passed as a plain Function1, for example to
 * FunctionConsumer.
 */
package app.home.cards

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to updateInternetBoosterStatus.
 */
internal class InternetBoosterStatusReference(private val controller: HomeController) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        applyInternetBoosterStatus(p1)
    }

    fun applyInternetBoosterStatus(status: Boolean) {
        controller.updateInternetBoosterStatus(
            status
        )
    }

    fun getName(): String {
        return "updateInternetBoosterStatus"
    }

    fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeController::class.java)
    }

    /**
     * getName, the owner from getOwner and this descriptor together identify the target; (Z)V
     * means one boolean parameter and a void return.
     */
    fun getSignature(): String {
        return "updateInternetBoosterStatus(Z)V"
    }
}
