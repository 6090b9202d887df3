/*
 * Lists search categories as clickable rows with a title and an icon, using a single view type.
 * Diffing treats rows with the same id as the same row and rebinds them when the items differ by
 * equality. Each created holder gets the adapter's StateCache and the listener given at
 * construction, and bind attaches a click that reports the bound item.
 */
package cz.ixlatia.app.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.framework.base.BaseListAdapter.StateCache
import databinding.ListItemSearchCategoryItemBinding
import search.items.SearchListItem
import app.viewholder.StatefulViewHolder

class SearchCategoryAdapter(
    private val clickListener: CategoryClickListener
) : ListAdapter<SearchListItem.Category.CategoryItem, StatefulViewHolder>(DIFF_CALLBACK) {

    /**
     * Every position returns the same layout id, so onCreateViewHolder never looks at viewType.
     */
    override fun getItemViewType(position: Int): Int = R.layout.list_item_search_category_item

    override fun onBindViewHolder(holder: StatefulViewHolder, position: Int) {
        // A holder of any other StatefulViewHolder type is left unbound.
        if (holder is SearchCategoryViewHolder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * stateManager is declared after the init block, but it is already set here, because
     * RecyclerView asks for holders only after construction has finished.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        return SearchCategoryViewHolder(
            ListItemSearchCategoryItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_search_category_item, parent, false)
            ),
            clickListener,
            stateManager
        )
    }

    class SearchCategoryViewHolder(
        private val binding: ListItemSearchCategoryItemBinding,
        val clickListener: CategoryClickListener,
        stateManager: StateCache
    ) : StatefulViewHolder(binding.root, stateManager) {
        fun bind(item: SearchListItem.Category.CategoryItem) {
            binding.searchCategoryTitle.text = item.title
            // The listener is replaced on each bind, so a recycled row reports its current item
            // rather than an earlier one.
            binding.root.setOnClickListener { clickListener.onItemClick(item) }
            binding.searchCategoryIcon.loadImageWithDefaults(item.imageUrl, size = ImageSize.ICON)
        }
    }

    init {
        // Without stable ids, RecyclerView matches rows through position and the diff callback,
        // not through getItemId.
        setHasStableIds(false)
    }
    interface CategoryClickListener {

        fun onItemClick(item: SearchListItem.Category.CategoryItem)
    }

    object SearchCategoryDiffCallback : DiffUtil.ItemCallback<SearchListItem.Category.CategoryItem>() {

        /**
         * Equal ids mark the same row even if its title or image changed; areContentsTheSame then
         * decides whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: SearchListItem.Category.CategoryItem, newItem: SearchListItem.Category.CategoryItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SearchListItem.Category.CategoryItem, newItem: SearchListItem.Category.CategoryItem): Boolean {
            return newItem == oldItem
        }
    }

    private val stateManager = StateCache()

    companion object {

        public val DIFF_CALLBACK = SearchCategoryDiffCallback
    }
}
