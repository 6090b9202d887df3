/*
 * One price of a product, with its type, amount, badges, optional end date, multipack count and
 * flags.
 */
package product.data

import cz.ixlatia.ds.components.product.BadgeVO
import java.util.Date

data class ProductPriceVO(
    val id: Long,
    val type: ProductPriceType,
    val price: PriceExtendedVO,
    val badges: List<BadgeVO>,
    val endsAt: Date?,
    val active: Boolean,
    val multipackCount: Int,
    val silentPromo: Boolean,
)
