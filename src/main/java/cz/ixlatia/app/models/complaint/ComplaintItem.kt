/*
 * Describes one item offered for complaint, with its counts, names and prices; the image URL and
 * additional price may be null.
 */
package cz.ixlatia.app.models.complaint

import cz.ixlatia.domain.model.Price

data class ComplaintItem(
    val id: Long,
    val imageUrl: String?,
    val multiplier: Int,
    val name: String,
    val pieces: Int,
    val priceComposition: Price,
    val additionalPrice: Price?
)
