package cz.ixlatia.online.vouchers.ui.fragment

import android.os.Parcelable
import bindings.BenefitSecondaryItemBinding
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.online.vouchers.ui.binder.VoucherBinder
import feed.items.Benefit

/**
 * Binds a Benefit into the secondary benefit layout: its content text and an icon-sized image.
 */
class BenefitPrimaryBinder(private val binder: VoucherBinder) :
    Function4<BenefitSecondaryItemBinding, Benefit, Int, Parcelable?, Unit> {
    override fun invoke(
        binding: BenefitSecondaryItemBinding,
        item: Benefit,
        position: Int,
        state: Parcelable?
    ) { binding.content.text = item.content
        binding.image.loadImageWithDefaults(item.icon, size = ImageSize.ICON)
    }
}
