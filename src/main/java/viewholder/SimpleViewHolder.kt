package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that keeps only its item view, for rows whose subclasses hold their own binding.
 */
open class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
