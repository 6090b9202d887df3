/*
 * Hosts the shopping-lists row as a StatefulViewHolder that owns the nested ShoppingListsAdapter
 * and a ShoppingListsObserver. It subscribes to the source's LiveData in onAttach and unsubscribes
 * in onDetach. saveState stores the inner LinearLayoutManager's scroll state in a Bundle under
 * KEY_LM_STATE.
 */
package shoppinglists

import android.os.Parcelable

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager

import cz.ixlatia.app.ui.favorite.FavoriteEventHandler
import cz.ixlatia.app.ui.favorite.FavoriteShoppingListsSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview
import cz.ixlatia.framework.base.BaseListAdapter

import app.ui.binding4.ShoppingListsBinding
import app.viewholder.StatefulViewHolder

internal class ShoppingListsView(
    val binding: ShoppingListsBinding,
    private val shoppingListsSource: FavoriteShoppingListsSource,
    stateManager: BaseListAdapter.StateCache,
    private val listener: FavoriteEventHandler
) : StatefulViewHolder(binding.root, stateManager) {

    var shoppingListsData: LiveData<Response<List<ShoppingListPreview>>>? = null
        /**
         * Replaced only by loadShoppingLists, so the observer is always detached from the old
         * LiveData first.
         */
        private set
    private val observer = ShoppingListsObserver(this)
    val adapter = ShoppingListsAdapter(listener, shoppingListsSource)

    /**
     * Returns null when the layout manager is not a LinearLayoutManager.
     */
    override fun saveState(): Parcelable? =
        (binding.recyclerView.layoutManager as? LinearLayoutManager)
            ?.let { bundleOf(KEY_LM_STATE to it.onSaveInstanceState()) }

    /**
     * A constant, so this row reports the same stable id every time.
     */
    override fun getStableItemId(): Long = 111

    fun loadShoppingLists() {
        // Removing the observer first keeps at most one source observed when the lists are
        // reloaded.
        shoppingListsData?.removeObserver(observer)
        shoppingListsData = shoppingListsSource.getShoppingLists()
        // observeForever needs the explicit removal in onDetach, since no lifecycle owner ends the
        // subscription.
        shoppingListsData?.run { observeForever(observer) }
    }

    override fun onAttach() {
        loadShoppingLists()
    }

    override fun onDetach() {
        shoppingListsData?.removeObserver(observer)
    }

    /** The help icon of the row opens the shopping lists' tutorial. */
    fun showHelp() = listener.openShoppingListsTutorial()

    companion object {
        private const val KEY_LM_STATE = "keyLmState"
    }
}
