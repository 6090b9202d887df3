/*
 * Shows CategoryBasic entries as clickable labels and highlights the one whose id equals
 * selectedCategoryId. Items are matched by id and compared by equality for content, and the id
 * also serves as the RecyclerView stable id. The CategoryListView passed in is kept as a
 * CategoryIdListener and handed to every view holder, and a tap reports the category id through
 * it.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryBasic
import app.ui.binding4.ListItemContextCategoryBinding
import com.sezamo.app.R
import cz.ixlatia.app.ui.categories.CategoryIdListener
import cz.ixlatia.app.ui.categories.CategoryListView
import cz.ixlatia.common.ellipsize

class ContextCategoryAdapter(
    onContextCatListener: CategoryListView
) : ListAdapter<CategoryBasic, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    private val listener: CategoryIdListener = onContextCatListener
    /**
     * Changing this does not redraw rows already bound; they show the new highlight only when they
     * are bound again.
     */
    var selectedCategoryId: Long = -1

    init {
        // Stable ids come from getItemId, which returns each category's id, so ids must be unique
        // within one list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).id

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
            ContextCategoryViewHolder(ListItemContextCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContextCategoryViewHolder).apply {
            val contextCategory = getItem(position)
            bind(contextCategory, selectedCategoryId)
        }
    }

    class ContextCategoryViewHolder(
        val binding: ListItemContextCategoryBinding,
        val onContextCatListener: CategoryIdListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: CategoryBasic, selectedCategoryId: Long) {
            binding.contextCat.text = category.name.ellipsize(30)
            val categoryViewElement = binding.contextCat

            // Both branches set the background and the text style, because a recycled holder may
            // still carry the look of the row it showed before.
            if (selectedCategoryId == category.id) {
                categoryViewElement.background =
                    categoryViewElement.context.getDrawable(R.drawable.bg_context_cat_selected)
                categoryViewElement.setTextAppearance(R.style.App_DS_TextAppearance_Body_S_PrimaryVariant)
            } else {
                categoryViewElement.background =
                    categoryViewElement.context.getDrawable(R.drawable.bg_context_cat_unselected)
                categoryViewElement.setTextAppearance(R.style.App_DS_TextAppearance_Body_S_Regular)
            }

            // The click listener is replaced on every bind, so a recycled holder reports the id of
            // the category it now shows.
            categoryViewElement.setOnClickListener {
                onContextCatListener.onCategoryIdChanged(category.id)
            }
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryBasic>() {
            override fun areItemsTheSame(oldItem: CategoryBasic, newItem: CategoryBasic): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CategoryBasic, newItem: CategoryBasic): Boolean =
                oldItem == newItem
        }
    }
}
