package complaintholders

import androidx.recyclerview.widget.RecyclerView
import databinding.PairLayoutBinding

/** A title and subtitle row of the complaint success list. */
class ComplaintReviewViewHolder(val binding: PairLayoutBinding) : RecyclerView.ViewHolder(binding.root)
