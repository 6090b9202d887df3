/*
 * Displays banks in a RecyclerView, each row showing the bank's name and logo. ListAdapter diffs
 * each submitted list with BankDiffCallback: it matches rows by bank id and rebinds those whose
 * Bank no longer equals the old one. onCreateViewHolder finds the row's views by id and wraps them
 * in a binding held by the view holder. onBindViewHolder then fills that binding for each
 * position.
 */
package cz.ixlatia.app.ui.order

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.domain.model.order.Bank
import viewbinding.ListItemSupportedBankBinding
import androidx.viewbinding.ViewBindings

class SupportedBanksAdapter : ListAdapter<Bank, SupportedBanksAdapter.BankViewHolder>(DIFF_CALLBACK) {

  companion object {
    val DIFF_CALLBACK = BankDiffCallback()
  }

  init {
    // Stable ids come from getItemId, so the same bank keeps the same id across list updates.
    setHasStableIds(true)
  }

  /**
   * Hashes the bank id to a Long, so equal bank ids always give equal item ids, which agrees with
   * areItemsTheSame matching by id.
   */
  override fun getItemId(position: Int) = getItem(position).id.hashCode().toLong()

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BankViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_supported_bank, parent, false)
    // Id of the view being looked up, reported if it is missing
    var missingId = R.id.bankLogo
    val bankLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bankLogo)
    if (bankLogo != null) {
      missingId = R.id.bankName
      val bankName = ViewBindings.findChildViewById<TextView>(view, R.id.bankName)
      if (bankName != null) {
        return BankViewHolder(
          binding = ListItemSupportedBankBinding(view as MaterialCardView, bankLogo, bankName, 4)
        )
      }
    }
    // Reached when either view is missing. missingId then names bankLogo, or bankName if the logo
    // was already found.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }


  override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
    val item = getItem(position)
    with(holder.binding) {
      bankName.text = item.name
      bankLogo.loadImageWithDefaults(item.logoUrl, size = ImageSize.ICON)
    }
  }

  inner class BankViewHolder(
    val binding: ListItemSupportedBankBinding
  ) : RecyclerView.ViewHolder(binding.root)

  class BankDiffCallback : DiffUtil.ItemCallback<Bank>() {
    override fun areItemsTheSame(oldItem: Bank, newItem: Bank) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Bank, newItem: Bank) = oldItem == newItem
  }
}
