/*
 * Binds a title row in a different way for each FeedTitle kind. Delivery info shows only its text,
 * in the subtitle. A screen title hides the subtitle and passes null to the title view.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.os.Parcelable
import bindings.TitleSubtitleItemBinding
import cz.ixlatia.common.hideView
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.online.vouchers.ui.binder.VoucherBinder
import feed.items.FeedTitle

class TitleSubtitleBinder(private val binder: VoucherBinder) :
    Function4<TitleSubtitleItemBinding, FeedTitle, Int, Parcelable?, Unit> {
    override fun invoke(
        binding: TitleSubtitleItemBinding,
        item: FeedTitle,
        position: Int,
        state: Parcelable?
    ) {
        with(binding) {
            // In each branch the unused view is hidden explicitly, because recycled rows can keep
            // the visibility left by a previous item.
            when (item) {
                is FeedTitle.DeliveryInfo -> {
                    title.hideView()
                    subtitle.setTextOrHide(item.deliveryInfoText)
                }
                is FeedTitle.ScreenTitle -> {
                    title.setTextOrHide(null)
                    subtitle.hideView()
                }
            }
        }
    }
}
