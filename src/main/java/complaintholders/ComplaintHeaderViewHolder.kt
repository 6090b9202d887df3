package complaintholders

import androidx.recyclerview.widget.RecyclerView
import databinding.HeaderLayoutBinding

/** The refund solution at the top of the complaint success list. */
class ComplaintHeaderViewHolder(val binding: HeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root)
