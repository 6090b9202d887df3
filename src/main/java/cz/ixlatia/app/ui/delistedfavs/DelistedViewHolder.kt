/*
 * Binds a card in the favourites list to a LiveData of delisted favourites that the screen
 * supplies. Attaching subscribes one shared observer to whatever LiveData the source returns at
 * that moment. Detaching unsubscribes it, so each attach and detach pair leaves no observer
 * registered.
 */
package cz.ixlatia.app.ui.delistedfavs

import androidx.lifecycle.LiveData
import app.viewholder.StatefulViewHolder
import cz.ixlatia.app.ui.favorite.FavoriteActions
import cz.ixlatia.app.ui.favorite.FavoriteScreen
import cz.ixlatia.app.ui.favorite.FavoriteDelistedSource
import cz.ixlatia.app.ui.favorite.FavoriteEventHandler
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.base.BaseListAdapter
import app.ui.binding4.ButtonCardBinding

class DelistedViewHolder(
    val binding: ButtonCardBinding,
    listener: FavoriteEventHandler,
    stateManager: BaseListAdapter.StateCache,
    delistedProductsSource: FavoriteScreen
) : StatefulViewHolder(binding.root, stateManager) {

    val listener: FavoriteActions = listener
    private val delistedProductsSource: FavoriteDelistedSource = delistedProductsSource

    private var responseLiveData: LiveData<Response<DelistedProductsVo>>? = null
    private val observer: DelistedResponseObserver = DelistedResponseObserver(this)

    fun observeDelistedProducts() {
        // Removing the observer first keeps it from staying registered forever on an earlier
        // LiveData when this is called twice without a detach.
        responseLiveData?.removeObserver(observer)

        responseLiveData = delistedProductsSource.getDelistedFavorites()
        responseLiveData?.observeForever(observer)
    }

    override fun onAttach() {
        observeDelistedProducts()
    }

    /**
     * observeForever is not tied to a lifecycle, so this removal is the only thing that stops
     * updates.
     */
    override fun onDetach() {
        responseLiveData?.removeObserver(observer)
    }
}
