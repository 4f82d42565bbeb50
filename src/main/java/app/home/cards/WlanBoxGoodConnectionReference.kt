/*
 * invoke relays a nullable count to the controller's updateWlanBoxGood without checking it, so a
 * null reaches the controller as is. The remaining methods name that target, its owner class and
 * its signature.
 */
package app.home.cards

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class WlanBoxGoodConnectionReference(private val controller: HomeController) :
    Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        applyWlanBoxGoodConnectionCount(p1)
    }

    fun applyWlanBoxGoodConnectionCount(positionCount: Int?) {
        // Uses the stored controller.
        controller.updateWlanBoxGood(positionCount)
    }

    fun getName(): String {
        return "updateWlanBoxGood"
    }

    fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeController::class.java)
    }

    /**
     * Because Int? is boxed, the descriptor shows java/lang/Integer rather than I.
     */
    fun getSignature(): String {
        return "updateWlanBoxGood(Ljava/lang/Integer;)V"
    }
}
