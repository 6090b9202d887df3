/*
 * Shows a last-minute header as a horizontal list of bullet points. LastMinuteHeaderObserver fills
 * the list from LiveData the data source provides for the bound item. The divider and adapter are
 * set up once at construction. Subscription follows the attach/detach cycle, and pendingState is
 * read on attach.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryListItem
import app.adapters.HeaderPointAdapter
import app.viewholder.StatefulViewHolder
import com.sezamo.app.R
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.framework.base.BaseListAdapter.StateCache
import datasource.CategoryDataSource
import databinding.CardListBinding

class LastMinuteHeaderViewHolder(
    binding: CardListBinding,
    stateManager: StateCache,
    dataSource: CategoryDataSource
) : StatefulViewHolder(binding.root, stateManager) {

    private val dataSource: CategoryDataSource = dataSource
    /**
     * Public so the observer can submit bullet lists to it.
     */
    val adapter = HeaderPointAdapter()
    private val observer = LastMinuteHeaderObserver(this)
    private var headerData: LiveData<Resource<CatComponent.LastMinuteHeader>>? = null
    var pendingState: CategoryListItem.LastMinuteHeader? = null

    init {
        binding.pointsList.apply {
            // Spacing between bullets comes from the category_chips_spacing dimension and is
            // applied along the horizontal axis.
            addItemDecoration(
                DividerDecoration(
                    context,
                    RecyclerView.HORIZONTAL,
                    R.dimen.category_chips_spacing
                )
            )
            setAdapter(this@LastMinuteHeaderViewHolder.adapter)
        }
    }

    fun observeState(state: CategoryListItem.LastMinuteHeader?) {
        // Removing first avoids a second subscription of the same observer. A null LiveData from
        // the source sets headerData to null, so nothing is observed.
        headerData?.removeObserver(observer)
        if (state != null) {
            headerData = dataSource.getLastMinuteHeader(state)?.also {
                if (isRestored) it.observeForever(observer)
            }
        }
    }

    override fun onAttach() {
        observeState(pendingState)
    }

    override fun onDetach() {
        headerData?.removeObserver(observer)
        headerData = null
    }
}
