package cz.ixlatia.app.tracking

import cz.ixlatia.app.user.cart.CartContent
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.common.Optional

object PriceCompositionCombiner : Function2<Optional<PriceComposition>, List<CartContent.Item>, Optional<Pair<PriceComposition, List<CartContent.Item>>>> {
    override operator fun invoke(
        priceComposition: Optional<PriceComposition>,
        itemReviews: List<CartContent.Item>
    ): Optional<Pair<PriceComposition, List<CartContent.Item>>> =
        priceComposition.takeIf { !it.isEmpty && itemReviews.isNotEmpty() }
            ?.let { Optional(Pair(it.get()!!, itemReviews)) } ?: Optional()
}
