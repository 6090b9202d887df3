package app.shoppinglist.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.AppBarContainerBinding
import cz.ixlatia.app.ui.complaint.pick.ComplaintItemListener

/** A section title of the complaint pick list. */
class ComplaintHeaderViewHolder(val binding: AppBarContainerBinding, val listener: ComplaintItemListener) :
    RecyclerView.ViewHolder(binding.root)
