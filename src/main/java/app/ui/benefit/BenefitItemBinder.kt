package app.ui.benefit

import android.os.Parcelable
import benefit.BenefitContentListItem
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImage
import viewbinding.ListItemBenefitBinding

object BenefitItemBinder :
    Function4<ListItemBenefitBinding, BenefitContentListItem, Int, Parcelable?, Unit> {
    override fun invoke(
        binding: ListItemBenefitBinding,
        item: BenefitContentListItem,
        position: Int,
        payload: Parcelable?,
    ) {
        binding.content.text = item.content
        binding.image.loadImage(item.icon, size = ImageSize.ICON)
    }
}
