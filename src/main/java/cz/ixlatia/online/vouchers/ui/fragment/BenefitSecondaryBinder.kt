/*
 * Binds a benefit into the note-style row: the benefit content goes into the note text and its
 * icon loads into the image view at icon size.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.os.Parcelable
import app.binding.VoucherNoteItemBinding
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.show
import cz.ixlatia.online.vouchers.ui.binder.VoucherBinder
import feed.items.Benefit

class BenefitSecondaryBinder(private val binder: VoucherBinder) :
    Function4<VoucherNoteItemBinding, Benefit, Int, Parcelable?, Unit> {
    override fun invoke(
        binding: VoucherNoteItemBinding,
        item: Benefit,
        position: Int,
        state: Parcelable?
    ) {
        with(binding) {
            noteText.text = item.content
            with(imageView) {
                // The image view is shown explicitly on every bind, so the icon is visible
                // whatever state the reused view was in.
                show()
                loadImageWithDefaults(item.icon, size = ImageSize.ICON)
            }
        }
    }
}
