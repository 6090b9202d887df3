/*
 * Hosts a nested list of upsell products inside a search row. Each holder creates its own
 * CartUpsellAdapter, which loads products through UpsellProductLiveDataSource, and sets up the
 * inner RecyclerView once in init. showItems then submits each new list and may restore the scroll
 * position from a saved event.
 */
package cz.ixlatia.app.ui.search.adapter

import android.os.Parcelable
import androidx.recyclerview.widget.DefaultItemAnimator
import app.callbacks.SearchListener
import app.cart.items.UpsellModel
import com.sezamo.app.R
import cz.ixlatia.app.ui.cart.adapter.CartUpsellAdapter
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.context
import cz.ixlatia.framework.base.BaseListAdapter.StateCache
import app.ui.binding4.ListItemCartUpsellBinding
import app.viewholder.StatefulViewHolder

class UpsellListViewHolder(
    val binding: ListItemCartUpsellBinding,
    dataSource: SearchViewHolderFactory,
    listener: SearchListener,
    stateManager: StateCache
) : StatefulViewHolder(binding.root, stateManager) {

    val adapter =
        CartUpsellAdapter(UpsellProductLiveDataSource(dataSource), listener, 4)

    init {
        with(binding.recycler) {
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            addItemDecoration(DividerDecoration(this@UpsellListViewHolder.context, 0, R.dimen.cart_upsell_item_spacing))
            adapter = this@UpsellListViewHolder.adapter
        }
    }

    fun showItems(items: List<UpsellModel>, savedState: ConsumableEvent<Parcelable>?) {
        adapter.submitList(items)
        // The restore goes through the event's handleIfNotHandled and takes effect only when a
        // layout manager is attached.
        savedState?.let { it.handleIfNotHandled { state -> binding.recycler.layoutManager?.onRestoreInstanceState(state) } }
    }
}
