package model.items

data class PriceVo(
    val price: Double,
    val currency: String?
) {
    /**
     * Always 0.0 and not a constructor property, so the generated equals and copy leave it out.
     */
    val priceUnit: Double = 0.0

    // priceUnit takes part in the hash although it is not a constructor property
    override fun hashCode(): Int {
        var result = price.hashCode()
        result = result * 31 + priceUnit.hashCode()
        result = result * 31 + (currency?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Price(price=$price, priceUnit=$priceUnit, currency=$currency)"
    }
}
