package app.shoppinglist.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.FooterItemBinding

/** An order item that can't be complained about. */
class NotAllowedItemViewHolder(val binding: FooterItemBinding) : RecyclerView.ViewHolder(binding.root)
