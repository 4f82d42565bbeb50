package app.home.cards

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to HomeController's updateWlanStatus. The controller becomes boundReceiver.
 */
internal class WlanStatusReference(controller: HomeController) : FunctionReference(1, controller),
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        applyWlanStatus(p1)
    }

    fun applyWlanStatus(status: Boolean) {
        (this.boundReceiver as HomeController).updateWlanStatus(
            status
        )
    }

    override fun getName(): String {
        return "updateWlanStatus"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeController::class.java)
    }

    /**
     * Primitive boolean argument (Z) and void return. Must match getName.
     */
    override fun getSignature(): String {
        return "updateWlanStatus(Z)V"
    }
}
