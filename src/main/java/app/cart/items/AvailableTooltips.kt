package app.cart.items

import cz.ixlatia.domain.model.product.Tooltip

data class AvailableTooltips(
    val tooltips: List<Tooltip>,
    val available: Int
) {
    /**
     * This prints under the name StockVo, not AvailableTooltips.
     */
    override fun toString(): String = "StockVo(tooltips=$tooltips, available=$available)"
}
