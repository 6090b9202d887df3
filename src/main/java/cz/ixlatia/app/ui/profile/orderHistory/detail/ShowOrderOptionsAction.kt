/*
 * Sets the shared orderOptionsModalShow state to true on each call; repeated calls leave it true,
 * and this class never sets it back to false.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import androidx.compose.runtime.MutableState

class ShowOrderOptionsAction(
    private val orderOptionsModalShow: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        orderOptionsModalShow.value = true
    }
}
