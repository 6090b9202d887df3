/*
 * Forwards the product id from a row's remove button to onRemove.
 */
package cz.ixlatia.app.ui.delistedfavs

class RemoveFavLambda(private val actions: DelistedFavsCallbacks) : Function1<Long, Unit> {
    override fun invoke(id: Long) {
        actions.onRemove(id)
    }
}
