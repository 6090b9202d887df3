package app.shoppinglist.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.PriceRowBinding
import cz.ixlatia.app.ui.complaint.pick.ComplaintItemListener

/** Customer care's e-mail, phone and opening hours at the end of the complaint pick list. */
class CallCenterInfoViewHolder(val binding: PriceRowBinding, val listener: ComplaintItemListener) :
    RecyclerView.ViewHolder(binding.root)
