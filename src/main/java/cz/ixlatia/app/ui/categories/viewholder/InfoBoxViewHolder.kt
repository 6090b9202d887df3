/*
 * Ties an info box list item to the LiveData the data source returns for it, and feeds
 * InfoBoxObserver while the holder is attached. onAttach subscribes using pendingState, which must
 * be set beforehand. onDetach unsubscribes, because observeForever has no lifecycle owner to stop
 * it.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.lifecycle.LiveData
import app.category.CategoryListItem
import app.viewholder.StatefulViewHolder
import cz.ixlatia.app.ui.categories.CategoryClickListener
import cz.ixlatia.app.ui.categories.CategoryListView
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.framework.base.BaseListAdapter.StateCache
import datasource.CategoryDataSource
import app.ui.binding4.InfoBoxBinding

class InfoBoxViewHolder(
    val binding: InfoBoxBinding,
    stateManager: StateCache,
    categoryListView: CategoryListView,
    private val dataSource: CategoryDataSource
) : StatefulViewHolder(binding.root, stateManager) {
    val navigator: CategoryClickListener = categoryListView
    private val observer = InfoBoxObserver(this)
    private var infoBoxData: LiveData<Resource<CatComponent.InfoBox>>? = null
    var pendingState: CategoryListItem.InfoBox? = null

    fun observeState(state: CategoryListItem.InfoBox?) {
        // Removing the old subscription first keeps one observer per holder. A null state stops
        // here and leaves the old reference in place until onDetach.
        infoBoxData?.removeObserver(observer)
        if (state != null) {
            infoBoxData = dataSource.getInfoBox(state).also {
                // Subscribes only when isRestored is true; otherwise the LiveData is kept but not
                // observed.
                if (it != null && isRestored) it.observeForever(observer)
            }
        }
    }

    override fun onAttach() {
        observeState(pendingState)
    }

    override fun onDetach() {
        infoBoxData?.removeObserver(observer)
        infoBoxData = null
    }
}
