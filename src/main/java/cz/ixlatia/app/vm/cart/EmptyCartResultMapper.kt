/*
 * Replaces any failure with a successful, empty stock result of count 0.
 */
package cz.ixlatia.app.vm.cart

import app.cart.items.StockVo
import cz.ixlatia.domain.common.Resource

object EmptyCartResultMapper : (Throwable) -> Resource<StockVo> {
    override fun invoke(_throwable: Throwable): Resource<StockVo> =
        Resource.Success(StockVo(emptyList(), 0))
}
