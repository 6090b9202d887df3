/*
 * Wraps the callbacks' refresh action as a no-argument function that can be passed as a click
 * handler.
 */
package cz.ixlatia.app.ui.delistedfavs

internal class DelistedActionLambda(
    private val actions: DelistedFavsCallbacks,
) : () -> Unit {

    override fun invoke() {
        actions.onRefresh()
    }
}
