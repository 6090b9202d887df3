/*
 * Forwards the id from a row's alternative button to onReplace.
 */
package cz.ixlatia.app.ui.delistedfavs

class SimilarFavLambda(private val actions: DelistedFavsCallbacks) : Function1<Long, Unit> {
    override fun invoke(id: Long) {
        actions.onReplace(id)
    }
}
