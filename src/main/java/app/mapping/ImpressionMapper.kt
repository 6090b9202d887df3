/*
 * Copies a response impression's product and impression ids into the domain model.
 */
package app.mapping

import cz.ixlatia.api.dto.response.ImpressionDto
import cz.ixlatia.domain.model.Impression

fun ImpressionDto.toImpression(): Impression = Impression(
    productId = productId,
    impressionId = impressionId
)
