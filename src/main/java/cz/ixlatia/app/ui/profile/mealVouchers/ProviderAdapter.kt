/*
 * Shows the voucher providers as checkable cards in a RecyclerView list. Each card is checked from
 * its isSelected flag, and its icon is loaded at list size. A card click goes to
 * CartActionClickListener with kind 3, this adapter and the item. DiffUtil matches rows by
 * provider id and compares them by equality, so changing the selection refreshes only the rows
 * whose flag changed.
 */
package cz.ixlatia.app.ui.profile.mealVouchers

import cz.ixlatia.app.ui.cart.adapter.CartActionClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.app.vm.SelectableVoucherProvider
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithPlaceholder
import cz.ixlatia.domain.model.mealVouchers.VoucherProvider
import cz.ixlatia.domain.model.mealVouchers.VoucherProviderType
import databinding.ListItemMealVoucherProviderBinding

class ProviderAdapter(
    val onItemClick: (VoucherProvider) -> Unit,
) : ListAdapter<SelectableVoucherProvider, ProviderAdapter.ProviderViewHolder>(DIFF_CALLBACK) {

    init {
        // Stable ids let RecyclerView keep views across submitList calls. They depend on every
        // provider in one list having a distinct id.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).provider.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderViewHolder =
        ProviderViewHolder(
            ListItemMealVoucherProviderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )

    override fun onBindViewHolder(holder: ProviderViewHolder, position: Int) {
        val provider = getItem(position)
        holder.binding.apply {
            // The checked state is set on every bind, so a recycled card never keeps the previous
            // row's selection.
            providerCard.isChecked = provider.isSelected
            loadImageWithPlaceholder(
                providerIcon,
                provider.provider.iconUrl,
                imageSize = ImageSize.LIST
            )
            providerCard.setOnClickListener(CartActionClickListener(3, this@ProviderAdapter, provider))
        }
        // Both provider types are bound the same way
        when (provider.provider.type) {
            VoucherProviderType.SODEXO -> Unit
            VoucherProviderType.BY_ADYEN -> Unit
            else -> Unit
        }
    }

    class ProviderViewHolder(
        val binding: ListItemMealVoucherProviderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val defaultViewType = 0
        }
    }

    companion object {
        /**
         * One shared callback instance serves every adapter, because it holds no state.
         */
        val DIFF_CALLBACK = ProviderDiffCallback()
    }

    class ProviderDiffCallback : DiffUtil.ItemCallback<SelectableVoucherProvider>() {

        /**
         * The same id marks the same row, even if the selection or other fields have changed.
         */
        override fun areItemsTheSame(
            oldItem: SelectableVoucherProvider,
            newItem: SelectableVoucherProvider,
        ): Boolean = oldItem.provider.id == newItem.provider.id

        /**
         * Whole-object equality means a flipped isSelected counts as changed content and triggers
         * a rebind.
         */
        override fun areContentsTheSame(
            oldItem: SelectableVoucherProvider,
            newItem: SelectableVoucherProvider,
        ): Boolean = oldItem == newItem

    }

}
