/*
 * Supplies the click-bridge listener for lazy initialization, and throws
 * UninitializedPropertyAccessException when s_2.i holds null.
 */
package cz.ixlatia.chef.vm

import androidx.compose.animation.core.s_2
import bridge.ChefMainClickBridgeListener

internal object ChefMainClickBridgeGetter : Function0<ChefMainClickBridgeListener> {
    override fun invoke(): ChefMainClickBridgeListener = s_2.i
        ?: throw UninitializedPropertyAccessException("lateinit property chefMainClickBridgeListener has not been initialized")
}
