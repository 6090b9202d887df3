/*
 * Shows a list of strings, one per row, as the text of a header point view. Strings are compared
 * by value for both identity and content, so an edited string counts as one row removed and
 * another inserted.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ListItemLmHeaderPointBinding

class HeaderPointAdapter : ListAdapter<String, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
){
    /**
     * The id is the string's hashCode widened to Long, so equal strings get equal ids and distinct
     * strings can collide.
     */
    override fun getItemId(position: Int): Long {
        val element = getItem(position)
        return element.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            HeaderPointViewHolder(ListItemLmHeaderPointBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HeaderPointViewHolder).apply {
            val headerPoint = getItem(position)
            binding.gctvHeaderPoint.text = headerPoint
        }
    }

    companion object {
        private val DIFF_CALLBACK = HeaderPointDiffCallback()
    }

    class HeaderPointDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem == newItem
    }

    class HeaderPointViewHolder(val binding: ListItemLmHeaderPointBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
