/*
 * Wraps a no-argument callback as a Function0 that forwards each invoke to it unchanged.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

class OrderOptionsClickAction(
    private val onOrderOptionsClicked: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onOrderOptionsClicked()
    }
}
