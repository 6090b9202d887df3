package cz.ixlatia.app.ui.microsite

import cz.ixlatia.ds.components.product.ProductQuantityListener
import destination.vo.DestinationVo

/**
 * The teaser click as [MicrositeClickListener] names it: the teaser header's listener takes the
 * teaser id, its category and its link, as the homepage rows call it.
 */
fun ProductQuantityListener.onTeaserClick(teaserId: Int?, categoryId: Long?, link: String) =
    onProductUpdated(teaserId, categoryId, link)

/**
 * The destination the popup lists first: the selected one, which the slot view model also moves
 * to the front of its list.
 */
val DestinationVo.isDefault: Boolean get() = isSelected
