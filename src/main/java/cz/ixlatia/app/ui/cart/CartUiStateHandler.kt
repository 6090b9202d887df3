/*
 * Passes each cart UI state to s_2.H, together with the fragment and three renderers built fresh
 * on every call.
 */
package cz.ixlatia.app.ui.cart

import androidx.compose.animation.core.s_2
import cz.ixlatia.app.vm.cart.CartUiState

class CartUiStateHandler(
    private val fragment: CartFragment,
) : (CartUiState) -> Unit {
    override fun invoke(uiState: CartUiState) {
        s_2.H(
            fragment,
            uiState,
            CartStateRenderer(fragment),
            CartFailureRenderer(fragment),
            ConnectionStateObserver(fragment),
        )
    }
}
