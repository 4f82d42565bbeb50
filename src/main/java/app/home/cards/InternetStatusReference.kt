package app.home.cards

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to HomeController's updateInternetStatus, which takes one Boolean.
 */
internal class InternetStatusReference(controller: HomeController) :
    FunctionReference(1, controller), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        applyInternetStatus(p1)
    }

    fun applyInternetStatus(status: Boolean) {
        (this.boundReceiver as HomeController).updateInternetStatus(
            status
        )
    }

    override fun getName(): String {
        return "updateInternetStatus"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeController::class.java)
    }

    /**
     * Z is the JVM descriptor for a primitive boolean, and V means void.
     */
    override fun getSignature(): String {
        return "updateInternetStatus(Z)V"
    }
}
