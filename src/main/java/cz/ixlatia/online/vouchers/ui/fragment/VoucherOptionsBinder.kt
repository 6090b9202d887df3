/*
 * Binds the options block: it passes the option list to the nested recycler's adapter and picks a
 * grid column count from the number of options.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import adapters.DelegateAdapter
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerItemBinding
import cz.ixlatia.online.vouchers.ui.binder.VoucherBinder
import feed.items.VoucherOptions

class VoucherOptionsBinder(private val binder: VoucherBinder) :
    Function4<RecyclerItemBinding, VoucherOptions, Int, Parcelable?, Unit> {
    override fun invoke(
        binding: RecyclerItemBinding,
        item: VoucherOptions,
        position: Int,
        state: Parcelable?
    ) {
        // Items are set only when the nested adapter is a DelegateAdapter; otherwise the adapter
        // is left unchanged.
        with(binding.recyclerView) {
            (adapter as? DelegateAdapter)?.setItems(item.options)
            // Sizes divisible by 3, odd sizes and a null list give 3 columns; other even sizes
            // give 2. For example, 6 gives 3, 5 gives 3, 4 gives 2 and 2 gives 2.
            val spanCount = when {
                item.options?.size?.rem(3)
                    ?: 0 == 0 -> 3

                item.options?.size?.rem(2) ?: 0 != 0 -> 3
                else -> 2
            }

            // A new GridLayoutManager replaces the old one on every bind.
            layoutManager = GridLayoutManager(context, spanCount)
        }
    }
}
