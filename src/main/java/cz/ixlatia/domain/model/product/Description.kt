/*
 * Models a product description as plain text, HTML or unknown, with each variant carrying its
 * product id.
 */
package cz.ixlatia.domain.model.product

sealed class Description(open val productId: Long) {
    data class Plain(override val productId: Long, val content: String?) : Description(productId)
    data class Html(override val productId: Long, val content: String?) : Description(productId)
    data class Unknown(override val productId: Long) : Description(productId)
}
