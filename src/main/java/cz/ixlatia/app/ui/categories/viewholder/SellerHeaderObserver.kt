/*
 * Fills the seller header card when a successful result carries a header, and ignores loading,
 * error and empty results. The text is rendered from HTML, or cleared when the header has none.
 * The image loads at list size, using the owner's context.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.lifecycle.Observer
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.context
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent

class SellerHeaderObserver(
    private val owner: SellerHeaderViewHolder
) : Observer<Resource<CatComponent.SellerHeader?>> {
    override fun onChanged(t: Resource<CatComponent.SellerHeader?>) {
        when (t) {
            is Resource.Error, is Resource.Processing -> Unit
            is Resource.Success -> {
                t.data?.let {
                    with(owner.binding) {
                        sellerText.text =
                            it.text?.toHtmlSpanned()
                        sellerImage.loadImageWithDefaults(
                            it.imageUrl,
                            size = ImageSize.LIST,
                            context = owner.context
                        )
                    }
                }
            }
        }
    }
}
