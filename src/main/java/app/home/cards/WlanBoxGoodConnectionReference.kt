package app.home.cards

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class WlanBoxGoodConnectionReference(private val controller: HomeController) :
    FunctionReference(1, controller), Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        applyWlanBoxGoodConnectionCount(p1)
    }

    fun applyWlanBoxGoodConnectionCount(positionCount: Int?) {
        // Uses the stored controller, the same instance passed to super as boundReceiver.
        controller.updateWlanBoxGood(positionCount)
    }

    override fun getName(): String {
        return "updateWlanBoxGood"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(HomeController::class.java)
    }

    override fun getSignature(): String {
        return "updateWlanBoxGood(Ljava/lang/Integer;)V"
    }
}
