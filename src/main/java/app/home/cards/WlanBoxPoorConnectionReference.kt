/*
 * invoke forwards each nullable count to the controller's updateWlanBoxPoor, so that method can
 * serve as a Function1<Int?, Unit> callback. getName, getOwner and getSignature only describe the
 * target.
 */
package app.home.cards

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to updateWlanBoxPoor. A null count is passed through unchanged.
 */
internal class WlanBoxPoorConnectionReference(private val controller: HomeController) :
    Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        applyWlanBoxPoorConnectionCount(p1)
    }

    fun applyWlanBoxPoorConnectionCount(positionCount: Int?) {
        controller.updateWlanBoxPoor(positionCount)
    }

    fun getName(): String {
        return "updateWlanBoxPoor"
    }

    fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeController::class.java)
    }

    /**
     * The nullable Int maps to the boxed java.lang.Integer in the descriptor; V is the void
     * return.
     */
    fun getSignature(): String {
        return "updateWlanBoxPoor(Ljava/lang/Integer;)V"
    }
}
