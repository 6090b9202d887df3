package app.cart.items

import cz.ixlatia.domain.model.product.Tooltip

data class StockVo(
    val tooltips: List<Tooltip>,
    val available: Int
) {
    /**
     * This prints under its own name, StockVo, as the data class would.
     */
    override fun toString(): String = "StockVo(tooltips=$tooltips, available=$available)"
}
