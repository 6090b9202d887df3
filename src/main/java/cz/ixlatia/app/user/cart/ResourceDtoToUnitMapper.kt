/*
 * Drops the review payload from a resource but keeps its state: success, processing and error each
 * map to the same kind, and an error keeps its source, message and type.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.domain.common.Resource

object ResourceDtoToUnitMapper : (Resource<CartReviewDto>) -> Resource<Unit> {
    override fun invoke(item: Resource<CartReviewDto>): Resource<Unit> {
        // let {} yields Unit when data exists and null otherwise, so only the presence of data
        // survives.
        return when (item) {
            is Resource.Success -> Resource.Success<Unit>(
                    item.data?.let {}
            )
            is Resource.Processing -> Resource.Processing(
                    item.data?.let {}
            )
            is Resource.Error -> Resource.Error<Unit>(
                    item.source,
                    item.message,
                    item.data?.let {},
                    item.type
            )
        }

    }
}
