/*
 * Binds the voucher count stepper: it shows the current count and wires the add and remove buttons
 * to the binder's increase and decrease calls.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.os.Parcelable
import bindings.VoucherCounterItemBinding
import cz.ixlatia.online.vouchers.ui.binder.VoucherBinder
import feed.items.VoucherCounter

class VoucherCounterBinder(private val binder: VoucherBinder) :
    Function4<VoucherCounterItemBinding, VoucherCounter, Int, Parcelable?, Unit> {
    override fun invoke(
        binding: VoucherCounterItemBinding,
        item: VoucherCounter,
        position: Int,
        state: Parcelable?
    ) {
        binding.addButton.setOnClickListener {
            binder.increaseVoucherCount()
        }
        // Add is enabled only below maxCount; for example, a count of 3 with a maximum of 3
        // disables it.
        binding.addButton.isEnabled = item.count < item.maxCount

        binding.removeButton.setOnClickListener {
            binder.decreaseVoucherCount()
        }
        // Must come after setOnClickListener, which itself makes the view clickable; at a count
        // equal to minCount the button becomes unclickable.
        binding.removeButton.isClickable = item.count > item.minCount

        binding.countText.text = item.count.toString()
    }
}
