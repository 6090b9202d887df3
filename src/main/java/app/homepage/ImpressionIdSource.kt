package app.homepage

/**
 * Gives the impression id a product was listed under, if any.
 */
interface ImpressionIdSource {
    fun getImpressionId(productId: Long): String?
}
