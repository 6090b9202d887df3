package cz.ixlatia.app.vm.cart

import app.cart.items.AvailableTooltips
import cz.ixlatia.domain.common.Resource

object EmptyCartResultMapper : (Throwable) -> Resource<AvailableTooltips> {
    /**
     * Any failure maps to a success holding no tooltips and a count of 0.
     */
    override fun invoke(_throwable: Throwable): Resource<AvailableTooltips> =
        Resource.Success(AvailableTooltips(emptyList(), 0))
}
