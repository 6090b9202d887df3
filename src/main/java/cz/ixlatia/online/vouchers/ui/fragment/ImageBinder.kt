/*
 * Binds an image row by loading the item's image URL into the image view at detail size.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.os.Parcelable
import app.binding.ImageItemBinding
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.online.vouchers.ui.binder.VoucherBinder
import feed.items.Image

class ImageBinder(private val binder: VoucherBinder) :
    Function4<ImageItemBinding, Image, Int, Parcelable?, Unit> {
    override fun invoke(
        binding: ImageItemBinding,
        item: Image,
        position: Int,
        state: Parcelable?
    ) {
        // The same empty-voucher drawable serves as the placeholder while loading and as the image
        // shown when loading fails.
        binding.imageView.loadImageWithDefaults(
            url = item.imageUrl,
            placeholder = R.drawable.empty_voucher_image,
            error = R.drawable.empty_voucher_image,
            size = ImageSize.DETAIL
        )
    }
}
