/*
 * Fills a benefit row from a PremiumBannerBenefitVo by setting its text to the item's content and
 * loading its icon at ICON size; position and payload are ignored.
 */
package app.ui.benefit

import android.os.Parcelable
import app.premium2.PremiumBannerBenefitVo
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImage
import viewbinding.ListItemBenefitBinding

object BenefitItemBinder :
    Function4<ListItemBenefitBinding, PremiumBannerBenefitVo, Int, Parcelable?, Unit> {
    override fun invoke(
        binding: ListItemBenefitBinding,
        item: PremiumBannerBenefitVo,
        position: Int,
        payload: Parcelable?,
    ) {
        binding.content.text = item.content
        binding.image.loadImage(item.icon, size = ImageSize.ICON)
    }
}
